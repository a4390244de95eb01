/*
 * Login screen that enables its submit button only while both account and password are filled,
 * checks the input and the network on submit, and then either logs in directly or first runs the
 * start-app request when the application is not yet initialised. onStartAppResult stores the media
 * service URL and then issues the login with the current field values. onLoginResult saves the
 * department id and routes to gesture setup, the main screen or the password-change screen. The
 * arguments written by newInstance are read back in readArguments and set pushItem, settingGesture
 * and forceRelogin, which initView and the routing consult.
 */
package com.obdedex.tsportapp.mvp.ui.account.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.obdedex.tsportapp.MainActivity;
import com.obdedex.tsportapp.di.component.LoginComponent;
import com.obdedex.tsportapp.di.module.LoginModule;
import com.obdedex.tsportapp.app.WEApplication;
import com.obdedex.tsportapp.mvp.contract.LoginContract;
import com.obdedex.tsportapp.mvp.presenter.LoginPresenter;
import com.obdedex.tsportapp.mvp.model.entity.extends_result.BaseResult_exStartApp;
import com.obdedex.tsportapp.mvp.model.entity.realbean.BaseResult;
import com.obdedex.tsportapp.mvp.model.entity.realbean.User;
import com.obdedex.tsportapp.mvp.push.PushItem;
import com.obdedex.tsportapp.mvp.ui.account.activity.GestureActivity;
import com.obdedex.tsportapp.mvp.ui.account.activity.ModifyPwdActivity;
import com.obdedex.tsportapp.mvp.ui.util.NetworkManager;
import com.obdedex.tsportapp.mvp.ui.widget.dialog.ConfirmDialog;
import com.xinhuamm.xinhuasdk.base.activity.HBaseActivity;
import com.xinhuamm.xinhuasdk.base.fragment.HBaseFragment;
import com.xinhuamm.xinhuasdk.di.component.ActivityComponent;
import com.xinhuamm.xinhuasdk.utils.ActivityLauncher;
import com.xinhuamm.xinhuasdk.utils.MessageUtils;
import com.xinhuamm.xinhuasdk.utils.SPUtils;
import com.xinhuamm.xinhuasdk.utils.ToastUtils;

import net.xinhuamm.feigeyuxin.R;

/**
 * 登录Fragment
 */

public class LoginFragment extends HBaseFragment<LoginPresenter> implements View.OnFocusChangeListener, LoginContract.LoginView {
    @BindView(R.id.rl_login_name)
    RelativeLayout mLlLoginUsername;

    @BindView(R.id.et_login_name)
    EditText mEtLoginUsername;

    @BindView(R.id.btn_login_submit)
    Button btn_login_submit;

    @BindView(R.id.rl_login_pwd)
    RelativeLayout mLlLoginPwd;

    @BindView(R.id.et_login_pwd)
    EditText mEtLoginPwd;

    @BindView(R.id.iv_see_pwd)
    ImageView iv_see_pwd;

    /**
     * Push payload forwarded to MainActivity after a normal login; it stays null when newInstance
     * was given none.
     */
    PushItem pushItem = null;

    /**
     * When true, a successful login goes to gesture setup even if this is not the user's first
     * login.
     */
    private boolean settingGesture = false;

    /**
     * When true, initView logs the user out through OpinionRequester once the view is set up.
     */
    private boolean forceRelogin = false;

    /**
     * Flipped on each tap of iv_see_pwd; it decides which icon and transformation the next tap
     * applies.
     */
    private boolean passwordVisible = false;   //密码显示标识

    /**
     * The push item is stored only when non-null, so readArguments gets null back for
     * KEY_PUSH_ITEM when none was given; both flags are always stored.
     */
    public static LoginFragment newInstance(PushItem pushItem, boolean isSettingGesture, boolean forceRelogin) {
        LoginFragment loginFragment = new LoginFragment();
        Bundle bundle = new Bundle();
        bundle.putBoolean("isSettingGesture", isSettingGesture);
        bundle.putBoolean("forceRelogin", forceRelogin);
        if (pushItem != null) {
            bundle.putSerializable("KEY_PUSH_ITEM", pushItem);
        }
        loginFragment.setArguments(bundle);
        return loginFragment;
    }


