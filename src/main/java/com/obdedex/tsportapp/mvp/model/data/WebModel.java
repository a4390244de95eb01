/*
 * Data layer for a web page screen. It fetches a list of page info entries from CommonService,
 * sending a request body built from BaseReqParam. Gson and the Application are stored at injection
 * and cleared in onDestroy.
 */
package com.obdedex.tsportapp.mvp.model.data;

import android.app.Application;

import com.google.gson.Gson;
import com.obdedex.tsportapp.mvp.contract.WebContract;
import com.obdedex.tsportapp.mvp.model.api.service.CommonService;
import com.obdedex.tsportapp.mvp.model.entity.PageInfoEntity;
import com.obdedex.tsportapp.mvp.model.entity.param.BaseReqParam;
import com.obdedex.tsportapp.mvp.model.entity.real.BaseResult;
import com.xinhuamm.xinhuasdk.di.scope.FragmentScope;
import com.xinhuamm.xinhuasdk.integration.IRepositoryManager;
import com.xinhuamm.xinhuasdk.mvp.BaseModel;

import io.reactivex.Observable;

import java.util.List;

import javax.inject.Inject;

@FragmentScope
public class WebModel extends BaseModel implements WebContract.Model{
    private Gson mGson;
    private Application mApplication;
    @Inject
    public WebModel(IRepositoryManager repositoryManager, Gson gson, Application application) {
        super(repositoryManager);
        this.mGson=gson;
        this.mApplication =application;
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson=null;
        this.mApplication=null;
    }

    @Override
    public Observable<BaseResult<List<PageInfoEntity>>> getPageInfo(BaseReqParam baseReqParam) {
        // The service is resolved per call, and the request runs only when the returned Observable
        // is subscribed. A null baseReqParam fails here, before any request exists.
        return mRepositoryManager.obtainRetrofitService(CommonService.class).getPageInfo(baseReqParam.createRequesBody());
    }
}
