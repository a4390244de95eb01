/*
 * Reaches UserService to load a user's profile and to bind or unbind a third-party account,
 * getting the service from the repository manager on each call. Arguments reach the service
 * unchanged. Each Observable is returned unsubscribed, so the caller controls when the request
 * runs. The Gson and Application references live until onDestroy clears them.
 */
package com.obdedex.tsportapp.mvp.model.data;

import android.app.Application;

import com.google.gson.Gson;
import com.obdedex.tsportapp.mvp.contract.BindWeiboContract;
import com.obdedex.tsportapp.mvp.model.api.service.UserService;
import com.obdedex.tsportapp.mvp.model.entity.real.BaseResult;
import com.obdedex.tsportapp.mvp.model.entity.realext.BaseResult_exBindThird;
import com.obdedex.tsportapp.mvp.model.entity.user.User;
import com.xinhuamm.xinhuasdk.di.scope.FragmentScope;
import com.xinhuamm.xinhuasdk.integration.IRepositoryManager;
import com.xinhuamm.xinhuasdk.mvp.BaseModel;

import io.reactivex.Observable;

import javax.inject.Inject;

@FragmentScope
public class BindWeiboModel extends BaseModel implements BindWeiboContract.Model {

    private Gson mGson;
    private Application mApplication;

    @Inject
    public BindWeiboModel(IRepositoryManager repositoryManager, Gson gson, Application application) {
        super(repositoryManager);
        this.mGson = gson;
        this.mApplication = application;
    }

    /**
     * super.onDestroy() runs before the fields are nulled, so the base class finishes its own
     * teardown while this model's references are still set.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }

    @Override
    public Observable<BaseResult<User>> userInfo(long user_id) {
        Observable<BaseResult<User>> observable =
                mRepositoryManager.obtainRetrofitService(UserService.class).userInfo(user_id);
        return observable;
    }

    /**
     * All four arguments are forwarded in order to bindWeiboAccount. Empty or null account and
     * password strings are not checked here, so the service receives exactly what the caller
     * passed.
     */
    @Override
    public Observable<BaseResult_exBindThird> bindWeibo(int bind_type, int bind_flag, String account, String password) {
        Observable<BaseResult_exBindThird> observable =
                mRepositoryManager.obtainRetrofitService(UserService.class).bindWeiboAccount(bind_type, bind_flag, account, password);
        return observable;
    }

    /**
     * Only bind_type and bind_flag go to unbindOtherAccount, with no credentials. The result type
     * matches bindWeibo's, so both outcomes can share one handler.
     */
    @Override
    public Observable<BaseResult_exBindThird> unbindWeibo(int bind_type, int bind_flag) {
        Observable<BaseResult_exBindThird> observable =
                mRepositoryManager.obtainRetrofitService(UserService.class).unbindOtherAccount(bind_type, bind_flag);
        return observable;
    }
}
