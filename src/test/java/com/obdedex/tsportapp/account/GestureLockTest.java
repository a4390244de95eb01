package com.obdedex.tsportapp.account;

import android.content.Intent;
import android.widget.EditText;
import android.widget.Switch;
import android.widget.TextView;

import com.obdedex.tsportapp.MainActivity;
import com.obdedex.tsportapp.R;
import com.obdedex.tsportapp.app.WEApplication;
import com.obdedex.tsportapp.mvp.ui.login.activity.GestureActivity;
import com.obdedex.tsportapp.mvp.ui.login.activity.GestureOpenActivity;
import com.obdedex.tsportapp.mvp.ui.login.activity.LoginActivity;
import com.obdedex.tsportapp.mvp.ui.setting.activity.SettingActivity;
import com.obdedex.tsportapp.mvp.ui.setting.activity.StartAppActivity;
import com.obdedex.tsportapp.setting.SettingsTestSupport;
import com.xinhuamm.xinhuasdk.utils.DataHelper;

import net.xinhuamm.lock.LockPatternView;
import net.xinhuamm.lock.LockPatternView.Cell;
import net.xinhuamm.lock.utils.LockPatternUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class GestureLockTest extends SettingsTestSupport {

    private static final long MEMBER1 = 105;
    private static final List<Cell> L = Arrays.asList(Cell.of(0, 0), Cell.of(1, 0), Cell.of(2, 0), Cell.of(2, 1));
    private static final List<Cell> Z = Arrays.asList(Cell.of(0, 0), Cell.of(0, 1), Cell.of(0, 2), Cell.of(1, 1),
            Cell.of(2, 0), Cell.of(2, 1), Cell.of(2, 2));

    private static GestureActivity logInToGestureSetUp(String name, String password) {
        Robolectric.buildActivity(StartAppActivity.class).setup();
        LoginActivity login = follow(LoginActivity.class);
        ((EditText) login.findViewById(R.id.et_login_name)).setText(name);
        ((EditText) login.findViewById(R.id.et_login_pwd)).setText(password);
        login.findViewById(R.id.btn_login_submit).performClick();
        return follow(GestureActivity.class);
    }

    private static void draw(GestureActivity gesture, List<Cell> cells) {
        ((LockPatternView) gesture.findViewById(R.id.lockPatternView)).drawPattern(cells);
    }

    private static String remind(GestureActivity gesture) {
        return ((TextView) gesture.findViewById(R.id.tv_gesture_remind)).getText().toString();
    }

    private static String text(int id) {
        return RuntimeEnvironment.getApplication().getString(id);
    }

    private static boolean lockOn(long uid) {
        return DataHelper.getBooleanSF(RuntimeEnvironment.getApplication(), "gesture_open_status" + uid, false);
    }

    private static String storedHash(long uid) {
        return DataHelper.getStringSF(RuntimeEnvironment.getApplication(), "user_login_ges" + uid);
    }

    @Test
    public void firstLoginSetsTheLockAndItIsAskedForOnReturn() {
        GestureActivity setUp = logInToGestureSetUp("member1", "member123456");
        draw(setUp, L);
        draw(setUp, L);
        assertEquals(text(R.string.create_gesture_confirm_correct), remind(setUp));
        MainActivity main = follow(MainActivity.class);
        assertTrue(lockOn(MEMBER1));
        assertTrue(LockPatternUtil.checkPattern(L, storedHash(MEMBER1)));
        endFinished();

        leaveAndReturn(main);
        Intent asked = waitForStart(GestureActivity.class);
        assertEquals("check", asked.getStringExtra("gesture_set_mode"));
        GestureActivity check = open(GestureActivity.class, asked);
        assertTrue(shown(check, R.id.tvForgetGesture));

        draw(check, Z);
        assertEquals(text(R.string.create_gesture_confirm_old_error), remind(check));
        check.onBackPressed();
        assertFalse(check.isFinishing());

        draw(check, L);
        assertTrue(check.isFinishing());
        assertTrue(LockPatternUtil.checkPattern(L, storedHash(MEMBER1)));
    }

    @Test
    public void shortOrDifferingDrawsAreRefused() {
        GestureActivity setUp = logInToGestureSetUp("member1", "member123456");
        draw(setUp, L.subList(0, 3));
        assertEquals(text(R.string.create_gesture_less_error), remind(setUp));
        draw(setUp, L);
        assertEquals(text(R.string.create_gesture_correct), remind(setUp));
        draw(setUp, Z);
        assertEquals(text(R.string.create_gesture_confirm_error), remind(setUp));
        assertFalse(setUp.isFinishing());
        assertFalse(lockOn(MEMBER1));
        assertNull(storedHash(MEMBER1));

        setUp.findViewById(R.id.tv_back).performClick(); // 重置: start over
        draw(setUp, Z);
        draw(setUp, Z);
        assertTrue(setUp.isFinishing());
        assertTrue(LockPatternUtil.checkPattern(Z, storedHash(MEMBER1)));
    }

    @Test
    public void noCheckOverAScreenThatBlocksIt() {
        GestureActivity setUp = logInToGestureSetUp("member1", "member123456");
        draw(setUp, L);
        draw(setUp, L);
        MainActivity main = follow(MainActivity.class);
        endFinished();
        leaveAndReturn(main);
        GestureActivity check = follow(GestureActivity.class);

        // Forgot the gesture: log in again, over the check screen.
        check.findViewById(R.id.tvForgetGesture).performClick();
        Intent again = waitForStart(LoginActivity.class);
        assertTrue(again.getBooleanExtra("isSettingGesture", false));
        stop(main);
        stop(check);
        LoginActivity login = open(LoginActivity.class, again);

        leaveAndReturn(login);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());

        ((EditText) login.findViewById(R.id.et_login_pwd)).setText("member123456");
        login.findViewById(R.id.btn_login_submit).performClick();
        GestureActivity reset = follow(GestureActivity.class);
        assertEquals("first", reset.getIntent().getStringExtra("gesture_set_mode"));
    }

    @Test
    public void changedFromSettingsThenTurnedOff() {
        MainActivity main = logIn("member1", "member123456");
        assertFalse(lockOn(MEMBER1));
        SettingActivity settings = openSettings(main);
        settings.findViewById(R.id.rlGesture).performClick();
        GestureOpenActivity page = follow(GestureOpenActivity.class);
        Switch onOff = page.findViewById(R.id.switchView);
        assertFalse(onOff.isChecked());
        assertFalse(shown(page, R.id.rl_mod_gesture));

        onOff.performClick();
        tapInDialog("我知道了");
        GestureActivity setUp = follow(GestureActivity.class);
        assertEquals("设置手势密码", setUp.getTitle().toString());
        draw(setUp, L);
        draw(setUp, L);
        assertTrue(lockOn(MEMBER1));
        // Set up as on a first login, it ends on the main screen (CLEAR_TOP closes the settings).
        Intent home = waitForStart(MainActivity.class);
        assertTrue((home.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
        settings.finish();
        page.finish();
        endFinished();

        main.findViewById(R.id.inc_my_item4).performClick();
        follow(SettingActivity.class).findViewById(R.id.rlGesture).performClick();
        page = follow(GestureOpenActivity.class);
        onOff = page.findViewById(R.id.switchView);
        assertTrue(onOff.isChecked());
        page.findViewById(R.id.rl_mod_gesture).performClick();
        GestureActivity modify = follow(GestureActivity.class);
        draw(modify, Z);
        assertEquals(text(R.string.create_gesture_confirm_old_error), remind(modify));
        draw(modify, L);
        draw(modify, Z);
        draw(modify, Z);
        assertTrue(modify.isFinishing());
        assertTrue(LockPatternUtil.checkPattern(Z, storedHash(MEMBER1)));

        onOff.performClick();
        assertFalse(onOff.isChecked());
        assertFalse(lockOn(MEMBER1));
        endFinished();
        leaveAndReturn(WEApplication.instance.getAppComponent().appManager().getTopActivity());
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }
}
