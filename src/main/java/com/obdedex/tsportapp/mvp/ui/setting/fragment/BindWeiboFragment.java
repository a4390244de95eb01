/*
 * Shows a form for linking a third-party account and switches it between an entry mode and a
 * read-only status mode. newInstance packs an optional existing account and a platform type into
 * the arguments, and initBundle reads them back. initData sets the hint and calls updateUi, which
 * fills the fields and styles the button from the account's flag. Button clicks either open a
 * confirm dialog that asks the presenter to bind, or ask it to unbind, and the answers come back
 * through handBindWeibo and handUnBindWeibo. mWeiboBean is the shared state: null means entry
 * mode, and a successful unbind sets it to null and redraws.
 */
package com.obdedex.tsportapp.mvp.ui.setting.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.Editable;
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

import com.obdedex.tsportapp.R;
import com.obdedex.tsportapp.di.component.DaggerBindWeiboComponent;
import com.obdedex.tsportapp.di.module.BindWeiboModule;
import com.obdedex.tsportapp.mvp.contract.BindWeiboContract;
import com.obdedex.tsportapp.mvp.model.entity.real.BaseResult;
import com.obdedex.tsportapp.mvp.model.entity.realext.BaseResult_exBindThird;
import com.obdedex.tsportapp.mvp.model.entity.setting.WeiboAccountBean;
import com.obdedex.tsportapp.mvp.model.entity.user.User;
import com.obdedex.tsportapp.mvp.presenter.BindWeiboPresenter;
import com.obdedex.tsportapp.mvp.ui.widget.dialog.ConfirmDialog;
import com.xinhuamm.xinhuasdk.base.fragment.HBaseFragment;
import com.xinhuamm.xinhuasdk.di.component.AppComponent;
import com.xinhuamm.xinhuasdk.utils.HToast;
import com.xinhuamm.xinhuasdk.utils.Preconditions;
import com.xinhuamm.xinhuasdk.utils.UiUtils;

