/*
 * Data layer for the settings screen: logging out, checking for an app update, binding and
 * unbinding third-party accounts, and reloading user info. The version check goes through
 * TaskService with a body built from BaseReqParam, and every other call goes to UserService. The
 * bind, unbind and user-info methods send the same requests as BindListModel.
 */
package com.obdedex.tsportapp.mvp.model.data.setting;

import android.app.Application;

import com.google.gson.Gson;
import com.obdedex.tsportapp.mvp.model.api.service.TaskService;
import com.obdedex.tsportapp.mvp.model.api.service.UserService;
import com.obdedex.tsportapp.mvp.model.entity.param.BaseReqParam;
import com.obdedex.tsportapp.mvp.model.entity.real.BaseResult;
import com.obdedex.tsportapp.mvp.model.entity.realext.BaseResult_exBindThird;
import com.obdedex.tsportapp.mvp.model.entity.realext.VersionCheckResult;
import com.obdedex.tsportapp.mvp.model.entity.user.User;
import com.xinhuamm.xinhuasdk.di.scope.FragmentScope;
import com.xinhuamm.xinhuasdk.integration.IRepositoryManager;
import com.xinhuamm.xinhuasdk.mvp.BaseModel;

import io.reactivex.Observable;

import javax.inject.Inject;

@FragmentScope
public class SettingModel extends BaseModel implements com.obdedex.tsportapp.mvp.contract.setting.SettingContract.Model {

    private Gson mGson;
    private Application mApplication;

    @Inject
    public SettingModel(IRepositoryManager repositoryManager, Gson gson, Application application) {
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
    public Observable<BaseResult> logout(long user_id) {
        // The contract's logout maps to the service's loginOut, and only the user id is sent. This
        // method clears no local state itself.
        return mRepositoryManager.obtainRetrofitService(UserService.class).loginOut(user_id);
    }

    @Override
    public Observable<VersionCheckResult> versionCheck(BaseReqParam baseReqParam) {
        // The response type is VersionCheckResult rather than BaseResult. The parameter object is
        // dereferenced to build the body, so it must not be null.
        return mRepositoryManager.obtainRetrofitService(TaskService.class).versionCheck(baseReqParam.createRequesBody());
    }

    @Override
    public Observable<BaseResult_exBindThird> bindThird(int bind_type, int bind_flag, String weixin_open_id, String access_token) {
        // These three methods forward their arguments unchanged to the same UserService endpoints
        // BindListModel uses. A change to one endpoint's parameters affects both models.
        return mRepositoryManager.obtainRetrofitService(UserService.class).bindOtherAccount(bind_type, bind_flag, weixin_open_id, access_token);
    }

    @Override
    public Observable<BaseResult_exBindThird> unbindThird(int bind_type, int bind_flag) {
        return mRepositoryManager.obtainRetrofitService(UserService.class).unbindOtherAccount(bind_type, bind_flag);
    }

    @Override
    public Observable<BaseResult<User>> userInfo(long user_id) {
        return mRepositoryManager.obtainRetrofitService(UserService.class).userInfo(user_id);
    }
}
