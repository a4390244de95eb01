/*
 * Fragment-scoped model for one knowledge article. getDetail sends the id to KnowledgeService via
 * the repository manager's Retrofit proxy and returns the Observable of a BaseResult-wrapped
 * KnowledgeBean, leaving subscription and errors to the presenter. onDestroy runs BaseModel's
 * teardown, then clears the held Gson and Application.
 */
package com.obdedex.tsportapp.mvp.model.data;

import android.app.Application;

import com.google.gson.Gson;
import com.obdedex.tsportapp.mvp.contract.KnowledgeDetailContract;
import com.obdedex.tsportapp.mvp.model.api.service.KnowledgeService;
import com.obdedex.tsportapp.mvp.model.entity.KnowledgeBean;
import com.obdedex.tsportapp.mvp.model.entity.real.BaseResult;
import com.xinhuamm.xinhuasdk.di.scope.FragmentScope;
import com.xinhuamm.xinhuasdk.integration.IRepositoryManager;
import com.xinhuamm.xinhuasdk.mvp.BaseModel;

import io.reactivex.Observable;

import javax.inject.Inject;

/**
 * 智库详情: one knowledge article by id.
 */
@FragmentScope
public class KnowledgeDetailModel extends BaseModel implements KnowledgeDetailContract.Model {

    private Gson mGson;
    private Application mApplication;

    @Inject
    public KnowledgeDetailModel(IRepositoryManager repositoryManager, Gson gson, Application application) {
        super(repositoryManager);
        this.mGson = gson;
        this.mApplication = application;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }

    /**
     * The id is a primitive long, so it can never be null; any value, including zero, is sent as
     * is, and the result for an unknown id depends on the service.
     */
    @Override
    public Observable<BaseResult<KnowledgeBean>> getDetail(long id) {
        return mRepositoryManager.obtainRetrofitService(KnowledgeService.class).getDetail(id);
    }
}
