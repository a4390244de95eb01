/*
 * Collects a username and password, enables the submit control only while both fields are
 * non-empty, and hands the login to the presenter. Arguments stored by newInstance are read back
 * in initBundle; initData then uses them to decide whether to prefill the username and whether to
 * log out first. On submit, if the application-wide startApp flag is unset, startApp runs first
 * and handleStartApp retries the login with the fields' current text. handleLogin stores the
 * encrypted password and department id, then routes to gesture setup, the home screen or the
 * password-change screen depending on the result and the flags.
 */
package com.obdedex.tsportapp.mvp.ui.login.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.obdedex.tsportapp.R;
import com.obdedex.tsportapp.app.WEApplication;
import com.obdedex.tsportapp.di.component.DaggerLoginComponent;
import com.obdedex.tsportapp.di.module.LoginModule;
import com.obdedex.tsportapp.mvp.contract.LoginContract;
import com.obdedex.tsportapp.mvp.model.entity.push.PushItem;
import com.obdedex.tsportapp.mvp.model.entity.real.BaseResult;
import com.obdedex.tsportapp.mvp.model.entity.realext.StartAppResult;
import com.obdedex.tsportapp.mvp.model.entity.user.User;
import com.obdedex.tsportapp.mvp.model.event.SwitchAccountSuccessEvent;
import com.obdedex.tsportapp.mvp.presenter.LoginPresenter;
import com.obdedex.tsportapp.mvp.tools.EncryUtil;
import com.obdedex.tsportapp.mvp.tools.NetworkUtil;
import com.obdedex.tsportapp.mvp.tools.ShowDialogUtil;
import com.xinhuamm.xinhuasdk.base.fragment.HBaseFragment;
import com.xinhuamm.xinhuasdk.di.component.AppComponent;
import com.xinhuamm.xinhuasdk.utils.DataHelper;
import com.xinhuamm.xinhuasdk.utils.HToast;
import com.xinhuamm.xinhuasdk.utils.Preconditions;
import com.xinhuamm.xinhuasdk.utils.UiUtils;

import org.simple.eventbus.EventBus;

import timber.log.Timber;

/**
 * Acts as the login View for LoginPresenter; the presenter is injected by setupFragmentComponent
 * and answers through handleStartApp, handleLogin and handleLogout.
 */
public class LoginFragment extends HBaseFragment<LoginPresenter> implements LoginContract.View, View.OnFocusChangeListener {
    /**
     * Set from the arguments in initBundle and passed on to the home screen by go2Home; it stays
     * null when no push item was given.
     */
    PushItem pushItem = null;
    @BindView(R.id.rl_login_name)
    RelativeLayout mLlLoginUsername;
    @BindView(R.id.et_login_name)
    EditText mEtLoginUsername;
    @BindView(R.id.btn_login_submit)
    TextView  btn_login_submit;
    @BindView(R.id.rl_login_pwd)
    RelativeLayout mLlLoginPwd;
    @BindView(R.id.et_login_pwd)
    EditText mEtLoginPwd;
    @BindView(R.id.iv_see_pwd)
    ImageView iv_see_pwd;

    /**
     * When true, gesture setup is shown after a successful login even if this is not the first
     * one; only the non-add-account path reads it.
     */
    private boolean isSettingGesture = false;

    /**
     * When true, initData asks the presenter to log out as soon as the screen opens.
     */
    private boolean forceRelogin = false;

    /**
     * Skips the username prefill, is passed to the presenter's login call, and switches
     * handleLogin and isFirstLogin to their add-account behaviour.
     */
    private boolean addAccount = false;

