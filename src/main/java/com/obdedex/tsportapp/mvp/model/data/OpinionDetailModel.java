/*
 * Backs the opinion detail screen with three requests: scoring an opinion, loading the opinion
 * itself and loading a notice's detail. Each builds or forwards its arguments to a Retrofit
 * service taken from the repository manager. Each returns the unsubscribed Observable, leaving
 * threading to the caller.
 */
package com.obdedex.tsportapp.mvp.model.data;

import android.app.Application;

import com.google.gson.Gson;
import com.obdedex.tsportapp.mvp.contract.OpinionDetailContract;
import com.obdedex.tsportapp.mvp.model.api.service.NoticeService;
import com.obdedex.tsportapp.mvp.model.api.service.OpinionService;
import com.obdedex.tsportapp.mvp.model.entity.param.opinions.DispatchScoreParam;
import com.obdedex.tsportapp.mvp.model.entity.real.BaseResult;
import com.obdedex.tsportapp.mvp.model.entity.real.NoticeDetailBean;
import com.obdedex.tsportapp.mvp.model.entity.real.OpinionsBean;
import com.xinhuamm.xinhuasdk.di.scope.FragmentScope;
import com.xinhuamm.xinhuasdk.integration.IRepositoryManager;
import com.xinhuamm.xinhuasdk.mvp.BaseModel;

import io.reactivex.Observable;

import javax.inject.Inject;

/**
 * 意见详情
 */
@FragmentScope
public class OpinionDetailModel extends BaseModel implements OpinionDetailContract.Model {
    private Gson mGson;
    private Application mApplication;

    @Inject
    public OpinionDetailModel(IRepositoryManager repositoryManager, Gson gson, Application application) {
        super(repositoryManager);
        this.mGson = gson;
        this.mApplication = application;
    }

    /**
     * Base cleanup runs before the held Gson and Application references are cleared.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }

    /**
     * Wraps the two arguments in a DispatchScoreParam and sends its request body; for example
     * dispatchScore(42, 5) sends opinion id 42 with point 5.
     */
    @Override
    public Observable<BaseResult> dispatchScore(long opinion_id, int score) {
        DispatchScoreParam param = new DispatchScoreParam();
        param.setOpinion_id(opinion_id);
        param.setPoint(score);
        return mRepositoryManager.obtainRetrofitService(OpinionService.class).dispatchScore(param.createRequesBody());
    }

    /**
     * The id is passed straight to the opinion service without any check.
     */
    @Override
    public Observable<BaseResult<OpinionsBean>> detail(long opinion_id) {
        return mRepositoryManager.obtainRetrofitService(OpinionService.class).detail(opinion_id);
    }

    /**
     * Notice detail comes from the notice service, not the opinion service.
     */
    @Override
    public Observable<BaseResult<NoticeDetailBean>> noticeDetail(long notice_id) {
        return mRepositoryManager.obtainRetrofitService(NoticeService.class).noticeDetail(notice_id);
    }
}
