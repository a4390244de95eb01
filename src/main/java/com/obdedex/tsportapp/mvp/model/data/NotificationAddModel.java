/*
 * Gives the notification-creation screen its network calls: each method fetches a Retrofit service
 * proxy from the shared repository manager and returns the Observable for one endpoint. Together
 * they cover adding, listing and reading notices, plus the storage-upload configuration and task
 * preparation requests. No request is subscribed or scheduled here, so the caller picks threads
 * and subscribes. The Gson and Application references are held from construction until onDestroy
 * clears them.
 */
package com.obdedex.tsportapp.mvp.model.data;

import android.app.Application;

import com.google.gson.Gson;
import com.obdedex.tsportapp.mvp.contract.NotificationAddContract;
import com.obdedex.tsportapp.mvp.model.api.service.CommonService;
import com.obdedex.tsportapp.mvp.model.api.service.NoticeService;
import com.obdedex.tsportapp.mvp.model.api.service.TaskService;
import com.obdedex.tsportapp.mvp.model.entity.param.BaseReqParam;
import com.obdedex.tsportapp.mvp.model.entity.real.AliOssObjectEntity;
import com.obdedex.tsportapp.mvp.model.entity.real.BaseResult;
import com.obdedex.tsportapp.mvp.model.entity.real.NoticeBean;
import com.obdedex.tsportapp.mvp.model.entity.real.NoticeDetailBean;
import com.obdedex.tsportapp.mvp.model.entity.real.PrepareCreateTaskEntity;
import com.xinhuamm.xinhuasdk.di.scope.FragmentScope;
import com.xinhuamm.xinhuasdk.integration.IRepositoryManager;
import com.xinhuamm.xinhuasdk.mvp.BaseModel;

import io.reactivex.Observable;

import java.util.List;

import javax.inject.Inject;

/**
 * 通知添加
 */
@FragmentScope
public class NotificationAddModel extends BaseModel implements NotificationAddContract.Model {
    private Gson mGson;
    private Application mApplication;

    /**
     * Receives its dependencies through injection; the repository manager goes to the base class,
     * which exposes it as mRepositoryManager for every request method below.
     */
    @Inject
    public NotificationAddModel(IRepositoryManager repositoryManager, Gson gson, Application application) {
        super(repositoryManager);
        this.mGson = gson;
        this.mApplication = application;
    }

    /**
     * Runs the base cleanup first, then drops the Gson and Application references so the destroyed
     * model no longer keeps them reachable.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }

    /**
     * The parameter object serialises itself through createRequesBody, so its fields must be set
     * before this call; ossConfig and taskPrepare follow the same pattern.
     */
    @Override
    public Observable<BaseResult> noticeAdd(BaseReqParam param) {
        Observable<BaseResult> observable = mRepositoryManager.obtainRetrofitService(NoticeService.class)
                .noticeAdd(param.createRequesBody());
        return observable;
    }

    /**
     * Page index and page size go to the service unchanged, with no range check in this class.
     */
    @Override
    public Observable<BaseResult<List<NoticeBean>>> noticeList(int page_index, int page_count) {
        Observable<BaseResult<List<NoticeBean>>> observable = mRepositoryManager.obtainRetrofitService(NoticeService.class)
                .noticeList(page_index, page_count);
        return observable;
    }

    @Override
    public Observable<BaseResult<NoticeDetailBean>> noticeDetail(long notice_id) {
        Observable<BaseResult<NoticeDetailBean>> observable = mRepositoryManager.obtainRetrofitService(NoticeService.class)
                .noticeDetail(notice_id);
        return observable;
    }

    @Override
    public Observable<BaseResult<AliOssObjectEntity>> ossConfig(BaseReqParam param) {
        return mRepositoryManager.obtainRetrofitService(CommonService.class).ossConfig(param.createRequesBody());
    }

    @Override
    public Observable<BaseResult<PrepareCreateTaskEntity>> taskPrepare(BaseReqParam param) {
        Observable<BaseResult<PrepareCreateTaskEntity>> observable = mRepositoryManager.obtainRetrofitService(TaskService.class)
                .taskPrepare(param.createRequesBody());
        return observable;
    }
}
