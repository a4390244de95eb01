/*
 * Fetches data for an image gallery screen. getTaskMissionsBySlide returns a paged list of
 * TaskDealBean entries built from a request param, and disableMission turns off one mission by its
 * id. Both obtain TaskService from the repository manager on each call and return its Observable
 * unchanged. The Gson and Application are held until onDestroy clears them.
 */
package com.obdedex.tsportapp.mvp.model.data;

import android.app.Application;

import com.google.gson.Gson;
import com.obdedex.tsportapp.mvp.contract.ImageGalleryContract;
import com.obdedex.tsportapp.mvp.model.api.service.TaskService;
import com.obdedex.tsportapp.mvp.model.entity.TaskDealBean;
import com.obdedex.tsportapp.mvp.model.entity.param.BaseReqParam;
import com.obdedex.tsportapp.mvp.model.entity.real.BasePagerResult;
import com.obdedex.tsportapp.mvp.model.entity.real.BaseResult;
import com.xinhuamm.xinhuasdk.di.scope.FragmentScope;
import com.xinhuamm.xinhuasdk.integration.IRepositoryManager;
import com.xinhuamm.xinhuasdk.mvp.BaseModel;

import io.reactivex.Observable;

import java.util.List;

import javax.inject.Inject;

@FragmentScope
public class ImageGalleryModel extends BaseModel implements ImageGalleryContract.Model {
    private Gson mGson;
    private Application mApplication;

    @Inject
    public ImageGalleryModel(IRepositoryManager repositoryManager, Gson gson, Application application) {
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
     * The list arrives inside BasePagerResult, unlike the plain BaseResult from disableMission. A
     * null baseReqParam fails with NullPointerException at createRequesBody.
     */
    @Override
    public Observable<BasePagerResult<List<TaskDealBean>>> getTaskMissionsBySlide(BaseReqParam baseReqParam) {
        Observable<BasePagerResult<List<TaskDealBean>>> observable = mRepositoryManager.obtainRetrofitService(TaskService.class)
                .getTaskMissionsBySlide(baseReqParam.createRequesBody());
        return observable;
    }

    /**
     * No request body is built here: mission_id is forwarded as a raw long with no range check, so
     * zero or negative ids reach the service as given.
     */
    @Override
    public Observable<BaseResult> disableMission(long mission_id) {
        Observable<BaseResult> observable = mRepositoryManager.obtainRetrofitService(TaskService.class)
                .disableMission(mission_id);
        return observable;
    }
}
