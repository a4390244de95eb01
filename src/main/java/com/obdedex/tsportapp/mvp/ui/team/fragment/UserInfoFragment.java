/*
 * Shows one team member's profile and lets the viewer edit name, phone, email and sex, enable or
 * disable the account, reset its password or delete it. newInstance packs the user and launch
 * source into arguments, initBundle reads them back into mUser and mUserId, and initData asks the
 * presenter to load the member, whose results return through the handle callbacks. A single
 * ConfirmDialog is reconfigured by updateDialogStyle before every show, so the last call decides
 * what its buttons do. Edits and deletion set flags that sendEventOnBack turns into EventBus posts
 * when the page is left.
 */
package com.obdedex.tsportapp.mvp.ui.team.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.luck.picture.lib.tools.ScreenUtils;
import com.obdedex.tsportapp.R;
import com.obdedex.tsportapp.di.component.team.DaggerTmUserInfoComponent;
import com.obdedex.tsportapp.di.module.team.TmUserInfoModule;
import com.obdedex.tsportapp.mvp.contract.team.TmUserInfoContract;
import com.obdedex.tsportapp.mvp.model.entity.real.BaseResult;
import com.obdedex.tsportapp.mvp.model.entity.team.IndexTeamMembereEntity;
import com.obdedex.tsportapp.mvp.model.entity.team.param.UpdateUserParam;
import com.obdedex.tsportapp.mvp.model.entity.user.User;
import com.obdedex.tsportapp.mvp.model.event.TmDetailUserEditEvent;
import com.obdedex.tsportapp.mvp.model.event.TmSearchUserModifyEvent;
import com.obdedex.tsportapp.mvp.model.event.TmUserCountAddEvent;
import com.obdedex.tsportapp.mvp.model.event.TmUserDelEvent;
import com.obdedex.tsportapp.mvp.model.event.TmUserUpdateEvent;
import com.obdedex.tsportapp.mvp.presenter.team.TmUserInfoPresenter;
import com.obdedex.tsportapp.mvp.tools.FeigeUtil;
import com.obdedex.tsportapp.mvp.ui.widget.dialog.ConfirmDialog;
import com.xinhuamm.xinhuasdk.base.activity.HBaseActivity;
import com.xinhuamm.xinhuasdk.base.fragment.HBaseTitleFragment;
import com.xinhuamm.xinhuasdk.di.component.AppComponent;
import com.xinhuamm.xinhuasdk.utils.HToast;
import com.xinhuamm.xinhuasdk.utils.Preconditions;
import com.xinhuamm.xinhuasdk.utils.UiUtils;
import com.zyyoona7.lib.EasyPopup;

import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

public class UserInfoFragment extends HBaseTitleFragment<TmUserInfoPresenter> implements TmUserInfoContract.View {

    /**
     * Launch source passed to newInstance; only LAUNCH_BY_SEARCH changes behaviour, adding a
     * TmSearchUserModifyEvent post in sendEventOnBack.
     */
    public static final int LAUNCH_BY_INDEX = 0;
    public static final int LAUNCH_BY_SEARCH = 1;
    /**
     * Stays 0 when no user was bundled, and that 0 is then the id sent by read, resetPwd, delete
     * and setUserEnable.
     */
    long mUserId = 0;
    @BindView(R.id.tvDpValue)
    TextView tvDepartmentValue;
    @BindView(R.id.tvSexValue)
    TextView tvSexValue;
    @BindView(R.id.tvNameValue)
    TextView tvNameValue;
    @BindView(R.id.tvEmailValue)
    TextView tvEmailValue;
    @BindView(R.id.tvPhoneValue)
    TextView tvPhoneValue;
    @BindView(R.id.tvAccountValue)
    TextView tvAccountValue;
    @BindView(R.id.switchToggle)
    Switch switchToggle;
    private ConfirmDialog mDialog;
    /**
     * Dialog kinds checked in onSure; any type other than reset or delete falls into the
     * enable/disable branch.
     */
    private final int DIAGLOG_TYPE_RESET_PWD = 1;
    private final int DIAGLOG_TYPE_ENABLE_USER = 2;
    private final int DIAGLOG_TYPE_DELETE_USER = 3;
    /**
     * The 720 default is replaced by the screen width in initData, before the sex popup can be
     * built with it.
     */
    private int width = 720;
    private TextView tvManSelect;
    private TextView tvWomanSelect;
    private TextView tvCancel;
    private EasyPopup mSexPopup;
    /**
     * Starts as the bundled User and is replaced, possibly by null, with the
     * IndexTeamMembereEntity delivered to handleUserInfo.
     */
    private User mUser;
    private int mLaunchBy = LAUNCH_BY_INDEX;
    /**
     * Set by any successful change; together with mIsDeleted it decides which events
     * sendEventOnBack posts.
     */
    private boolean mIsEdited = false;
    private boolean mIsDeleted = false;

