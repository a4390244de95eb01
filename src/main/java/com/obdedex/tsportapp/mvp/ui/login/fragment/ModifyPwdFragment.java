package com.obdedex.tsportapp.mvp.ui.login.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.obdedex.tsportapp.app.WEApplication;
import com.obdedex.tsportapp.di.component.DaggerModifyPwdComponent;
import com.obdedex.tsportapp.di.module.ModifyPwdModule;
import com.obdedex.tsportapp.mvp.contract.ModifyPwdContract;
import com.obdedex.tsportapp.mvp.presenter.ModifyPwdPresenter;
import com.obdedex.tsportapp.mvp.model.event.InitPwdSuccessEvent;
import com.obdedex.tsportapp.mvp.model.event.SwitchAccountSuccessEvent;
import com.obdedex.tsportapp.mvp.model.entity.real.BaseResult;
import com.obdedex.tsportapp.mvp.model.entity.user.User;
import com.obdedex.tsportapp.mvp.tools.EncryUtil;
import com.obdedex.tsportapp.mvp.tools.NetworkUtil;
import com.obdedex.tsportapp.mvp.tools.ShowDialogUtil;
import com.xinhuamm.xinhuasdk.base.fragment.HBaseFragment;
import com.xinhuamm.xinhuasdk.di.component.AppComponent;
import com.xinhuamm.xinhuasdk.util.ToastUtils;
import com.xinhuamm.xinhuasdk.utils.DataHelper;
import com.xinhuamm.xinhuasdk.utils.Preconditions;
import com.xinhuamm.xinhuasdk.utils.UiUtils;

import net.xinhuamm.feigeyuxin.R;

import org.simple.eventbus.EventBus;

/**
 * The three password fields are the old password, the new one and its confirmation.
 * Opened from the settings (no preset password) or after a login the server refused until the
 * initial password is changed (error 53: the old password is preset and its row hidden). After a
 * successful change the user is logged in again with the new password: from the settings the
 * page then closes; after the refused login the app goes on as after a normal login.
 */
