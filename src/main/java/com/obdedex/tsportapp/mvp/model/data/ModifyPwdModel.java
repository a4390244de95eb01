/*
 * Handles password changes. userModPwd sends the old password, the new password and the account to
 * UserService as three separate strings. login repeats the same body-based UserService login call
 * used for signing in. Each call obtains UserService from the repository manager and returns its
 * Observable unchanged. The Gson and Application are kept until onDestroy clears them.
 */
package com.obdedex.tsportapp.mvp.model.data;

import android.app.Application;

import com.google.gson.Gson;
import com.obdedex.tsportapp.mvp.contract.ModifyPwdContract;
import com.obdedex.tsportapp.mvp.model.api.service.UserService;
import com.obdedex.tsportapp.mvp.model.entity.param.BaseReqParam;
import com.obdedex.tsportapp.mvp.model.entity.real.BaseResult;
import com.obdedex.tsportapp.mvp.model.entity.realext.BaseResult_exUser;
import com.xinhuamm.xinhuasdk.di.scope.FragmentScope;
import com.xinhuamm.xinhuasdk.integration.IRepositoryManager;
import com.xinhuamm.xinhuasdk.mvp.BaseModel;

import io.reactivex.Observable;

import javax.inject.Inject;

@FragmentScope
public class ModifyPwdModel extends BaseModel implements ModifyPwdContract.Model {
    private Gson mGson;
    private Application mApplication;

    @Inject
    public ModifyPwdModel(IRepositoryManager repositoryManager, Gson gson, Application application) {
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
     * Arguments go out in the order oldPwd, pwd, account, so swapping the first two would send the
     * new password as the old one. Null or empty strings are not checked here.
     */
    @Override
    public Observable<BaseResult> userModPwd(String oldPwd, String pwd, String account) {
        Observable<BaseResult> observable = mRepositoryManager.obtainRetrofitService(UserService.class)
                .userModPwd(oldPwd, pwd, account);
        return observable;
    }

    /**
     * Returns BaseResult_exUser. A null baseReqParam fails with NullPointerException at
     * createRequesBody.
     */
    @Override
    public Observable<BaseResult_exUser> login(BaseReqParam baseReqParam) {
        Observable<BaseResult_exUser> users = mRepositoryManager.obtainRetrofitService(UserService.class)
                .login(baseReqParam.createRequesBody());
        return users;
    }
}
