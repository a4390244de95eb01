/*
 * Loads the users of a department and the whole department tree, both through the TaskService
 * Retrofit interface. Each method looks the service up from the repository manager on every call
 * and returns its Observable untouched. Threading, errors and result checks therefore fall to the
 * subscriber.
 */
package com.obdedex.tsportapp.mvp.model.data;

import android.app.Application;

import com.google.gson.Gson;
import com.obdedex.tsportapp.mvp.contract.SelectTaskObjContract;
import com.obdedex.tsportapp.mvp.model.api.service.TaskService;
import com.obdedex.tsportapp.mvp.model.entity.param.BaseReqParam;
import com.obdedex.tsportapp.mvp.model.entity.real.BaseResult;
import com.obdedex.tsportapp.mvp.model.entity.user.Department;
import com.obdedex.tsportapp.mvp.model.entity.user.User;
import com.xinhuamm.xinhuasdk.di.scope.FragmentScope;
import com.xinhuamm.xinhuasdk.integration.IRepositoryManager;
import com.xinhuamm.xinhuasdk.mvp.BaseModel;

import io.reactivex.Observable;

import java.util.List;

import javax.inject.Inject;

@FragmentScope
public class SelectTaskObjModel extends BaseModel implements SelectTaskObjContract.Model {
    @Inject
    public SelectTaskObjModel(IRepositoryManager repositoryManager, Gson gson, Application application) {
        super(repositoryManager);
        this.mGson = gson;
        this.mApplication = application;
    }

    @Override
    public void onDestroy() {
        // Parent cleanup comes first, so base-class teardown still runs while the injected objects
        // are held.
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }

    private Gson mGson;
    private Application mApplication;

    @Override
    public Observable<BaseResult<List<User>>> getUsersByDepartmentId(BaseReqParam param) {
        // The request body is serialized from param at call time. Whatever the service needs to
        // pick the department must already be set on param before this method is called.
        Observable<BaseResult<List<User>>> observable = mRepositoryManager.obtainRetrofitService(TaskService.class)
                .getUsersByDepartmentId(param.createRequesBody());
        return observable;
    }

    /**
     * 部室树形结构
     */
    @Override
    public Observable<BaseResult<Department>> userDepartmentTree(int display_user_info) {
        // Only display_user_info varies, and the second argument is always 0, e.g.
        // userDepartmentTree(1) sends (1, 0). The payload is a single Department root rather than
        // a list.
        Observable<BaseResult<Department>> observable = mRepositoryManager.obtainRetrofitService(TaskService.class)
                .userDepartmentTree(display_user_info, 0);
        return observable;
    }
}
