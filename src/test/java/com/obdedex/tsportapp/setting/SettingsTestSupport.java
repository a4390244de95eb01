/*
 * Shared navigation, lifecycle and lookup helpers for the settings tests. Navigation goes from the
 * splash to login, and on the main screen to the last tab and its 设置 row. Server checks count
 * sessions under the store lock. Lifecycle changes are driven by calling Activity's perform* steps
 * through reflection. pause runs only on a resumed activity, which keeps stop, restart and resume
 * in a valid order whatever state the screen was in. Dialog helpers search the latest dialog's
 * view tree for shown text.
 */
package com.obdedex.tsportapp.setting;

import android.app.Activity;
import android.app.Dialog;
import android.widget.TextView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.obdedex.tsportapp.AppTestSupport;
import com.obdedex.tsportapp.MainActivity;
import com.obdedex.tsportapp.R;
import com.obdedex.tsportapp.app.WEApplication;
import com.obdedex.tsportapp.mvp.ui.login.activity.LoginActivity;
import com.obdedex.tsportapp.mvp.ui.setting.activity.SettingActivity;
import com.obdedex.tsportapp.mvp.ui.setting.activity.StartAppActivity;

import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertNotNull;

/**
 * The account and settings screens as the app reaches them: the "我的" tab, its 设置 row, and the
 * system ending the screens the app finished.
 */
public abstract class SettingsTestSupport extends AppTestSupport {

    /** Splash → login screen, the name and password entered and sent. */
    protected static LoginActivity submitLogIn(String name, String password) {
        // setup takes the splash to resumed. With no saved login, the splash is expected to open
        // the login screen.
        Robolectric.buildActivity(StartAppActivity.class).setup();
        LoginActivity login = follow(LoginActivity.class);
        ((EditText) login.findViewById(R.id.et_login_name)).setText(name);
        ((EditText) login.findViewById(R.id.et_login_pwd)).setText(password);
        // Returns right after submitting; callers wait for whatever the answer opens.
        login.findViewById(R.id.btn_login_submit).performClick();
        return login;
    }

    /** Selects the last tab (我的) of the main screen. */
    protected static void openMyTab(MainActivity main) {
        ViewGroup tabs = main.findViewById(R.id.commonTabLayout);
        // The 我的 tab is taken to be the last child. Its content appears after the click, so the
        // helper waits for inc_my_item4.
        tabs.getChildAt(tabs.getChildCount() - 1).performClick();
        waitFor("the 我的 tab", () -> main.findViewById(R.id.inc_my_item4) != null);
    }

    /** Main screen → 我的 → 设置. */
    protected static SettingActivity openSettings(MainActivity main) {
        openMyTab(main);
        // inc_my_item4 is the 设置 row on the 我的 tab.
        main.findViewById(R.id.inc_my_item4).performClick();
        return follow(SettingActivity.class);
    }

    /** As the system does: ends (pauses, stops, destroys) every screen the app has finished. */
    protected static void endFinished() {
        // Only finishing activities are stopped and destroyed; the rest are left as they are.
        for (Activity a : WEApplication.instance.getAppComponent().appManager().getActivityList()) {
            if (a.isFinishing()) {
                stop(a);
                call(a, "performDestroy");
            }
        }
    }

    /** Sessions the server holds for the user. */
    protected static long sessionsOf(long userId) {
        synchronized (server.store()) {
            // Counts every session held for the user, and 0 when there is none.
            return server.store().sessions.values().stream().filter(s -> s.user_id == userId).count();
        }
    }

    protected static boolean shown(Activity activity, int id) {
        View v = activity.findViewById(id);
        // A missing id and a hidden view both give false.
        return v != null && v.isShown();
    }

    /** The row at this position of the screen's list, once the list shows it. */
    protected static View listRow(Activity page, int position) {
        RecyclerView list = page.findViewById(R.id.recyclerView);
        // Waits until the RecyclerView has laid out a holder at that position. A row that was
        // never bound makes the wait fail rather than return null.
        waitFor("list row " + position, () -> list.findViewHolderForAdapterPosition(position) != null);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    protected static String text(View row, int id) {
        // The view with this id must be a TextView, or the cast throws.
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /** The app goes to the background from this screen and comes back (home, then the app again). */
    protected static void leaveAndReturn(Activity front) {
        // The order is stop, then restart, then resume. Because stop already paused the screen,
        // the pause inside resume does nothing here.
        stop(front);
        call(front, "performRestart", ClassParameter.from(boolean.class, true));
        resume(front);
    }

    /** The screen goes out of sight (covered, or the app sent to the background). */
    protected static void stop(Activity a) {
        pause(a);
        // Pausing first ensures performStop never runs on a resumed activity.
        call(a, "performStop", ClassParameter.from(boolean.class, false), ClassParameter.from(String.class, "test"));
    }

    /** Back in front after a screen above it closed (onResume runs again). */
    protected static void resume(Activity a) {
        // Pausing first means onResume runs again even for a screen that is still resumed. Tests
        // use this to stand in for a child screen closing.
        pause(a);
        call(a, "performResume", ClassParameter.from(boolean.class, true), ClassParameter.from(String.class, "test"));
    }

    private static void pause(Activity a) {
        // mResumed is read so an activity that is already paused is never paused twice.
        if (ReflectionHelpers.<Boolean>getField(a, "mResumed")) {
            call(a, "performPause");
        }
    }

    private static void call(Activity a, String lifecycleStep, ClassParameter<?>... args) {
        // Looking the method up on Activity.class finds the framework's perform* steps whatever
        // the concrete subclass is.
        ReflectionHelpers.callInstanceMethod(Activity.class, a, lifecycleStep, args);
    }

    /** Taps the button or row with this text in the dialog shown last. */
    protected static void tapInDialog(String text) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Fails with a readable message when no dialog exists or the text is not a shown view in
        // it.
        assertNotNull("a dialog is shown", dialog);
        View button = shownWithText(dialog.getWindow().getDecorView(), text);
        assertNotNull("dialog button " + text, button);
        button.performClick();
    }

    /** Whether the dialog shown last shows this text. */
    protected static boolean dialogShows(String text) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // False when no dialog has been shown, or when the latest one has been dismissed.
        return dialog != null && dialog.isShowing() && shownWithText(dialog.getWindow().getDecorView(), text) != null;
    }

    /**
     * A depth-first search in child order that returns the first match. contentEquals compares the
     * characters, so styled text still matches. A view with the right text that is not shown is
     * skipped, but the search still goes into groups.
     */
    private static View shownWithText(View v, String text) {
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText()) && v.isShown()) {
            return v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = shownWithText(((ViewGroup) v).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
