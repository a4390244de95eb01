/*
 * Shows up to two locally remembered accounts in two slots and lets the user switch between them,
 * add a second account or delete the one not in use. The pairing lives in DataHelper storage keyed
 * by user id: the added account's id maps back to the original id, and the added account's login
 * result is saved under the original id, so bindData can rebuild both slots from whichever id is
 * current. Tapping the slot not marked current logs in through the presenter, whose handleLogin
 * callback restarts on the main screen; swithAccountSuccess records a newly added account. Delete
 * mode is toggled by tvLoginClear and tvCancel, exists only as the visibility of the two clear
 * buttons, and while it is on, slot taps are ignored.
 */
package com.obdedex.tsportapp.mvp.ui.login.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.obdedex.tsportapp.R;
import com.obdedex.tsportapp.app.WEApplication;
import com.obdedex.tsportapp.app.utils.UserRoleEnum;
import com.obdedex.tsportapp.di.component.DaggerSwitchAccountComponent;
import com.obdedex.tsportapp.di.module.SwitchAccountModule;
import com.obdedex.tsportapp.mvp.contract.SwitchAccountContract;
import com.obdedex.tsportapp.mvp.model.entity.real.BaseResult;
import com.obdedex.tsportapp.mvp.model.entity.realext.BaseResult_exUser;
import com.obdedex.tsportapp.mvp.model.entity.user.User;
import com.obdedex.tsportapp.mvp.presenter.SwitchAccountPresenter;
import com.obdedex.tsportapp.mvp.tools.EncryUtil;
import com.obdedex.tsportapp.mvp.tools.NetworkUtil;
import com.obdedex.tsportapp.mvp.tools.ShowDialogUtil;
import com.obdedex.tsportapp.mvp.ui.widget.dialog.ConfirmDialog;
import com.xinhuamm.xinhuasdk.base.fragment.HBaseFragment;
import com.xinhuamm.xinhuasdk.di.component.AppComponent;
import com.xinhuamm.xinhuasdk.imageloader.loader.ImageLoader;
import com.xinhuamm.xinhuasdk.utils.DataHelper;
import com.xinhuamm.xinhuasdk.utils.HToast;
import com.xinhuamm.xinhuasdk.utils.Preconditions;
import com.xinhuamm.xinhuasdk.utils.UiUtils;

public class SwitchAccountFragment extends HBaseFragment<SwitchAccountPresenter> implements SwitchAccountContract.View {
    /**
     * HAS_OTHER_ACCOUNT and NO_OTHER_ACCOUNT are the values of hasOtherAccount; ADD_ACCOUNT is
     * instead the request code used when opening the login route to add an account.
     */
    private static final int HAS_OTHER_ACCOUNT = 1;
    private static final int NO_OTHER_ACCOUNT = 0;
    private static final int ADD_ACCOUNT = 2;

    @BindView(R.id.tvTip)
    TextView tvTip;
    @BindView(R.id.rlUserOneLayout)
    RelativeLayout rlUserOneLayout;
    @BindView(R.id.ivUserOneIcon)
    ImageView ivUserOneIcon;
    @BindView(R.id.tvUserOneName)
    TextView tvUserOneName;
    @BindView(R.id.llUserOneTip)
    LinearLayout llUserOneTip;
    @BindView(R.id.rlClearUserOne)
    RelativeLayout rlClearUserOne;
    @BindView(R.id.rlUserTwoLayout)
    RelativeLayout rlUserTwoLayout;
    @BindView(R.id.ivUserTwoIcon)
    ImageView ivUserTwoIcon;
    @BindView(R.id.tvUserTwoName)
    TextView tvUserTwoName;
    @BindView(R.id.llUserTwoTip)
    LinearLayout llUserTwoTip;
    @BindView(R.id.rlClearUserTwo)
    RelativeLayout rlClearUserTwo;
    @BindView(R.id.tvLoginClear)
    TextView tvLoginClear;
    @BindView(R.id.tvCancel)
    TextView tvCancel;
    /**
     * Whether slot two holds a remembered account; set by bindData and by the delete
     * confirmations, and read on a slot-two tap to choose between adding and switching.
     */
    private int hasOtherAccount = NO_OTHER_ACCOUNT;