    /**
     * The three booleans are always stored, but the push item is stored only when non-null, so
     * initBundle reads null for it when it is absent. The keys must match the ones read in
     * initBundle.
     */
    public static LoginFragment newInstance(PushItem pushItem, boolean isSettingGesture, boolean forceRelogin, boolean addAccount) {
        LoginFragment fragment = new LoginFragment();
        Bundle bundle = new Bundle();
        bundle.putBoolean("isSettingGesture", isSettingGesture);
        bundle.putBoolean("forceRelogin", forceRelogin);
        bundle.putBoolean("addAccount", addAccount);
        if (pushItem != null) {
            bundle.putSerializable("KEY_PUSH_ITEM", pushItem);
        }
        fragment.setArguments(bundle);
        return fragment;
    }


    @Override
    public void setupFragmentComponent(AppComponent appComponent) {
        // Builds the component with a LoginModule holding this view, so the injected presenter can
        // call back into this fragment; mPresenter is unusable until this has run.
        DaggerLoginComponent
                .builder()
                .appComponent(appComponent)
                .loginModule(new LoginModule(this))
                .build()
                .inject(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_login;
    }

    @Override
    protected void initWidget(Bundle savedInstanceState) {
        super.initWidget(savedInstanceState);
    }


    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // The saved name is looked up under "userName" plus the current user id, with "" as the
        // default, so an empty field with the caret at 0 is the result when nothing was saved.
        if(!addAccount ){
            String name = DataHelper.getStringSF(mContext, "userName" + WEApplication.instance.getUserid(), "");
            mEtLoginUsername.setText(name);
            mEtLoginUsername.setSelection(name.length());
        }

        if (forceRelogin) {
            // The outcome arrives in handleLogout, which only logs it.
            mPresenter.logout(mContext);
        }
        // Mirrors the password watcher: the button is enabled only when both fields have at least
        // one character. The two watchers must change together.
        mEtLoginUsername.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence arg0, int arg1, int arg2, int arg3) {

            }

            @Override
            public void onTextChanged(CharSequence arg0, int arg1, int arg2, int arg3) {

            }

