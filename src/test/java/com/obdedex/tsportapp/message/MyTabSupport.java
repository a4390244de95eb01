/*
 * Shared helpers for tests that start from the "我的" tab. The tab opener clicks the tab and a row,
 * then follows the screen it starts. The user switcher logs out, logs back in, and handles the
 * gesture screen that may come first. Row lookup forces a layout so a RecyclerView binds its rows.
 * Other helpers answer the pickers and dialogs a real host would show. Several helpers drain
 * Robolectric's queue of started activities, so calling one consumes Intents another might have
 * looked for.
 */
package com.obdedex.tsportapp.message;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.flyco.tablayout.CommonTabLayout;
import com.obdedex.tsportapp.AppTestSupport;
import com.obdedex.tsportapp.MainActivity;
import com.obdedex.tsportapp.R;
import com.obdedex.tsportapp.mvp.ui.login.activity.GestureActivity;
import com.obdedex.tsportapp.mvp.ui.login.activity.LoginActivity;
import com.obdedex.tsportapp.mvp.ui.login.fragment.GestureFragment;
import com.obdedex.tsportapp.mvp.ui.setting.activity.SettingActivity;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileOutputStream;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/** Opens the rows of the "我的" tab as a user does, and plays the host's parts (picker, dialogs). */
public abstract class MyTabSupport extends AppTestSupport {

    protected static <A extends Activity> A openFromMyTab(MainActivity main, int rowId, Class<A> screen) {
        CommonTabLayout tabs = main.findViewById(R.id.commonTabLayout);
        // The last tab is clicked, rather than a fixed index, because the number of tabs differs
        // by role.
        tabs.getChildAt(tabs.getChildCount() - 1).performClick();
        // Waits until the row exists and is shown, as the tab's views appear only after the click
        // is handled.
        waitFor("my tab", () -> main.findViewById(rowId) != null && main.findViewById(rowId).isShown());
        main.findViewById(rowId).performClick();
        return follow(screen);
    }

    /** Logs out on the settings page and logs in as another user (skipping a first gesture set-up). */
    protected static MainActivity switchUser(MainActivity main, String name, String password) {
        // The logout button is on the settings screen reached from the fourth row.
        tap(openFromMyTab(main, R.id.inc_my_item4, SettingActivity.class).findViewById(R.id.tvLogoutApp));
        LoginActivity login = follow(LoginActivity.class);
        ((EditText) login.findViewById(R.id.et_login_name)).setText(name);
        ((EditText) login.findViewById(R.id.et_login_pwd)).setText(password);
        login.findViewById(R.id.btn_login_submit).performClick();
        // A one-slot array carries the matched Intent out of the lambda.
        Intent[] next = {null};
        waitFor("main or gesture", () -> {
            // Starts other than MainActivity or GestureActivity are drained and skipped. The first
            // match ends the wait and stays in next[0].
            while ((next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
                // An Intent without a component gives an empty class name, so it never matches.
                String c = next[0].getComponent() == null ? "" : next[0].getComponent().getClassName();
                if (c.equals(MainActivity.class.getName()) || c.equals(GestureActivity.class.getName())) return true;
            }
            return false;
        });
        // With no gesture screen, the main screen is opened directly from the matched Intent.
        if (!next[0].getComponent().getClassName().equals(GestureActivity.class.getName())) {
            return open(MainActivity.class, next[0]);
        }
        GestureActivity gesture = open(GestureActivity.class, next[0]);
        ((GestureFragment) gesture.getSupportFragmentManager()
                .findFragmentByTag(GestureFragment.class.getName())).skip2NextPage();
        return follow(MainActivity.class);
    }

    /** A field of the screen's fragment: for waiting on start-up answers the screen does not show. */
    protected static Object fragmentState(Activity screen, String field) {
        // Reads the screen's "mFragment" field by reflection, then the named field of that
        // fragment. Either read fails if a field is missing.
        return ReflectionHelpers.getField(ReflectionHelpers.getField(screen, "mFragment"), field);
    }

    /** ButterKnife's click handlers take one tap per main-loop turn, so the loop runs around a tap. */
    protected static void tap(View v) {
        // Idling first runs any pending work, so the tap lands on a settled screen.
        shadowOf(Looper.getMainLooper()).idle();
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Lays the list out and returns row i. */
    protected static View row(RecyclerView list, int i) {
        // The measure is EXACTLY 1080 by 4000 and the layout matches it, so the RecyclerView binds
        // every row that fits. A row outside that height has no holder and fails the assertion
        // below.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(i);
        assertNotNull("row " + i, holder);
        return holder.itemView;
    }

    protected static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    protected static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    protected static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    protected static boolean dialogShows(String text) {
        // Returns false, rather than throwing, when no dialog has been shown yet.
        Dialog d = ShadowDialog.getLatestDialog();
        return d != null && d.isShowing() && withText(d.getWindow().getDecorView(), text) != null;
    }

    protected static void tapInDialog(String text) {
        // Waits for a showing dialog with that text, then clicks the view carrying it.
        waitFor("dialog with " + text, () -> dialogShows(text));
        withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), text).performClick();
    }

    /** The next activity started with this action, or null. */
    protected static Intent startedWithAction(Activity from, String action) {
        Intent next;
        // Intents before the match are consumed and lost. If nothing matches, the whole queue is
        // emptied and null is returned.
        while ((next = shadowOf(from).getNextStartedActivity()) != null) {
            if (action.equals(next.getAction())) return next;
        }
        return null;
    }

    /** The media picker answers with one picture. */
    protected static void pickPicture(Activity from) throws Exception {
        Intent request = startedWithAction(from, Intent.ACTION_GET_CONTENT);
        assertNotNull("picker opened", request);
        // The file is written to the app's cache folder, and its file Uri is returned as the
        // picker's result.
        File pic = new File(RuntimeEnvironment.getApplication().getCacheDir(), "picked.jpg");
        try (FileOutputStream out = new FileOutputStream(pic)) {
            out.write(new byte[]{(byte) 0xFF, (byte) 0xD8, 0x11, 0x22, (byte) 0xFF, (byte) 0xD9});
        }
        // The result is given to the screen as if the picker had returned RESULT_OK with this Uri
        // as data.
        shadowOf(from).receiveResult(request, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(pic)));
    }
}
