/*
 * Edits one contact field for the hosting UserInfoModifyActivity: the phone when modifyType is 1,
 * otherwise the email. newInstance stores the type and old value as arguments, initParams reads
 * them back, and initData prefills the input. The host's right-hand title button triggers
 * submitModify, which validates the text and sends it to the presenter. onModifyResult then toasts
 * and closes the host on success.
 */
package com.obdedex.tsportapp.mvp.ui.account.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.obdedex.tsportapp.di.component.FragmentComponent4;
import com.obdedex.tsportapp.di.module.FragmentModule4;
import com.obdedex.tsportapp.mvp.contract.AccountContract;
import com.obdedex.tsportapp.mvp.presenter.AccountPresenter;
import com.obdedex.tsportapp.mvp.model.entity.realbean.BaseResult;
import com.obdedex.tsportapp.mvp.model.entity.realbean.User;
import com.obdedex.tsportapp.mvp.ui.account.activity.UserInfoModifyActivity;
import com.obdedex.tsportapp.mvp.ui.utils.InputValidator;
import com.xinhuamm.xinhuasdk.base.activity.HBaseActivity;
import com.xinhuamm.xinhuasdk.base.fragment.BaseMvpFragment;
import com.xinhuamm.xinhuasdk.di.component.ActivityComponent;
import com.xinhuamm.xinhuasdk.utils.ActivityLauncher;
import com.xinhuamm.xinhuasdk.utils.MessageUtils;
import com.xinhuamm.xinhuasdk.utils.ToastUtils;

import net.xinhuamm.feigeyuxin.R;

public class UserInfoModifyFragment extends BaseMvpFragment<AccountPresenter>
        implements AccountContract.View2 {


    @BindView(R.id.editText)
    EditText editText;
    @BindView(R.id.iv_clear)
    ImageView iv_clear;


    // 参数
    int modifyType = 1;
    /**
     * Old value of the edited field, phone or email, used to prefill the input and to reject an
     * unchanged entry; modifyType defaults to 1, the phone case.
     */
    String phone = null;


    /**
     * Arguments are kept in a Bundle because it survives fragment recreation, unlike plain fields.
     */
    public static UserInfoModifyFragment newInstance(int modifyType,String phone) {
        UserInfoModifyFragment fragment = new UserInfoModifyFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("modifyType", modifyType);
        bundle.putString("phone", phone);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initParams(Bundle bundle) {
        super.initParams(bundle);
        if (bundle != null) {
            // A missing type falls back to 1 (phone), and a missing old value falls back to null.
            modifyType = bundle.getInt("modifyType",1);
            phone = bundle.getString("phone",null);
        }
    }


    @Override
    public void setupFragmentComponent(ActivityComponent appComponent) {
        FragmentComponent4.builder().activityComponent(appComponent).fragmentModule4(new FragmentModule4(this)).build().inject(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_modify_phone;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // The host must be UserInfoModifyActivity, or this cast throws ClassCastException. The
        // submit button lives in that activity's title bar, not in this layout.
        super.initView(savedInstanceState);
        ((UserInfoModifyActivity)mActivity).tv_right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                submitModify();
            }
        });
    }

    @Override
    public void initData(Bundle bundle) {
        super.initData(bundle);
        // Email mode replaces the hint; phone mode keeps the layout's own hint.
        if(phone != null) editText.setText(phone);
        if(modifyType == 2) editText.setHint("请输入邮箱账号");
    }

    @Override
    public void onDataReceived(Object data) {

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showMessage(@NonNull String message) {
        MessageUtils.checkMessage(message);
        ActivityLauncher.showText(message);
    }

    @Override
    public void launchActivity(@NonNull Intent intent) {
        MessageUtils.checkIntent(intent);
        ActivityLauncher.startActivity(intent);
    }

    @Override
    public void killMyself() {

    }

    /**
     * showUserInfo is empty here, so even a successful user result changes nothing on this screen.
     */
    @Override
    public void handleUserResult(BaseResult<User> userData) {
        if (userData != null && userData.isSuccess()) {
            showUserInfo(userData.getData());
        }
    }

    private void showUserInfo(User user) {
    }

    /**
     * On success the host finishes, which returns control to UserInfoFragment's onActivityResult
     * with MODIFY_REQUEST_CODE, where the user is reloaded.
     */
    @Override
    public void onModifyResult(BaseResult data) {
        if (data != null) {
            if (data.isSuccess()) {
                ToastUtils.show("修改成功");
                ((HBaseActivity)mActivity).finishActivity(1000);
                ((HBaseActivity)mActivity).finish();
            } else {
                ToastUtils.show(data.getError_msg());
            }
        } else {
            ToastUtils.show(getResources().getString(R.string.msg_net_error));
        }
    }

    @Override
    public void onEmptyResult(BaseResult data) {

    }


    /**
     * 提交修改
     */
    private void submitModify(){
        // Text is trimmed, so input made only of spaces counts as empty and gets the "cannot be
        // empty" toast.
        String inputText = editText.getText().toString().trim();
        if(!TextUtils.isEmpty(inputText)) {
            // Checks run in this order: empty, format, unchanged. Only then is a request sent,
            // with arguments in the avatar, phone, email order seen in UserInfoFragment. For
            // example, old phone "13800000000" and input " 13800000000 " trim to equal strings, so
            // if the format check passes, the user gets the "same as before" toast and no request.
            if(modifyType == 1) {
                if(!InputValidator.isPhoneNumber(inputText)) {
                    ToastUtils.show("手机号格式不正确");
                } else if(!TextUtils.isEmpty(phone) && inputText.equals(phone)){
                    ToastUtils.show("新旧信息相同,请重新输入");
                } else {
                    //提交新手机
                    mPresenter.modifyUserInfo(mActivity,null,inputText,null);
                }
            } else {
                // Any type other than 1 takes this email branch, but the email argument is sent
                // only when modifyType is exactly 2 and is null otherwise.
                if(!InputValidator.isEmail(inputText)) {
                    ToastUtils.show("邮箱格式不正确");
                } else if(!TextUtils.isEmpty(phone) && inputText.equals(phone)){
                    ToastUtils.show("新旧信息相同,请重新输入");
                } else {
                    //提交新邮箱
                    mPresenter.modifyUserInfo(mActivity,null, null,modifyType == 2 ? inputText : null);
                }
            }
        } else {
            // The empty-input message follows the same type split: 1 means phone, anything else
            // means email.
            if(modifyType == 1) {
                ToastUtils.show("手机号不能为空");
            } else {
                ToastUtils.show("邮箱不能为空");
            }
        }
    }


    /**
     * Clearing only empties the input; nothing is sent.
     */
    @OnClick({R.id.iv_clear})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_clear:
                editText.setText("");
                break;
        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

}
