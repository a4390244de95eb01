/*
 * Drives the gesture-password screen: the user draws on lockPatternView, and onPatternComplete
 * routes each drawing by the mode string read from the fragment arguments. In "first" and "reset"
 * modes, a first drawing of at least four cells is kept in mChosenPattern. A matching second
 * drawing is then hashed and stored under a per-account preference key. "check" and "modify"
 * instead compare the first drawing with the stored hash that initData reads. Every outcome goes
 * through updateGestureUi, and a successful one ends in setLockPatternSuccess, which finishes the
 * host activity. The host must be a GestureActivity, because the fragment casts its context to
 * that type.
 */
package com.obdedex.tsportapp.mvp.ui.login.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.obdedex.tsportapp.R;
import com.obdedex.tsportapp.app.WEApplication;
import com.obdedex.tsportapp.di.component.DaggerGestureComponent;
import com.obdedex.tsportapp.di.module.GestureModule;
import com.obdedex.tsportapp.mvp.contract.GestureContract;
import com.obdedex.tsportapp.mvp.model.event.SwitchAccountSuccessEvent;
import com.obdedex.tsportapp.mvp.presenter.GesturePresenter;
import com.obdedex.tsportapp.mvp.ui.login.activity.GestureActivity;
import com.xinhuamm.xinhuasdk.base.activity.HBaseActivity;
import com.xinhuamm.xinhuasdk.base.fragment.HBaseFragment;
import com.xinhuamm.xinhuasdk.di.component.AppComponent;
import com.xinhuamm.xinhuasdk.utils.DataHelper;
import com.xinhuamm.xinhuasdk.utils.HToast;
import com.xinhuamm.xinhuasdk.utils.Preconditions;
import com.xinhuamm.xinhuasdk.utils.UiUtils;

import java.util.ArrayList;
import java.util.List;

import net.xinhuamm.lock.LockPatternIndicator;
import net.xinhuamm.lock.LockPatternView;
import net.xinhuamm.lock.utils.LockPatternUtil;

import org.simple.eventbus.EventBus;

import timber.log.Timber;

/**
 * 描述：设置手势密码
 */
public class GestureFragment extends HBaseFragment<GesturePresenter> implements GestureContract.View, LockPatternView.OnPatternListener, GestureActivity.OnResetClickListener {

    /**
     * A first drawing must cover at least this many cells: three cells gives LESSERROR, while four
     * goes on to dealFirstGestureByMode.
     */
    private static final int GESTURE_MIN_POINTS = 4;
    @BindView(R.id.lockPatternView)
    LockPatternView lockPatternView;
    @BindView(R.id.lockPatterIndicator)
    LockPatternIndicator lockPatternIndicator;
    @BindView(R.id.tv_gesture_remind)
    TextView tv_gesture_remind;
    @BindView(R.id.tvForgetGesture)
    TextView tvForgetGesture;
    /**
     * Null until a valid first drawing is taken in "first" or "reset" mode; once set, the next
     * drawing is treated as the confirmation. onResetClick sets it back to null.
     */
    private List<LockPatternView.Cell> mChosenPattern = null;
    /**
     * Delay in milliseconds passed to postClearPatternRunnable after a wrong drawing has been
     * shown in error mode.
     */
    private static final long Clear_Gesture_DELAY_TIME = 600L;

    //various case mode
    private String gesture_set_mode = "reset";

    /**
     * Stored pattern hash for the current or added account, read in initData; it stays null in
     * add-account mode when no added-account data exists.
     */
    private String localGesture = null;
    private Status currentOptionStatus = Status.DEFAULT;
    /**
     * The value 2 changes the prompt to ask for the original password; other values keep the
     * layout's text.
     */
    private int title_type = 0;
    /**
     * When true, preference keys use the id of the account being added instead of the current user
     * id, and success takes the add-account path in skip2NextPage.
     */
    private boolean addAccount = false;
    public static GestureFragment newInstance(String gesture_set_mode, int title_type, boolean addAccount) {
        GestureFragment fragment = new GestureFragment();
        // With a null mode no arguments are set at all, so initBundle keeps the defaults "reset",
        // 0 and false.
        if (gesture_set_mode != null) {
            Bundle args = new Bundle();
            args.putString("gesture_set_mode", gesture_set_mode);
            args.putInt("title_type", title_type);
            args.putBoolean("addAccount", addAccount);
            fragment.setArguments(args);
        }
        return fragment;
    }

    @Override
    public void setupFragmentComponent(AppComponent appComponent) {
        // Builds the gesture component from the app component and a GestureModule wrapping this
        // view, then injects this fragment.
        DaggerGestureComponent
                .builder()
                .appComponent(appComponent)
                .gestureModule(new GestureModule(this))
                .build()
                .inject(this);
    }

