/*
 * This model backs the add-user screen and has one operation. addUser turns the caller's
 * AddUserParam into a request body and posts it through TeamService, which it gets from the
 * inherited repository manager. It returns the resulting Observable without subscribing to it.
 * Gson and the Application are held until onDestroy sets them to null.
 */
package com.obdedex.tsportapp.mvp.model.data.team;

import android.app.Application;

import com.google.gson.Gson;
import com.obdedex.tsportapp.mvp.contract.team.UserAddContract;
import com.obdedex.tsportapp.mvp.model.api.service.TeamService;
import com.obdedex.tsportapp.mvp.model.entity.real.BaseResult;
import com.obdedex.tsportapp.mvp.model.entity.team.param.AddUserParam;
import com.xinhuamm.xinhuasdk.di.scope.FragmentScope;
import com.xinhuamm.xinhuasdk.integration.IRepositoryManager;
import com.xinhuamm.xinhuasdk.mvp.BaseModel;

import io.reactivex.Observable;

import javax.inject.Inject;

@FragmentScope
public class UserAddModel extends BaseModel implements UserAddContract.Model {

    private Gson mGson;
    private Application mApplication;

    @Inject
    public UserAddModel(IRepositoryManager repositoryManager, Gson gson, Application application) {
        super(repositoryManager);
        this.mGson = gson;
        this.mApplication = application;
    }

    @Override
    public void onDestroy() {
        // super.onDestroy runs first, and then the local references are dropped, so nothing in
        // this class may use them afterwards.
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }

    @Override
    public Observable<BaseResult> addUser(AddUserParam addUserParam) {
        // All of the request's content comes from the caller's parameter object, and this method
        // adds or checks no fields.
        Observable<BaseResult> observable = mRepositoryManager.obtainRetrofitService(TeamService.class).addTeamUser(addUserParam.createRequesBody());
        return observable;
    }

}
