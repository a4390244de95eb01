/*
 * Covers the gesture lock from first log-in to switch-off. Patterns are drawn straight onto
 * LockPatternView, and results are read from the reminder text, from whether the screen finishes,
 * and from member1's shared preferences. lockedMain is the common setup. The tests then send a
 * screen to the background and back with leaveAndReturn, and expect a check-mode GestureActivity
 * only where the lock is on and nothing blocks it.
 */
package com.obdedex.tsportapp.account;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Looper;
import android.view.View;
import android.widget.Switch;
import android.widget.TextView;

import com.obdedex.tsportapp.MainActivity;
import com.obdedex.tsportapp.R;
import com.obdedex.tsportapp.mvp.ui.login.activity.GestureActivity;
import com.obdedex.tsportapp.mvp.ui.login.activity.GestureOpenActivity;
import com.obdedex.tsportapp.mvp.ui.login.activity.LoginActivity;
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
import org.robolectric.android.controller.ActivityController;

import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class GestureLockTest extends SettingsTestSupport {

    /**
     * L has four cells and Z has seven; L.subList(0, 3) below gives a three-cell draw, which setup
     * refuses as too short.
     */
    private static final List<Cell> L = Arrays.asList(Cell.of(0, 0), Cell.of(1, 0), Cell.of(2, 0), Cell.of(2, 1));
    private static final List<Cell> Z = Arrays.asList(Cell.of(0, 0), Cell.of(0, 1), Cell.of(0, 2), Cell.of(1, 1),
            Cell.of(2, 0), Cell.of(2, 1), Cell.of(2, 2));

    private static void draw(GestureActivity gesture, List<Cell> cells) {
        ((LockPatternView) gesture.findViewById(R.id.lockPatternView)).drawPattern(cells);
    }

    /** Whether the screen's reminder line shows this string. */
    private static boolean says(GestureActivity gesture, int string) {
        // contentEquals compares character content, so a styled CharSequence on screen still
        // matches the plain resource string.
        return gesture.getString(string).contentEquals(((TextView) gesture.findViewById(R.id.tv_gesture_remind)).getText());
    }

    /** member1's lock: on, and the pattern kept for it (null when none). */
    private static boolean lockOn() {
        // Both preference keys end in 105, member1's user id, so they reflect only member1's lock.
        return DataHelper.getBooleanSF(RuntimeEnvironment.getApplication(), "gesture_open_status105", false);
    }

    private static boolean kept(List<Cell> pattern) {
        String hash = DataHelper.getStringSF(RuntimeEnvironment.getApplication(), "user_login_ges105");
        // A missing stored hash counts as not kept, so kept is false for every pattern before a
        // lock is set.
        return hash != null && LockPatternUtil.checkPattern(pattern, hash);
    }

    private static void assertNothingStarted() {
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    /** First log-in with the lock set to L; the main screen, with the finished screens ended. */
    private static MainActivity logInWithLock() {
        return lockedMain().get();
    }

    /**
     * Returns the controller rather than the activity, so tests can drive lifecycle events such as
     * a configuration change.
     */
    private static ActivityController<MainActivity> lockedMain() {
        submitLogIn("member1", "member123456");
        GestureActivity setUp = follow(GestureActivity.class);
        draw(setUp, L);
        draw(setUp, L);
        assertTrue(says(setUp, R.string.create_gesture_confirm_correct));
        // MainActivity is built here from the started intent instead of being followed, so this
        // controller owns it.
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class, waitForStart(MainActivity.class)).setup();
        // Ending finished screens after the main screen exists removes the log-in and setup
        // screens before a test leaves and returns.
        endFinished();
        return main;
    }

    @Test
    public void firstLoginSetsTheLockAndItIsAskedForOnReturn() {
        MainActivity main = logInWithLock();
        assertTrue(lockOn());
        assertTrue(kept(L));

        leaveAndReturn(main);
        Intent asked = waitForStart(GestureActivity.class);
        assertEquals("check", asked.getStringExtra("gesture_set_mode"));
        GestureActivity check = open(GestureActivity.class, asked);
        // In check mode the back arrow is hidden and the back key does not finish the screen; it
        // stays until L is drawn.
        assertEquals(View.GONE, check.findViewById(R.id.iv_left_back).getVisibility());
        draw(check, Z);
        assertTrue(says(check, R.string.create_gesture_confirm_old_error));
        check.onBackPressed();
        assertFalse(check.isFinishing());
        draw(check, L);
        assertTrue(check.isFinishing());
    }

    @Test
    public void noCheckWhenTheScreenIsRotated() {
        ActivityController<MainActivity> main = lockedMain();
        // The current configuration is copied and only its orientation changed, so
        // configurationChange recreates the main screen as a rotation would; the lock must not
        // treat that as a return.
        Configuration landscape = new Configuration(main.get().getResources().getConfiguration());
        landscape.orientation = Configuration.ORIENTATION_LANDSCAPE;
        main.configurationChange(landscape);
        assertNothingStarted();
    }

    @Test
    public void shortOrDifferingDrawsAreRefused() {
        submitLogIn("member1", "member123456");
        GestureActivity setUp = follow(GestureActivity.class);
        // Three cells get the too-short message, four get the first-draw message, and a different
        // second draw gets the mismatch message, with nothing saved.
        draw(setUp, L.subList(0, 3));
        assertTrue(says(setUp, R.string.create_gesture_less_error));
        draw(setUp, L);
        assertTrue(says(setUp, R.string.create_gesture_correct));
        draw(setUp, Z);
        assertTrue(says(setUp, R.string.create_gesture_confirm_error));
        assertFalse(setUp.isFinishing());
        assertFalse(lockOn() || kept(L) || kept(Z));

        setUp.findViewById(R.id.tv_back).performClick(); // 重置: start over
        // After the reset the next two draws start a fresh setup, so Z drawn twice is kept.
        draw(setUp, Z);
        draw(setUp, Z);
        assertTrue(setUp.isFinishing());
        assertTrue(kept(Z));
    }

    @Test
    public void noCheckOverAScreenThatBlocksIt() {
        MainActivity main = logInWithLock();
        leaveAndReturn(main);
        GestureActivity check = follow(GestureActivity.class);

        check.findViewById(R.id.tvForgetGesture).performClick(); // log in again instead
        Intent again = waitForStart(LoginActivity.class);
        // The log-in screen opened this way carries isSettingGesture. With main and check stopped
        // it is the screen brought back, and no check may open over it.
        assertTrue(again.getBooleanExtra("isSettingGesture", false));
        stop(main);
        stop(check);
        LoginActivity login = open(LoginActivity.class, again);
        leaveAndReturn(login);
        assertNothingStarted();
    }

    @Test
    public void changedFromSettingsThenTurnedOff() {
        MainActivity main = logInWithLock();
        openSettings(main).findViewById(R.id.rlGesture).performClick();
        GestureOpenActivity page = follow(GestureOpenActivity.class);
        Switch onOff = page.findViewById(R.id.switchView);
        assertTrue(onOff.isChecked());
        page.findViewById(R.id.rl_mod_gesture).performClick();
        GestureActivity modify = follow(GestureActivity.class);
        // Modifying asks for the current pattern first: Z is refused as a wrong old pattern, L is
        // accepted, then Z twice sets the new one.
        draw(modify, Z);
        assertTrue(says(modify, R.string.create_gesture_confirm_old_error));
        draw(modify, L);
        draw(modify, Z);
        draw(modify, Z);
        assertTrue(modify.isFinishing());
        assertTrue(kept(Z));

        // The switch turns the lock off at once; once the finished screens are ended, a return
        // from the background starts nothing.
        onOff.performClick();
        assertFalse(onOff.isChecked() || lockOn());
        endFinished();
        leaveAndReturn(page);
        assertNothingStarted();
    }
}
