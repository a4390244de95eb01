/*
 * Signs a user in from the account-switch screen and records the returned identity on the device.
 * login builds a LoginReqBean from device details and the entered credentials, then passes it to
 * the injected model. It runs the request on the io scheduler and delivers the result on the main
 * thread. On a successful reply with user data, it sets a role type on WEApplication.instance,
 * saves the user id and profile pieces under per-user keys, and bumps a per-user login counter.
 * Finally it always hands the reply to the view's handleLogin.
 */
package com.obdedex.tsportapp.mvp.presenter;

import android.app.Application;
import android.content.Context;

import com.obdedex.tsportapp.app.WEApplication;
import com.obdedex.tsportapp.app.utils.RxUtils;
import com.obdedex.tsportapp.app.utils.UserRoleEnum;
import com.obdedex.tsportapp.mvp.contract.SwitchAccountContract;
import com.obdedex.tsportapp.mvp.model.entity.param.LoginReqBean;
import com.obdedex.tsportapp.mvp.model.entity.realext.BaseResult_exUser;
import com.obdedex.tsportapp.mvp.presenter.tools.IMEI_random_tool;
import com.xinhuamm.xinhuasdk.di.scope.FragmentScope;
import com.xinhuamm.xinhuasdk.integration.AppManager;
import com.xinhuamm.xinhuasdk.mvp.BasePresenter;
import com.xinhuamm.xinhuasdk.utils.DataHelper;
import com.xinhuamm.xinhuasdk.utils.DeviceUtils;
import com.xinhuamm.xinhuasdk.utils.MD5;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

@FragmentScope
public class SwitchAccountPresenter extends BasePresenter<SwitchAccountContract.Model, SwitchAccountContract.View> {
    /**
     * Given to each ErrorHandleSubscriber so failed requests go through the shared error handling.
     * onDestroy sets it and the other two injected fields to null after the base teardown.
     */
    private RxErrorHandler mErrorHandler;
    private Application mApplication;
    private AppManager mAppManager;

    @Inject
    public SwitchAccountPresenter(SwitchAccountContract.Model model, SwitchAccountContract.View rootView
            , RxErrorHandler handler
            , Application application
            , AppManager appManager) {
        super(model, rootView);
        this.mErrorHandler = handler;
        this.mApplication = application;
        this.mAppManager = appManager;
    }

