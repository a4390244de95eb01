/*
 * Fragment-scoped model for the task-creation screen. ossConfig converts a BaseReqParam into a
 * request body and sends it through the repository manager's CommonService proxy, returning the
 * Observable of a BaseResult-wrapped AliOssObjectEntity. onDestroy runs BaseModel's teardown and
 * then clears the held Gson and Application.
 */
package com.obdedex.tsportapp.mvp.model.data.task;

import android.app.Application;

import com.google.gson.Gson;
import com.obdedex.tsportapp.mvp.contract.CreateFeigeTaskContract;
import com.obdedex.tsportapp.mvp.model.api.service.CommonService;
import com.obdedex.tsportapp.mvp.model.entity.param.BaseReqParam;
import com.obdedex.tsportapp.mvp.model.entity.real.AliOssObjectEntity;
import com.obdedex.tsportapp.mvp.model.entity.real.BaseResult;
import com.xinhuamm.xinhuasdk.di.scope.FragmentScope;
import com.xinhuamm.xinhuasdk.integration.IRepositoryManager;
import com.xinhuamm.xinhuasdk.mvp.BaseModel;

import io.reactivex.Observable;

import javax.inject.Inject;

/**
 * 发布任务: the upload policy the create tabs upload their attachments with.
 */
@FragmentScope
public class CreateFeigeTaskModel extends BaseModel implements CreateFeigeTaskContract.Model {

    private Gson mGson;
    private Application mApplication;

    @Inject
    public CreateFeigeTaskModel(IRepositoryManager repositoryManager, Gson gson, Application application) {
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
     * The entity arrives only when the returned Observable succeeds, so callers must wait for it
     * before starting any upload that needs it.
     */
    @Override
    public Observable<BaseResult<AliOssObjectEntity>> ossConfig(BaseReqParam baseReqParam) {
        // The body is built synchronously here, so a null baseReqParam throws NullPointerException
        // at call time instead of reaching the subscriber as an error.
        return mRepositoryManager.obtainRetrofitService(CommonService.class).ossConfig(baseReqParam.createRequesBody());
    }
}
