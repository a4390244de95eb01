package com.obdedex.tsportapp.mvp.ui.account.fragment;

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

import com.obdedex.tsportapp.di.component.ModifyPwdComponent;
import com.obdedex.tsportapp.di.module.ModifyPwdModule;
import com.obdedex.tsportapp.mvp.contract.ModifyPwdContract;
import com.obdedex.tsportapp.mvp.presenter.ModifyPwdPresenter;
import com.obdedex.tsportapp.mvp.model.event.ReloginEvent;
import com.obdedex.tsportapp.mvp.model.entity.realbean.BaseResult;
import com.obdedex.tsportapp.mvp.ui.account.activity.LoginActivity;
import com.obdedex.tsportapp.mvp.ui.util.InputValidator;
import com.xinhuamm.xinhuasdk.base.activity.HBaseActivity;
import com.xinhuamm.xinhuasdk.base.fragment.HBaseFragment;
import com.xinhuamm.xinhuasdk.di.component.ActivityComponent;
import com.xinhuamm.xinhuasdk.utils.ActivityLauncher;
import com.xinhuamm.xinhuasdk.utils.MessageUtils;
import com.xinhuamm.xinhuasdk.utils.ToastUtils;

import net.xinhuamm.feigeyuxin.R;

import org.simple.eventbus.EventBus;

/**
 * The three password fields are the old password, the new one and its confirmation.
 */
public class ModifyPwdFragment extends HBaseFragment<ModifyPwdPresenter>
        implements ModifyPwdContract.ModifyPwdView {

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

    /**
     * This upper bound must stay equal to the 15 in the regex checks below, or the toasts and the
     * checks disagree.
     */
    private final int maxPwdLength = 15;

    public ModifyPwdFragment() {

    }

    public static ModifyPwdFragment newInstance(String pwd, String userName) {
        ModifyPwdFragment fragment = new ModifyPwdFragment();
        Bundle bundle = new Bundle();
        bundle.putString("pwd", pwd);
        bundle.putString("userName", userName);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void setupComponent(ActivityComponent activityComponent) {
        ModifyPwdComponent.builder()
                .activityComponent(activityComponent)
                .module(new ModifyPwdModule(this))
                .build()
                .inject(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_modify_pwd;
    }

    @Override
    public void readArguments(Bundle args) {
        super.readArguments(args);
        if (args != null) {
            presetPassword = args.getString("pwd");
            userName = args.getString("userName");
        }
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // Watchers are attached before the preset text is set, so the hidden old-password field
        // counts toward enabling submit.
        addPwdWatchers();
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
            btn_submit.setBackgroundResource(R.drawable.bg_login_submit);
        } else {
            btn_submit.setEnabled(false);
            btn_submit.setBackgroundResource(R.drawable.bg_enable_button);
        }
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
    }

    @Override
    public void onSuccess(Object s) {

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

    private boolean isInputValid() {
        boolean result = true;
        String pwd1 = et_pwd_1.getText().toString().trim();
        String pwd2 = et_pwd_2.getText().toString().trim();
        String pwd3 = et_pwd_3.getText().toString().trim();
        // Checks run in order and only the first failure is shown. Examples: "abc12" is too short
        // for the old password, and a confirmation "abc124" against "abc123" reports a mismatch.
        if (pwd1.length() < 6 || pwd1.length() > maxPwdLength) {
            ToastUtils.show("原密码长度必须在6~" + maxPwdLength + "位之间");
            result = false;
        } else if (!InputValidator.isValidPassword(pwd2)) {
            ToastUtils.show("新密码不符合：" + 6 + "~" + maxPwdLength + "位的字母和数字组合");
            result = false;
        } else if (!(pwd3.equals(pwd2))) {
            ToastUtils.show("新密码输入不一致");
            result = false;
        } else if (!et_pwd_2.getText().toString().trim().matches("^(?![0-9]+$)(?![a-zA-Z]+$)[0-9A-Za-z]{6,15}$")) {
            ToastUtils.show("密码必须是数字、字母组合");
            result = false;
        } else if (!et_pwd_3.getText().toString().trim().matches("^(?![0-9]+$)(?![a-zA-Z]+$)[0-9A-Za-z]{6,15}$")) {
            ToastUtils.show("密码必须是数字、字母组合");
            result = false;
        }

        return result;
    }

    @Override
    public void onModifyResult(BaseResult result) {
        if (result != null) {
            if (result.isSuccess()) {
                ToastUtils.show("修改成功");
                ((HBaseActivity) mContext).finish();
                // What happens next depends on whether an old password was preset.
                afterModify(presetPassword);
            } else {
                ToastUtils.show(result.getError_msg());
            }
        } else {
            // A null result is treated as a network failure.
            ToastUtils.show("亲,您的网络不给力哦");
        }
    }

    @OnClick(R.id.btn_login_submit)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_login_submit:
                if (isInputValid()) {
                    // The fields are sent as typed, without the trim used in validation.
                    OpinionRequester.modifyPassword(mContext,
                            et_pwd_1.getText().toString(),
                            et_pwd_2.getText().toString(),
                            userName);
                }
                break;

            default:
                break;
        }
    }

    /**
     * 修改密码成功后，根据是否预设了原密码采用不同的跳转方案
     * 有预设原密码时，结束当前页面并发送带新密码的事件
     * 其余情况，返回登录界面
     */
    public void afterModify(String presetPwd) {
        // With a preset, the trimmed new password goes out in a ReloginEvent. Otherwise
        // LoginActivity is started with NEW_TASK.
        if (!TextUtils.isEmpty(presetPwd)) {
            ((HBaseActivity) mContext).finish();
            EventBus.getDefault().post(new ReloginEvent(et_pwd_2.getText().toString().trim()));
        } else {
            Intent intent = new Intent();
            intent.setClass(mContext, LoginActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            mContext.startActivity(intent);
        }
    }
}
