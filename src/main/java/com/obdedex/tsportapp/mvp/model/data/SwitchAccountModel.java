/*
 * Sends a login request for the switch-account contract by posting a body built from the caller's
 * parameter object to UserService. It returns the raw Observable of the user result.
 */
package com.obdedex.tsportapp.mvp.model.data;

import android.app.Application;

import com.google.gson.Gson;
import com.obdedex.tsportapp.mvp.contract.SwitchAccountContract;
import com.obdedex.tsportapp.mvp.model.api.service.UserService;
import com.obdedex.tsportapp.mvp.model.entity.param.BaseReqParam;
import com.obdedex.tsportapp.mvp.model.entity.realext.BaseResult_exUser;
import com.xinhuamm.xinhuasdk.di.scope.FragmentScope;
import com.xinhuamm.xinhuasdk.integration.IRepositoryManager;
import com.xinhuamm.xinhuasdk.mvp.BaseModel;

import io.reactivex.Observable;

import javax.inject.Inject;

@FragmentScope
public class SwitchAccountModel extends BaseModel implements SwitchAccountContract.Model {
    @Inject
    public SwitchAccountModel(IRepositoryManager repositoryManager, Gson gson, Application application) {
        super(repositoryManager);
        this.mGson = gson;
        this.mApplication = application;
    }

    @Override
    public void onDestroy() {
        // Base-class teardown runs before the Gson and Application references are cleared.
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }

    private Gson mGson;
    private Application mApplication;

    @Override
    public Observable<BaseResult_exUser> login(BaseReqParam baseReqParam) {
        // createRequesBody is called at once, before anyone subscribes, so the body is built from
        // the param's state at this moment. The service is fetched again on each login call.
        Observable<BaseResult_exUser> users = mRepositoryManager.obtainRetrofitService(UserService.class).login(baseReqParam.createRequesBody());
        return users;
    }
}