    /**
     * Takes the login result WEApplication holds for an added account, makes it the current user
     * and redraws both slots; does nothing when the fragment has no activity or no such result
     * exists.
     */
    public void swithAccountSuccess() {
        if (getActivity() == null) return;

        BaseResult_exUser _exuser = WEApplication.instance.getAddAccountExuser();
        if (_exuser != null) {
            int roleInt = _exuser.getData().getRole();
            // Role 1 with department type 0 gives ROLE_HIGH_HASPARENT or ROLE_HIGH_NOPARENT
            // depending on has_parent, and type 1 gives ROLE_AREA_MGR either way; role 0 gives
            // ROLE_LOWEST and role 2 ROLE_LOW_GROUPER. Any other role, or role 1 with a null
            // department or another type, leaves the previous role type in place.
            if (roleInt == 1) {
                if (_exuser.getHas_parent() == 1) {
                    if (_exuser.getData().getDepartment() != null && _exuser.getData().getDepartment().getType() == 0) {
                        WEApplication.instance.setRoleType(UserRoleEnum.RoleTypeNew.ROLE_HIGH_HASPARENT);
                    } else if (_exuser.getData().getDepartment() != null && _exuser.getData().getDepartment().getType() == 1) {

                        WEApplication.instance.setRoleType(UserRoleEnum.RoleTypeNew.ROLE_AREA_MGR);

                    }
                } else {
                    if (_exuser.getData().getDepartment() != null && _exuser.getData().getDepartment().getType() == 0) {
                        WEApplication.instance.setRoleType(UserRoleEnum.RoleTypeNew.ROLE_HIGH_NOPARENT);
                    } else if (_exuser.getData().getDepartment() != null && _exuser.getData().getDepartment().getType() == 1) {
                        WEApplication.instance.setRoleType(UserRoleEnum.RoleTypeNew.ROLE_AREA_MGR);

                    }

                }
            } else if (roleInt == 0) {
                WEApplication.instance.setRoleType(UserRoleEnum.RoleTypeNew.ROLE_LOWEST);

            } else if (roleInt == 2) {
                WEApplication.instance.setRoleType(UserRoleEnum.RoleTypeNew.ROLE_LOW_GROUPER);
            }

            long user_Id = _exuser.getData().getId();


            // These two writes key on the id that is still current, so they must run before
            // setUserid. Example: switching from 100 to the added account 200 stores 100 under the
            // binding key for 200, and stores the added login result under the other-account key
            // for 100.
            DataHelper.setLongSF(mContext, "user_other_account_bind_ori_user_id" + user_Id, WEApplication.instance.getUserid());
            DataHelper.saveDeviceData(mContext, "user_login_other_account" + WEApplication.instance.getUserid(), _exuser);
            WEApplication.instance.setUserid(user_Id);
            DataHelper.setLongSF(mContext, "userId", user_Id);
            // The token and profile of the added account are stored under its own id, as for a
            // normal login, so later reads by id find them.
            DataHelper.setStringSF(mContext, "lastLoginToken", _exuser.getLogin_feature());
            DataHelper.setStringSF(mContext, "userName" + user_Id, _exuser.getData().getLogin_name());
            DataHelper.saveDeviceData(mContext, "userBaseInfo" + user_Id, _exuser.getData());
            DataHelper.saveDeviceData(mContext, "bind_weixin_info" + user_Id, _exuser.getData().getWeixin_info());
            DataHelper.saveDeviceData(mContext, "bind_weibo_info" + user_Id, _exuser.getData().getWeibo_accounts());
            // first_boot is true only when first_login is non-null and equals 1.
            DataHelper.setBooleanSF(mContext, "first_boot" + user_Id, _exuser.getFirst_login() != null && _exuser.getFirst_login() == 1);


            String loginCountKey = "login_times_uid" + user_Id;
            // Increments the per-user login counter, which starts from 0 when absent.
            DataHelper.setIntergerSF(mContext, loginCountKey, DataHelper.getIntergerSF(mContext, loginCountKey, 0) + 1);
            bindData();

        }
    }

    public SwitchAccountFragment() {
        // Required empty public constructor
    }

