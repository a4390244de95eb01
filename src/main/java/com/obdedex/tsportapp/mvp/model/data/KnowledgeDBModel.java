/*
 * Fragment-scoped model for the knowledge list. getList forwards a page number and page size to
 * KnowledgeService through the repository manager's Retrofit proxy and returns the Observable of a
 * BaseResult-wrapped list. The injected Gson and Application are kept until onDestroy clears them
 * after BaseModel's teardown.
 */
package com.obdedex.tsportapp.mvp.model.data;

import android.app.Application;

import com.google.gson.Gson;
import com.obdedex.tsportapp.mvp.contract.KnowledgeDBContract;
import com.obdedex.tsportapp.mvp.model.api.service.KnowledgeService;
import com.obdedex.tsportapp.mvp.model.entity.KnowledgeBean;
import com.obdedex.tsportapp.mvp.model.entity.real.BaseResult;
import com.xinhuamm.xinhuasdk.di.scope.FragmentScope;
import com.xinhuamm.xinhuasdk.integration.IRepositoryManager;
import com.xinhuamm.xinhuasdk.mvp.BaseModel;

import io.reactivex.Observable;

import java.util.List;

import javax.inject.Inject;

/**
 * 智库列表: one page of knowledge articles.
 */
@FragmentScope
public class KnowledgeDBModel extends BaseModel implements KnowledgeDBContract.Model {

    private Gson mGson;
    private Application mApplication;

    @Inject
    public KnowledgeDBModel(IRepositoryManager repositoryManager, Gson gson, Application application) {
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
     * pageNum and pageSize pass through untouched, with no check for zero or negative values, so
     * which number means the first page is decided by the service.
     */
    @Override
    public Observable<BaseResult<List<KnowledgeBean>>> getList(int pageNum, int pageSize) {
        return mRepositoryManager.obtainRetrofitService(KnowledgeService.class).getList(pageNum, pageSize);
    }
}
