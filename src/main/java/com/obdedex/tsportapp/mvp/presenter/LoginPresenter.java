/*
 * Drives the login screen's three server calls (login, the start-up check and logout), each built
 * as an Rx chain that runs the model call on the IO scheduler, delivers on the main thread and is
 * disposed together with the view. Results go back to the view through handleLogin, handleStartApp
 * and handleLogout. Login and startApp both turn the user's role, parent flag and department type
 * into a role type on the WEApplication singleton, and they store per-user data on the device
 * under keys that end in the user id. startApp sends back the token and user id that login saved,
 * and logout blanks the token and resets the in-memory user id.
 */
package com.obdedex.tsportapp.mvp.presenter;

import android.app.Application;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import com.obdedex.tsportapp.app.WEApplication;
import com.obdedex.tsportapp.app.utils.RxUtils;
import com.obdedex.tsportapp.app.utils.UserRoleEnum;
import com.obdedex.tsportapp.mvp.contract.LoginContract;
import com.obdedex.tsportapp.mvp.model.entity.param.LoginReqBean;
import com.obdedex.tsportapp.mvp.model.entity.param.StartAppReqBean;
import com.obdedex.tsportapp.mvp.model.entity.real.BaseResult;
import com.obdedex.tsportapp.mvp.model.entity.realext.BaseResult_exUser;
import com.obdedex.tsportapp.mvp.model.entity.realext.StartAppResult;
import com.obdedex.tsportapp.mvp.model.entity.user.User;
import com.obdedex.tsportapp.mvp.presenter.tools.IMEI_random_tool;
import com.xinhuamm.xinhuasdk.di.scope.FragmentScope;
import com.xinhuamm.xinhuasdk.integration.AppManager;
import com.xinhuamm.xinhuasdk.mvp.BasePresenter;
import com.xinhuamm.xinhuasdk.utils.DataHelper;
import com.xinhuamm.xinhuasdk.utils.DeviceUtils;
import com.xinhuamm.xinhuasdk.utils.HToast;
import com.xinhuamm.xinhuasdk.utils.MD5;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

/**
 * Fragment-scoped presenter. The model and the view come from BasePresenter as mModel and
 * mRootView, and the three injected fields are released in onDestroy.
 */
@FragmentScope
public class LoginPresenter extends BasePresenter<LoginContract.Model, LoginContract.View> {
    /**
     * Every subscriber receives this handler, so every failed call in this class is reported
     * through one shared error handler.
     */
    private RxErrorHandler mErrorHandler;
    private Application mApplication;
    private AppManager mAppManager;

    /**
     * Injection constructor. LoginPresenter_Factory calls it with the same five arguments in the
     * same order.
     */
    @Inject
    public LoginPresenter(LoginContract.Model model, LoginContract.View rootView
            , RxErrorHandler handler, Application application, AppManager appManager) {
        super(model, rootView);
        this.mErrorHandler = handler;
        this.mApplication = application;
        this.mAppManager = appManager;
    }

