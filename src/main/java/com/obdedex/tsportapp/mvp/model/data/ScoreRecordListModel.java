/*
 * Loads the paged score record list through the task service from the repository manager, holding
 * Gson and Application until onDestroy clears them.
 */
package com.obdedex.tsportapp.mvp.model.data;

import android.app.Application;

import com.google.gson.Gson;
import com.obdedex.tsportapp.mvp.contract.ScoreRecordListContract;
import com.obdedex.tsportapp.mvp.model.api.service.TaskService;
import com.obdedex.tsportapp.mvp.model.entity.real.BaseResult;
import com.obdedex.tsportapp.mvp.model.entity.real.ScoreEntity;
import com.xinhuamm.xinhuasdk.di.scope.FragmentScope;
import com.xinhuamm.xinhuasdk.integration.IRepositoryManager;
import com.xinhuamm.xinhuasdk.mvp.BaseModel;

import io.reactivex.Observable;

import java.util.List;

import javax.inject.Inject;

/**
 * 积分记录
 */
@FragmentScope
public class ScoreRecordListModel extends BaseModel implements ScoreRecordListContract.Model {
    private Gson mGson;
    private Application mApplication;

    @Inject
    public ScoreRecordListModel(IRepositoryManager repositoryManager, Gson gson, Application application) {
        super(repositoryManager);
        this.mGson = gson;
        this.mApplication = application;
    }

    /**
     * Runs the base cleanup before dropping the two held references.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }

    /**
     * Page index and page size are forwarded unchanged to the task service's scoreList. The
     * Observable is returned without subscribing, so the caller decides threads and when the
     * request runs.
     */
    @Override
    public Observable<BaseResult<List<ScoreEntity>>> scoreList(int page_index, int page_count) {
        Observable<BaseResult<List<ScoreEntity>>> observable = mRepositoryManager.obtainRetrofitService(TaskService.class)
                .scoreList(page_index, page_count);
        return observable;
    }
}