    public static SwitchAccountFragment newInstance() {
        SwitchAccountFragment fragment = new SwitchAccountFragment();

        return fragment;
    }

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        DaggerSwitchAccountComponent
                .builder()
                .appComponent(appComponent)
                .switchAccountModule(new SwitchAccountModule(this))
                .build()
                .inject(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_switch_account;
    }

    @Override
    protected void initWidget(Bundle rootView) {

    }

    @Override
    public void initData(Bundle savedInstanceState) {
        bindData();
    }

    /**
     * Fills both slots from storage. Slot one always shows the original account and slot two the
     * added one, whichever of them is current; the tip layouts mark the current one.
     */
    private void bindData() {
        // A binding of 0 means the current id is not an added account, so it is itself the
        // original. Example: current 100 has no binding, giving ori_uid 100; current 200 is bound
        // to 100, also giving 100, so both cases read the same saved pair.
        long ori_uid = DataHelper.getLongSF(mContext, "user_other_account_bind_ori_user_id" + WEApplication.instance.getUserid(), 0L);
        if (ori_uid == 0) {
            ori_uid = WEApplication.instance.getUserid();
        }
        BaseResult_exUser exUser = (BaseResult_exUser) DataHelper.getDeviceData(mContext, "user_login_other_account" + ori_uid);
        if (exUser != null) {//有保存的备用账号
            if (WEApplication.instance.getUserid() == ori_uid) {//当前账号是原账号
                loadUser((User) DataHelper.getDeviceData(mContext, "userBaseInfo" + ori_uid), ivUserOneIcon, tvUserOneName);
                loadUser(exUser.getData(), ivUserTwoIcon, tvUserTwoName);
                llUserOneTip.setVisibility(View.VISIBLE);
                llUserTwoTip.setVisibility(View.GONE);

            } else {//当前是备用账号
                loadUser((User) DataHelper.getDeviceData(mContext, "userBaseInfo" + ori_uid), ivUserOneIcon, tvUserOneName);
                loadUser(exUser.getData(), ivUserTwoIcon, tvUserTwoName);
                llUserOneTip.setVisibility(View.GONE);
                llUserTwoTip.setVisibility(View.VISIBLE);

            }
            tvLoginClear.setVisibility(View.VISIBLE);
            hasOtherAccount = HAS_OTHER_ACCOUNT;
        } else {
            // With no added account, slot one shows the current user and slot two becomes the add
            // button, which a slot-two tap then routes to the add-account login.
            loadUser((User) DataHelper.getDeviceData(mContext, "userBaseInfo" + WEApplication.instance.getUserid()), ivUserOneIcon, tvUserOneName);
            llUserOneTip.setVisibility(View.VISIBLE);
            ivUserTwoIcon.setImageResource(R.mipmap.iv_add_user);
            tvUserTwoName.setVisibility(View.GONE);
            rlClearUserTwo.setVisibility(View.GONE);
            llUserTwoTip.setVisibility(View.GONE);
            hasOtherAccount = NO_OTHER_ACCOUNT;
        }
    }

