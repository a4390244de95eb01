/*
 * Collects a new team member's details for one department, checks them locally, asks for
 * confirmation and then sends them through the injected presenter. The department id, type and
 * name arrive in the fragment arguments, and initBundle copies them into mParam. mParam is the
 * single request object that the sex picker and sendRequest fill in. A tap on the add button runs
 * isDataOk, then the confirmation dialog, whose confirm action calls sendRequest and
 * mPresenter.addUser. The presenter answers through handleAddUser, which on success posts two
 * EventBus events and closes the host activity, while a text watcher recolours the account tip as
 * the user types.
 */
package com.obdedex.tsportapp.mvp.ui.team.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.luck.picture.lib.tools.ScreenUtils;
import com.obdedex.tsportapp.R;
import com.obdedex.tsportapp.di.component.team.DaggerUserAddComponent;
import com.obdedex.tsportapp.di.module.team.UserAddModule;
import com.obdedex.tsportapp.mvp.contract.team.UserAddContract;
import com.obdedex.tsportapp.mvp.model.entity.real.BaseResult;
import com.obdedex.tsportapp.mvp.model.entity.team.param.AddUserParam;
import com.obdedex.tsportapp.mvp.model.event.TmUserAddEvent;
import com.obdedex.tsportapp.mvp.model.event.TmUserCountAddEvent;
import com.obdedex.tsportapp.mvp.presenter.team.UserAddPresenter;
import com.obdedex.tsportapp.mvp.tools.ValidateInputUtil;
import com.obdedex.tsportapp.mvp.ui.widget.dialog.ConfirmDialog;
import com.xinhuamm.xinhuasdk.base.activity.HBaseActivity;
import com.xinhuamm.xinhuasdk.base.fragment.HBaseTitleFragment;
import com.xinhuamm.xinhuasdk.di.component.AppComponent;
import com.xinhuamm.xinhuasdk.utils.HToast;
import com.xinhuamm.xinhuasdk.utils.Preconditions;
import com.xinhuamm.xinhuasdk.utils.UiUtils;
import com.zyyoona7.lib.EasyPopup;

import org.simple.eventbus.EventBus;

/**
 * The presenter type parameter lets the base class hold mPresenter, which the Dagger component
 * built in setupFragmentComponent sets through UserAddFragment_MembersInjector.
 */
public class UserAddFragment extends HBaseTitleFragment<UserAddPresenter> implements UserAddContract.View {

    @BindView(R.id.tvDpValue)
    TextView tvDpValue;

    @BindView(R.id.tvNameValue)
    EditText tvNameValue;

    @BindView(R.id.tvSexValue)
    TextView tvSexValue;

    @BindView(R.id.tvAccountValue)
    EditText tvAccountValue;

    @BindView(R.id.tvPhoneValue)
    EditText tvPhoneValue;

    @BindView(R.id.tvEmailValue)
    EditText tvEmailValue;

    @BindView(R.id.ll_account_tips)
    LinearLayout ll_account_tips;

    @BindView(R.id.tvAccountTips)
    TextView tvAccountTips;

    private ConfirmDialog mAddDialog;

    private EasyPopup sexEasyPopup;

    /**
     * Popup width in pixels. It is 720 only until initData replaces it with the screen width, and
     * it is read once, when the sex popup is first built.
     */
    private int width = 720;

    private String mDepartmentName;

    private TextView tvManSelect;
    private TextView tvWomanSelect;
    private TextView tvCancel;

    /**
     * Read from the "pTreeDeepth" argument in initBundle, and -1 when that key is absent.
     */
    private int mParentDeepth = -1;

    /**
     * Request object built in initBundle. The sex code is written when a popup option is tapped,
     * while the text fields are copied in only when sendRequest runs.
     */
    AddUserParam mParam;

    /**
     * Stores the department id, type and name under the same keys initBundle reads back, so
     * Android restores them with the arguments if the fragment is recreated.
     */
    public static UserAddFragment newInstance(long departmentId, String departmentName, int departmentType, int parentDeepth) {
        UserAddFragment fragment = new UserAddFragment();
        Bundle bundle = new Bundle();
        bundle.putLong("departmentId", departmentId);
        bundle.putInt("departmentType", departmentType);
        bundle.putString("departmentName", departmentName);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void setupFragmentComponent(AppComponent appComponent) {
        // Hands this fragment to the module as the contract view, and inject then sets mPresenter,
        // which sendRequest relies on.
        DaggerUserAddComponent
                .builder()
                .appComponent(appComponent)
                .userAddModule(new UserAddModule(this))
                .build()
                .inject(this);
    }

    @Override
    protected void initWidget(Bundle savedInstanceState) {
        super.initWidget(savedInstanceState);
        mTitleBar.setTitle(R.string.addUserPageTitle);
        // The cast assumes the host is an HBaseActivity; any other host makes this click throw
        // ClassCastException.
        mTitleBar.setLeftBtn(null, R.mipmap.ic_back, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((HBaseActivity) mContext).scrollToFinishActivity();
            }
        });

