/*
 * Drives the task-creation screens in Robolectric the way a user would, and reads the results back
 * from the stub server's Store. The view helpers search the window tree recursively by text or by
 * id. The click helpers idle the main looper around each click so that posted work has run before
 * anything is inspected. Picker flows always follow one order: tap the form's button, wait for the
 * started intent, open the picker with that intent, act in it, then hand its result back with
 * deliver. Every Store read and write goes through inStore, which holds the store's monitor for
 * the whole call.
 */
package com.obdedex.tsportapp.taskcreate;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.obdedex.tsportapp.mvp.model.entity.real.Dispatched_tasks;
import com.obdedex.tsportapp.AppTestSupport;
import com.obdedex.tsportapp.MainActivity;
import com.obdedex.tsportapp.R;
import com.xinhuamm.xinhuasdk.utils.DataHelper;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Function;

import stubserver.Store;

import static org.robolectric.Shadows.shadowOf;

/** Moves through the task forms the way a user does: pages, pickers, results handed back. */
abstract class TaskFormSupport extends AppTestSupport {

    /** The page of exactly this class that the activity holds. */
    static <T extends Fragment> T page(FragmentActivity a, Class<T> c) {
        // Compares exact classes, so a subclass of c does not match; the first match in the
        // fragment manager's list wins.
        for (Fragment f : a.getSupportFragmentManager().getFragments()) {
            if (f.getClass() == c) return c.cast(f);
        }
        // Fails the test instead of returning null, so a missing page is reported by its class
        // name.
        throw new AssertionError("no page " + c.getSimpleName());
    }

