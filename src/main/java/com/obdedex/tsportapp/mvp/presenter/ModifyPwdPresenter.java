/*
 * Drives password change and login. Each request goes through the contract model on an IO thread
 * and comes back on the Android main thread, where the result is passed to the view. Failures go
 * to the injected RxErrorHandler. Login also derives the user's role type from the response and
 * stores session and per-user profile data in WEApplication and shared preferences before the view
 * sees the response. onDestroy drops the injected references, so the request methods must only be
 * called while the presenter is alive.
 */
package com.obdedex.tsportapp.mvp.presenter;

import android.app.Application;
import android.content.Context;

import com.obdedex.tsportapp.app.WEApplication;
import com.obdedex.tsportapp.app.utils.RxUtils;
import com.obdedex.tsportapp.app.utils.UserRoleEnum;
import com.obdedex.tsportapp.mvp.contract.ModifyPwdContract;
import com.obdedex.tsportapp.mvp.model.entity.param.LoginReqBean;
import com.obdedex.tsportapp.mvp.model.entity.real.BaseResult;
import com.obdedex.tsportapp.mvp.model.entity.realext.BaseResult_exUser;
import com.obdedex.tsportapp.mvp.presenter.tools.IMEI_random_tool;
import com.xinhuamm.xinhuasdk.di.scope.FragmentScope;
import com.xinhuamm.xinhuasdk.integration.AppManager;
import com.xinhuamm.xinhuasdk.mvp.BasePresenter;
import com.xinhuamm.xinhuasdk.utils.DataHelper;
import com.xinhuamm.xinhuasdk.utils.DeviceUtils;
import com.xinhuamm.xinhuasdk.utils.HToast;
import com.xinhuamm.xinhuasdk.utils.MD5;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

@FragmentScope
public class ModifyPwdPresenter extends BasePresenter<ModifyPwdContract.Model, ModifyPwdContract.View> {
    /**
     * Given to every ErrorHandleSubscriber built here so request failures reach the shared error
     * handling; it is null after onDestroy.
     */
    private RxErrorHandler mErrorHandler;
    private Application mApplication;
    private AppManager mAppManager;

    @Inject
    public ModifyPwdPresenter(ModifyPwdContract.Model model, ModifyPwdContract.View rootView
            , RxErrorHandler handler, Application application, AppManager appManager) {
        super(model, rootView);
        this.mErrorHandler = handler;
        this.mApplication = application;
        this.mAppManager = appManager;
    }

