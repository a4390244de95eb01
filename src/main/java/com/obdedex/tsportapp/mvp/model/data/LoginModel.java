/*
 * Carries the login screen's server calls. login and startApp send a body built from a
 * BaseReqParam through UserService. logout sends only a user id, to the service method named
 * loginOut. Every method asks the repository manager for UserService on each call and returns that
 * call's Observable as is. The injected Gson and Application are kept until onDestroy clears them.
 */
package com.obdedex.tsportapp.mvp.model.data;

import android.app.Application;

import com.google.gson.Gson;
import com.obdedex.tsportapp.mvp.contract.LoginContract;
import com.obdedex.tsportapp.mvp.model.api.service.UserService;
import com.obdedex.tsportapp.mvp.model.entity.param.BaseReqParam;
import com.obdedex.tsportapp.mvp.model.entity.real.BaseResult;
import com.obdedex.tsportapp.mvp.model.entity.realext.BaseResult_exUser;
import com.obdedex.tsportapp.mvp.model.entity.realext.StartAppResult;
import com.xinhuamm.xinhuasdk.di.scope.FragmentScope;
import com.xinhuamm.xinhuasdk.integration.IRepositoryManager;
import com.xinhuamm.xinhuasdk.mvp.BaseModel;

import io.reactivex.Observable;

import javax.inject.Inject;

@FragmentScope
public class LoginModel extends BaseModel implements LoginContract.Model {
    private Gson mGson;
    private Application mApplication;

    @Inject
    public LoginModel(IRepositoryManager repositoryManager, Gson gson, Application application) {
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
     * Returns BaseResult_exUser rather than a generic BaseResult. A null param throws
     * NullPointerException at createRequesBody, after the service has been obtained.
     */
    @Override
    public Observable<BaseResult_exUser> login(BaseReqParam baseReqParam) {
        Observable<BaseResult_exUser> users = mRepositoryManager.obtainRetrofitService(UserService.class)
                .login(baseReqParam.createRequesBody());
        return users;
    }

    /**
     * Same body-building path as login, but it hits startApp and yields a StartAppResult.
     */
    @Override
    public Observable<StartAppResult> startApp(BaseReqParam baseReqParam) {
        Observable<StartAppResult> users = mRepositoryManager.obtainRetrofitService(UserService.class)
                .startApp(baseReqParam.createRequesBody());
        return users;
    }

    /**
     * The service method is loginOut, not logout. user_id goes through as a plain long with no
     * body and no range check.
     */
    @Override
    public Observable<BaseResult> logout(long user_id) {
        Observable<BaseResult> observable = mRepositoryManager.obtainRetrofitService(UserService.class)
                .loginOut(user_id);
        return observable;
    }
}
