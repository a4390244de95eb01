/*
 * Settings screen that shows the app version and WeChat binding state, and handles logout,
 * password change, gesture password, about, version check and WeChat bind or unbind. Clicks arrive
 * in onClick, which either starts another activity or calls GesturePresenter2. The presenter
 * answers through onLogoutResult, onVersionCheckResult and onBindThirdResult. The WeChat state is
 * kept through SpUtils under "bind_weixin_flag" (0 unbound, 1 bound); onBindThirdResult and the
 * UnbindEvent subscriber write it, and initData and the WeChat row click read it. shareAPI exists
 * only after the bind dialog opens, and from then on it is fed onActivityResult and released in
 * onDestroy.
 */
package com.obdedex.tsportapp.mvp.ui.account.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.obdedex.tsportapp.di.component.DaggerGestureComponent;
import com.obdedex.tsportapp.di.module.GestureActivityModule;
import com.obdedex.tsportapp.app.WEApplication;
import com.obdedex.tsportapp.mvp.contract.GestureContract;
import com.obdedex.tsportapp.mvp.presenter.GesturePresenter2;
import com.obdedex.tsportapp.mvp.model.event.UnbindEvent;
import com.obdedex.tsportapp.mvp.model.entity.extends_result.BaseResult_exBindThird;
import com.obdedex.tsportapp.mvp.model.entity.extends_result.VersionCheck_RxBaseResult;
import com.obdedex.tsportapp.mvp.model.entity.realbean.BaseResult;
import com.obdedex.tsportapp.mvp.ui.account.activity.AboutUsActivity;
import com.obdedex.tsportapp.mvp.ui.account.activity.GestureOpenActivity;
import com.obdedex.tsportapp.mvp.ui.account.activity.LoginActivity;
import com.obdedex.tsportapp.mvp.ui.account.activity.ModifyPwdActivity;
import com.obdedex.tsportapp.mvp.ui.account.activity.UnBindThirdAccountActivity;
import com.obdedex.tsportapp.mvp.ui.app_update.AppUpdateDialog;
import com.obdedex.tsportapp.mvp.ui.manager.NetworkManager;
import com.obdedex.tsportapp.mvp.ui.share.ShareDialog2;
import com.obdedex.tsportapp.mvp.ui.widget.dialog.ConfirmDialog;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.xinhuamm.xinhuasdk.base.activity.HBaseActivity;
import com.xinhuamm.xinhuasdk.base.fragment.BaseFragment;
import com.xinhuamm.xinhuasdk.di.component.ActivityComponent;
import com.xinhuamm.xinhuasdk.utils.ActivityLauncher;
import com.xinhuamm.xinhuasdk.utils.AppUtils;
import com.xinhuamm.xinhuasdk.utils.MessageUtils;
import com.xinhuamm.xinhuasdk.utils.SpUtils;
import com.xinhuamm.xinhuasdk.utils.ToastUtils;

import net.xinhuamm.feigeyuxin.R;

import org.simple.eventbus.Subscriber;

