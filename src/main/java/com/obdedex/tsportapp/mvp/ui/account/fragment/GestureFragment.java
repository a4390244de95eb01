/*
 * Draws and checks a lock-pattern gesture password for the current user. The gesture is kept in
 * shared preferences under "user_login_ges" plus the user id. Every finished draw arrives in
 * onPatternComplete. With no first draw held, handleMode acts by mode: "first" and "reset" record
 * the draw, while "check" and "modify" compare it to the stored gesture. Once a first draw is
 * held, the next draw must match it. updateStage sets the hint text and color from Stage and the
 * view's display, and a confirmed draw is saved and closed out through finishSetup.
 */
package com.obdedex.tsportapp.mvp.ui.account.fragment;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.obdedex.tsportapp.MainActivity;
import com.obdedex.tsportapp.di.component.ComponentBuilder;
import com.obdedex.tsportapp.di.module.GestureModule;
import com.obdedex.tsportapp.app.WEApplication;
import com.obdedex.tsportapp.mvp.contract.gesture.GestureView;
import com.obdedex.tsportapp.mvp.presenter.GesturePresenter;
import com.obdedex.tsportapp.mvp.ui.account.activity.GestureActivity;
import com.obdedex.tsportapp.mvp.ui.account.activity.LoginActivity;
import com.xinhuamm.xinhuasdk.base.activity.HBaseActivity;
import com.xinhuamm.xinhuasdk.base.fragment.HBaseFragment;
import com.xinhuamm.xinhuasdk.di.component.ActivityComponent;
import com.xinhuamm.xinhuasdk.util.ActivityLauncher;
import com.xinhuamm.xinhuasdk.util.MessageUtils;
import com.xinhuamm.xinhuasdk.util.SPUtils;
import com.xinhuamm.xinhuasdk.util.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import net.xinhuamm.feigeyuxin.R;
import net.xinhuamm.lock.LockPatternIndicator;
import net.xinhuamm.lock.LockPatternView;
import net.xinhuamm.lock.util.LockPatternUtil;

import util.log.Logger;