public class BindWeiboFragment extends HBaseFragment<BindWeiboPresenter>
        implements BindWeiboContract.View {

    @BindView(R.id.tvWeiboDes)
    TextView tvWeiboDes;
    @BindView(R.id.tvWeiboAccountTip)
    TextView tvWeiboAccountTip;
    @BindView(R.id.etWeiboAccount)
    EditText etWeiboAccount;
    @BindView(R.id.rlWeiboAccountLayout)
    RelativeLayout rlWeiboAccountLayout;
    @BindView(R.id.tvWeiboPwdTip)
    TextView tvWeiboPwdTip;
    @BindView(R.id.etPwd)
    EditText etPwd;
    @BindView(R.id.iv_pwd_see)
    ImageView ivPwdSee;
    @BindView(R.id.rlWeiboPwdLayout)
    RelativeLayout rlWeiboPwdLayout;
    @BindView(R.id.tvBindErrorInfo)
    TextView tvBindErrorInfo;
    @BindView(R.id.tvBind)
    TextView tvBind;

    /**
     * Existing linked account from the arguments. Null puts the screen in entry mode; otherwise
     * updateUi shows its status and onViewClicked offers unbinding.
     */
    private WeiboAccountBean mWeiboBean;

    /**
     * Platform type sent to the presenter and used to pick the display name in getDialogMsg and
     * getAccountHint; 1 is also the fallback when the argument is absent.
     */
    private int mType = 1;//default weibo
    /**
     * Whether the password is shown as plain text. updateUi resets it to false on entering entry
     * mode, so the icon and the transformation agree.
     */
    private boolean seePwd = false;

    /**
     * Stores both values under the keys initBundle reads back, so they survive fragment
     * re-creation; passing null for the account opens entry mode.
     */
    public static BindWeiboFragment newInstance(WeiboAccountBean weiboBean, int type) {
        BindWeiboFragment fragment = new BindWeiboFragment();
        Bundle args = new Bundle();
        args.putSerializable("weiboBean", weiboBean);
        args.putInt("mType", type);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void setupFragmentComponent(AppComponent appComponent) {
        // Injects mPresenter through a component that receives this fragment as the view, so the
        // presenter can call back into the handle methods below.
        DaggerBindWeiboComponent.builder()
                .appComponent(appComponent)
                .bindWeiboModule(new BindWeiboModule(this))
                .build()
                .inject(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_bind_weibo;
    }

    @Override
    protected void initBundle(Bundle args) {
        super.initBundle(args);

        // Without arguments the defaults stay: no account and type 1.
        if (args != null) {
            mWeiboBean = (WeiboAccountBean) args.getSerializable("weiboBean");
            mType = args.getInt("mType", 1);
        }
    }

    @Override
    protected void initWidget(Bundle savedInstanceState) {
        // Both watchers keep the button in step with the two fields: it is enabled and green only
        // when the other field has non-blank text and the edited one is non-empty. The other field
        // is trimmed but the edited one is not, so an account of two spaces with password "a"
        // still enables the button.
        etWeiboAccount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (etPwd.getText().toString().trim().length() > 0) {
                    if (s.length() > 0) {
                        tvBind.setEnabled(true);
                        tvBind.setBackgroundResource(R.mipmap.bg_green_big);
                    } else {
                        tvBind.setEnabled(false);
                        tvBind.setBackgroundResource(R.mipmap.bg_gray_big);
                    }
                } else {
                    tvBind.setEnabled(false);
                    tvBind.setBackgroundResource(R.mipmap.bg_gray_big);
                }
            }
        });

        // Same rule as the account watcher, with the roles of the two fields swapped.
        etPwd.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (etWeiboAccount.getText().toString().trim().length() > 0) {
                    if (s.length() > 0) {
                        tvBind.setEnabled(true);
                        tvBind.setBackgroundResource(R.mipmap.bg_green_big);
                    } else {
                        tvBind.setEnabled(false);
                        tvBind.setBackgroundResource(R.mipmap.bg_gray_big);
                    }
                } else {
                    tvBind.setEnabled(false);
                    tvBind.setBackgroundResource(R.mipmap.bg_gray_big);
                }
            }
        });
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // The hint depends on mType, so initBundle must already have run.
        etWeiboAccount.setHint(getAccountHint());
        updateUi();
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
     * Rebuilds the screen from mWeiboBean. Field text is set before the button state because
     * setText fires the watchers above; the later setEnabled and background calls override
     * whatever the watchers chose.
     */
    private void updateUi() {
        if (mWeiboBean != null) {
            etWeiboAccount.setText(mWeiboBean.getAccount());
            // Fixed mask text, because no stored password is available here. The fields are then
            // made non-focusable so the mask cannot be edited.
            etPwd.setText("******");

            etWeiboAccount.setFocusable(false);
            etWeiboAccount.setFocusableInTouchMode(false);
            etPwd.setFocusable(false);
            etPwd.setFocusableInTouchMode(false);

            ivPwdSee.setVisibility(View.GONE);

            tvBindErrorInfo.setVisibility(View.GONE);

            // Flag -1 locks the button with a wait message. Flag 0 shows the stored error under
            // the form and leaves the button clickable. Flag 1 styles the button yellow. Any other
            // flag leaves the button as it was.
            if (mWeiboBean.getFlag() == -1) {
                tvBind.setEnabled(false);
                tvBind.setText("正在绑定中，请稍后前来查看");
                tvBind.setBackgroundResource(R.mipmap.bg_gray_big);
            } else if (mWeiboBean.getFlag() == 0) {
                tvBindErrorInfo.setVisibility(View.VISIBLE);

                tvBind.setEnabled(true);
                tvBind.setText("绑定失败，点击可重新绑定");
                tvBind.setBackgroundResource(R.mipmap.bg_green_big);
                tvBindErrorInfo.setText("原因：" + mWeiboBean.getError_msg());
            } else if (mWeiboBean.getFlag() == 1) {
                tvBind.setEnabled(true);
                tvBind.setText("绑定成功，点击可解除绑定");
                tvBind.setBackgroundResource(R.mipmap.bg_yellow_big);
            }
        } else {
            // Entry mode: clear the password, make both fields editable and focus the account
            // field.
            etPwd.setText("");
            etWeiboAccount.setFocusable(true);
            etWeiboAccount.setFocusableInTouchMode(true);
            etWeiboAccount.requestFocus();
            etPwd.setFocusable(true);
            etPwd.setFocusableInTouchMode(true);

            // Hide the password again so the eye icon matches a fresh form.
            seePwd = false;
            ivPwdSee.setImageResource(R.mipmap.fg_ic_hide);
            etPwd.setTransformationMethod(PasswordTransformationMethod.getInstance());
            ivPwdSee.setVisibility(View.VISIBLE);

            // The watcher fired by etPwd.setText("") disables the button, so it is re-enabled
            // here. Until the user types, the button stays clickable with empty fields.
            tvBind.setEnabled(true);
            tvBind.setText("确认绑定");
            tvBind.setBackgroundResource(R.mipmap.bg_green_big);

            tvBindErrorInfo.setVisibility(View.GONE);
        }
    }

    @Override
    public void handleUserInfo(BaseResult<User> result) {

    }

    /**
     * Result of a bind request. On success a notice is shown that closes the activity; on failure
     * the server's message appears as a toast.
     */
    @Override
    public void handBindWeibo(BaseResult_exBindThird result) {
        if (result.isSuccess()) {
            showBindingDialog();
        } else {
            HToast.showShort(result.getError_msg());
        }
    }

    /**
     * On a successful unbind the account is dropped and the screen is redrawn in entry mode. A
     * missing error message falls back to a fixed failure text.
     */
    @Override
    public void handUnBindWeibo(BaseResult_exBindThird result) {
        if (result.isSuccess()) {
            mWeiboBean = null;
            updateUi();
        } else {
            HToast.showShort(result.getError_msg() == null ? "解绑失败" : result.getError_msg());
        }
    }

    /**
     * Handles both clickable views wired by the view binding: the eye icon toggles password
     * visibility, and the main button binds or unbinds.
     */
    @OnClick({R.id.tvBind, R.id.iv_pwd_see})
    void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_pwd_see:
                if (seePwd) {
                    seePwd = false;
                    ivPwdSee.setImageResource(R.mipmap.fg_ic_hide);
                    etPwd.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    // Swapping the transformation can move the cursor, so it is put back at the
                    // end of the text; the other branch does the same.
                    etPwd.setSelection(etPwd.getText().toString().length());
                } else {
                    seePwd = true;
                    ivPwdSee.setImageResource(R.mipmap.fg_ic_show);
                    etPwd.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    etPwd.setSelection(etPwd.getText().toString().length());
                }
                break;
            case R.id.tvBind:
                // With no account, a confirm dialog comes before the bind. With an account, flag
                // -1 only shows a warning toast, and every other flag, including 0, sends an
                // unbind request for mType.
                if (mWeiboBean == null) {
                    showSureDialog();
                } else {
                    if (mWeiboBean.getFlag() == -1) {
                        HToast.showShort("账号绑定中，请勿重复操作");
                    } else {
                        mPresenter.unbindWeibo(mContext, mType, 0);
                    }
                }
                break;
        }
    }

    /**
     * Single-button notice shown after a bind request succeeds. Pressing its button dismisses it
     * and finishes the host activity, so the user leaves this screen.
     */
    private void showBindingDialog() {
        ConfirmDialog confirmDialog = new ConfirmDialog(mContext);
        confirmDialog.setDigShowOneBtn("", "正在绑定中，请稍后前来查看", "知道了", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                confirmDialog.dismiss();
                getActivity().finish();
            }
        });
        confirmDialog.show();
    }

    //绑定确认弹窗
    private void showSureDialog() {
        ConfirmDialog confirmDialog = new ConfirmDialog(mContext);
        confirmDialog.setDigViewTxt("", getDialogMsg(), "确认绑定", "取消");
        confirmDialog.setActionBtnClickListener(new ConfirmDialog.OnActionBtnClickListener() {
            @Override
            public void onSure() {
                confirmDialog.dismiss();
                // Sends the trimmed account and password with mType and a fixed 1; cancel only
                // dismisses the dialog.
                mPresenter.bindThird(mContext, mType, 1,
                        etWeiboAccount.getText().toString().trim(),
                        etPwd.getText().toString().trim());
            }

            @Override
            public void onCancel() {
                confirmDialog.dismiss();
            }
        });
        confirmDialog.show();
    }

    /**
     * Fills the shared dialog template with the platform name for mType. Any type other than 1, 0
     * or 3, for example 2, gets the bind_detail_type_toutiao name.
     */
    private String getDialogMsg() {
        String msg;

        if (mType == 1) {//微博
            msg = String.format(mContext.getString(R.string.bind_detail_dialog_msg),
                    mContext.getString(R.string.bind_detail_type_weibo));
        } else if (mType == 0) {//微信

            msg = String.format(mContext.getString(R.string.bind_detail_dialog_msg),
                    mContext.getString(R.string.bind_detail_type_weixin));
        } else if (mType == 3) {//QQ

            msg = String.format(mContext.getString(R.string.bind_detail_dialog_msg),
                    mContext.getString(R.string.bind_detail_type_qq));
        } else {

            msg = String.format(mContext.getString(R.string.bind_detail_dialog_msg),
                    mContext.getString(R.string.bind_detail_type_toutiao));
        }

        return msg;
    }

    /**
     * Same choice as getDialogMsg, applied to the account hint template. Both read strings through
     * mContext, so the fragment must be attached.
     */
    private String getAccountHint() {
        String msg;

        if (mType == 1) {//微博
            msg = String.format(mContext.getString(R.string.bind_detail_acount_hint),
                    mContext.getString(R.string.bind_detail_type_weibo));
        } else if (mType == 0) {//微信

            msg = String.format(mContext.getString(R.string.bind_detail_acount_hint),
                    mContext.getString(R.string.bind_detail_type_weixin));
        } else if (mType == 3) {//QQ

            msg = String.format(mContext.getString(R.string.bind_detail_acount_hint),
                    mContext.getString(R.string.bind_detail_type_qq));
        } else {

            msg = String.format(mContext.getString(R.string.bind_detail_acount_hint),
                    mContext.getString(R.string.bind_detail_type_toutiao));
        }

        return msg;
    }
}