public class SettingFragment extends BaseFragment<GesturePresenter2> implements
    GestureContract.View {

  /**
   * Stays null until showThirdBindDialog runs, which is why onActivityResult and onDestroy check
   * it.
   */
  private UMShareAPI shareAPI;
  @BindView(R.id.btn_login_out)
  Button btn_login_out;
  @BindView(R.id.tv_current_version)
  TextView tv_current_version;
  @BindView(R.id.rlWeixinBindLayout)
  RelativeLayout rlWeixinBindLayout;
  @BindView(R.id.tvWeixinBind)
  TextView tvWeixinBind;
  @BindView(R.id.rlWeiboBindLayout)
  RelativeLayout rlWeiboBindLayout;
  @BindView(R.id.tvWeiboBind)
  TextView tvWeiboBind;
  @BindView(R.id.rlQQBindLayout)
  RelativeLayout rlQQBindLayout;
  @BindView(R.id.tvQQBind)
  TextView tvQQBind;

  /**
   * 解绑第三方账号后的事件
   */
  @Subscriber
  private void onMessageEvent(UnbindEvent event) {

    // The getActivity check skips events that arrive while the fragment is detached, when
    // getResources would throw; only unbindType 0 is handled, and any other value is ignored.
    if (getActivity() != null && event.getUnbindType() == 0) {
      SpUtils.putInt(context, "bind_weixin_flag", 0);
      ToastUtils.show("取消微信绑定成功");
      tvWeixinBind.setText("未绑定");
      tvWeixinBind.setTextColor(getResources().getColor(R.color.gray_666));
    }
  }


  public static SettingFragment newInstance() {
    return new SettingFragment();
  }

  @Override
  public void setupFragmentComponent(ActivityComponent activityComponent) {
    // Injects presenter, with this fragment as the view the module hands it, so presenter results
    // come back to the callbacks below.
    DaggerGestureComponent.builder()
        .activityComponent(activityComponent)
        .gestureActivityModule(new GestureActivityModule(this))
        .build()
        .inject(this);
  }

  @Override
  public int getLayoutResId() {
    return R.layout.fragment_setting;
  }

  @Override
  protected void initView(Bundle savedInstanceState) {
    super.initView(savedInstanceState);
  }

  @Override
  public void initData(Bundle savedInstanceState) {
    super.initData(savedInstanceState);

    // For example, version name 2.1.0 is shown as "v_2.1.0".
    tv_current_version.setText("v_" + AppUtils.getVersionName(context));

    // A key that was never written reads as 0, so a fresh install shows the unbound label.
    int bindStatus = SpUtils.getInt(context, "bind_weixin_flag", 0);
    if (bindStatus == 0) {
      tvWeixinBind.setText("未绑定");
      tvWeixinBind.setTextColor(getResources().getColor(R.color.gray_666));
    } else {
      tvWeixinBind.setText("已绑定");
      tvWeixinBind.setTextColor(getResources().getColor(R.color.main_txt));
    }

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
    MessageUtils.checkNotNull(message);
    ActivityLauncher.showMessage(message);
  }

  @Override
  public void launchActivity(@NonNull Intent intent) {
    MessageUtils.checkNotNull(intent);
    ActivityLauncher.startActivity(intent);
  }

  @Override
  public void killMyself() {

  }

  @Override
  public void onLogoutResult(BaseResult result) {

    // The button disabled in onClick is made clickable again only when a result arrives; a null
    // result only shows the network error text.
    if (result != null) {
      btn_login_out.setClickable(true);
      if (result.isSuccess()) {
        ToastUtils.show("退出成功");
        //启动登录界面
        Intent intent =
            new Intent();
        intent.setClass(context, LoginActivity.class);
        // The login screen is started as a new task with activities above it cleared, then the
        // host is finished; this needs context to be an HBaseActivity.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        context.startActivity(intent);
        ((HBaseActivity) context).finish();
      } else {
        // Shows the server's error message and stays on this screen.
        ToastUtils.show(result.getError_msg());
      }
    } else {
      ToastUtils.show(getResources().getString(R.string.msg_net_error));
    }
  }

  @Override
  public void onVersionCheckResult(VersionCheck_RxBaseResult result) {
    // A null or unsuccessful check falls through to the network error toast.
    if (result != null && result.isSuccess()) {
      //app升级
      AppUpdateDialog appUpdateDialog = new AppUpdateDialog(context);
      // An empty download URL means there is nothing newer. app_update_mode 2 opens the dialog in
      // force mode, and any other value opens it in choose mode.
      if (!TextUtils.isEmpty(result.getLastest_app_url())) {
        //app升级
        if (result.getApp_update_mode() == 2) {
          //强制升级
          appUpdateDialog.showUpdate(result.getLastest_app_url(), result.getModification(),
              AppUpdateDialog.UpdateMode.force_mode);
        } else {
          //选择升级
          appUpdateDialog.showUpdate(result.getLastest_app_url(), result.getModification(),
              AppUpdateDialog.UpdateMode.chooose_mode);
        }
      } else {
        ToastUtils.show("已经是最新版本啦");
      }
    } else {
      ToastUtils.show(R.string.msg_net_error);
    }
  }

  @Override
  public void onBindThirdResult(BaseResult_exBindThird result) {
    if (result != null) {
      if (result.isSuccess()) {
        // Only bind_type 0 is handled: it opens the unbind screen with type 0, then updates the
        // label, and writes flag 1 last; other types change nothing here.
        if (result.getBind_type().intValue() == 0) {
          startUnbindThirdAccount(0);
          ToastUtils.show("微信绑定成功");
          tvWeixinBind.setText("已绑定");
          tvWeixinBind.setTextColor(getResources().getColor(R.color.main_txt));
          SpUtils.putInt(context, "bind_weixin_flag", 1);
        }

      } else {
        // A failed bind shows the server message and leaves the stored flag untouched; a null
        // result is ignored.
        ToastUtils.show(result.getError_msg());
      }
    }
  }

  @Override
  public void onUnbindThirdResult(BaseResult_exBindThird result) {

  }

  @OnClick({R.id.btn_login_out, R.id.rl_pwd_1, R.id.rl_pwd_2, R.id.rl_pwd_3, R.id.rl_pwd_4, R.id
      .rlWeixinBindLayout})
  public void onClick(View v) {
    switch (v.getId()) {
      case R.id.btn_login_out:
        // Disabled to block repeated logout taps while a request runs; onLogoutResult re-enables
        // it. The offline path does not, because the host activity finishes.
        btn_login_out.setClickable(false);
        if (NetworkManager.getInstance().isNetworkAvailable()) {
          presenter.logout(context);
        } else {
          // Offline logout is done locally, with no server call: the saved token is set to empty,
          // the user id to 0 and the app cache is cleared before going to login.
          SpUtils.putString(context, "lastLoginToken", "");
          WEApplication.instance.setUserid(0L);
          WEApplication.instance.getAppComponent().cache().clear();
          Intent intent =
              new Intent();
          intent.setClass(context, LoginActivity.class);
          intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
          context.startActivity(intent);
          ((HBaseActivity) context).finish();
        }

        break;
      case R.id.rl_pwd_1:
        startModifyPwd();
        break;
      case R.id.rl_pwd_2:
        startGestureOpen();
        break;
      case R.id.rl_pwd_3:
        startAboutUs();
        break;
      case R.id.rl_pwd_4:
        // The version check is only requested online; otherwise a one-button network dialog is
        // shown.
        if (NetworkManager.getInstance().isNetworkAvailable()) {
          presenter.checkVersion(context);
        } else {
          showNetworkErrorDialog();
        }


        break;
      case R.id.rlWeixinBindLayout:
        // The stored flag decides the action: 0 opens the WeChat authorization dialog, and any
        // other value opens the unbind screen.
        if (NetworkManager.getInstance().isNetworkAvailable()) {
          //判断微信是否已绑定，0未绑定；1已绑定；
          int bindStatus = SpUtils.getInt(context, "bind_weixin_flag", 0);
          if (bindStatus == 0) {
            showThirdBindDialog(SHARE_MEDIA.WEIXIN);
          } else {
            //进入解除绑定界面
            startUnbindThirdAccount(0);
          }
        } else {
          showNetworkErrorDialog();
        }

        break;
    }
  }

  /**
   * 修改密码
   */
  private void startModifyPwd() {
    Intent intent =
        new Intent();
    intent.setClass(context, ModifyPwdActivity.class);
    context.startActivity(intent);
  }

  /**
   * 打开手势密码
   */
  private void startGestureOpen() {
    Intent intent =
        new Intent();
    intent.setClass(context, GestureOpenActivity.class);
    context.startActivity(intent);
  }


  /**
   * 关于我们
   */
  private void startAboutUs() {
    Intent intent =
        new Intent();
    intent.setClass(context, AboutUsActivity.class);
    context.startActivity(intent);
  }


  /**
   * 解绑第三方账号
   */
  private void startUnbindThirdAccount(int unbindType) {
    Intent intent =
        new Intent();
    intent.setClass(context, UnBindThirdAccountActivity.class);
    // UnBindThirdAccountActivity reads the account type from the "unbindType" extra; 0 is the
    // value this class uses for WeChat.
    intent.putExtra("unbindType", unbindType);
    context.startActivity(intent);
  }


  private void showThirdBindDialog(SHARE_MEDIA share_media) {
    // Kept in a field so the authorization result can be forwarded in onActivityResult and the
    // instance released in onDestroy.
    shareAPI = UMShareAPI.get(getActivity());
    ShareDialog2 shareDialog2 = new ShareDialog2(getActivity());
    shareDialog2.authorize(shareAPI, share_media);

    //第三方登录后绑定
    shareDialog2.setLoginResultListener(new ShareDialog2.LoginResultListener() {
      @Override
      public void onLoginResult(String unionId, String supplierType) {
        // Only a non-empty unionId and supplierType are sent to the presenter, whose answer comes
        // back in onBindThirdResult.
        if (!TextUtils.isEmpty(unionId) && !TextUtils.isEmpty(supplierType)) {
          presenter.bindThirdAccount(
              context,
              0,
              1,
              unionId,
              supplierType);
        } else {
          ToastUtils.show("绑定失败");
        }

      }
    });
  }

  private void showNetworkErrorDialog() {
    // final so the button listener can dismiss this same dialog.
    final ConfirmDialog dialog = new ConfirmDialog(context);
    dialog.setContent("", "您的网络不可用,请检查网络设置", "确认",
        new View.OnClickListener() {
          @Override
          public void onClick(View v) {
            dialog.dismiss();
          }
        });
    dialog.show();
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // Forwards the result so an authorization started by showThirdBindDialog can finish.
    if (shareAPI != null) {
      shareAPI.onActivityResult(requestCode, resultCode, data);
    }
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    // Releases the share API only if the bind dialog created it.
    if (shareAPI != null) {
      shareAPI.release();
    }
  }
}
