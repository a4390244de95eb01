/*
 * Settings screen: each settings row opens another screen through ARouter, while logout and
 * version checks go through the presenter. When the network is available, logout waits for
 * handleLogout. Without a network it clears the stored token and returns to login straight away. A
 * version check result picks a forced or an optional update dialog. Third-party binding goes
 * through UMShareAPI: doOauthVerify creates mShareAPI, onActivityResult forwards results to it,
 * and onDestroy releases it.
 */
package com.obdedex.tsportapp.mvp.ui.setting.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.obdedex.tsportapp.R;
import com.obdedex.tsportapp.app.WEApplication;
import com.obdedex.tsportapp.di.component.DaggerSettingComponent;
import com.obdedex.tsportapp.di.module.SettingModule;
import com.obdedex.tsportapp.mvp.contract.setting.SettingContract;
import com.obdedex.tsportapp.mvp.model.entity.real.BaseResult;
import com.obdedex.tsportapp.mvp.model.entity.realext.BaseResult_exBindThird;
import com.obdedex.tsportapp.mvp.model.entity.realext.VersionCheckResult;
import com.obdedex.tsportapp.mvp.model.entity.setting.WeiboAccountBean;
import com.obdedex.tsportapp.mvp.model.entity.setting.WeixinInfoBean;
import com.obdedex.tsportapp.mvp.model.entity.user.User;
import com.obdedex.tsportapp.mvp.model.event.UnBindWeiXinSuccessEvent;
import com.obdedex.tsportapp.mvp.presenter.setting.SettingPresenter;
import com.obdedex.tsportapp.mvp.tools.NetworkUtil;
import com.obdedex.tsportapp.mvp.tools.ShowDialogUtil;
import com.obdedex.tsportapp.mvp.ui.share.UmengOauthUtil;
import com.obdedex.tsportapp.mvp.ui.update.UpdateApkVerUtil;
import com.obdedex.tsportapp.mvp.ui.widget.dialog.ConfirmDialog;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.xinhuamm.xinhuasdk.base.fragment.HBaseFragment;
import com.xinhuamm.xinhuasdk.di.component.AppComponent;
import com.xinhuamm.xinhuasdk.utils.DataHelper;
import com.xinhuamm.xinhuasdk.utils.DeviceUtils;
import com.xinhuamm.xinhuasdk.utils.HToast;
import com.xinhuamm.xinhuasdk.utils.Preconditions;
import com.xinhuamm.xinhuasdk.utils.UiUtils;

import java.util.List;

import org.simple.eventbus.Subscriber;

/**
 * 设置
 */
public class SettingFragment extends HBaseFragment<SettingPresenter> implements SettingContract.View {
    /**
     * Disabled when tapped, and re-enabled by handleLogout when a non-null result arrives.
     */
    @BindView(R.id.tvLogoutApp)
    TextView btn_login_out;
    @BindView(R.id.tv_current_version)
    TextView tv_current_version;

    /**
     * Stays null until doOauthVerify runs, which is why onActivityResult and onDestroy check it.
     */
    private UMShareAPI mShareAPI;


    /**
     * The handler body is empty, so receiving this event has no effect on the screen.
     */
    @Subscriber
    private void onUnBindWeixinSuccessEvent(UnBindWeiXinSuccessEvent event) {
    }

    public static SettingFragment newInstance() {
        SettingFragment fragment = new SettingFragment();
        return fragment;
    }


    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        // Passes this fragment as the view into SettingModule, and inject fills mPresenter through
        // SettingFragment_MembersInjector.
        DaggerSettingComponent
                .builder()
                .appComponent(appComponent)
                .settingModule(new SettingModule(this))
                .build()
                .inject(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_setting;
    }