    /**
     * Draws a user's avatar and name into a slot; a null user leaves the slot untouched.
     */
    private void loadUser(User user, ImageView ivUserIcon, TextView tvUserName) {
        if (user == null) return;
        String picUrl = "";
        if (!TextUtils.isEmpty(user.getHead_photo())) {
            picUrl = user.getHead_photo();
            // A head photo without an http prefix is treated as a relative path and gets the image
            // URL prefix; an empty photo leaves the URL empty, so the placeholder shows.
            if (!picUrl.startsWith("http")) {
                picUrl = WEApplication.instance.getUrl_prefix_img_file() + picUrl;
            }
        }

        ImageLoader.with(mContext).url(picUrl).scale(2).placeHolder(R.mipmap.ic_header_default).asCircle().into(ivUserIcon);

        // Shows the real name when it is set, otherwise the login name.
        tvUserName.setText(TextUtils.isEmpty(user.getReal_name()) ? user.getLogin_name() : user.getReal_name());
        tvUserName.setVisibility(View.VISIBLE);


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
     * Presenter callback after a switch login; null or failed results are ignored. On success it
     * closes every activity tracked by the app manager, opens the main route and finishes the host
     * activity, so the app restarts as the new user.
     */
    @Override
    public void handleLogin(BaseResult<User> baseResult) {
        if (baseResult != null && baseResult.isSuccess()) {

            if (getActivity() == null) return;
            HToast.showShort("切换账号成功");
            WEApplication.instance.getAppComponent().appManager().killAll();
            ARouter.getInstance().build("/main/main").navigation(mContext);
            getActivity().finish();

        }

    }

    /**
     * A single handler for all six clickable views, dispatched by view id.
     */
    @OnClick({R.id.rlUserOneLayout, R.id.ivClearUserOne, R.id.rlUserTwoLayout, R.id.ivClearUserTwo, R.id.tvLoginClear, R.id.tvCancel})
    void onViewClicked(View view) {
        switch (view.getId()) {
            // Leaves delete mode: hides both clear buttons and restores tvLoginClear.
            case R.id.tvCancel:
                tvLoginClear.setVisibility(View.VISIBLE);
                tvCancel.setVisibility(View.GONE);
                rlClearUserOne.setVisibility(View.GONE);
                rlClearUserTwo.setVisibility(View.GONE);
                break;
            case R.id.rlUserOneLayout:
                // Acts only outside delete mode and when slot one is not the current account, that
                // is, when the added account is logged in and the original is being switched back
                // to.
                if (isCanOperator() && llUserOneTip.getVisibility() != View.VISIBLE) {

                    // The original's id comes from the current id's binding; 0 means there is no
                    // original to return to.
                    long ori_uid = DataHelper.getLongSF(mContext, "user_other_account_bind_ori_user_id" + WEApplication.instance.getUserid(), 0L);
                    if (ori_uid == 0L) return;
                    User user = (User) DataHelper.getDeviceData(mContext, "userBaseInfo" + ori_uid);
                    if (user != null) {
                        // The login name comes from the stored User and the password from the
                        // user_pwd entry passed through EncryUtil.decryptDES; without network, a
                        // dialog is shown instead of calling the presenter.
                        String userPwd = EncryUtil.decryptDES(DataHelper.getStringSF(mContext, "user_pwd" + ori_uid), "CHANGEME");
                        if (NetworkUtil.getInstance().isNetwork()) {
                            mPresenter.login(mContext, user.getLogin_name(), userPwd);

                        } else {
                            ShowDialogUtil.getInstance().showNoNetWorkDialog(mContext);
                        }
                    }

                }

                break;
            case R.id.ivClearUserOne:
                showClearAccountDialog();
                break;
            case R.id.rlUserTwoLayout:
                if (isCanOperator()) {
                    // With no remembered second account, the tap opens the login route in
                    // add-account mode, with ADD_ACCOUNT as the request code.
                    if (hasOtherAccount == NO_OTHER_ACCOUNT) {
                        if (getActivity() != null) {
                            ARouter.getInstance().build("/main/login").withBoolean("addAccount",true).navigation(getActivity(),ADD_ACCOUNT);
                        }
                    } else {
                        if (rlClearUserTwo.getVisibility() == View.VISIBLE) return;
                        // The pair is stored under the original's id, so this lookup succeeds only
                        // while the original is current; when the added account is current it
                        // returns null and the tap does nothing.
                        BaseResult_exUser exuser = (BaseResult_exUser) DataHelper.getDeviceData(mContext, "user_login_other_account" + WEApplication.instance.getUserid());
                        if (exuser != null) {

                            User user = exuser.getData();
                            if (user != null) {
                                String userPwd = EncryUtil.decryptDES(DataHelper.getStringSF(mContext, "user_pwd" + user.getId()), "CHANGEME");
                                if (NetworkUtil.getInstance().isNetwork()) {
                                    mPresenter.login(mContext, user.getLogin_name(), userPwd);

                                } else {
                                    ShowDialogUtil.getInstance().showNoNetWorkDialog(mContext);
                                }
                            }

                        }
                    }


                }
                break;
            case R.id.ivClearUserTwo:
                showClearAccountDialog();
                break;
            // Enters delete mode by showing the clear button only on the slot that is not current,
            // so the logged-in account can never be removed here.
            case R.id.tvLoginClear:
                tvLoginClear.setVisibility(View.GONE);
                tvCancel.setVisibility(View.VISIBLE);
                if (llUserOneTip.getVisibility() == View.VISIBLE) {
                    rlClearUserOne.setVisibility(View.GONE);
                    rlClearUserTwo.setVisibility(View.VISIBLE);
                } else {
                    rlClearUserOne.setVisibility(View.VISIBLE);
                    rlClearUserTwo.setVisibility(View.GONE);
                }
                break;
        }
    }

    /**
     * True outside delete mode, that is, when neither clear button is visible.
     */
    private boolean isCanOperator() {
        return rlClearUserOne.getVisibility() != View.VISIBLE && rlClearUserTwo.getVisibility() != View.VISIBLE;
    }

    /**
     * Asks to delete the non-current account, named from its slot; on confirmation it removes that
     * account from storage and redraws the slots directly rather than through bindData. The dialog
     * can only be closed with its buttons.
     */
    private void showClearAccountDialog() {
        final ConfirmDialog confirmDialog = new ConfirmDialog(getActivity());
        StringBuffer stringBuffer = new StringBuffer("确定删除");
        if (llUserOneTip.getVisibility() == View.VISIBLE) {
            stringBuffer.append(tvUserTwoName.getText().toString()).append("的帐号信息吗？");
            confirmDialog.setDigViewTxt("", stringBuffer.toString(), "确认", "取消");
            confirmDialog.setActionBtnClickListener(new ConfirmDialog.OnActionBtnClickListener() {
                @Override
                public void onSure() {
                    // The original is current here, so clearing the other-account entry under its
                    // id drops the pair, and slot two reverts to an add button.
                    DataHelper.saveDeviceData(mContext, "user_login_other_account" + WEApplication.instance.getUserid(), null);
                    rlClearUserTwo.setVisibility(View.GONE);
                    tvUserTwoName.setVisibility(View.GONE);
                    hasOtherAccount = NO_OTHER_ACCOUNT;
                    ivUserTwoIcon.setImageResource(R.mipmap.ic_add_pic);
                    tvLoginClear.setVisibility(View.GONE);
                    tvCancel.setVisibility(View.GONE);
                    confirmDialog.dismiss();
                }

                @Override
                public void onCancel() {

                    confirmDialog.dismiss();
                }
            });

        } else {
            stringBuffer.append(tvUserOneName.getText().toString()).append("的帐号信息吗？");
            confirmDialog.setDigViewTxt("", stringBuffer.toString(), "确认", "取消");
            confirmDialog.setActionBtnClickListener(new ConfirmDialog.OnActionBtnClickListener() {
                @Override
                public void onSure() {
                    // The added account is current: its binding is reset to 0 and the original's
                    // stored User is cleared. The added account's profile then moves into slot
                    // one, which matches a later bindData, because with binding 0 the current id
                    // counts as the original.
                    long ori_uid = DataHelper.getLongSF(mContext, "user_other_account_bind_ori_user_id" + WEApplication.instance.getUserid(), 0L);
                    BaseResult_exUser exuser = (BaseResult_exUser) DataHelper.getDeviceData(mContext, "user_login_other_account" + ori_uid);
                    DataHelper.setLongSF(mContext, "user_other_account_bind_ori_user_id" + WEApplication.instance.getUserid(), 0L);
                    DataHelper.saveDeviceData(mContext, "userBaseInfo" + ori_uid, null);
                    if (exuser != null) {
                        rlClearUserOne.setVisibility(View.GONE);
                        loadUser(exuser.getData(), ivUserOneIcon, tvUserOneName);
                        llUserOneTip.setVisibility(View.VISIBLE);
                        llUserTwoTip.setVisibility(View.GONE);
                        hasOtherAccount = NO_OTHER_ACCOUNT;
                        tvUserTwoName.setVisibility(View.GONE);
                        ivUserTwoIcon.setImageResource(R.mipmap.iv_add_user);
                        tvLoginClear.setVisibility(View.GONE);
                        tvCancel.setVisibility(View.GONE);
                    }
                    confirmDialog.dismiss();
                }

                @Override
                public void onCancel() {

                    confirmDialog.dismiss();
                }
            });

        }

        confirmDialog.setCancelable(false);
        confirmDialog.show();

    }


}
