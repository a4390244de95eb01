/*
 * Sends an edited team member's data to the server. updateUser turns the given UpdateUserParam
 * into a request body and returns the reply as an Observable. The Gson and Application taken at
 * construction are dropped again in onDestroy.
 */
package com.obdedex.tsportapp.mvp.model.data.team;

import android.app.Application;

import com.google.gson.Gson;
import com.obdedex.tsportapp.mvp.contract.team.UserModContract;
import com.obdedex.tsportapp.mvp.model.api.service.TeamService;
import com.obdedex.tsportapp.mvp.model.entity.real.BaseResult;
import com.obdedex.tsportapp.mvp.model.entity.team.param.UpdateUserParam;
import com.xinhuamm.xinhuasdk.di.scope.FragmentScope;
import com.xinhuamm.xinhuasdk.integration.IRepositoryManager;
import com.xinhuamm.xinhuasdk.mvp.BaseModel;

import io.reactivex.Observable;

import javax.inject.Inject;

/**
 * 修改队员信息: saves all fields of a team member, the changed one included.
 */
@FragmentScope
public class UserModModel extends BaseModel implements UserModContract.Model {

    private Gson mGson;
    private Application mApplication;

    /**
     * Dagger builds it once per fragment-scoped component.
     */
    @Inject
    public UserModModel(IRepositoryManager repositoryManager, Gson gson, Application application) {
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

    @Override
    public Observable<BaseResult> updateUser(UpdateUserParam param) {
        // The service is looked up from the repository manager on every call, not kept in a field.
        // No scheduler is set here, so the caller picks the threads.
        return mRepositoryManager.obtainRetrofitService(TeamService.class).updateTeamUser(param.createRequesBody());
    }
}