    /**
     * The base teardown runs first, then the three injected references are cleared. A request
     * started after this would build its subscriber with a null error handler.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mApplication = null;
    }

    /**
     * 修改密码
     *
     * @param context
     */
    public void userModPwd(Context context, String old_pwd, String new_pwd, String account) {
        // Both passwords are sent as MD5 digests from MD5.getMD5. A failed request is retried once
        // after 2 seconds (RetryWithDelay(1, 2)). This chain never shows a loading indicator, yet
        // hideLoading runs once the request completes or fails.
        mModel.userModPwd(MD5.getMD5(old_pwd), MD5.getMD5(new_pwd), account).subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(1, 2))
                .doOnSubscribe(disposable -> {
                })
                .observeOn(AndroidSchedulers.mainThread())
                .doAfterTerminate(() -> mRootView.hideLoading())
                .compose(RxUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResult>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResult baseResult) {
                        // The result is passed on without checking it, so the view decides whether
                        // the change succeeded.
                        mRootView.handleUserModPwd(baseResult);
                    }
                });
    }

    /**
     * 登录
     *
     * @param context
     * @param account
     * @param password
     */
    public void login(final Context context, String account, String password, boolean isAddAccount) {
        // Builds the request from the app version, the device id and OS, the model and the screen
        // size cast to int, plus the account, the MD5 of the password and the value stored in
        // shared preferences under getuiCid.
        LoginReqBean loginReqBean = new LoginReqBean();
        loginReqBean.setApp_version(DeviceUtils.getVersionName(context));
        loginReqBean.setDevice_id(IMEI_random_tool.getIMEI(context));
        loginReqBean.setDevice_os(IMEI_random_tool.getPhoneOs());
        loginReqBean.setDevice_model(DeviceUtils.getPhoneType());
        loginReqBean.setScreen_width((int) DeviceUtils.getScreenWidth(context));
        loginReqBean.setScreen_height((int) DeviceUtils.getScreenHeight(context));
        loginReqBean.setLogin_name(account);
        loginReqBean.setPassword(MD5.md5(password));
        String cId = DataHelper.getStringSF(context, "getuiCid", "");
        loginReqBean.setGt_client_id(cId);
        loginReqBean.setApp_market(-1);

        // Here showLoading runs on subscribe and there is no doAfterTerminate, so the indicator is
        // hidden at the end of onNext instead. The same single retry after 2 seconds applies.
        mModel.login(loginReqBean).subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(1, 2))
                .doOnSubscribe(disposable -> mRootView.showLoading())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResult_exUser>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResult_exUser response) {
                        // In add-account mode the response only registers an extra account, and
                        // the current session, role and preferences stay as they are. A response
                        // whose user id equals WEApplication's current user id is rejected with a
                        // toast instead of being stored.
                        if (isAddAccount) {
                            if (response != null && response.isSuccess() && response.getData() != null) {
                                if (response.getData().getId() != WEApplication.instance.getUserid()) {  //因逻辑漏洞导致会发生自己添加自己账号的情况
                                    WEApplication.instance.setAddAccount(response);
                                } else {
                                    HToast.showShort("不能添加自己");
                                }
                            }
                        } else if (response != null && response.isSuccess() && response.getData() != null) {
                            if (!isAddAccount) {
                                // Role 1 splits on has_parent and department type. For example,
                                // has_parent 1 with type 0 gives ROLE_HIGH_HASPARENT, has_parent 0
                                // with type 0 gives ROLE_HIGH_NOPARENT, and type 1 gives
                                // ROLE_AREA_MGR either way. Role 0 maps to ROLE_LOWEST and role 2
                                // to ROLE_LOW_GROUPER. A null department, any other type or any
                                // other role leaves the previous role type unchanged.
                                if (response.getData().getRole() == 1) {
                                    if (response.getHas_parent() == 1) {
                                        if (response.getData().getDepartment() != null && response.getData().getDepartment().getType() == 0) {
                                            WEApplication.instance.setRoleType(UserRoleEnum.RoleTypeNew.ROLE_HIGH_HASPARENT);
                                        } else if (response.getData().getDepartment() != null && response.getData().getDepartment().getType() == 1) {
                                            WEApplication.instance.setRoleType(UserRoleEnum.RoleTypeNew.ROLE_AREA_MGR);
                                        }
                                    } else {
                                        if (response.getData().getDepartment() != null && response.getData().getDepartment().getType() == 0) {
                                            WEApplication.instance.setRoleType(UserRoleEnum.RoleTypeNew.ROLE_HIGH_NOPARENT);
                                        } else if (response.getData().getDepartment() != null && response.getData().getDepartment().getType() == 1) {
                                            WEApplication.instance.setRoleType(UserRoleEnum.RoleTypeNew.ROLE_AREA_MGR);
                                        }
                                    }
                                } else if (response.getData().getRole() == 0) {
                                    WEApplication.instance.setRoleType(UserRoleEnum.RoleTypeNew.ROLE_LOWEST);
                                } else if (response.getData().getRole() == 2) {
                                    WEApplication.instance.setRoleType(UserRoleEnum.RoleTypeNew.ROLE_LOW_GROUPER);
                                }
                                // The id goes to WEApplication and under userId, and the login
                                // feature under lastLoginToken. Name, base info and bound
                                // weixin/weibo data go under keys suffixed with the id, so each
                                // account keeps its own entries.
                                long userid = response.getData().getId();
                                WEApplication.instance.setUserid(userid);
                                DataHelper.setLongSF(context, "userId", userid);
                                DataHelper.setStringSF(context, "lastLoginToken", response.getLogin_feature());
                                DataHelper.setStringSF(context, "userName" + userid, response.getData().getLogin_name());
                                DataHelper.saveDeviceData(context, "userBaseInfo" + userid, response.getData());
                                DataHelper.saveDeviceData(context, "bind_weixin_info" + userid, response.getData().getWeixin_info());
                                DataHelper.saveDeviceData(context, "bind_weibo_info" + userid, response.getData().getWeibo_accounts());
                                // first_boot is stored as true only when first_login is exactly 1;
                                // null or any other value stores false.
                                DataHelper.setBooleanSF(context, "first_boot" + userid, (response.getFirst_login() == null || response.getFirst_login() != 1) ? false : true);
                                // Per-user login counter: a missing entry reads as 0, so the first
                                // login stores 1, and a stored 3 becomes 4.
                                String host_loginCountKey = "login_times_uid" + userid;
                                int login_cis_tem = DataHelper.getIntergerSF(context, host_loginCountKey, 0);
                                DataHelper.setIntergerSF(context, host_loginCountKey, login_cis_tem + 1);

                            }
                        }
                        // Reached for every response in both modes, including failed or data-less
                        // ones, so handleLogin must check success itself.
                        mRootView.hideLoading();
                        mRootView.handleLogin(response);
                    }
                });
    }
}
