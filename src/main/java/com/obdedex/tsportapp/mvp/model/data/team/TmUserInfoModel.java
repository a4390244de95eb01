/*
 * This model backs the team member info screen, which covers looking up, resetting the password
 * of, deleting, enabling or disabling, and updating users. Each method wraps its arguments and
 * gets TeamService or UserService from the inherited repository manager. It returns the service's
 * Observable without subscribing, which leaves execution and error handling to the caller. Gson
 * and the Application are kept from construction and set to null in onDestroy.
 */
package com.obdedex.tsportapp.mvp.model.data.team;

import android.app.Application;

import com.google.gson.Gson;
import com.obdedex.tsportapp.mvp.contract.team.TmUserInfoContract;
import com.obdedex.tsportapp.mvp.model.api.service.TeamService;
import com.obdedex.tsportapp.mvp.model.api.service.UserService;
import com.obdedex.tsportapp.mvp.model.entity.real.BaseResult;
import com.obdedex.tsportapp.mvp.model.entity.team.IndexTeamMembereEntity;
import com.obdedex.tsportapp.mvp.model.entity.team.param.DelUsersParam;
import com.obdedex.tsportapp.mvp.model.entity.team.param.GetUserParam;
import com.obdedex.tsportapp.mvp.model.entity.team.param.UpdateUserParam;
import com.xinhuamm.xinhuasdk.di.scope.FragmentScope;
import com.xinhuamm.xinhuasdk.integration.IRepositoryManager;
import com.xinhuamm.xinhuasdk.mvp.BaseModel;

import io.reactivex.Observable;

import java.util.List;

import javax.inject.Inject;

@FragmentScope
public class TmUserInfoModel extends BaseModel implements TmUserInfoContract.Model {

    private Gson mGson;
    private Application mApplication;

    @Inject
    public TmUserInfoModel(IRepositoryManager repositoryManager, Gson gson, Application application) {
        super(repositoryManager);
        this.mGson = gson;
        this.mApplication = application;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The parent cleanup runs first, and after these references are set to null they must not
        // be used again.
        this.mGson = null;
        this.mApplication = null;
    }

    @Override
    public Observable<BaseResult<IndexTeamMembereEntity>> teamUserInfo(long did) {
        // The id goes into a GetUserParam and is sent as a request body, while resetPwd and
        // useableUser pass their ids as plain call arguments.
        GetUserParam getUserParam = new GetUserParam(did);
        Observable<BaseResult<IndexTeamMembereEntity>> observable = mRepositoryManager.obtainRetrofitService(TeamService.class).userInfo(getUserParam.createRequesBody());
        return observable;
    }

    @Override
    public Observable<BaseResult> resetPwd(long uid) {
        Observable<BaseResult> observable = mRepositoryManager.obtainRetrofitService(UserService.class).resetPwd(uid);
        return observable;
    }

    @Override
    public Observable<BaseResult> deleteUsers(List<Long> users) {
        // The whole list goes into one DelUsersParam body, so several users are removed by a
        // single request, not one request per id.
        Observable<BaseResult> observable = mRepositoryManager.obtainRetrofitService(UserService.class).deleteUsers(new DelUsersParam(users).createRequesBody());
        return observable;
    }

    @Override
    public Observable<BaseResult> useableUser(long uid, int enable) {
        // The enable value is forwarded unchanged, and nothing here checks its range.
        Observable<BaseResult> observable = mRepositoryManager.obtainRetrofitService(UserService.class).setUserEnable(uid, enable);
        return observable;
    }

    @Override
    public Observable<BaseResult> updateUser(UpdateUserParam updateUserParam) {
        // The caller fills in the full UpdateUserParam, and only its request body is sent.
        return mRepositoryManager.obtainRetrofitService(TeamService.class).updateTeamUser(updateUserParam.createRequesBody());
    }

}
