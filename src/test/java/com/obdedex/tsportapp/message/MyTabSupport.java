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

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/**
 * Opens the rows of the main screen's "我的" tab (the last tab) as a user does, and plays the
 * parts of the host (picked files, dialogs) that the screens rely on.
 */
public abstract class MyTabSupport extends AppTestSupport {

    /** Selects the "我的" tab, taps the row and opens the screen the app starts for it. */
    protected static <A extends Activity> A openFromMyTab(MainActivity main, int rowId, Class<A> screen) {
        CommonTabLayout tabs = main.findViewById(R.id.commonTabLayout);
        tabs.getChildAt(tabs.getChildCount() - 1).performClick();
        waitFor("my tab", () -> {
            View row = main.findViewById(rowId);
            return row != null && row.isShown();
        });
        main.findViewById(rowId).performClick();
        return follow(screen);
    }

    /** Logs out through the settings page and logs in as another user (gesture set-up skipped where asked). */
    protected static MainActivity switchUser(MainActivity main, String name, String password) {
        SettingActivity setting = openFromMyTab(main, R.id.inc_my_item4, SettingActivity.class);
        tap(setting.findViewById(R.id.tvLogoutApp));
        LoginActivity login = follow(LoginActivity.class);
        ((EditText) login.findViewById(R.id.et_login_name)).setText(name);
        ((EditText) login.findViewById(R.id.et_login_pwd)).setText(password);
        login.findViewById(R.id.btn_login_submit).performClick();
        Intent next = waitForStart(MainActivity.class, GestureActivity.class);
        if (next.getComponent().getClassName().equals(GestureActivity.class.getName())) {
            GestureActivity gesture = open(GestureActivity.class, next);
            ((GestureFragment) gesture.getSupportFragmentManager()
                    .findFragmentByTag(GestureFragment.class.getName())).skip2NextPage();
            return follow(MainActivity.class);
        }
        return open(MainActivity.class, next);
    }

    /** Waits until the app starts an activity of one of these classes and returns its intent. */
    @SafeVarargs
    protected static Intent waitForStart(Class<? extends Activity>... classes) {
        final Intent[] found = new Intent[1];
        waitFor("one of the screens to start", () -> {
            Intent next;
            while ((next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
                for (Class<? extends Activity> c : classes) {
                    if (next.getComponent() != null && c.getName().equals(next.getComponent().getClassName())) {
                        found[0] = next;
                        return true;
                    }
                }
            }
            return false;
        });
        return found[0];
    }

    /** Taps a view; ButterKnife's click handlers take one tap per main-loop turn, so the loop runs first. */
    protected static void tap(View v) {
        shadowOf(Looper.getMainLooper()).idle();
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Lays out a list so that its rows exist as views, and returns row i. */
    protected static View row(RecyclerView list, int i) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(i);
        assertNotNull("row " + i, holder);
        return holder.itemView;
    }

    /** The view under root showing exactly this text. */
    protected static TextView withText(View root, String text) {
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            return (TextView) root;
        }
        if (root instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) root;
            for (int i = 0; i < g.getChildCount(); i++) {
                TextView found = withText(g.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Taps the button with this text in the dialog now showing. */
    protected static void tapInDialog(String text) {
        waitFor("dialog with " + text, () -> {
            Dialog d = ShadowDialog.getLatestDialog();
            return d != null && d.isShowing() && withText(d.getWindow().getDecorView(), text) != null;
        });
        withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), text).performClick();
    }

    /** The next activity the app started for a result with this action; null if none. */
    protected static Intent startedWithAction(Activity from, String action) {
        Intent next;
        while ((next = shadowOf(from).getNextStartedActivity()) != null) {
            if (action.equals(next.getAction())) {
                return next;
            }
        }
        return null;
    }

    /** Answers the media picker the screen opened with one picked picture. */
    protected static void pickPicture(Activity from) throws IOException {
        Intent request = startedWithAction(from, Intent.ACTION_GET_CONTENT);
        assertNotNull("picker opened", request);
        File pic = new File(RuntimeEnvironment.getApplication().getCacheDir(), "picked.jpg");
        try (FileOutputStream out = new FileOutputStream(pic)) {
            out.write(new byte[]{(byte) 0xFF, (byte) 0xD8, (byte) 0xFF, 0x11, 0x22, 0x33, (byte) 0xFF, (byte) 0xD9});
        }
        shadowOf(from).receiveResult(request, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(pic)));
    }
}