    @Override
    protected void initWidget(Bundle savedInstanceState) {
        super.initWidget(savedInstanceState);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // The installed version name gets a "v" prefix, so 1.2.0 is shown as v1.2.0.
        tv_current_version.setText("v" + DeviceUtils.getVersionName(mContext));
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void setData(Object data) {

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showMessage(@NonNull String message) {
        Preconditions.checkNotNull(message);
        UiUtils.snackbarText(message);
    }

    @Override
    public void launchActivity(@NonNull Intent intent) {
        Preconditions.checkNotNull(intent);
        UiUtils.startActivity(intent);
    }

    @Override
    public void killMyself() {

    }

    @Override
    public void handleLogout(BaseResult baseResult) {
        // A null result is reported as a network error and leaves the logout button disabled.
        if (baseResult != null) {
            btn_login_out.setClickable(true);
            if (baseResult.isSuccess()) {
                HToast.showShort("退出成功");
                // A detached fragment has no activity, so the session teardown is skipped.
                if (getActivity() != null) {
                    // The steps run in a fixed order: clear the saved token, close every tracked
                    // activity, open login in a cleared task, then finish this activity.
                    DataHelper.setStringSF(mContext, "lastLoginToken", "");
                    WEApplication.instance.getAppComponent().appManager().killAll();
                    ARouter.getInstance().build("/main/login").withFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP).navigation(mContext);
                    getActivity().finish();
                }

            } else {
                HToast.showShort(baseResult.getError_msg());
            }
        } else {
            HToast.showShort(getResources().getString(R.string.msg_net_error));
        }
    }


    @Override
    public void handleVersionCheck(VersionCheckResult baseResult) {
        // A null result and an unsuccessful one both produce the same network-error toast.
        if (baseResult != null && baseResult.isSuccess()) {
            UpdateApkVerUtil verUtil = new UpdateApkVerUtil(mContext);
            String lastVerUrl = baseResult.getLastest_app_url();
            // An empty download URL means there is no newer version to offer.
            if (!TextUtils.isEmpty(lastVerUrl)) {
                // Only mode 2 forces the update; mode 1 or any other value gives the dialog the
                // user may decline.
                if(baseResult.getApp_update_mode() == 2){//强制更新
                    verUtil.showUpdateDialog(baseResult.getLastest_app_url(), baseResult.getModification(), UpdateApkVerUtil.Update_mode.force_mode);
                }else {
                    verUtil.showUpdateDialog(baseResult.getLastest_app_url(), baseResult.getModification(), UpdateApkVerUtil.Update_mode.chooose_mode);
                }
            } else {
                HToast.showShort("已经是最新版本啦");
            }
        } else {
            HToast.showShort(R.string.msg_net_error);
        }
    }

    @Override
    public void handBindThird(BaseResult_exBindThird baseResult) {

    }

    @Override
    public void handUnBindThird(BaseResult_exBindThird baseResult) {

    }


    @Override
    public void handleUserInfo(BaseResult<User> baseResult) {

    }


    private void bindOrUnbind(WeixinInfoBean weixinInfoBean, List<WeiboAccountBean> weiboAccountBeans) {
    }

    @OnClick({R.id.tvLogoutApp, R.id.rlModPwd, R.id.rlGesture, R.id.rlAboutApp, R.id.rlVersionUpdate
            , R.id.rlWeibo, R.id.rlAcountMgr, R.id.rlVersionRecords})
    public void onClick(View view) {
        int i = view.getId();
        if (i == R.id.tvLogoutApp) {
            // The button is disabled before the branch, so repeated taps cannot send a second
            // logout request.
            btn_login_out.setClickable(false);
            if (NetworkUtil.getInstance().isNetwork()) {
                mPresenter.logout(mContext);
            } else {
                // The offline branch logs out locally without a server call, and it also resets
                // the user id to 0.
                if (getActivity() != null) {
                    DataHelper.setStringSF(mContext, "lastLoginToken", "");
                    WEApplication.instance.setUserid(0L);
                    WEApplication.instance.getAppComponent().appManager().killAll();
                    ARouter.getInstance().build("/main/login").withFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP).navigation(mContext);
                    getActivity().finish();
                }
            }
        } else if (i == R.id.rlModPwd) {
            ARouter.getInstance().build("/user/modify_pd").navigation(mContext);

        } else if (i == R.id.rlGesture) {
            ARouter.getInstance().build("/user/gesture_setting").navigation(mContext);
        } else if (i == R.id.rlAboutApp) {
            ARouter.getInstance().build("/user/about_us").navigation(mContext);
        } else if (i == R.id.rlVersionUpdate) {
            // The presenter is called only when a network is present; otherwise the no-network
            // dialog is shown.
            if (NetworkUtil.getInstance().isNetwork()) {
                mPresenter.versionCheck(mContext);
            } else {
                ShowDialogUtil.getInstance().showNoNetWorkDialog(mContext);
            }
        } else if (i == R.id.rlWeibo) {//绑定微博
            ARouter.getInstance().build("/setting/bindList").navigation(mContext);
        } else if (i == R.id.rlAcountMgr) {
            // The preference defaults to true, so the first tap ever shows the explanatory dialog.
            // The flag is cleared before the dialog opens, so every later tap goes straight to
            // account switching.
            boolean isFirstSwich = DataHelper.getBooleanSF(mContext, "is_first_switch_account", true);
            if (isFirstSwich) {
                DataHelper.setBooleanSF(mContext, "is_first_switch_account", false);
                showSwitchAccountDialog();
            } else {
                // CLEAR_TOP with SINGLE_TOP reuses an existing switch-account screen instead of
                // stacking a second one.
                ARouter.getInstance().build("/user/switch_account").withFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP).navigation(mContext);
            }
        } else if (i == R.id.rlVersionRecords) {
            ARouter.getInstance().build("/setting/versionRecords").navigation(mContext);
        }
    }

    /**
     * The WeChat info travels to the unbind screen as a serializable extra under the key "wxInfo".
     */
    private void go2UnBindThirdAccountActivity(WeixinInfoBean weixinInfoBean) {
        ARouter.getInstance()
                .build("/user/unbind_weixin")
                .withSerializable("wxInfo", weixinInfoBean)
                .navigation(mContext);
    }

    /**
     * 开始授权微信和三方分享
     */
    private void doOauthVerify(SHARE_MEDIA platform) {
        // Stored in a field so onActivityResult can pass the platform's authorization result back
        // to the same UMShareAPI instance.
        mShareAPI = UMShareAPI.get(getActivity());
        UmengOauthUtil umengOauthUtil = new UmengOauthUtil(getActivity());
        umengOauthUtil.doOauth(mShareAPI, platform);
        umengOauthUtil.setOnCompleteListener(new UmengOauthUtil.OnOauthCompleteListener() {
            @Override
            public void onComplete(String openId, String accessToken, String name, String avatarUrl) {
                // Binding needs both the open id and the access token; if either is empty, a
                // failure toast is shown and no request is sent.
                if (!TextUtils.isEmpty(openId) && !TextUtils.isEmpty(accessToken)) {
                    mPresenter.bindThird(mContext, 0, 1, openId, accessToken);
                } else {
                    HToast.showShort("绑定失败");
                }
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (mShareAPI != null) {
            // The share SDK receives the authorization result only through this forwarding.
            mShareAPI.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mShareAPI != null) {
            // Releases the share API only if an authorization was started on this screen.
            mShareAPI.release();
        }
    }

    private void showSwitchAccountDialog() {
        // Explains that saved accounts allow quick switching and that login records stay on this
        // device.
        String content = "进入“账号管理”添加常用账号后，可在本设备快速切换登录。账号登录记录仅保存在本设备。";
        final ConfirmDialog confirmDialog = new ConfirmDialog(getActivity());

        confirmDialog.setDigShowOneBtn("如何切换帐号", content, "我知道了", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                confirmDialog.dismiss();
                ARouter.getInstance().build("/user/switch_account").withFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP).navigation(mContext);
            }
        });
        // The dialog cannot be cancelled, so its single button is the only way out. That button
        // dismisses the dialog and opens account switching.
        confirmDialog.setCancelable(false);
        confirmDialog.show();
    }

}
