/*
 * Lets the user replace one contact value, checked as a mobile number when the modify type is 2
 * and as an email otherwise, and sends it through the presenter. newInstance packs the type, the
 * current value and sex into arguments, and initBundle copies them back into fields. initData
 * prefills the input from those fields. The host activity's right toolbar view calls submitData,
 * which validates the input, rejects an unchanged value and calls userUpdate. The result arrives
 * in handleUserUpdate, which closes the host on success, so the fragment has to live inside
 * UserInfoModifyActivity.
 */
package com.obdedex.tsportapp.mvp.ui.login.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.obdedex.tsportapp.R;
import com.obdedex.tsportapp.di.component.DaggerUserInfoComponent;
import com.obdedex.tsportapp.di.module.UserInfoModule;
import com.obdedex.tsportapp.mvp.contract.UserInfoContract;
import com.obdedex.tsportapp.mvp.model.entity.real.AliOssObjectEntity;
import com.obdedex.tsportapp.mvp.model.entity.real.BaseResult;
import com.obdedex.tsportapp.mvp.model.entity.user.User;
import com.obdedex.tsportapp.mvp.presenter.UserInfoPresenter;
import com.obdedex.tsportapp.mvp.tools.ValidateInputUtil;
import com.obdedex.tsportapp.mvp.ui.login.activity.UserInfoModifyActivity;
import com.xinhuamm.xinhuasdk.base.activity.HBaseActivity;
import com.xinhuamm.xinhuasdk.base.fragment.HBaseFragment;
import com.xinhuamm.xinhuasdk.di.component.AppComponent;
import com.xinhuamm.xinhuasdk.utils.HToast;
import com.xinhuamm.xinhuasdk.utils.Preconditions;
import com.xinhuamm.xinhuasdk.utils.UiUtils;

public class UserInfoModifyFragment extends HBaseFragment<UserInfoPresenter> implements UserInfoContract.View {

    @BindView(R.id.editText)
    EditText editText;
    @BindView(R.id.iv_clear)
    ImageView iv_clear;

    /**
     * Modify type: 2 means mobile number and 3 means email. Any other value is checked as an email
     * but sent as neither.
     */
    int mModType = 2;
    /**
     * The current value from the caller. It is used for the prefill and for the same-as-before
     * check, in whichever mode is active.
     */
    String phone = null;
    /**
     * Passed through unchanged to userUpdate, so the update keeps the existing sex value.
     */
    int sex = 0;


    /**
     * Builds the fragment with its arguments, which initBundle reads under the same three keys.
     */
    public static UserInfoModifyFragment newInstance(int modifyType,String phone,int sex) {

        UserInfoModifyFragment fragment = new UserInfoModifyFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("modifyType", modifyType);
        bundle.putString("phone", phone);
        bundle.putInt("sex", sex);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initBundle(Bundle bundle) {
        super.initBundle(bundle);
        if (bundle != null) {
            // A missing key yields 1, not the field's own default of 2, which puts the fragment in
            // the email-validation branch.
            mModType = bundle.getInt("modifyType",1);
            phone = bundle.getString("phone", null);
            sex = bundle.getInt("sex", 0);
        }
    }


    @Override
    public void setupFragmentComponent(AppComponent appComponent) {
        DaggerUserInfoComponent //如找不到该类,请编译一下项目
                .builder()
                .appComponent(appComponent)
                .userInfoModule(new UserInfoModule(this))
                .build()
                .inject(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_modify_phone;
    }

    /**
     * Hooks the host activity's right toolbar view to submitData; the cast fails if the host is
     * any other activity.
     */
    @Override
    protected void initWidget(Bundle savedInstanceState) {
        super.initWidget(savedInstanceState);

        ((UserInfoModifyActivity)mContext).tv_right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submitData();
            }
        });

    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);

        // Prefills only when a current value was supplied, so clearing it still leaves the
        // same-as-before check in submitData.
        if(phone != null){
            editText.setText(phone);
        }
        // Only type 3 gets the email hint; type 2 keeps the layout's own hint.
        if (mModType == 3) {
            editText.setHint("请输入邮箱账号");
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


    /**
     * Clears the input; an empty field then makes submitData show the "cannot be empty" message
     * instead of submitting.
     */
    @OnClick({R.id.iv_clear})
       public void onClick(View view){
           int viewId = view.getId();
           switch (viewId){
               case R.id.iv_clear:
                   editText.setText("");
                   break;
               default:
                   break;
           }
       }

    /**
     * 跳转返回监听
     * @param requestCode
     * @param resultCode
     * @param data
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        super.onActivityResult(requestCode, resultCode, data);

    }

    @Override
    public void handleUserInfo(BaseResult<User> userBaseResult) {
        // A failed or null result is ignored here, and setUserInfo has no body, so success changes
        // nothing either.
        if (null!=userBaseResult && userBaseResult.isSuccess()) {
            User user = userBaseResult.getData();
            setUserInfo(user);
        }
    }

    private void setUserInfo(User user) {
    }

    @Override
    public void handleUserModPwd(BaseResult baseResult) {

    }

    @Override
    public void handleUserUpdate(BaseResult baseResult) {
        // A null result is treated as a network failure; a non-null failure shows the server's own
        // error message.
        if (null!=baseResult) {
            if (baseResult.isSuccess()){
                // After the success toast, the host finishes any activity it started with request
                // code 1000 and then finishes itself.
                HToast.showShort("修改成功");
                ((HBaseActivity)mContext).finishActivity(1000);
                ((HBaseActivity)mContext).finish();

            }else {
                HToast.showShort(baseResult.getError_msg());
            }
        }else {
            HToast.showShort(getResources().getString(R.string.msg_net_error));
        }
    }

    @Override
    public void handleOssConfig(com.obdedex.tsportapp.mvp.model.entity.real.AliOssObjectEntity ossObjectEntity) {

    }

    private void submitData() {
        // Leading and trailing spaces are dropped, so an input of only spaces counts as empty.
        String trim = editText.getText().toString().trim();


        if (!TextUtils.isEmpty(trim)) {

            // Type 2 is checked as a mobile number; every other type falls to the email check.
            if (mModType == 2) {
                if (!ValidateInputUtil.checkMobile(trim)) {
                    HToast.showShort("手机号格式不正确");
                    return;
                }
            } else {
                if (!ValidateInputUtil.checkEmail(trim)) {
                    HToast.showShort("邮箱格式不正确");
                    return;
                }
            }

            // Stops an update that would store the same value again; the match is exact, so a
            // difference in letter case still passes.
            if (!TextUtils.isEmpty(phone)) {
                if (trim.equals(phone)) {
                    HToast.showShort( "新旧信息相同,请重新输入");
                    return;
                }
            }

            // The value goes in the phone slot only for type 2 and in the email slot only for type
            // 3; the other slot and the first argument are null.
            mPresenter.userUpdate(mContext,null,mModType == 2 ? trim: null,mModType == 3 ? trim: null,sex);

        } else {


            // The empty-input message follows the same 2-versus-other split as validation.
            if (mModType == 2) {
                HToast.showShort("手机号不能为空");
            } else {
                HToast.showShort("邮箱不能为空");
            }



        }
    }
}