    @Override
    public void setupComponent(ActivityComponent activityComponent) {
        LoginComponent.builder()
                .activityComponent(activityComponent)
                .module(new LoginModule(this))
                .build()
                .inject(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_login;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);

        //初始化用户名
        String loginName = SPUtils.getString(mContext, "userName", "");
        // Prefills the saved account name, or empty if none was saved. The watchers are attached
        // after this call, so the prefill itself does not re-evaluate the submit button.
        mEtLoginUsername.setText(loginName);

        if (forceRelogin) {
            OpinionRequester.logout(mContext);
        }

        //account
        mEtLoginUsername.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Lengths are untrimmed here, so a field of spaces still enables the button;
                // isInputValid rejects a blank password later. Both watchers apply the same rule,
                // so an edit to either field re-evaluates the pair.
                if (s.length() > 0 && mEtLoginPwd.getText().toString().length() > 0) {
                    btn_login_submit.setEnabled(true);
                    btn_login_submit.setBackgroundResource(R.drawable.bg_login_submit);

                } else {
                    btn_login_submit.setEnabled(false);
                    btn_login_submit.setBackgroundResource(R.drawable.bg_enable_button);
                }
            }
        });
        //password
        mEtLoginPwd.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.length() > 0 && mEtLoginUsername.getText().toString().length() > 0) {
                    btn_login_submit.setEnabled(true);
                    btn_login_submit.setBackgroundResource(R.drawable.bg_login_submit);
                } else {
                    btn_login_submit.setEnabled(false);
                    btn_login_submit.setBackgroundResource(R.drawable.bg_enable_button);
                }
            }
        });


    }


    @Override
    public void onSuccess(Object s) {
    }


    @OnClick({R.id.iv_see_pwd, R.id.btn_login_submit})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_see_pwd:
                // The flag, the icon and the transformation always change together on a tap.
                if (!passwordVisible) {
                    passwordVisible = true;
                    iv_see_pwd.setImageResource(R.mipmap.fg_ic_hide);
                    mEtLoginPwd.setTransformationMethod(PasswordTransformationMethod.getInstance());
                } else {
                    passwordVisible = false;
                    iv_see_pwd.setImageResource(R.mipmap.fg_ic_show);
                    mEtLoginPwd.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                }
                break;

            case R.id.btn_login_submit:
                // Validation runs before the network check, so an empty field shows its toast even
                // when offline.
                if (isInputValid()) {

                    // With no network, a one-button dialog is shown and no request is made.
                    if (!NetworkManager.getInstance().isNetworkAvailable()) {
                        final ConfirmDialog dialog = new ConfirmDialog(mContext);
                        dialog.setContent("", "您的网络不可用,请检查网络设置", "确认", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialog.dismiss();
                            }
                        });
                        dialog.show();
                        return;
                    }

                    // Once a start-app reply has succeeded, the flag is set and login goes out at
                    // once; otherwise the stored token and user id are reset and start-app runs
                    // first, and onStartAppResult issues the login when it succeeds.
                    if (WEApplication.instance.isIs_succ_init_startApp()) {
                        OpinionRequester.login(mContext, mEtLoginUsername.getText().toString().trim(),
                                mEtLoginPwd.getText().toString().trim());
                    } else {
                        SPUtils.putString(mContext, "lastLoginToken", "");
                        SPUtils.putLong(mContext, "userId", 0L);
                        OpinionRequester.startApp(mContext);
                    }
                }
                break;

            default:
                break;
        }
    }

    //验证输入是否合法
    private boolean isInputValid() {
        // Checks stop at the first failure, so at most one toast appears. The account is tested
        // untrimmed and the password trimmed: a password of three spaces fails with the
        // empty-password toast, while an account of spaces passes.
        boolean result = true;

        if (TextUtils.isEmpty(mEtLoginUsername.getText().toString())) {
            ToastUtils.show("账号不能为空");
            result = false;
        } else if (TextUtils.isEmpty(mEtLoginPwd.getText().toString().trim())) {
            ToastUtils.show("密码不能为空");
            result = false;
        }

        return result;
    }


    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showMessage(@NonNull String message) {
        // Rejects a null message before handing it to ActivityLauncher.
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
    public void onFocusChange(View v, boolean hasFocus) {
        switch (v.getId()) {

        }
    }

    //启动接口的结果，成功后继续调用登录接口
    @Override
    public void onStartAppResult(BaseResult_exStartApp baseResult) {
        // A null reply and an unsuccessful one both end in the same failure toast and leave the
        // initialised flag unset, so the next submit runs start-app again.
        if (baseResult != null && baseResult.isSuccess()) {
            WEApplication.instance.setIs_succ_init_startApp(true);

            SPUtils.putString(mContext, "media_service_url", baseResult.getMedia_service_url());

            // The fields are read again here, so edits made while the request ran are what gets
            // sent.
            OpinionRequester.login(mContext, mEtLoginUsername.getText().toString().trim(), mEtLoginPwd.getText().toString().trim());
        } else {
            ToastUtils.show("登录失败");
        }
    }

    @Override
    public void onLoginResult(BaseResult<User> result) {
        if (result != null) {
            if (result.isSuccess()) {
                // Success alone is not enough. A missing user or department id counts as a failure
                // and stores -1 as the department.
                if (result.getData() != null && result.getData().getDepartment_id() != null) {
                    ToastUtils.show("登录成功");

                    SPUtils.putInt(mContext, "department_id", result.getData().getDepartment_id().intValue());

                    //首次登录进入手势密码页面
                    if (isFirstLogin()) {
                        // First login and a gesture-setting request take the same route; only when
                        // neither holds does the user reach the main screen.
                        goToGestureSetup();
                    } else if (settingGesture) {
                        goToGestureSetup();
                    } else {
                        goToMain();
                    }
                } else {
                    SPUtils.putInt(mContext, "department_id", -1);
                    ToastUtils.show("登录失败");
                }
            } else {
                //跳转到输入新密码界面
                if (result.getError_code() == 53) {
                    // The trimmed password and account are passed on so the change screen can
                    // preset them. This screen is not finished and stays underneath.
                    goToModifyPwd(mEtLoginPwd.getText().toString().trim(), mEtLoginUsername.getText().toString().trim());
                } else {  //其他情况正常处理
                    ToastUtils.show(result.getError_msg());
                }
            }
        } else {
            // A null result is reported as a network error.
            ToastUtils.show(getResources().getString(R.string.msg_net_error));
        }
    }

    @Override
    public void onLoginError(BaseResult result) {
        // Only logs the code; a null result is logged as -1.
        log.util.Logger.log("登录errorCode==" + (result != null ? result.getError_code() : "-1"));
    }

    @Override
    public void readArguments(Bundle args) {
        super.readArguments(args);
        if (args != null) {
            // getSerializable yields null when newInstance stored no push item. forceRelogin
            // defaults to false, and isSettingGesture falls back to false by Bundle's default.
            pushItem = (PushItem) args.getSerializable("KEY_PUSH_ITEM");
            settingGesture = args.getBoolean("isSettingGesture");
            forceRelogin = args.getBoolean("forceRelogin", false);
        }
    }

    private boolean isFirstLogin() {
        // The counter is kept per user id and is only read here, never written. Example: no stored
        // value gives 0 and a value of 1 both return true; 2 or more returns false.
        String key = "login_times_uid" + WEApplication.instance.getUserid();
        int cur = SPUtils.getInt(mContext, key, 0);
        return (cur <= 1);
    }

    private void goToMain() {
        Intent intent = new Intent();
        intent.setClass(mContext, MainActivity.class);
        intent.putExtra("KEY_PUSH_ITEM", pushItem);
        // NEW_TASK with CLEAR_TASK drops every activity of the task, so back does not return to
        // login. The host activity is finished as well, and mContext must be an HBaseActivity for
        // the cast.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        ((HBaseActivity) mContext).finish();
    }

    private void goToGestureSetup() {
        Intent intent = new Intent();
        intent.setClass(mContext, GestureActivity.class);
        // Uses CLEAR_TOP with mode "first"; pushItem is not forwarded on this route.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("gesture_set_mode", "first");
        startActivity(intent);
        ((HBaseActivity) mContext).finish();
    }

    private void goToModifyPwd(String preset, String userName) {
        Intent intent = new Intent();
        intent.setClass(mContext, ModifyPwdActivity.class);
        intent.putExtra("pwd", preset);
        intent.putExtra("userName", userName);
        // Unlike the other two routes, the host activity is not finished here.
        startActivity(intent);
    }

    public void clearPassword() {
        // Emptying the field fires the password watcher, which disables the submit button.
        mEtLoginPwd.setText("");
    }
}