            @Override
            public void afterTextChanged(Editable arg0) {

                if (arg0.length() > 0
                        && mEtLoginPwd.getText().toString().length() > 0) {
                    btn_login_submit.setEnabled(true);
                    btn_login_submit.setBackgroundResource(R.mipmap.bg_login_enable);
                } else {
                    btn_login_submit.setEnabled(false);
                    btn_login_submit.setBackgroundResource(R.mipmap.bg_login_unable);
                }
            }
        });
        mEtLoginPwd.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence arg0, int arg1, int arg2, int arg3) {


            }

            @Override
            public void onTextChanged(CharSequence arg0, int arg1, int arg2, int arg3) {

            }

            @Override
            public void afterTextChanged(Editable arg0) {
                // Caps the password at 15 characters. For example, pasting 20 characters makes
                // setText keep the first 15; that re-enters this method with length 15, and the
                // else branch then updates the button.
                int s = arg0.length();
                if (s > 15) {
                    mEtLoginPwd.setText(arg0.subSequence(0, 15));
                    // setText moves the caret to the start, so it is put back at the end.
                    mEtLoginPwd.setSelection(mEtLoginPwd.length());
                    HToast.showShort(R.string.tips_error_pwd_length);

                } else {
                    if (arg0.length() > 0 && mEtLoginUsername.getText().toString().length() > 0 ) {
                        btn_login_submit.setEnabled(true);
                        btn_login_submit.setBackgroundResource(R.mipmap.bg_login_enable);
                    } else {
                        btn_login_submit.setEnabled(false);
                        btn_login_submit.setBackgroundResource(R.mipmap.bg_login_unable);

                    }
                }
            }
        });


    }

    @Override
    public void setData(Object data) {

    }

    /**
     * Flipped by each tap on the eye icon; it starts false.
     */
    private boolean seePwd = false;

    @OnClick({R.id.iv_see_pwd, R.id.btn_login_submit})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_see_pwd:
                if(!seePwd){
                    seePwd=true;
                    iv_see_pwd.setImageResource(R.mipmap.fg_ic_hide);
                    mEtLoginPwd.setTransformationMethod(PasswordTransformationMethod.getInstance());
                }else{
                    seePwd = false;
                    iv_see_pwd.setImageResource(R.mipmap.fg_ic_show);
                    mEtLoginPwd.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                }
                // Changing the transformation method resets the caret, so it is moved back to the
                // end.
                mEtLoginPwd.setSelection(mEtLoginPwd.length());
                break;
            case R.id.btn_login_submit:
                // check shows a toast and returns false when either field is empty, so no request
                // is made.
                if (check()) {
                    //登录前需确保 startApp 初始化已成功，否则先执行初始化
                    if (NetworkUtil.getInstance().isNetwork()) {
                        // This flag is shared across the app. When it is unset, the saved token
                        // and user id are cleared and startApp runs instead; the login then
                        // continues in handleStartApp.
                        if (WEApplication.instance.isIs_succ_init_startApp()) {
                            mPresenter.login(mContext, mEtLoginUsername.getText().toString().trim(), mEtLoginPwd.getText().toString().trim(),addAccount);
                        } else {
                            DataHelper.setStringSF(mContext, "lastLoginToken", "");
                            DataHelper.setLongSF(mContext, "userId", 0l);
                            mPresenter.startApp(mContext);
                        }
                    } else {
                        ShowDialogUtil.getInstance().showNoNetWorkDialog(mContext);
                    }
                }
                break;
            default:
                break;
        }
    }

    /**
     * The username is tested as typed, but the password is tested after trim, so a password of
     * only spaces is rejected while a username of only spaces passes.
     */
    private boolean check() {
        boolean ok = false;
        if (TextUtils.isEmpty(mEtLoginUsername.getText().toString())) {
            HToast.showShort("账号不能为空");
        } else if (TextUtils.isEmpty(mEtLoginPwd.getText().toString().trim())) {
            HToast.showShort("密码不能为空");
        } else {
            ok = true;
        }
        return ok;
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showMessage(@NonNull String message) {
        // Rejects a null message before handing it to the snackbar helper.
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
    public void onFocusChange(View v, boolean hasFocus) {
        switch (v.getId()) {

        }
    }

    @Override
    public void handleStartApp(StartAppResult baseResult) {
        // On a null or failed result, the app-wide flag stays false, so the next submit tries
        // startApp again.
        if (baseResult != null && baseResult.isSuccess()) {
            WEApplication.instance.setIs_succ_init_startApp(true);
            DataHelper.setStringSF(mContext, "media_service_url", baseResult.getMedia_service_url());
            // Reads the fields when the response arrives, not when submit was tapped, so edits
            // made in between are what is sent.
            mPresenter.login(mContext, mEtLoginUsername.getText().toString().trim(), mEtLoginPwd.getText().toString().trim(),addAccount);
        } else {
            HToast.showShort("登录失败");
        }
    }

    @Override
    public void handleLogin(BaseResult<User> baseResult) {
        if (baseResult != null) {
            if (baseResult.isSuccess()) {
                // Success also needs user data with a department id. Without them, department_id
                // is stored as -1 and a failure toast is shown.
                if (baseResult.getData() != null && baseResult.getData().getDepartment_id() != null) {
                    //登录成功后保存密码
                    DataHelper.setStringSF(mContext, "user_pwd" + baseResult.getData().getId(), EncryUtil.encryptDES(mEtLoginPwd.getText().toString().trim(), "CHANGEME"));
                    HToast.showShort("登录成功");
                    DataHelper.setIntergerSF(mContext, "department_id", baseResult.getData().getDepartment_id());

                    // Not adding an account: a first login or isSettingGesture leads to gesture
                    // setup, otherwise to home. Adding an account: a first login leads to gesture
                    // setup; otherwise a switch event is posted, every activity is finished and
                    // the main route is opened.
                    if(!addAccount) {
                        if (isFirstLogin()) {
                            go2SettingGestrue();
                        } else {
                            if (isSettingGesture) {
                                go2SettingGestrue();

                            } else {
                                go2Home();
                            }
                        }
                    }else {
                        if (isFirstLogin()) {
                            go2SettingGestrue();
                        } else {
                            //添加完用户后直接去首页
                            //发送刷新消息
                            HToast.showShort("添加用户成功");
                            EventBus.getDefault().post(new SwitchAccountSuccessEvent());
                            WEApplication.instance.getAppComponent().appManager().killAll();
                            ARouter.getInstance()
                                    .build("/main/main")
                                    .navigation(mContext);
                        }
                    }

                    //登录成功后发送通知
                    EventBus.getDefault().post(baseResult.getData());
                } else {
                    DataHelper.setIntergerSF(mContext, "department_id", -1);
                    HToast.showShort("登录失败");
                }
            } else if(baseResult.getError_code() == 53){
                if(getActivity() != null) {
                    ARouter.getInstance()
                            .build("/user/modify_pd")
                            .withString("pwd", mEtLoginPwd.getText().toString().trim())
                            .withString("userName", mEtLoginUsername.getText().toString().trim())
                            .withBoolean("addAccount", addAccount)
                            .navigation(mContext);
                }
            } else {
                HToast.showShort(baseResult.getError_msg());
            }
        } else {
            // A null result is reported as a network error.
            HToast.showShort(getResources().getString(R.string.msg_net_error));
        }
    }

    @Override
    public void handleLogout(BaseResult baseResult) {
        // Logs the error code, or "-1" when the result is null.
        Timber.i("登录errorCode==" + ((baseResult != null) ? baseResult.getError_code() : "-1"));
    }

    @Override
    public void initBundle(Bundle bundle) {
        super.initBundle(bundle);
        if (bundle != null) {
            // A missing key yields null here, and isSettingGesture defaults to false.
            pushItem = (PushItem) bundle.getSerializable("KEY_PUSH_ITEM");
            isSettingGesture = bundle.getBoolean("isSettingGesture");
            forceRelogin = bundle.getBoolean("forceRelogin", false);
            addAccount = bundle.getBoolean("addAccount", false);
        }
    }

    /**
     * 是否第一次登录
     */
    private boolean isFirstLogin() {
        // The counter is kept per user. When adding an account with the extra user's data present,
        // the key switches to that user's id and the counter is incremented before it is read. So
        // a first added login goes from 0 to 1 and counts as first, while the next one goes to 2
        // and does not. Calling this twice in one login would count twice.
        String timeKey ="login_times_uid" + WEApplication.instance.getUserid();
        if(addAccount && WEApplication.instance.getAddAccountExuser() != null && WEApplication.instance.getAddAccountExuser().getData() != null) {
            timeKey = "login_times_uid" + WEApplication.instance.getAddAccountExuser().getData().getId();
            DataHelper.setIntergerSF(mContext, timeKey, DataHelper.getIntergerSF(mContext, timeKey, 0) + 1);
        }
        boolean isFirstLogin = DataHelper.getIntergerSF(mContext, timeKey ,0) <= 1;
        return isFirstLogin;
    }

    /**
     * NEW_TASK with CLEAR_TASK replaces the whole task with the main screen; the push item goes
     * with it. Nothing happens while the fragment is detached.
     */
    private void go2Home() {
        if(getActivity() != null) {
            ARouter.getInstance()
                    .build("/main/main")
                    .withSerializable("KEY_PUSH_ITEM", pushItem)
                    .withFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK)
                    .navigation(mContext);

            getActivity().finish();
        }
    }

    /**
     * Opens gesture setup in "first" mode with CLEAR_TOP and then finishes the host activity, but
     * only while attached.
     */
    private void go2SettingGestrue() {
        if(getActivity() != null) {
            ARouter.getInstance()
                    .build("/main/gesture")
                    .withString("gesture_set_mode", "first")
                    .withBoolean("addAccount", addAccount)
                    .withFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                    .navigation(mContext);

            getActivity().finish();
        }
    }

    /**
     * Clearing the field also runs the password watcher, which disables the submit button.
     */
    public void resetPwd() {
        mEtLoginPwd.setText("");
    }
}