    /**
     * Logs in with the name un and the typed password up, and sends device details along with
     * them. When ifAddAccount is false, the response becomes the current session, and its role,
     * user id, token and profile are stored. When ifAddAccount is true, the response is only kept
     * as an added second account, and an account with the current user's id is refused. The view
     * receives handleLogin unless the call errors or the refusal path returns early.
     */
    public void login(Context context, String un, String up,final boolean ifAddAccount){

        LoginReqBean loginReqBean = new LoginReqBean();
        loginReqBean.setApp_version(DeviceUtils.getVersionName(context));
        loginReqBean.setDevice_id(IMEI_random_tool.getIMEI(context));
        loginReqBean.setDevice_os(IMEI_random_tool.getPhoneOs());
        loginReqBean.setDevice_model(DeviceUtils.getPhoneType());
        loginReqBean.setScreen_width((int)DeviceUtils.getScreenWidth(context));
        loginReqBean.setScreen_height((int)DeviceUtils.getScreenHeight(context));
        loginReqBean.setLogin_name(un);
        // Only the MD5 hash of the typed password goes into the request.
        loginReqBean.setPassword(MD5.md5(up));
        // Push client id stored under "getuiCid"; the empty string is sent when nothing has been
        // saved yet.
        loginReqBean.setGt_client_id(DataHelper.getStringSF(context,
                "getuiCid",""));
        // Login sends a fixed market value of -1, while startApp derives its market value from the
        // channel meta-data.
        loginReqBean.setApp_market(-1);


        // The call runs on the IO scheduler and is resubscribed once after a delay if it fails
        // (RetryWithDelay(1, 2)). It shows the loading view when subscribed and delivers on the
        // main thread. bindToLifecycle disposes it with the view, so onNext never runs against a
        // destroyed view.
        mModel.login(loginReqBean)

                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(1, 2))
                .doOnSubscribe(disposable -> mRootView.showLoading())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResult_exUser>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResult_exUser baseResult) {
                        // A result that is null, unsuccessful or has no data skips all storing and
                        // falls through to hideLoading and handleLogin, which leaves failure
                        // handling to the view.
                        if(baseResult != null && baseResult.isSuccess() && baseResult.getData() != null) {
                            if(!ifAddAccount) {
                                // Role 1 is split by has_parent and department type, role 0 maps
                                // to ROLE_LOWEST and role 2 maps to ROLE_LOW_GROUPER. Any other
                                // role leaves the previous role type unchanged, and so does a
                                // role-1 user without a department of type 0 or 1. In that case
                                // startApp falls back to ROLE_AREA_MGR instead.
                                if(baseResult.getData().getRole() == 1) { //普通Admin
                                    if(baseResult.getHas_parent().intValue() == 1) { //有上级，即子公司Admin
                                        // Under a parent, department type 0 gives
                                        // ROLE_HIGH_HASPARENT. Department type 1 gives
                                        // ROLE_AREA_MGR whether or not there is a parent.
                                        if(baseResult.getData().getDepartment() != null && baseResult.getData().getDepartment().getType() == 0) { //部门
                                            WEApplication.instance.setRoleType(UserRoleEnum.RoleTypeNew.ROLE_HIGH_HASPARENT);
                                        } else if(baseResult.getData().getDepartment() != null && baseResult.getData().getDepartment().getType() == 1) { //区域
                                            WEApplication.instance.setRoleType(UserRoleEnum.RoleTypeNew.ROLE_AREA_MGR);
                                        }

                                    } else {  //普通Admin，无上级，即总公司Admin

                                        if(baseResult.getData().getDepartment() != null && baseResult.getData().getDepartment().getType() == 0) { //部门

                                            WEApplication.instance.setRoleType(UserRoleEnum.RoleTypeNew.ROLE_HIGH_NOPARENT);
                                        } else if(baseResult.getData().getDepartment() != null && baseResult.getData().getDepartment().getType() == 1) { //区域

                                            WEApplication.instance.setRoleType(UserRoleEnum.RoleTypeNew.ROLE_AREA_MGR);
                                        }


                                    }
                                } else if(baseResult.getData().getRole() == 0) { //普通业务员

                                    WEApplication.instance.setRoleType(UserRoleEnum.RoleTypeNew.ROLE_LOWEST);
                                } else if(baseResult.getData().getRole() == 2) { //分组
                                    WEApplication.instance.setRoleType(UserRoleEnum.RoleTypeNew.ROLE_LOW_GROUPER);
                                }

                                // The id is kept in memory and also in preferences under "userId",
                                // which startApp reads back on the next launch.
                                long userid = baseResult.getData().getId();
                                WEApplication.instance.setUserid(userid);

                                DataHelper.setLongSF(context,
                                        "userId",
                                        userid);
                                // login_feature is saved as "lastLoginToken". startApp sends it
                                // back to the server and logout blanks it.
                                DataHelper.setStringSF(context,
                                        "lastLoginToken",
                                        baseResult.getLogin_feature());

                                // Per-user keys append the id, so id 1001 gives "userName1001",
                                // and several accounts on one device keep separate entries.
                                DataHelper.setStringSF(context,
                                        "userName" + userid,
                                        baseResult.getData().getLogin_name());


                                // The full user object and its bound weixin and weibo data are
                                // saved as device data under the same id-suffixed keys.
                                DataHelper.saveDeviceData(context,
                                        "userBaseInfo" + userid,
                                        baseResult.getData());
                                DataHelper.saveDeviceData(context,
                                        "bind_weixin_info" + userid,
                                        baseResult.getData().getWeixin_info());
                                DataHelper.saveDeviceData(context,
                                        "bind_weibo_info" + userid,
                                        baseResult.getData().getWeibo_accounts());


                                // first_boot<id> is set to true only when first_login is non-null
                                // and equals 1, so a missing value stores false.
                                DataHelper.setBooleanSF(context,
                                        "first_boot" + userid,
                                        baseResult.getFirst_login() != null && baseResult.getFirst_login().intValue() == 1);

                                String login_times = "login_times_uid" + userid; //形如login_times_uid1001
                                // This is a read-increment-write counter: with no stored value,
                                // the default 0 becomes 1, and a stored 4 becomes 5.
                                DataHelper.setIntergerSF(context,
                                        login_times,
                                        DataHelper.getIntergerSF(context,
                                                login_times,
                                                0) + 1); // 保存用户登录次数


                            } else { //添加第二个用户

                                // Adding the account that is already signed in is refused. A toast
                                // is shown, the loading view is hidden, and the method returns
                                // before handleLogin, so the view gets no result for that attempt.
                                if(baseResult.getData().getId() != WEApplication.instance.getUserid()) {
                                    WEApplication.instance.setAddAccount(baseResult);
                                } else {
                                    HToast.showShort("不能添加自己");
                                    mRootView.hideLoading();
                                    return;
                                }

                            }
                        }

                        // This line is reached by both branches and by unsuccessful results. The
                        // loading view is hidden here because this chain has no doAfterTerminate.
                        mRootView.hideLoading();
                        mRootView.handleLogin(baseResult);
                    }
                });
    }
    // 获取渠道对应的市场编号
    private int getAppMetaData(Context ctx) {
        // Defaults to 1. That value is returned unchanged for a null context, a missing package
        // manager or missing meta-data, an empty or unlisted CHANNEL value, or a
        // NameNotFoundException.
        int appMarket = 1;
        if (ctx == null) {
            return appMarket;
        }

        // The channel name is read from the application's manifest meta-data entry CHANNEL.
        String metaKey = "CHANNEL";
        String metaValue = null;

        PackageManager packageManager = null;
        ApplicationInfo applicationInfo = null;
        try {
            packageManager = ctx.getPackageManager();
            if(packageManager != null) {
                applicationInfo = packageManager.getApplicationInfo(ctx.getPackageName(), PackageManager.GET_META_DATA);
                if(applicationInfo != null && applicationInfo.metaData != null) {
                    metaValue = applicationInfo.metaData.getString(metaKey);
                    if(!TextUtils.isEmpty(metaValue)) {
                        // Matching is exact and case-sensitive: "_xiaomi" yields 29, and
                        // "_guanwang" yields 1, the same as the default.
                        if(metaValue.equals("_anzhi")) {
                            appMarket = 5;
                        } else if(metaValue.equals("_yiyonghui")) {
                            appMarket = 9;
                        } else if(metaValue.equals("_360")) {
                            appMarket = 14;
                        } else if(metaValue.equals("_baidu")) {
                            appMarket = 13;
                        } else if(metaValue.equals("_91")) {
                            appMarket = 2;
                        } else if(metaValue.equals("_anzhuo")) {
                            appMarket = 3;
                        } else if(metaValue.equals("_taobao")) {
                            appMarket = 19;
                        } else if(metaValue.equals("_wandoujia")) {
                            appMarket = 12;
                        } else if(metaValue.equals("_xiaomi")) {
                            appMarket = 29;
                        } else if(metaValue.equals("_yingyongbao")) {
                            appMarket = 16;
                        } else if(metaValue.equals("_huawei")) {
                            appMarket = 18;
                        } else if(metaValue.equals("_leshi")) {
                            appMarket = 34;
                        } else if(metaValue.equals("_sanxing")) {
                            appMarket = 25;
                        } else if(metaValue.equals("_meizu")) {
                            appMarket = 24;
                        } else if(metaValue.equals("_chuizi")) {
                            appMarket = 36;
                        } else if(metaValue.equals("_guanwang")) {
                            appMarket = 1;
                        }
                    }
                }
            }
        } catch (PackageManager.NameNotFoundException e) {
            // The exception is only printed, and appMarket keeps its default of 1.
            e.printStackTrace();
        }

        return appMarket;
    }

    /**
     * Reports an app launch with device details plus the saved token and user id, restores the
     * session the server returns, and then ends the view with killMyself. On failure the view
     * receives handleStartApp(null) without killMyself, so it stays open.
     */
    public void startApp(Context context){

        StartAppReqBean reqBean = new StartAppReqBean();
        reqBean.setApp_version(DeviceUtils.getVersionName(context));
        reqBean.setDevice_id(IMEI_random_tool.getIMEI(context));
        reqBean.setDevice_os(IMEI_random_tool.getPhoneOs());
        // This method sends first_launch as 0 on every call.
        reqBean.setFirst_launch(0);
        reqBean.setDevice_model(DeviceUtils.getPhoneType());
        reqBean.setScreen_width((int)DeviceUtils.getScreenWidth(context));
        reqBean.setScreen_height((int)DeviceUtils.getScreenHeight(context));
        reqBean.setGt_client_id(DataHelper.getStringSF(context, "getuiCid", ""));
        // The empty string and 0L are sent when login never stored a token or id, and an empty
        // token is sent after logout blanked it.
        reqBean.setLogin_feature(DataHelper.getStringSF(context, "lastLoginToken", ""));
        reqBean.setUser_id(DataHelper.getLongSF(context, "userId", 0L)); // 其实也有了login_feature
        if("https://app.server.example/".equals("https://app.server.example/")) {
            reqBean.setApp_market(getAppMetaData(context));
        } else {
            reqBean.setApp_market(1);
        }


        // Unlike login, this chain has no retry and no loading view. It still delivers on the main
        // thread and is disposed with the view.
        mModel.startApp(reqBean)

                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<StartAppResult>(mErrorHandler) {
                    @Override
                    public void onNext(StartAppResult baseResult) {
                        // The raw response is saved under "start_app_bean" before any success
                        // check, so unsuccessful results are stored too.
                        DataHelper.saveDeviceData(context, "start_app_bean",
                                baseResult);

                        // The image and file URL prefix is replaced only by a non-empty value from
                        // a successful response; otherwise the previous prefix stays.
                        if(baseResult != null && baseResult.isSuccess()
                                && !TextUtils.isEmpty(baseResult.getFile_url_prefix())) {
                            WEApplication.instance.setUrl_prefix_img_file(baseResult.getFile_url_prefix());
                        }



                        if(baseResult != null && baseResult.isSuccess()) {
                            User data = baseResult.getData();
                            if(data != null) {
                                // The in-memory id is taken from the user the server returns, not
                                // from the id that was sent. The profile is saved under
                                // "userBaseInfo<id>", as login does.
                                WEApplication.instance.setUserid(data.getId());

                                DataHelper.saveDeviceData(context,
                                        "userBaseInfo"+data.getId(),
                                        data);

                                // Same role mapping as in login, except that a role-1 user without
                                // a department of type 0 or 1 falls back to ROLE_AREA_MGR instead
                                // of keeping the previous role.
                                if(data.getRole() == 1) { //普通Admin
                                    if(baseResult.getHas_parent() == 1) { //有上级，即子公司Admin
                                        if(data.getDepartment() != null && data.getDepartment().getType() == 0) { //部门
                                            WEApplication.instance.setRoleType(UserRoleEnum.RoleTypeNew.ROLE_HIGH_HASPARENT);
                                        } else if(data.getDepartment() != null && data.getDepartment().getType() == 1) { //区域
                                            WEApplication.instance.setRoleType(UserRoleEnum.RoleTypeNew.ROLE_AREA_MGR);
                                        } else {
                                            WEApplication.instance.setRoleType(UserRoleEnum.RoleTypeNew.ROLE_AREA_MGR);
                                        }

                                    } else {  //普通Admin，无上级，即总公司Admin

                                        if(data.getDepartment() != null && data.getDepartment().getType() == 0) { //部门

                                            WEApplication.instance.setRoleType(UserRoleEnum.RoleTypeNew.ROLE_HIGH_NOPARENT);
                                        } else if(data.getDepartment() != null && data.getDepartment().getType() == 1) { //区域

                                            WEApplication.instance.setRoleType(UserRoleEnum.RoleTypeNew.ROLE_AREA_MGR);
                                        } else {

                                            WEApplication.instance.setRoleType(UserRoleEnum.RoleTypeNew.ROLE_AREA_MGR);
                                        }


                                    }
                                } else if(data.getRole() == 0) { //普通业务员

                                    WEApplication.instance.setRoleType(UserRoleEnum.RoleTypeNew.ROLE_LOWEST);
                                } else if(data.getRole() == 2) { //分组
                                    WEApplication.instance.setRoleType(UserRoleEnum.RoleTypeNew.ROLE_LOW_GROUPER);
                                }



                            }
                        }

                        // Runs for every onNext, including null or unsuccessful results, and
                        // killMyself follows so the view closes after handling the launch result.
                        mRootView.handleStartApp(baseResult);
                        mRootView.killMyself();

                    }

                    @Override
                    public void onError(@NonNull Throwable t) {
                        // The shared handler receives the error first, and then the view receives
                        // null as the launch result.
                        super.onError(t);
                        mRootView.handleStartApp(null);
                    }
                });
    }

    /**
     * Logs out the user id held in WEApplication. handleLogout receives every response, and only a
     * successful one blanks the saved token and resets the in-memory id to 0. The "userId"
     * preference is left as it is, so startApp still sends it, together with an empty token.
     */
    public void logout(Context context) {

        mModel.logout(WEApplication.instance.getUserid())
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {

                })
                .observeOn(AndroidSchedulers.mainThread())
                .doAfterTerminate(() -> mRootView.hideLoading()) //隐藏dialog
                .compose(RxUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResult>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResult value) {
                        // The view is notified before local state is cleared, so during
                        // handleLogout WEApplication still holds the old user id.
                        mRootView.handleLogout(value);
                        if(value != null && value.isSuccess()) {
                            DataHelper.setStringSF(context,
                                    "lastLoginToken",
                                    "");

                            WEApplication.instance.setUserid(0L);
                        }
                    }
                });


    }

    /**
     * The base cleanup runs first. The injected references are then dropped, so a presenter that
     * outlives its view holds none of them.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mApplication = null;
    }
}