    /**
     * Calls the base onDestroy first, then drops the injected references held by this presenter.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mApplication = null;
    }

    /**
     * Fires one asynchronous login; the result reaches the view only through hideLoading and
     * handleLogin in onNext below.
     */
    public void login(final Context context, String login_name, String password) {
        LoginReqBean loginReqBean = new LoginReqBean();
        loginReqBean.setApp_version(DeviceUtils.getVersionName(context));
        loginReqBean.setDevice_id(IMEI_random_tool.getIMEI(context));
        loginReqBean.setDevice_os(IMEI_random_tool.getPhoneOs());
        loginReqBean.setDevice_model(DeviceUtils.getPhoneType());
        loginReqBean.setScreen_width((int) DeviceUtils.getScreenWidth(context));
        loginReqBean.setScreen_height((int) DeviceUtils.getScreenHeight(context));
        loginReqBean.setLogin_name(login_name);
        // Only the MD5 hash of the password goes into the request bean; the plain text is not
        // stored on it.
        loginReqBean.setPassword(MD5.md5(password));
        // Reads the stored push client id under "getuiCid", falling back to an empty string when
        // none has been saved.
        loginReqBean.setGt_client_id(DataHelper.getStringSF(context, "getuiCid", ""));
        loginReqBean.setApp_market(-1);
        // The subscribeOn(io) moves the request off the caller's thread, and RetryWithDelay(1, 2)
        // resubscribes once after two seconds on error. doOnSubscribe has no later subscribeOn, so
        // showLoading runs on whichever thread calls login. observeOn switches to the main thread,
        // so onNext can touch the view.
        mModel.login(loginReqBean)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(1, 2))
                .doOnSubscribe(disposable -> {
                    mRootView.showLoading();
                })
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResult_exUser>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResult_exUser data) {
                        // All stored state below is written only when the reply is non-null,
                        // reports success and carries user data. Otherwise nothing is saved, but
                        // the view still gets the reply.
                        if (data != null && data.isSuccess() && data.getData() != null) {
                            //role 0-员工,1-领导,2-专项负责人
                            int role = data.getData().getRole();
                            // Role 1 is split by has_parent and department type. For example, role
                            // 1 with has_parent 1 and department type 0 gives ROLE_HIGH_HASPARENT,
                            // and department type 1 gives ROLE_AREA_MGR. A null department or any
                            // other type leaves the current role type unchanged.
                            if (role == 1) {//是领导
                                if (data.getHas_parent() == 1) {//有上级部门
                                    if(data.getData().getDepartment()!=null&&data.getData().getDepartment().getType()==0){
                                        WEApplication.instance.setRoleType(UserRoleEnum.RoleTypeNew.ROLE_HIGH_HASPARENT);//高权限用户
                                    }else if(data.getData().getDepartment()!=null&&data.getData().getDepartment().getType()==1){
                                        WEApplication.instance.setRoleType(UserRoleEnum.RoleTypeNew.ROLE_AREA_MGR);//管理员
                                    }
                                } else {//顶级部门领导
                                    if(data.getData().getDepartment()!=null&&data.getData().getDepartment().getType()==0){
                                        WEApplication.instance.setRoleType(UserRoleEnum.RoleTypeNew.ROLE_HIGH_NOPARENT);//高权限用户
                                    }else if(data.getData().getDepartment()!=null&&data.getData().getDepartment().getType()==1){
                                        WEApplication.instance.setRoleType(UserRoleEnum.RoleTypeNew.ROLE_AREA_MGR);//管理员
                                    }
                                }
                            } else if (role == 0) {//非领导,普通员工
                                WEApplication.instance.setRoleType(UserRoleEnum.RoleTypeNew.ROLE_LOWEST);//最低权限用户
                            } else if (role == 2) {//非领导,专项负责人
                                WEApplication.instance.setRoleType(UserRoleEnum.RoleTypeNew.ROLE_LOW_GROUPER);//低权限用户
                            }
                            // Most keys below end with the user id, so each account keeps its own
                            // saved data. userId and lastLoginToken are single shared keys that
                            // the latest login overwrites.
                            long user_id = data.getData().getId();
                            WEApplication.instance.setUserid(user_id);
                            DataHelper.setLongSF(context, "userId", user_id);
                            DataHelper.setStringSF(context, "lastLoginToken", data.getLogin_feature());
                            DataHelper.setStringSF(context, "userName" + user_id, data.getData().getLogin_name());
                            DataHelper.saveDeviceData(context, "userBaseInfo" + user_id, data.getData());
                            DataHelper.saveDeviceData(context, "bind_weixin_info" + user_id, data.getData().getWeixin_info());
                            DataHelper.saveDeviceData(context, "bind_weibo_info" + user_id, data.getData().getWeibo_accounts());
                            // The boxed first_login value is checked for null before comparison.
                            // The flag is true only when it equals 1, and null is stored as false.
                            DataHelper.setBooleanSF(context, "first_boot" + user_id, data.getFirst_login() != null && 1 == data.getFirst_login());

                            // Counts logins per user. With user_id 42 and a stored value of 3
                            // under "login_times_uid42", the new value is 4. A first login reads
                            // the default 0 and writes 1.
                            String key = "login_times_uid" + user_id;
                            int oldTimes = DataHelper.getIntergerSF(context, key, 0);
                            DataHelper.setIntergerSF(context, key, oldTimes + 1);
                        }

                        // Runs for every onNext, including a failed or null reply, so the view
                        // must handle those cases itself in handleLogin.
                        mRootView.hideLoading();
                        mRootView.handleLogin(data);
                    }
                });
    }

}