        // The account listeners are attached once, here, after the views are bound.
        addTextWatch2Account();
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.fragment_user_add;
    }

    @Override
    public void initBundle(Bundle bundle) {
        super.initBundle(bundle);
        // Sex defaults to 1, the same code the male option in the popup sets, so the request
        // carries a value even if the picker is never opened.
        mParam = new AddUserParam(0);
        mParam.setSex(1);
        // With a null bundle no department values are copied and mDepartmentName stays null.
        if (null != bundle) {
            mParam.setDepartment_id(bundle.getLong("departmentId", 0));
            mParam.setDepartment_type(bundle.getInt("departmentType", 0));
            mDepartmentName = bundle.getString("departmentName", "");
            mParentDeepth = bundle.getInt("pTreeDeepth", -1);
        }
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // The screen width is measured here so that the sex popup, built lazily later, spans the
        // full width.
        width = ScreenUtils.getScreenWidth(getActivity());
        tvDpValue.setText(mDepartmentName);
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
        // Falls back to the network-error string if a null message arrives despite the annotation.
        HToast.showShort(null == message ? getResources().getString(R.string.msg_net_error) : message);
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
    public void handleAddUser(BaseResult baseResult) {
        // On success this shows a toast, posts TmUserAddEvent, starts closing the activity and
        // then posts TmUserCountAddEvent with -1, 1 and this department's id. A failed result
        // gives no feedback in this method.
        if (baseResult.isSuccess()) {
            HToast.showShort(R.string.tips_add_tm_user_succ);
            EventBus.getDefault().post(new TmUserAddEvent());
            ((HBaseActivity) mContext).scrollToFinishActivity();
        TmUserCountAddEvent countAddEvent = new TmUserCountAddEvent(-1,1, mParam.getDepartment_id());
        EventBus.getDefault().post(countAddEvent);
        }
    }

    /**
     * The tip stays in the normal colour while the field is empty or the text passes
     * checkFeiTeamAccount. For example, length 0 with isMatch false still shows the normal colour;
     * only a non-empty, non-matching value turns it to the error colour.
     */
    private void updateAccountErrTip(int len, boolean isMatch) {
        if (0 == len || isMatch) {
            tvAccountTips.setTextColor(mContext.getResources().getColor(R.color.tips_user_account_normal_color));
        } else {
            tvAccountTips.setTextColor(mContext.getResources().getColor(R.color.tips_user_account_error_color));
        }
    }


    /**
     * Colours only the hint, which is what shows in an empty field, so a blank required field is
     * highlighted in the error colour.
     */
    private void updateEmptyHint(boolean isEmpty, EditText editText) {
        if (isEmpty) {
            editText.setHintTextColor(mContext.getResources().getColor(R.color.tips_user_account_error_color));
        } else {
            editText.setHintTextColor(mContext.getResources().getColor(R.color.tips_user_account_normal_color));
        }
    }

    /**
     * Colours the typed text itself rather than the hint.
     */
    private void updateInputErrText(boolean isMatch, EditText editText) {
        if (isMatch) {
            editText.setTextColor(mContext.getResources().getColor(R.color.tips_user_account_normal_color));
        } else {
            editText.setTextColor(mContext.getResources().getColor(R.color.tips_user_account_error_color));
        }
    }

    private void addTextWatch2Account() {
        tvAccountValue.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Runs on every change against the whole current text, so the tip colour reflects
                // the full value rather than just the last edit.
                boolean isMatch = ValidateInputUtil.checkFeiTeamAccount(s.toString());
                updateAccountErrTip(s.length(), isMatch);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        tvAccountValue.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // The tips row is only ever made visible; nothing here hides it again when focus
                // leaves.
                if (hasFocus) {
                    ll_account_tips.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    /**
     * Checks the fields in a fixed order: name, phone presence, phone format, email, then account.
     * It stops at the first failure with one toast, so only one error shows per tap. Name and
     * phone are required, while email and account are checked only when non-empty; for example, an
     * empty email passes, but "a@" is handed to checkEmail. The phone hint colour is refreshed
     * only once the name passes.
     */
    private boolean isDataOk() {
        String realName = tvNameValue.getText().toString().trim();
        updateEmptyHint(TextUtils.isEmpty(realName), tvNameValue);
        if (TextUtils.isEmpty(realName)) {

            HToast.showShort(R.string.teamUserAddNameErr);
            return false;
        } else {
            String phone = tvPhoneValue.getText().toString().trim();
            updateEmptyHint(TextUtils.isEmpty(phone), tvPhoneValue);
            if (TextUtils.isEmpty(phone)) {
                HToast.showShort("手机号必填");
                return false;
            } else {
                if (!ValidateInputUtil.isMobileNO(phone)) {
                    HToast.showShort("手机号格式错误");
                    return false;
                } else {
                    String email = tvEmailValue.getText().toString().trim();
                    if (email.length() > 0) {
                        if (!ValidateInputUtil.checkEmail(email)) {
                            HToast.showShort("邮箱格式错误");
                            return false;
                        }
                    }
                    String account = tvAccountValue.getText().toString().trim();
                    if (account.length() > 0) {
                        if (!ValidateInputUtil.checkFeiTeamAccount(account)) {
                            HToast.showShort("登录账号不符合规则");
                            return false;
                        }
                    }
                    return true;
                }
            }
        }
    }

    /**
     * Creates the popup once and reuses it. On every call it looks up the three option views again
     * and reattaches their listeners, then shows the popup at the bottom, anchored on tvSexValue.
     */
    private void initSexPopup() {
        if (null == sexEasyPopup) {
            // The width is applied only at creation, so later changes to width do not resize an
            // existing popup.
            sexEasyPopup = new EasyPopup(getActivity()).setContentView(R.layout.select_sex_dialog_layout)
                    .setWidth(width).setFocusAndOutsideEnable(true)
                    .setBackgroundDimEnable(true)
                    //控制亮度
                    .setAnimationStyle(R.style.bottom_in_anim).createPopup();
        }

        tvManSelect = (TextView) sexEasyPopup.getView(R.id.tvManSelect);


        tvManSelect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                sexEasyPopup.dismiss();
                // The codes 1 and 2 go straight into mParam, and the label shown to the user is
                // set separately, so the two must be kept in step.
                mParam.setSex(1);
                tvSexValue.setText("男");
            }
        });
        tvWomanSelect = (TextView) sexEasyPopup.getView(R.id.tvWomanSelect);
        tvWomanSelect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                sexEasyPopup.dismiss();
                mParam.setSex(2);
                tvSexValue.setText("女");
            }
        });

        tvCancel = (TextView) sexEasyPopup.getView(R.id.tvCancel);
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                sexEasyPopup.dismiss();
            }
        });

        sexEasyPopup.showAtLocation(tvSexValue, Gravity.BOTTOM, 0, 0);
    }

    @OnClick({R.id.ll_sex_info, R.id.btnAdd})
    public void onClick(View view) {
        // Both ids reach here through debounced listeners set up in the binding class; any other
        // id leaves the switch without action.
        switch (view.getId()) {
            case R.id.ll_sex_info:
                initSexPopup();
                break;
            case R.id.btnAdd:
                // The dialog opens only after every local check passes, and the request itself
                // waits for the dialog's confirm button.
                if (isDataOk()) {
                    showAddDialog();
                }
                break;
        }
    }

    private void showAddDialog() {
        // The dialog and its listener are created once. sendRequest reads the fields at confirm
        // time, so reusing the same listener across taps still sends the current values.
        if (null == mAddDialog) {
            mAddDialog = new ConfirmDialog(mContext);
            mAddDialog.setDigViewTxt(null, getResources().getString(R.string.addUserDialogMsg), getResources().getString(R.string.yesTxtAddUser),
                    getResources().getString(R.string.cancel));
            mAddDialog.setActionBtnClickListener(new ConfirmDialog.OnActionBtnClickListener() {
                @Override
                public void onSure() {
                    sendRequest();
                }

                @Override
                public void onCancel() {

                }
            });
        }
        mAddDialog.show();
    }

    /**
     * Copies the trimmed fields into mParam just before the presenter call, and the role is always
     * set to 0. Values are not checked again here, so this relies on isDataOk having passed first.
     */
    private void sendRequest() {
        mParam.setReal_name(tvNameValue.getText().toString().trim());
        mParam.setRole(0);
        mParam.setPhone(tvPhoneValue.getText().toString().trim());
        mParam.setEmail(tvEmailValue.getText().toString().trim());
        // An empty account field clears login_name on mParam.
        if (tvAccountValue.getText().toString().trim().length() > 0) {
            mParam.setLogin_name(tvAccountValue.getText().toString().trim());
        } else {
            mParam.setLogin_name(null);
        }
        // The outcome comes back through handleAddUser.
        mPresenter.addUser(mContext, mParam);
    }

}
