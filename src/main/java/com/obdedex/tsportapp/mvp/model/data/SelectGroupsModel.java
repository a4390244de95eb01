/*
 * Fetches group lists by handing the request to the TaskService Retrofit interface, which it
 * obtains from the repository manager. The injected Gson and Application are held from
 * construction until onDestroy clears them.
 */
package com.obdedex.tsportapp.mvp.model.data;

import android.app.Application;

import com.google.gson.Gson;
import com.obdedex.tsportapp.mvp.contract.SelectGroupsContract;
import com.obdedex.tsportapp.mvp.model.api.service.TaskService;
import com.obdedex.tsportapp.mvp.model.entity.real.BaseResult;
import com.obdedex.tsportapp.mvp.model.entity.user.GroupEntity;
import com.xinhuamm.xinhuasdk.di.scope.FragmentScope;
import com.xinhuamm.xinhuasdk.integration.IRepositoryManager;
import com.xinhuamm.xinhuasdk.mvp.BaseModel;

import io.reactivex.Observable;

import java.util.List;

import javax.inject.Inject;

@FragmentScope
public class SelectGroupsModel extends BaseModel implements SelectGroupsContract.Model {

    @Inject
    public SelectGroupsModel(IRepositoryManager repositoryManager, Gson gson, Application application) {
        super(repositoryManager);
        this.mGson = gson;
        this.mApplication = application;
    }

    @Override
    public void onDestroy() {
        // Parent cleanup runs before the local references are dropped, so the Gson and Application
        // objects are released along with the model.
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }

    private Gson mGson;
    private Application mApplication;

    @Override
    public Observable<BaseResult<List<GroupEntity>>> getGroups(int user_flag) {
        // Passes user_flag through unchanged, with a fixed 0 as the second argument, e.g.
        // getGroups(1) calls getGroups(1, 0). The Observable is returned with no scheduler or
        // error handling attached, so both are left to the subscriber.
        Observable<BaseResult<List<GroupEntity>>> observable = mRepositoryManager.obtainRetrofitService(TaskService.class)
                .getGroups(user_flag, 0);
        return observable;
    }
}