    @Override
    public void initBundle(Bundle arguments) {
        super.initBundle(arguments);
        if (arguments != null) {
            // Missing keys fall back to the field defaults, so a bundle without a mode still runs
            // in reset mode.
            gesture_set_mode = arguments.getString("gesture_set_mode", "reset");
            title_type = arguments.getInt("title_type", 0);
            addAccount = arguments.getBoolean("addAccount", addAccount);
        }
    }

    @Override
    public int getLayoutId()  {
        return R.layout.fragment_gesture;
    }

    @Override
    protected void initWidget(Bundle savedInstanceState) {
        super.initWidget(savedInstanceState);
        // Registers this fragment so it receives the view's drawing callbacks.
        lockPatternView.setOnPatternListener(this);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // this is local gesture
        if (addAccount) {
            //是添加并登陆
            if(WEApplication.instance.getAddAccountExuser() != null && WEApplication.instance.getAddAccountExuser().getData() != null){
                // The key is "user_login_ges" plus the added account's id; saveChosenPattern
                // writes the same key, so the two must stay in step.
                localGesture=DataHelper.getStringSF(mContext, "user_login_ges"+ WEApplication.instance.getAddAccountExuser().getData().getId());
            }
        } else {
            localGesture=DataHelper.getStringSF(mContext,"user_login_ges" + WEApplication.instance.getUserid());
        }
        // Only the login check shows the forgot-gesture link.
        if (gesture_set_mode != null && gesture_set_mode.equals("check")) {
            tvForgetGesture.setVisibility(View.VISIBLE);
        } else {
            tvForgetGesture.setVisibility(View.GONE);
        }
        if (title_type == 2) {
            tv_gesture_remind.setText("请输入原始密码");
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

    @Override
    public void onPatternStart() {
        // Removes any clear runnable still pending from an earlier error before resetting the view
        // to the default display.
        lockPatternView.removePostClearPatternRunnable();
        lockPatternView.setPattern(LockPatternView.DisplayMode.DEFAULT);
    }

    @Override
    public void onPatternComplete(List<LockPatternView.Cell> ges_first_cells) {
        // Three cases apply. With no first pattern and at least four cells, the drawing goes to
        // the mode handler. With no first pattern and fewer cells, it shows LESSERROR and keeps
        // waiting. When a first pattern is held, this drawing is the confirmation, compared with
        // List.equals cell by cell in order. "check" and "modify" never set mChosenPattern, so
        // their drawings always take the first branch.
        if (mChosenPattern == null && ges_first_cells.size() >= GESTURE_MIN_POINTS) {
            dealFirstGestureByMode(gesture_set_mode, ges_first_cells);
        } else if (mChosenPattern == null && ges_first_cells.size() < GESTURE_MIN_POINTS) {
            // 输入的手势长度小于4
            updateGestureUi(Status.LESSERROR, ges_first_cells);
        } else if (mChosenPattern != null) {
            //第二次输入手势
            if (mChosenPattern.equals(ges_first_cells)) {
                // A match saves the hash and finishes through setLockPatternSuccess; a mismatch
                // keeps mChosenPattern so the user can retry the confirmation.
                updateGestureUi(Status.CONFIRMCORRECT, ges_first_cells);
            } else {
                updateGestureUi(Status.CONFIRMERROR, ges_first_cells);
            }
        }
    }

    /**
     * according to gesture_case_mode deal first gesture
     *
     * @param gesture_case_mode  reset | first | check | modify
     * @param ges_first_cells
     */
    private void dealFirstGestureByMode(String gesture_case_mode, List<LockPatternView.Cell> ges_first_cells) {
        // Modes other than the four listed do nothing with the drawing.
        switch (gesture_case_mode) {

            // 跳转 进入首次设置手势
            case "first":
                // No break here: "first" shows the activity's back view and then falls into the
                // "reset" handling.
                showRetTextView(View.VISIBLE);
                // 跳转 进入重新设置手势密码
            case "reset":
                // Keeps its own copy of the cells rather than the list passed in.
                mChosenPattern = new ArrayList<>(ges_first_cells);
                updateGestureUi(Status.CORRECT, ges_first_cells);
                break;
            // 登录入口
            case "check":
                if (checkFirstGestureEqualLocal(ges_first_cells)) {
                    updateGestureUi(Status.CONFIRMCORRECT_LOGIN, ges_first_cells);
                } else {
                    updateGestureUi(Status.CONFIRM_OLD_ERROR, ges_first_cells);
                }
                break;
            case "modify":
                if (checkFirstGestureEqualLocal(ges_first_cells)) {
                    updateGestureUi(Status.CONFIRM_OLD_SUCC, ges_first_cells);
                    // Once the old pattern is confirmed, switching the mode to "reset" makes the
                    // next drawing the first entry of the new pattern and the one after it the
                    // confirmation.
                    gesture_set_mode = "reset";
                } else {
                    updateGestureUi(Status.CONFIRM_OLD_ERROR, ges_first_cells);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Casts the context to GestureActivity to reach its back text view; a first drawing in "first"
     * mode shows it, and onResetClick hides it.
     */
    private void showRetTextView(int visiable) {
        ((GestureActivity) mContext).tv_back_for_fragment.setVisibility(visiable);
    }

    /**
     * when click the reset button, do it!
     *
     * @param view
     */
    @Override
    public void onResetClick(View view) {
        HToast.showShort("第一次手势已清空，请重绘");
        showRetTextView(View.INVISIBLE);
        lockPatternIndicator.setDefaultIndicator();
        tv_gesture_remind.setText(R.string.create_gesture_default);
        // Clearing the first pattern makes the next onPatternComplete a fresh first drawing.
        mChosenPattern = null;
        onPatternStart();
    }

    /**
     * Every outcome sets the prompt text and colour from the Status, records it as the current
     * status, then adjusts the view.
     */
    private void updateGestureUi(Status status, List<LockPatternView.Cell> ges_cell) {
        tv_gesture_remind.setTextColor(getResources().getColor(status.colorId));
        tv_gesture_remind.setText(status.strId);
        setCurrentOptionStatus(status);

        switch (status) {
            case DEFAULT:
                lockPatternView.setPattern(LockPatternView.DisplayMode.DEFAULT);
                break;
            // 密码第一次输入正确
            case CORRECT:
                updateLockPatternIndicator();
                lockPatternView.setPattern(LockPatternView.DisplayMode.DEFAULT);
                break;
            // 密码输入错误长度小于4
            case LESSERROR:
                lockPatternView.setPattern(LockPatternView.DisplayMode.DEFAULT);
                break;
            // 两次输入的密码不同
            case CONFIRMERROR:
                // A different confirmation is shown in error mode and a delayed clear is posted;
                // mChosenPattern is kept.
                lockPatternView.setPattern(LockPatternView.DisplayMode.ERROR);
                lockPatternView.postClearPatternRunnable(Clear_Gesture_DELAY_TIME);
                break;
            // 密码成功设置
            case CONFIRMCORRECT_LOGIN:
            // Both login success and a confirmed new pattern store the drawn cells' hash; in check
            // mode this rewrites the same pattern that just matched.
            case CONFIRMCORRECT:
                saveChosenPattern(ges_cell);
                lockPatternView.setPattern(LockPatternView.DisplayMode.DEFAULT);
                setLockPatternSuccess();
                break;
            case CONFIRM_OLD_ERROR:
                lockPatternView.setPattern(LockPatternView.DisplayMode.ERROR);
                lockPatternView.postClearPatternRunnable(Clear_Gesture_DELAY_TIME);
                break;
            case CONFIRM_OLD_SUCC:
                ((GestureActivity) getActivity()).setCommonTitle("设置手势密码");
                lockPatternView.setPattern(LockPatternView.DisplayMode.DEFAULT);
                break;
            default:
                break;

        }
    }

    /**
     * Each outcome pairs a prompt string resource with a text colour resource; CONFIRM_OLD_SUCC
     * reuses the default prompt with the main text colour.
     */
    public enum Status {
        //默认的状态，刚开始的时候（初始化状态）
        DEFAULT(R.string.create_gesture_default, R.color.gray),

        //第一次输入正确的状态
        CORRECT(R.string.create_gesture_correct, R.color.gray),

        //一次输入的按键小于4的时候的状态
        LESSERROR(R.string.create_gesture_less_error, R.color.red),

        //二次输入的时候前后不一致的状态
        CONFIRMERROR(R.string.create_gesture_confirm_error, R.color.red),

        //二次输入的时候前后一致的状态
        CONFIRMCORRECT(R.string.create_gesture_confirm_correct, R.color.feige_main_txt),

        //登录时手势与本地手势一致的状态
        CONFIRMCORRECT_LOGIN(R.string.create_gesture_confirm_correct_login, R.color.feige_main_txt),

        //输入旧密码错误的状态
        CONFIRM_OLD_ERROR(R.string.create_gesture_confirm_old_error, R.color.red),

        //输入旧密码正确的状态
        CONFIRM_OLD_SUCC(R.string.create_gesture_default, R.color.feige_main_txt);
        private int strId;
        private int colorId;

        private Status(int strId, int colorId) {
            this.strId = strId;
            this.colorId = colorId;
        }
    }

    /**
     * check first gesture is equal stored gesture
     * @param firstGesture
     * @return
     */
    private boolean checkFirstGestureEqualLocal(List<LockPatternView.Cell> firstGesture) {
        // Returns false for a null drawing, or when no gesture is stored (after a toast);
        // otherwise it returns the result of LockPatternUtil.checkPattern against the stored
        // string.
        boolean skipCheck = false;
        if (firstGesture != null) {
            if (TextUtils.isEmpty(localGesture)) {
                HToast.showShort("您还没设置手势哦");
            } else {
                Timber.i("用户设置的手势已读取");
                skipCheck = LockPatternUtil.checkPattern(firstGesture, localGesture);
            }
        }

        return skipCheck;
    }

    private void updateLockPatternIndicator() {
        if (mChosenPattern != null) {
            lockPatternIndicator.setIndicator(mChosenPattern);
        }
    }
    /**
     * the last step.
     */
    private void setLockPatternSuccess() {
        // In "first" mode the open flag is saved and the app navigates on. In "reset" mode, which
        // "modify" has become by now, the flag is saved and RESULT_OK is set. In "check" mode
        // nothing is saved. Every path then finishes the host activity.
        if ("first".equals(gesture_set_mode)) {
            saveOpenGestureStatus();
            skip2NextPage();
        } else {
            if (!("check".equals(gesture_set_mode))) {
                saveOpenGestureStatus();
                ((HBaseActivity) mContext).setResult(Activity.RESULT_OK);
            }
        }
        ((HBaseActivity) mContext).finish();
    }
    /**
     * Writes true under "gesture_open_status" plus the same account id used for the pattern key;
     * in add-account mode it is skipped when no added-account data exists.
     */
    private void saveOpenGestureStatus() {
        if (addAccount) {
            if(WEApplication.instance.getAddAccountExuser() != null && WEApplication.instance.getAddAccountExuser().getData() != null){
                DataHelper.setBooleanSF(mContext, "gesture_open_status"+ WEApplication.instance.getAddAccountExuser().getData().getId(), true);
            }
        } else {
            DataHelper.setBooleanSF(mContext, "gesture_open_status"+WEApplication.instance.getUserid(), true);
        }
    }
    public void skip2NextPage() {
        // When adding an account, this posts SwitchAccountSuccessEvent, closes every activity
        // through the app manager, then opens the main route.
        if (addAccount) {
            HToast.showShort("添加用户成功");
            EventBus.getDefault().post(new SwitchAccountSuccessEvent());
            WEApplication.instance.getAppComponent().appManager().killAll();
            ARouter.getInstance().build("/main/main")
                    .navigation(mContext);
        } else {
            skip2Home();
        }
    }

    private void skip2Home() {
        if (getActivity() != null) {
            // The clear-top flag brings an existing main screen forward and drops the activities
            // above it.
            ARouter.getInstance().build("/main/main")
                    .withFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                    .navigation(mContext);
            getActivity().finish();
        }
    }

    private void saveChosenPattern(List<LockPatternView.Cell> cells) {
        // Only the hash from LockPatternUtil.patternToHash is stored, under the same key that
        // initData reads for checkFirstGestureEqualLocal.
        String pwd = LockPatternUtil.patternToHash(cells);
        Timber.i("用户手势已生成");

        if (addAccount) {
            if(WEApplication.instance.getAddAccountExuser() != null && WEApplication.instance.getAddAccountExuser().getData() != null){
                DataHelper.setStringSF(mContext, "user_login_ges"+ WEApplication.instance.getAddAccountExuser().getData().getId(), pwd);
            }
        } else {
            DataHelper.setStringSF(mContext,"user_login_ges" + WEApplication.instance.getUserid(), pwd);
        }
    }

    @Override
    public boolean onBackPressed() {
        // Leaving while in reset mode still reports RESULT_OK to the caller before the default
        // back handling runs.
        if (gesture_set_mode != null && gesture_set_mode.equals("reset")) {
            ((HBaseActivity)mContext).setResult(Activity.RESULT_OK);
        }
        return super.onBackPressed();
    }

    @OnClick({R.id.tvForgetGesture})
    void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tvForgetGesture:
                // Forgot-gesture opens the login route with isSettingGesture set to true.
                ARouter.getInstance().build("/main/login")
                        .withBoolean("isSettingGesture", true)
                        .navigation(mContext);
                break;
            default:
                break;
        }
    }

    /**
     * The last Status applied by updateGestureUi, starting as DEFAULT.
     */
    public Status getCurrentOptionStatus() {
        return currentOptionStatus;
    }

    public void setCurrentOptionStatus(Status currentOptionStatus) {
        this.currentOptionStatus = currentOptionStatus;
    }
}