public class ModifyPwdFragment extends HBaseFragment<ModifyPwdPresenter>
        implements ModifyPwdContract.View {

    @BindView(R.id.rl_pwd_1)
    RelativeLayout rl_pwd_1;

    @BindView(R.id.et_pwd_1)
    EditText et_pwd_1;

    @BindView(R.id.et_pwd_2)
    EditText et_pwd_2;

    @BindView(R.id.et_pwd_3)
    EditText et_pwd_3;

    @BindView(R.id.btn_login_submit)
    Button btn_submit;

    /**
     * A preset password is given when login is rejected with code 53. The old-password row is then
     * hidden.
     */
    private String presetPassword = null;
    private String userName = null;
    private boolean addAccount = false;

    /**
     * The new password, kept from the change for the login that follows it.
     */
    private String mNewPwd = null;

    /**
     * This upper bound must stay equal to the 15 in the regex checks below, or the toasts and the
     * checks disagree.
     */
    private final int maxPwdLength = 15;

    public ModifyPwdFragment() {

    }

    public static ModifyPwdFragment newInstance(String pwd, String userName, boolean addAccount) {
        ModifyPwdFragment fragment = new ModifyPwdFragment();
        Bundle bundle = new Bundle();
        bundle.putString("pwd", pwd);
        bundle.putString("userName", userName);
        bundle.putBoolean("addAccount", addAccount);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void setupFragmentComponent(AppComponent appComponent) {
        DaggerModifyPwdComponent.builder()
                .appComponent(appComponent)
                .modifyPwdModule(new ModifyPwdModule(this))
                .build()
                .inject(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_modify_pwd;
    }

    @Override
    public void initBundle(Bundle args) {
        super.initBundle(args);
        if (args != null) {
            presetPassword = args.getString("pwd");
            userName = args.getString("userName");
            addAccount = args.getBoolean("addAccount", false);
        }
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // Watchers are attached before the preset text is set, so the hidden old-password field
        // counts toward enabling submit.
        addPwdWatchers();
        updateSubmitButton();
        if (!TextUtils.isEmpty(presetPassword)) {
            rl_pwd_1.setVisibility(View.GONE);
            et_pwd_1.setText(presetPassword);
        }
    }

    private void addPwdWatchers() {
        et_pwd_1.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                updateSubmitButton();
            }
        });
        et_pwd_2.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                updateSubmitButton();
            }
        });
        et_pwd_3.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                updateSubmitButton();
            }
        });
    }


    private void updateSubmitButton() {
        String pwd1 = et_pwd_1.getText().toString().trim();
        String pwd2 = et_pwd_2.getText().toString().trim();
        String pwd3 = et_pwd_3.getText().toString().trim();
        // Submit is enabled only when all three fields are non-empty after trimming.
        if (pwd1.length() > 0 && pwd2.length() > 0 && pwd3.length() > 0) {
            btn_submit.setEnabled(true);
            btn_submit.setBackgroundResource(R.mipmap.bg_login_enable);
        } else {
            btn_submit.setEnabled(false);
            btn_submit.setBackgroundResource(R.mipmap.bg_login_unable);
        }
    }

    @Override
    public void setData(Object s) {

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

    private boolean isInputValid() {
        boolean result = true;
        String pwd1 = et_pwd_1.getText().toString().trim();
        String pwd2 = et_pwd_2.getText().toString().trim();
        String pwd3 = et_pwd_3.getText().toString().trim();
        // Checks run in order and only the first failure is shown. Examples: "abc12" is too short
        // for the old password, and a confirmation "abc124" against "abc123" reports a mismatch.
        // The old password is checked only when the user typed it; a preset one is the server's.
        if (TextUtils.isEmpty(presetPassword) && (pwd1.length() < 6 || pwd1.length() > maxPwdLength)) {
            ToastUtils.show("原密码长度必须在6~" + maxPwdLength + "位之间");
            result = false;
        } else if (!pwd2.matches("^(?![0-9]+$)(?![a-zA-Z]+$)[0-9A-Za-z]{6,15}$")) {
            ToastUtils.show("新密码不符合：" + 6 + "~" + maxPwdLength + "位的字母和数字组合");
            result = false;
        } else if (!(pwd3.equals(pwd2))) {
            ToastUtils.show("新密码输入不一致");
            result = false;
        }

        return result;
    }

    @Override
    public void handleUserModPwd(BaseResult result) {
        if (result != null) {
            if (result.isSuccess()) {
                ToastUtils.show("修改成功");
                // The login screen still shows the old password; it clears it on this event.
                EventBus.getDefault().post(new InitPwdSuccessEvent(mNewPwd));
                // What happens next depends on whether an old password was preset (handleLogin).
                mPresenter.login(mContext, getLoginName(), mNewPwd, addAccount);
            } else {
                ToastUtils.show(result.getError_msg());
            }
        } else {
            // A null result is treated as a network failure.
            ToastUtils.show(getResources().getString(R.string.msg_net_error));
        }
    }

    @OnClick(R.id.btn_login_submit)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_login_submit:
                if (isInputValid()) {
                    if (NetworkUtil.getInstance().isNetwork()) {
                        mNewPwd = et_pwd_2.getText().toString().trim();
                        mPresenter.userModPwd(mContext, et_pwd_1.getText().toString().trim(), mNewPwd, getLoginName());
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
     * The account whose password is changed: the one given (refused login), else the logged-in one.
     */
    private String getLoginName() {
        if (!TextUtils.isEmpty(userName)) {
            return userName;
        }
        return DataHelper.getStringSF(mContext, "userName" + WEApplication.instance.getUserid(), "");
    }

    @Override
    public void handleLogin(BaseResult<User> baseResult) {
        if (baseResult != null && baseResult.isSuccess() && baseResult.getData() != null) {
            User user = baseResult.getData();
            // 登录成功后保存密码（切换账号时用）
            DataHelper.setStringSF(mContext, "user_pwd" + user.getId(), EncryUtil.encryptDES(mNewPwd, "CHANGEME"));
            if (user.getDepartment_id() != null) {
                DataHelper.setIntergerSF(mContext, "department_id", user.getDepartment_id());
            }
            if (TextUtils.isEmpty(presetPassword)) {
                // Changed from the settings: the user stays logged in and goes back.
                if (getActivity() != null) {
                    getActivity().finish();
                }
            } else if (!addAccount) {
                if (isFirstLogin()) {
                    go2SettingGestrue();
                } else {
                    go2Home();
                }
            } else {
                // ModifyPwdPresenter has kept the added account beside the current one.
                if (isFirstLogin()) {
                    go2SettingGestrue();
                } else {
                    ToastUtils.show("添加用户成功");
                    EventBus.getDefault().post(new SwitchAccountSuccessEvent());
                    WEApplication.instance.getAppComponent().appManager().killAll();
                    ARouter.getInstance()
                            .build("/main/main")
                            .navigation(mContext);
                }
            }
        } else {
            ToastUtils.show(baseResult == null || TextUtils.isEmpty(baseResult.getError_msg())
                    ? getResources().getString(R.string.msg_net_error) : baseResult.getError_msg());
            // The password has changed, so the session of the old one cannot go on: log in anew.
            go2Login();
        }
    }

    /**
     * 是否第一次登录
     */
    private boolean isFirstLogin() {
        String timeKey = "login_times_uid" + WEApplication.instance.getUserid();
        if (addAccount && WEApplication.instance.getAddAccountExuser() != null && WEApplication.instance.getAddAccountExuser().getData() != null) {
            timeKey = "login_times_uid" + WEApplication.instance.getAddAccountExuser().getData().getId();
            DataHelper.setIntergerSF(mContext, timeKey, DataHelper.getIntergerSF(mContext, timeKey, 0) + 1);
        }
        return DataHelper.getIntergerSF(mContext, timeKey, 0) <= 1;
    }

    private void go2Home() {
        if (getActivity() != null) {
            ARouter.getInstance()
                    .build("/main/main")
                    .withFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK)
                    .navigation(mContext);

            getActivity().finish();
        }
    }

    private void go2SettingGestrue() {
        if (getActivity() != null) {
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
     * Back to the login screen. An account being added goes back to its own login screen (still
     * under this one); the current account logs out first.
     */
    private void go2Login() {
        if (getActivity() != null) {
            if (!addAccount) {
                DataHelper.setStringSF(mContext, "lastLoginToken", "");
                WEApplication.instance.getAppComponent().appManager().killAll();
                ARouter.getInstance()
                        .build("/main/login")
                        .withFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP)
                        .navigation(mContext);
            }
            getActivity().finish();
        }
    }
}