    /**
     * Both values go into the argument bundle under the keys "user" and "launchBy" that initBundle
     * reads.
     */
    public static UserInfoFragment newInstance(User user, int launchBy) {
        UserInfoFragment fragment = new UserInfoFragment();
        Bundle args = new Bundle();
        args.putSerializable("user", user);
        args.putInt("launchBy", launchBy);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void setupFragmentComponent(AppComponent appComponent) {
        // Builds the Dagger component with this fragment as the module's view and injects
        // mPresenter, which every later presenter call relies on.
        DaggerTmUserInfoComponent.builder()
                .appComponent(appComponent)
                .tmUserInfoModule(new TmUserInfoModule(this))
                .build()
                .inject(this);
    }

    @Override
    protected void initWidget(Bundle savedInstanceState) {
        super.initWidget(savedInstanceState);
        // Preconfigures the shared dialog; each button click in onClick reconfigures it again
        // before showing it.
        updateDialogStyle(DIAGLOG_TYPE_RESET_PWD, getResources().getString(R.string.teamUserRestPwdTitle),
                getResources().getString(R.string.teamUserRestPwdMsg));
        mTitleBar.setTitle(R.string.userInfoPageTitle);
        mTitleBar.setLeftBtn(null, R.mipmap.ic_back, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Events are posted before the activity starts finishing, so listeners see the
                // edits.
                sendEventOnBack();
                ((HBaseActivity) mContext).scrollToFinishActivity();
            }
        });
    }


    @Override
    protected void initBundle(Bundle bundle) {
        super.initBundle(bundle);
        if (bundle != null) {
            mUser = (User) bundle.getSerializable("user");
            if (mUser != null) {
                mUserId = mUser.getId();
            }
            // A missing key yields 0, which is LAUNCH_BY_INDEX.
            mLaunchBy = bundle.getInt("launchBy");
        }
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.fragment_user_member_info;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);

        width = ScreenUtils.getScreenWidth(getActivity());
        // Only the id is sent; the loaded member arrives in handleUserInfo.
        mPresenter.read(mContext, mUserId);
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

    @Override
    public void handleUserInfo(IndexTeamMembereEntity user) {
        // Assigned before the null check so later null guards on mUser reflect a failed load.
        mUser = user;
        if (user != null) {
            String dpName = user.getShowDepartName();
            // Falls back to a department name from FeigeUtil when the member has none to show.
            if (TextUtils.isEmpty(dpName)) dpName = FeigeUtil.getDepartmentName(mContext);
            tvDepartmentValue.setText(dpName);
            tvNameValue.setText(user.getReal_name());
            // Null or 0 shows unknown, 1 shows male, and any other value shows the female label,
            // so a sex of 2 gives teamUserSex_FM.
            tvSexValue.setText((user.getSex() == null || user.getSex() == 0) ?
                    getResources().getString(R.string.teamUserSex_Unknow) :
                    user.getSex() == 1 ? getResources().getString(R.string.teamUserSex_M) :
                            getResources().getString(R.string.teamUserSex_FM));
            tvPhoneValue.setText(user.getPhone());
            tvAccountValue.setText(user.getLogin_name());
            tvEmailValue.setText(user.getEmail());
            // The switch is checked when enabled is 0 and unchecked for any other value.
            switchToggle.setChecked(user.getEnabled() == 0 ? true : false);
        }
    }

    @Override
    public void handleResetPwd(BaseResult baseResult) {
        // A failed result shows nothing here.
        if (baseResult.isSuccess()) {
            HToast.showShort(R.string.teamUserResetPwdSucc);
        }
    }

    @Override
    public void handleDelete(BaseResult baseResult) {
        // Marks the member deleted, posts the deletion events and closes the page in one step.
        if (baseResult.isSuccess()) {
            HToast.showShort(R.string.teamUserDeleteSucc);
            mIsEdited = true;
            mIsDeleted = true;
            sendEventOnBack();
            ((HBaseActivity) mContext).scrollToFinishActivity();
        }
    }

    @Override
    public void handleUseable(BaseResult baseResult) {
        if (baseResult.isSuccess()) {
            // Flips the local value only after the server succeeds: 0 becomes 1 and any non-zero
            // value becomes 0; the toast and switch then follow the new value.
            mUser.setEnabled(mUser.getEnabled() == 0 ? 1 : 0);
            HToast.showShort(mUser.getEnabled() == 0 ? R.string.teamUserUnenableSucc : R.string.teamUserEnableSucc);
            switchToggle.setChecked(mUser.getEnabled() == 0 ? true : false);
            mIsEdited = true;
        }
    }

    @Override
    public void handleUpdateUser(BaseResult baseResult) {
        if (baseResult.isSuccess()) {
            HToast.showShort(R.string.teamUserUpdateSucc);
            // Sex is read back from the label that updateSex set before the request: the male text
            // gives 1, anything else gives 2.
            mUser.setSex(tvSexValue.getText().toString().equals(getResources().getString(R.string.teamUserSex_M)) ? 1 : 2);
            mIsEdited = true;
        }
    }

    /**
     * Reuses one dialog; the listener set here captures dialogType, so the dialog acts on the type
     * from its most recent configuration.
     */
    private void updateDialogStyle(final int dialogType, String title, String msg) {
        if (mDialog == null) {
            mDialog = new ConfirmDialog(mContext);
        }
        mDialog.setDigViewTxt(title, msg,
                getResources().getString(R.string.ok), getResources().getString(R.string.cancel));
        mDialog.setDialogTxtColor(R.color.dialog_yes_color, R.color.dialog_yes_color, R.color.black, R.color.black);
        mDialog.setTextSize(16, 16, 16, 13);
        mDialog.setActionBtnClickListener(new ConfirmDialog.OnActionBtnClickListener() {
            @Override
            public void onSure() {
                if (dialogType == DIAGLOG_TYPE_RESET_PWD) {
                    mPresenter.resetPwd(mContext, mUserId);
                } else if (dialogType == DIAGLOG_TYPE_DELETE_USER) {
                    List<Long> userIds = new ArrayList<>();
                    userIds.add(mUserId);
                    mPresenter.delete(mContext, userIds);
                } else {
                    // Requests the opposite of the current state: enabled 0 sends 1, any other
                    // value sends 0.
                    if (mUser != null)
                        mPresenter.setUserEnable(mContext, mUserId, mUser.getEnabled() == 0 ? 1 : 0);
                }
            }

            @Override
            public void onCancel() {
                // A click on a Switch already toggles it, so cancelling the enable dialog resets
                // it to match mUser.
                if (dialogType == DIAGLOG_TYPE_ENABLE_USER) {
                    switchToggle.setChecked(mUser.getEnabled() == 0 ? true : false);
                }
            }
        });
    }


    /**
     * Name, phone and email open the edit page with type 1, 2 or 3; the other ids show the sex
     * popup or a confirm dialog.
     */
    @OnClick({R.id.tvNameValue, R.id.tvPhoneValue, R.id.tvEmailValue, R.id.llSex, R.id.switchToggle, R.id.btnResetPwd, R.id.btnDelete})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tvNameValue:
                aroute2ModUser(1, mUser);
                break;
            case R.id.tvPhoneValue:
                aroute2ModUser(2, mUser);
                break;
            case R.id.tvEmailValue:
                aroute2ModUser(3, mUser);
                break;
            case R.id.llSex:
                initSexPopup();
                break;
            case R.id.switchToggle:
                // Without a loaded user the dialog's title and action cannot be chosen, so the
                // click only shows a failure toast.
                if (mUser == null) {
                    HToast.showShort(R.string.teamUserLoadFail);
                    return;
                }
                // Enabled value 0 selects the enable title and message; any other value selects
                // the disable texts.
                updateDialogStyle(DIAGLOG_TYPE_ENABLE_USER,
                        mUser.getEnabled() == 0 ? getResources().getString(R.string.teamUserEnableTitle) : getResources().getString(R.string.teamUserUnenableTitle),
                        mUser.getEnabled() == 0 ? getResources().getString(R.string.teamUserEnableMsg) : getResources().getString(R.string.teamUserUnenableMsg)
                );
                mDialog.show();
                break;
            case R.id.btnResetPwd:
                updateDialogStyle(DIAGLOG_TYPE_RESET_PWD, getResources().getString(R.string.teamUserRestPwdTitle),
                        getResources().getString(R.string.teamUserRestPwdMsg));
                mDialog.show();
                break;
            case R.id.btnDelete:
                updateDialogStyle(DIAGLOG_TYPE_DELETE_USER, getResources().getString(R.string.teamUserDelTitle),
                        getResources().getString(R.string.teamUserDelMsg));
                mDialog.show();
                break;
        }
    }

    private void aroute2ModUser(int type, User user) {
        // Passes the user object and the field type to the "/team/modUser" route.
        ARouter.getInstance().build("/team/modUser")
                .withSerializable("user", user)
                .withInt("type", type)
                .navigation(mContext);
    }

    private void initSexPopup() {
        // The popup is created once, with width set from the screen, but its views and click
        // listeners are rebound on every show.
        if (mSexPopup == null) {
            mSexPopup = new EasyPopup(getActivity())
                    .setContentView(R.layout.select_sex_dialog_layout)
                    .setWidth(width)
                    .setFocusAndOutsideEnable(true)
                    .setBackgroundDimEnable(true)
                    .setAnimationStyle(R.style.bottom_in_anim)
                    .createPopup();
        }
        tvManSelect = (TextView) mSexPopup.getView(R.id.tvManSelect);
        tvWomanSelect = (TextView) mSexPopup.getView(R.id.tvWomanSelect);
        tvCancel = (TextView) mSexPopup.getView(R.id.tvCancel);
        tvManSelect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mSexPopup.dismiss();
                updateSex(1);
            }
        });
        tvWomanSelect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mSexPopup.dismiss();
                updateSex(2);
            }
        });
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mSexPopup.dismiss();
            }
        });
        // Anchored to the sex label and shown at the bottom of the window.
        mSexPopup.showAtLocation(tvSexValue, Gravity.BOTTOM, 0, 0);
    }

    private void updateSex(int sex) {
        // The label is changed before the request, and handleUpdateUser later derives the stored
        // sex from this text.
        tvSexValue.setText(sex == 1 ?
                getResources().getString(R.string.teamUserSex_M) :
                getResources().getString(R.string.teamUserSex_FM));
        if (mUser == null) {
            HToast.showShort(R.string.teamUserLoadFail);
        } else {
            // Sends the full profile with only sex changed; a null or empty email is sent as "",
            // and department_id is unboxed, so it must not be null.
            UpdateUserParam param = new UpdateUserParam(mUserId);
            param.setSex(sex);
            param.setEmail(!TextUtils.isEmpty(mUser.getEmail()) ? mUser.getEmail() : "");
            // intValue() narrows the department id to an int for the parameter.
            param.setDepartment_id(mUser.getDepartment_id().intValue());
            param.setLogin_name(mUser.getLogin_name());
            param.setPhone(mUser.getPhone());
            param.setReal_name(mUser.getReal_name());
            mPresenter.updateInfo(mContext, param);
        }
    }

    @Subscriber
    public void onEventBus(TmDetailUserEditEvent event) {
        // Another screen reported an edit, so the member is reloaded and the page is marked
        // edited.
        mPresenter.read(mContext, mUserId);
        mIsEdited = true;
    }


    private void sendEventOnBack() {
        // Nothing is posted unless the member was edited or deleted.
        if (mIsEdited || mIsDeleted) {
            if (mLaunchBy == LAUNCH_BY_SEARCH) {
                EventBus.getDefault().post(new TmSearchUserModifyEvent());
            }
            if (mIsDeleted) {
                // The second argument is the uppercased first letter of the pinyin name, so
                // "zhang" gives "Z", or "" when the pinyin is missing or empty.
                TmUserDelEvent event =
                        new TmUserDelEvent(mUserId,
                                mUser != null && mUser.getReal_name_pinyin() != null && mUser.getReal_name_pinyin().length() > 0 ?
                                        mUser.getReal_name_pinyin().substring(0, 1).toUpperCase() : "");
                EventBus.getDefault().post(event);
                if (mUser != null) {
                    // Adjusts the count by -1 under the division id when it is positive, otherwise
                    // under the department id.
                    TmUserCountAddEvent delEvent = new TmUserCountAddEvent(0, -1,
                            mUser.getDivision_id() != null && mUser.getDivision_id() > 0 ?
                                    mUser.getDivision_id() : mUser.getDepartment_id());
                    delEvent.setUserId(mUserId);
                    EventBus.getDefault().post(delEvent);
                }
            } else {
                // An edit without deletion posts the current member, cast to the entity type that
                // handleUserInfo delivers.
                TmUserUpdateEvent event = new TmUserUpdateEvent((IndexTeamMembereEntity) mUser);
                EventBus.getDefault().post(event);
            }
        }
    }

    @Override
    public boolean onBackPressed() {
        // Posts pending events before the base class handles the back press and returns its
        // result.
        sendEventOnBack();
        return super.onBackPressed();
    }
}
