/*
 * Data layer for the list of linked third-party accounts: binding, unbinding and reloading the
 * current user. Every method resolves UserService from the repository manager and returns its
 * Observable, so nothing is sent until a subscriber attaches. The Gson and Application references
 * are kept until onDestroy clears them.
 */
package com.obdedex.tsportapp.mvp.model.data.setting;

import android.app.Application;

import com.google.gson.Gson;
import com.obdedex.tsportapp.mvp.contract.setting.BindListContract;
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
public class BindListModel extends BaseModel implements BindListContract.Model {

    private Gson mGson;
    private Application mApplication;

    @Inject
    public BindListModel(IRepositoryManager repositoryManager, Gson gson, Application application) {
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
    public Observable<BaseResult_exBindThird> bindThird(int bind_type, int bind_flag, String weixin_open_id, String access_token) {
        // The bind type and flag, the open id and the access token are passed to bindOtherAccount
        // unchanged. No value is validated here.
        return mRepositoryManager.obtainRetrofitService(UserService.class).bindOtherAccount(bind_type, bind_flag, weixin_open_id, access_token);
    }

    @Override
    public Observable<BaseResult_exBindThird> unbindThird(int bind_type, int bind_flag) {
        // Sends the same unbindOtherAccount request, with the same two ints, as
        // UnBindThirdAccountModel.
        return mRepositoryManager.obtainRetrofitService(UserService.class).unbindOtherAccount(bind_type, bind_flag);
    }

    @Override
    public Observable<BaseResult<User>> userInfo(long user_id) {
        // Returns the full BaseResult envelope straight from the network. Unlike
        // UserInfoModel.userInfo_cache, nothing is unwrapped or cached.
        return mRepositoryManager.obtainRetrofitService(UserService.class).userInfo(user_id);
    }
}
