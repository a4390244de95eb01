/*
 * Supplies the opinion submission screen with two requests: posting a new opinion and fetching the
 * storage upload configuration. Both let the parameter object build its own request body and
 * return the service Observable unsubscribed.
 */
package com.obdedex.tsportapp.mvp.model.data;

import android.app.Application;

import com.google.gson.Gson;
import com.obdedex.tsportapp.mvp.contract.OpinionSendContract;
import com.obdedex.tsportapp.mvp.model.api.service.CommonService;
import com.obdedex.tsportapp.mvp.model.api.service.OpinionService;
import com.obdedex.tsportapp.mvp.model.entity.param.BaseReqParam;
import com.obdedex.tsportapp.mvp.model.entity.real.AliOssObjectEntity;
import com.obdedex.tsportapp.mvp.model.entity.real.BaseResult;
import com.xinhuamm.xinhuasdk.di.scope.FragmentScope;
import com.xinhuamm.xinhuasdk.integration.IRepositoryManager;
import com.xinhuamm.xinhuasdk.mvp.BaseModel;

import io.reactivex.Observable;

import javax.inject.Inject;

@FragmentScope
public class OpinionSendModel extends BaseModel implements OpinionSendContract.Model {
    private Gson mGson;
    private Application mApplication;

    @Inject
    public OpinionSendModel(IRepositoryManager repositoryManager, Gson gson, Application application) {
        super(repositoryManager);
        this.mGson = gson;
        this.mApplication = application;
    }

    /**
     * Base cleanup runs first, then the Gson and Application references are released.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }

    /**
     * The caller must fill the parameter object before this call, since its fields become the
     * request body here.
     */
    @Override
    public Observable<BaseResult> opinionsAdd(BaseReqParam param) {
        Observable<BaseResult> observable = mRepositoryManager.obtainRetrofitService(OpinionService.class)
                .opinionsAdd(param.createRequesBody());
        return observable;
    }

    /**
     * Uses the common service rather than the opinion service, with the same request-body pattern
     * as opinionsAdd.
     */
    @Override
    public Observable<BaseResult<AliOssObjectEntity>> ossConfig(BaseReqParam param) {
        return mRepositoryManager.obtainRetrofitService(CommonService.class).ossConfig(param.createRequesBody());
    }
}
