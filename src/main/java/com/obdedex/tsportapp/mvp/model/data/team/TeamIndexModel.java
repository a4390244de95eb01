/*
 * This model backs the team index screen. Each method turns its inputs into a request, gets a
 * service interface from the inherited repository manager, and returns that service's Observable
 * without subscribing to it. When the request runs, on which thread, and how errors are handled
 * are therefore up to the caller. Gson and the Application are held from construction until
 * onDestroy clears them.
 */
package com.obdedex.tsportapp.mvp.model.data.team;

import android.app.Application;

import com.google.gson.Gson;
import com.obdedex.tsportapp.mvp.contract.team.TeamIndexContract;
import com.obdedex.tsportapp.mvp.model.api.service.TaskService;
import com.obdedex.tsportapp.mvp.model.api.service.TeamService;
import com.obdedex.tsportapp.mvp.model.entity.param.BaseReqParam;
import com.obdedex.tsportapp.mvp.model.entity.real.BaseResult;
import com.obdedex.tsportapp.mvp.model.entity.team.IndexTeamMembereEntity;
import com.obdedex.tsportapp.mvp.model.entity.team.param.GetGroupUserParam;
import com.obdedex.tsportapp.mvp.model.entity.user.Department;
import com.xinhuamm.xinhuasdk.di.scope.FragmentScope;
import com.xinhuamm.xinhuasdk.integration.IRepositoryManager;
import com.xinhuamm.xinhuasdk.mvp.BaseModel;

import io.reactivex.Observable;

import java.util.List;

import javax.inject.Inject;

@FragmentScope
public class TeamIndexModel extends BaseModel implements TeamIndexContract.Model {

    private Gson mGson;
    private Application mApplication;

    @Inject
    public TeamIndexModel(IRepositoryManager repositoryManager, Gson gson, Application application) {
        super(repositoryManager);
        this.mGson = gson;
        this.mApplication = application;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // super.onDestroy runs before these references are set to null, so no method here may read
        // them after the model is destroyed.
        this.mGson = null;
        this.mApplication = null;
    }

    @Override
    public Observable<BaseResult<List<IndexTeamMembereEntity>>> getGroupUsers(int did, String keyword_name) {
        GetGroupUserParam getGroupUserParam = new GetGroupUserParam(did);
        // The flag is fixed at -1 on every call, and only the department id and keyword come from
        // the caller.
        getGroupUserParam.setShow_disabled_flag(-1);
        getGroupUserParam.setKeyword_name(keyword_name);
        return mRepositoryManager.obtainRetrofitService(TeamService.class).getUsersByDepartmentId(getGroupUserParam.createRequesBody());
    }

    @Override
    public Observable<BaseResult<List<IndexTeamMembereEntity>>> getUsersByDepartmentId(BaseReqParam baseReqParam) {
        // Unlike getGroupUsers, this method goes through TaskService, and the caller builds the
        // whole parameter object, so any filter fields are set before this call.
        Observable<BaseResult<List<IndexTeamMembereEntity>>> observable = mRepositoryManager.obtainRetrofitService(TaskService.class).getTeamUsersByDid(baseReqParam.createRequesBody());
        return observable;
    }

    @Override
    public Observable<BaseResult<Department>> userDepartmentTree(int isAuth, int withoutSelfDid) {
        // Both ints are passed straight through as call arguments, not wrapped in a request body.
        Observable<BaseResult<Department>> observable = mRepositoryManager.obtainRetrofitService(TaskService.class).userDepartmentTree(isAuth, withoutSelfDid);
        return observable;
    }

}