public class GestureFragment extends HBaseFragment<GesturePresenter>
        implements GestureView, GestureActivity.ResetClickListener,
        LockPatternView.OnPatternListener {

    /**
     * Shorter draws are rejected with LESSERROR. A 3-dot first draw is refused; a 4-dot one goes
     * on to handleMode.
     */
    private static final int MIN_PATTERN_SIZE = 4;
    /**
     * Milliseconds a wrong draw stays shown in error mode before clearPatternDelayed wipes it.
     */
    private static final long ERROR_DELAY_MS = 600L;
    @BindView(R.id.lockPatternView)
    LockPatternView lockPatternView;
    @BindView(R.id.lockPatterIndicator)
    LockPatternIndicator lockPatternIndicator;
    @BindView(R.id.tv_gesture_remind)
    TextView tv_gesture_remind;//手势绘制提示
    @BindView(R.id.tvForgetGesture)
    TextView tvForgetGesture;
    /**
     * The first draw, kept while waiting for the confirming draw. Null means none is held, which
     * sends the next draw to handleMode instead of the match check.
     */
    private List<LockPatternView.Cell> savedPattern = null;
    /**
     * Expected values are "first", "reset", "check" or "modify". handleMode switches on it, and
     * "modify" becomes "reset" once the old gesture is confirmed.
     */
    private String mode ="reset";//手势模式
    /**
     * Encoded gesture loaded in initData. If it is empty or null, isPatternCorrect shows a toast
     * and returns false.
     */
    private String savedGesture=null;//设置的手势
    /**
     * Last stage applied by updateStage, readable through getStage.
     */
    private GestureFragment.Stage stage = Stage.DEFAULT;
    /**
     * A value of 2 changes the hint to ask for the original gesture; any other value keeps the
     * layout's hint.
     */
    private int titleType=0;//标题类型
    /**
     * With a null mode no arguments bundle is attached, so the field defaults stay in place.
     */
    public static GestureFragment newInstance(String mode,int title_type) {
        GestureFragment fragment = new GestureFragment();
        if (mode!=null){
            Bundle args = new Bundle();
            args.putString("gesture_set_mode", mode);
            args.putInt("title_type", title_type);
            fragment.setArguments(args);
        }
        return fragment;
    }

    @Override
    public void setupFragmentComponent(ActivityComponent activityComponent) {

        // The injector is built from the activity's component plus a GestureModule created with
        // this fragment.
        ComponentBuilder.builder().activityComponent(activityComponent).gestureModule(new GestureModule(this)).build()
                .inject(this);
    }

    @Override
    public void initArguments(Bundle savedInstanceState) {
        super.initArguments(savedInstanceState);
        // This method reads mode and title type only from a saved-state bundle. With none, "reset"
        // and 0 remain.
        if (savedInstanceState != null) {
            mode = savedInstanceState.getString("gesture_set_mode", "reset");
            titleType = savedInstanceState.getInt("title_type", 0);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_gesture;
    }

    @Override
    protected void initWidget(Bundle savedInstanceState) {
        super.initWidget(savedInstanceState);
        // Registering this fragment as the listener makes onPatternComplete run for every finished
        // draw.
        lockPatternView.setOnPatternListener(this);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // Keyed by user id, so each account has its own gesture. This must be loaded before a
        // check or modify draw is compared.
        savedGesture=SPUtils.getString(mContext,"user_login_ges" +WEApplication.instance.getUserid());
        // Only check mode shows the forgot-gesture link.
        if (mode!=null&&mode.equals("check")){//验证手势密码
            tvForgetGesture.setVisibility(View.VISIBLE);
        }else {
            tvForgetGesture.setVisibility(View.GONE);
        }
        if (titleType==2){
            tv_gesture_remind.setText("请输入原始密码");
        }

    }

    @Override
    public void setData(Object message) {

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showMessage(@NonNull String message) {
        MessageUtils.check(message);
        ActivityLauncher.showMessage(message);
    }

    @Override
    public void launchActivity(@NonNull Intent intent) {
        MessageUtils.check(intent);
        ActivityLauncher.startActivity(intent);
    }

    @Override
    public void killMyself() {

    }

    @Override
    public void resetPattern() {
        // Clears the drawn cells and puts the view back in normal display. onReset relies on this
        // to start a fresh first draw.
        lockPatternView.clearPattern();
        lockPatternView.setPattern(LockPatternView.DisplayMode.DEFAULT);

    }



    /**
     * 密码确定回调
     *
     * @param pattern
     */
    @Override
    public void onPatternComplete(List<LockPatternView.Cell> pattern) {
        // Three cases. No first draw held and at least 4 cells goes to handleMode. No first draw
        // held and fewer than 4 cells is an error. With a first draw held, the lists are compared
        // element by element in order, so the same cells drawn in a different order give
        // CONFIRMERROR.
        if (savedPattern == null && pattern.size() >= MIN_PATTERN_SIZE) {
            handleMode(mode, pattern);
        } else if (savedPattern == null && pattern.size() < MIN_PATTERN_SIZE) {//少于4次报错
            updateStage(Stage.LESSERROR, pattern);
        } else if (savedPattern != null) {//确认
            if (savedPattern.equals(pattern)) {
                updateStage(Stage.CONFIRMCORRECT, pattern);
            } else {
                updateStage(Stage.CONFIRMERROR, pattern);
            }
        }
    }

    private void handleMode(String mode, List<LockPatternView.Cell> pattern) {
        switch (mode) {
            // "first" has no break: it shows the back arrow, then records the draw exactly as
            // "reset" does.
            case "first":
                setBackVisible(View.VISIBLE);
            case "reset":
                // A copy is stored, so the held first draw does not depend on the list the view
                // passed in.
                savedPattern = new ArrayList<>(pattern);
                updateStage(Stage.CORRECT, pattern);
                break;
            // A match in check mode goes straight to CONFIRMCORRECT_LOGIN, which saves and
            // finishes without a second draw.
            case "check":
                if (isPatternCorrect(pattern)) {
                    updateStage(Stage.CONFIRMCORRECT_LOGIN, pattern);
                } else {
                    updateStage(Stage.CONFIRM_OLD_ERROR, pattern);
                }
                break;
            case "modify":
                if (isPatternCorrect(pattern)) {
                    updateStage(Stage.CONFIRM_OLD_SUCC, pattern);
                    // After the old gesture is confirmed, the mode changes to reset. savedPattern
                    // is still null, so the next draw enters handleMode as a new first draw, and
                    // the draw after that must confirm it.
                    this.mode = "reset";
                } else {//手势错误
                    updateStage(Stage.CONFIRM_OLD_ERROR, pattern);
                }
                break;
            default:
                break;
        }
    }

    /**
     * 设置后退箭头的显示状态
     *
     * @param visible
     */
    private void setBackVisible(int visible) {
        ((GestureActivity) mContext).tv_back_for_fragment.setVisibility(visible);
    }
    /**
     * Called through GestureActivity's reset action. It drops the held first draw and hides the
     * back arrow again, so the next draw is treated as a new first draw.
     */
    @Override
    public void onReset(View view) {
        ToastUtils.show("第一次手势已清空，请重绘");
        setBackVisible(View.INVISIBLE);
        lockPatternIndicator.resetIndicator();
        tv_gesture_remind.setText(R.string.create_gesture_default);
        savedPattern = null;
        resetPattern();
    }
    /**
     * 手势图案各种情况UI的设置
     *
     * @param stage   手势详情
     * @param pattern 图案
     */
    private void updateStage(Stage stage, List<LockPatternView.Cell> pattern) {
        // Every stage sets the hint's color and text from its enum values before the display
        // branch below.
        Resources res = getResources();
        tv_gesture_remind.setTextColor(res.getColor(stage.colorRes));
        tv_gesture_remind.setText(stage.textRes);
        setStage(stage);
        switch (stage) {
            case DEFAULT:
                lockPatternView.setPattern(LockPatternView
                        .DisplayMode.DEFAULT);
                break;
            case CORRECT:
                updateIndicator();
                lockPatternView.setPattern(LockPatternView
                        .DisplayMode.DEFAULT);
                break;
            case LESSERROR:
                lockPatternView.setPattern(LockPatternView
                        .DisplayMode.DEFAULT);
                break;
            case CONFIRMERROR:
                lockPatternView.setPattern(LockPatternView
                        .DisplayMode.ERROR);
                // The wrong draw stays visible in error mode for ERROR_DELAY_MS, 600 ms, and is
                // then cleared.
                lockPatternView.clearPatternDelayed(ERROR_DELAY_MS);
                break;
            case CONFIRMCORRECT_LOGIN:
            case CONFIRMCORRECT:
                // The pattern is saved before finishSetup can close the screen. A successful check
                // also passes through here, so the matching draw is written to the same key again.
                saveGesture(pattern);
                lockPatternView.setPattern(LockPatternView
                        .DisplayMode.DEFAULT);
                finishSetup();
                break;
            case CONFIRM_OLD_ERROR:
                lockPatternView.setPattern(LockPatternView
                        .DisplayMode.ERROR);
                lockPatternView.clearPatternDelayed(ERROR_DELAY_MS);
                break;
            // Old gesture accepted in modify mode. The host title changes, and the hint shows the
            // default create text, because this stage reuses DEFAULT's string.
            case CONFIRM_OLD_SUCC:
                ((GestureActivity)getActivity()).setCommonTitle("设置手势密码");
                lockPatternView.setPattern(LockPatternView
                        .DisplayMode.DEFAULT);
                break;
            default:
                break;
        }
    }

    /**
     * 判断手势是否正确
     *
     * @param pattern 手势 密码
     * @return true 正确
     */
    private boolean isPatternCorrect(List<LockPatternView.Cell> pattern) {
        // Returns false for a null pattern or when no gesture is stored. Only when a gesture is
        // stored does the comparison go to LockPatternUtil.checkPattern.
        boolean isCorrect=false;
        if(pattern!=null){
            if (TextUtils.isEmpty(savedGesture)) {
                ToastUtils.show("您还没设置手势哦");
            } else {
                Logger.log("用户设置的手势,read 后的值==");
                isCorrect=LockPatternUtil.checkPattern(pattern,savedGesture);
            }
        }
        return isCorrect;
    }
    // 设置密码正确后的字迹
    private void updateIndicator() {
        // The indicator mirrors the held first draw; with none held it is left unchanged.
        if (savedPattern != null) {
            lockPatternIndicator.setIndicator(savedPattern);
        }
    }

    /**
     * "first" marks gestures on and starts the main screen. "check" only finishes. Any other mode,
     * including a former "modify" that is now "reset", marks gestures on and returns RESULT_OK
     * before the host activity is finished.
     */
    private void finishSetup() {
        if ("first".equals(mode)) {
            saveOpenStatus();
            goToMain();
        } else if (!"check".equals(mode)) {
            saveOpenStatus();
            ((HBaseActivity) mContext).setResult(Activity.RESULT_OK);
        }
        ((HBaseActivity) mContext).finish();
    }


    // 保存手势密码开启的状态
    private void saveOpenStatus() {
        // Per-user flag that gesture protection is on; this class only ever writes true to it.
        SPUtils.putBoolean(mContext, "gesture_open_status" + WEApplication.instance.getUserid(), true);
    }
    //跳转主页
    public void goToMain() {
        startMain();
    }

    private void startMain() {
        Intent intent = new Intent();
        intent.setClass(mContext, MainActivity.class);
        // CLEAR_TOP closes activities above an existing MainActivity in the task instead of
        // stacking a new one on top.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        getActivity().finish();
    }

    /**
     * 保存用户手势
     *
     * @param gesture 用户手势
     */
    private void saveGesture(List<LockPatternView.Cell> gesture) {
        // Written under the same key that initData reads, so a later check or modify is compared
        // against this string.
        String str = LockPatternUtil.patternToString(gesture);
        Logger.log("用户手势==");
        SPUtils.putString(mContext, "user_login_ges" +WEApplication.instance.getUserid(), str);
    }


    /**
     * 手势详情
     */
    public enum Stage {

        /**
         * Each stage pairs a hint string with its text color. Red marks the three error stages.
         */
        DEFAULT(R.string.create_gesture_default, R.color.gray),
        CORRECT(R.string.create_gesture_correct, R.color.gray),
        LESSERROR(R.string.create_gesture_less_error, R.color.red),
        CONFIRMERROR(R.string.create_gesture_confirm_error, R.color.red),
        CONFIRMCORRECT(R.string.create_gesture_confirm_correct, R.color.main_txt),
        CONFIRMCORRECT_LOGIN(R.string.create_gesture_confirm_correct_login, R.color.main_txt),
        CONFIRM_OLD_ERROR(R.string.create_gesture_confirm_old_error, R.color.red),
        CONFIRM_OLD_SUCC(R.string.create_gesture_default, R.color.main_txt);

        private Stage(int textRes, int colorRes) {
            this.textRes = textRes;
            this.colorRes = colorRes;
        }

        private int textRes;
        private int colorRes;
    }

    @Override
    public boolean onBackPressed() {
        // Going back in reset mode still reports RESULT_OK to the caller, whether or not a gesture
        // was saved.
        if (mode != null&&mode.equals("reset")){
            ((HBaseActivity) mContext).setResult(Activity.RESULT_OK);
        }
        return super.onBackPressed();
    }

    /**
     * Only reachable in check mode, where the link is visible. It opens login with
     * isSettingGesture set to true and leaves this screen on the stack.
     */
    @OnClick(R.id.tvForgetGesture)
    void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tvForgetGesture://忘记手势
                goToLogin();
                break;
            default:
                break;
        }
    }

    private void goToLogin() {
        Intent intent = new Intent();
        intent.setClass(mContext, LoginActivity.class);
        intent.putExtra("isSettingGesture",true);
        startActivity(intent);
    }

    public Stage getStage() {
        return stage;
    }

    public void setStage(Stage stage) {
        this.stage = stage;
    }
}