    /**
     * Depth-first search for a TextView whose whole text equals s. The root is checked first, then
     * its children in order, and the first hit is returned, or null when nothing matches. EditText
     * and Button extend TextView, so they match too.
     */
    static TextView text(View v, String s) {
        if (v instanceof TextView && s.equals(((TextView) v).getText().toString())) return (TextView) v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                TextView t = text(((ViewGroup) v).getChildAt(i), s);
                if (t != null) return t;
            }
        }
        return null;
    }

    /**
     * The cast is unchecked, so the id must exist under root and be a TextView; otherwise this
     * throws NullPointerException or ClassCastException.
     */
    static String shown(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /**
     * Sets the text directly, with no key events. Text watchers still fire, but no focus or
     * keyboard handling takes place.
     */
    static void type(View root, int id, String s) {
        ((EditText) root.findViewById(id)).setText(s);
    }

    /** A click as a user makes it: ButterKnife takes a click only after the main looper ran. */
    static void tap(View v) {
        shadowOf(Looper.getMainLooper()).idle();
        v.performClick();
        // Idling again runs whatever the click posted to the main looper before the caller
        // inspects the screen.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Clicks and returns the toast it brings, waiting for a server reply where there is one. */
    static String toastOf(View clicked) {
        shadowOf(Looper.getMainLooper()).idle();
        // Resetting before the click means a toast from an earlier step cannot satisfy the wait.
        // The text returned is that of the latest toast when the wait ends.
        ShadowToast.reset();
        clicked.performClick();
        waitFor("a message", () -> ShadowToast.getLatestToast() != null);
        return ShadowToast.getTextOfLatestToast();
    }

    /** The content of the latest popup once it shows the given view. */
    static View popupWith(int id) {
        // Requires the latest popup to be showing and to contain the id, so an older popup that is
        // still registered as latest is not taken for the wanted one.
        waitFor("a popup", () -> {
            android.widget.PopupWindow p = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
            return p != null && p.isShowing() && p.getContentView().findViewById(id) != null;
        });
        // Reads the latest popup again after the wait; the condition has just held, so this is the
        // popup that contains the id.
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
    }

    /** Hands the finished activity's result back to the one that asked for it. */
    static void deliver(Activity from, Activity to, Intent request) {
        // The from activity must already have set its result. The request must be the intent that
        // to started, because receiveResult uses it to find the request code.
        shadowOf(to).receiveResult(request, shadowOf(from).getResultCode(), shadowOf(from).getResultIntent());
    }

    /** In a receiver tree: opens each node in turn, then ticks the last name. */
    static void pick(Activity picker, String... path) {
        View root = picker.getWindow().getDecorView();
        // Only the first name has to be visible at the start. Later names are looked up without
        // waiting, so each must be present once its parent has been clicked.
        waitFor("the tree", () -> text(root, path[0]) != null);
        // Expands every name but the last by clicking its row. After the loop, the last name is
        // ticked through the cbTaskObj box in its label's parent. For example, with four names the
        // first three are opened and the fourth is checked.
        for (int i = 0; i < path.length - 1; i++) {
            // Climbs from the label to the enclosing view whose class is named
            // TreeNodeWrapperView, which is the view that is clicked. The loop has no bound, so
            // every label must sit inside such a row.
            View row = text(root, path[i]);
            while (!row.getClass().getSimpleName().equals("TreeNodeWrapperView")) row = (View) row.getParent();
            row.performClick();
        }
        ((View) text(root, path[path.length - 1]).getParent()).findViewById(R.id.cbTaskObj).performClick();
    }

    /** Opens the receiver picker from the form, ticks the path and saves back into the form. */
    static <A extends Activity> void chooseReceivers(Activity form, View button, Class<A> picker, String... path) {
        // Order matters: the tap starts the picker, waitForStart yields its intent, the picker is
        // opened with that intent so it sees the form's extras, and deliver routes the result back
        // by the same intent.
        tap(button);
        Intent request = waitForStart(picker);
        A p = open(picker, request);
        pick(p, path);
        // tv_right must set the picker's result before deliver reads it.
        p.findViewById(R.id.tv_right).performClick();
        deliver(p, form, request);
    }

    /** Picks one image file in the attachment grid; the picker answers with its Uri. */
    static File attachImage(Activity form, RecyclerView grid) throws IOException {
        // The nanoTime suffix keeps repeated calls in one run from overwriting each other's file.
        File pic = new File(RuntimeEnvironment.getApplication().getCacheDir(), "shot" + System.nanoTime() + ".jpg");
        try (FileOutputStream o = new FileOutputStream(pic)) {
            // A fixed five-byte content that the tests later compare with what the server stored.
            o.write(new byte[]{(byte) 0xFF, (byte) 0xD8, 1, 2, 3});
        }
        // Clicks the last grid cell, so that cell must be the one that opens the image picker.
        grid.getChildAt(grid.getChildCount() - 1).findViewById(R.id.imageView).performClick();
        // Takes the next start-for-result; if nothing was started, this is null and .intent throws
        // NullPointerException.
        Intent request = shadowOf(form).getNextStartedActivityForResult().intent;
        // Answers as the picker would, with RESULT_OK and a file Uri, without running any picker.
        shadowOf(form).receiveResult(request, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(pic)));
        return pic;
    }

    /** Sets the shown date picker's year by the given step and confirms it. */
    static void confirmDate(int yearStep) {
        // Idling first lets the dialog opened by the preceding tap show and become the latest
        // dialog.
        shadowOf(Looper.getMainLooper()).idle();
        Dialog d = ShadowDialog.getLatestDialog();
        List<NumberPicker> wheels = new ArrayList<>();
        // Collects the pickers in depth-first order; the first one collected is the wheel that
        // gets changed.
        collect(d.getWindow().getDecorView(), wheels);
        // Example: a wheel at value 10 with yearStep 1 is set to 11.
        wheels.get(0).setValue(wheels.get(0).getValue() + yearStep);
        // Confirms through the view whose text is exactly 确定; if there is no such view, this
        // throws NullPointerException.
        text(d.getWindow().getDecorView(), "确定").performClick();
    }

    /**
     * A NumberPicker is added and its children are not visited; other groups are searched fully.
     */
    private static void collect(View v, List<NumberPicker> out) {
        if (v instanceof NumberPicker) out.add((NumberPicker) v);
        else if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), out);
        }
    }

    /** Waits until the page has its upload client (the create form refuses to send before). */
    static void waitForUploads(Fragment page) {
        waitFor("the upload settings", () -> {
            try {
                // Searches up the superclass chain, because mOss may be declared in a base class
                // of the page.
                java.lang.reflect.Field f = field(page.getClass(), "mOss");
                f.setAccessible(true);
                return f.get(page) != null;
            } catch (ReflectiveOperationException e) {
                // A missing field is a setup error, so the test fails at once instead of waiting
                // out the timeout.
                throw new AssertionError(e);
            }
        });
    }

    /**
     * Walks from c towards Object and returns the first declared field with that name, private
     * ones included. A field in a subclass therefore hides a field of the same name in its parent.
     */
    private static java.lang.reflect.Field field(Class<?> c, String name) throws NoSuchFieldException {
        for (; c != null; c = c.getSuperclass()) {
            try {
                return c.getDeclaredField(name);
            } catch (NoSuchFieldException ignored) {
            }
        }
        throw new NoSuchFieldException(name);
    }

    /** Opens a task's manager detail the way the task lists do. */
    static com.obdedex.tsportapp.mvp.ui.taskdetail.activity.DetailActivity detail(Activity from, long taskId) {
        // Uses the same route and long taskId extra as the task lists.
        ARouter.getInstance().build("/task/task_detail").withLong("taskId", taskId).navigation(from);
        com.obdedex.tsportapp.mvp.ui.taskdetail.activity.DetailActivity d =
                follow(com.obdedex.tsportapp.mvp.ui.taskdetail.activity.DetailActivity.class);
        // The test goes on only once a non-empty title is shown. findViewById may still return
        // null before the layout exists.
        waitFor("the task", () -> {
            View title = d.getWindow().getDecorView().findViewById(R.id.tvTaskTitle);
            return title != null && ((TextView) title).getText().length() > 0;
        });
        return d;
    }

    /** Logs out as the settings screen does, then logs in as another user. */
    static MainActivity switchUser(String name, String password) {
        // Empties the stored lastLoginToken before logIn, so the next session starts from the
        // given credentials.
        DataHelper.setStringSF(RuntimeEnvironment.getApplication(), "lastLoginToken", "");
        return logIn(name, password);
    }

    /** Waits until the user's home page lists a task of that title (in its list's rows). */
    static void waitForListed(MainActivity main, String title) {
        waitFor("\"" + title + "\" on the home page", () -> listed(main.getWindow().getDecorView(), title));
    }

    private static boolean listed(View v, String title) {
        // Reads the adapter's data rather than the bound views, so rows that are not yet laid out
        // still count. Only BaseQuickAdapter lists holding Dispatched_tasks rows can match.
        if (v instanceof RecyclerView && ((RecyclerView) v).getAdapter() instanceof BaseQuickAdapter) {
            for (Object row : ((BaseQuickAdapter<?, ?>) ((RecyclerView) v).getAdapter()).getData()) {
                if (row instanceof Dispatched_tasks && title.equals(((Dispatched_tasks) row).getTitle())) return true;
            }
        }
        if (v instanceof ViewGroup) {
            // Recurses into every child, so a list nested anywhere in the window is searched.
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) if (listed(((ViewGroup) v).getChildAt(i), title)) return true;
        }
        return false;
    }

    static <T> T inStore(Function<Store, T> read) {
        // Holds the store's monitor during the read, so code that synchronizes on the same store
        // cannot change it meanwhile. inStore itself makes no copy, so a returned Task can still
        // change after the lock is released.
        synchronized (server.store()) {
            return read.apply(server.store());
        }
    }

    static Store.Task taskTitled(String title) {
        return inStore(s -> {
            // Returns the first task with exactly that title, or null when there is none.
            for (Store.Task t : s.tasks) if (title.equals(t.title)) return t;
            return null;
        });
    }

    /** A running task the head office sent to the given users, as the server holds it. */
    static Store.Task sentByHeadOffice(String title, Long... receivers) {
        return inStore(s -> {
            Store.Task t = new Store.Task();
            t.id = s.nextId();
            t.create_user_id = 101;
            t.create_department_id = 1;
            t.type = 1;
            t.title = title;
            t.description = title + "：请按要求完成。";
            long now = System.currentTimeMillis();
            // Starts an hour ago (3600_000 ms) and ends two days from now, so the task is running
            // when the test views it.
            t.start_time = t.create_time = t.update_time = Store.time(now - 3600_000L);
            t.end_time = Store.time(now + 2 * 86400_000L);
            t.department_amount = 5;
            t.min_member_amount = 1;
            t.score = 2;
            // Receivers are added in argument order; for example, sentByHeadOffice(t, 102L) yields
            // user_ids [102].
            for (Long r : receivers) t.user_ids.add(r);
            // Registers the task in the store's list, where taskTitled and the detail screens find
            // it.
            s.tasks.add(t);
            return t;
        });
    }
}
