/*
 * Helpers shared by the main-tab tests: reach a tab's fragment, wait while the main looper's clock
 * moves on, read text views, and add running tasks to the server's store. openedHome has to run
 * after logIn and before the home list is read, because it ends the list's opening animation by
 * hand. The wait helpers poll for at most 15 seconds and fail the test if the time runs out.
 * Callers of runningTask hold the store's monitor.
 */
package com.obdedex.tsportapp.main;

import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.flyco.tablayout.CommonTabLayout;
import com.obdedex.tsportapp.AppTestSupport;
import com.obdedex.tsportapp.MainActivity;
import com.obdedex.tsportapp.R;
import com.obdedex.tsportapp.mvp.ui.main.fragment.HomeNewFragment;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import stubserver.Store;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/** The main screen's tabs as the user reaches them, with time passing on the main looper. */
abstract class MainTabsSupport extends AppTestSupport {

    /** Like waitFor, but the main looper's clock moves on too, so delayed messages are handled. */
    static void waitWithClock(String what, BooleanSupplier condition) {
        // Fifteen seconds of wall time limit the wait. Each pass moves the looper clock on by 50
        // ms, then sleeps 5 ms so background threads can deliver their results.
        long end = System.currentTimeMillis() + 15000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            if (condition.getAsBoolean()) {
                return;
            }
            try {
                Thread.sleep(5);
            } catch (InterruptedException e) {
                // An interrupt fails the test instead of being ignored.
                throw new AssertionError(e);
            }
        }
        fail("timed out waiting for " + what);
    }

    static <T extends Fragment> T page(MainActivity main, Class<T> cls) {
        // The tab pages live in the child fragment manager of the activity's first fragment. The
        // result is null until a page of the requested class has been added.
        Fragment host = main.getSupportFragmentManager().getFragments().get(0);
        for (Fragment f : host.getChildFragmentManager().getFragments()) {
            if (cls.isInstance(f)) {
                return cls.cast(f);
            }
        }
        return null;
    }

    /** Taps the bottom tab at index and returns its page once it is shown. */
    static <T extends Fragment> T openTab(MainActivity main, int index, Class<T> cls) {
        ((CommonTabLayout) main.findViewById(R.id.commonTabLayout)).getChildAt(index).performClick();
        // The wait needs both the fragment and its view, since the fragment can be added before
        // its view exists.
        waitWithClock(cls.getSimpleName() + " to show", () -> page(main, cls) != null && page(main, cls).getView() != null);
        return page(main, cls);
    }

    /**
     * The home tab after its first list result: Robolectric draws no frames, so the list's opening
     * animation is ended here as drawing would end it; the head view then moves into the list.
     */
    static HomeNewFragment openedHome(MainActivity main) {
        HomeNewFragment home = page(main, HomeNewFragment.class);
        assertNotNull(home);
        RecyclerView list = home.getView().findViewById(R.id.recyclerView);
        // The wait ends once the list has a layout animation listener, the point the javadoc calls
        // the first list result.
        waitWithClock("the list to open", () -> list.getLayoutAnimationListener() != null);
        // onAnimationEnd is called directly with the list's own animation, because no frame will
        // finish the animation.
        list.getLayoutAnimationListener().onAnimationEnd(list.getLayoutAnimation().getAnimation());
        waitWithClock("the head view to move into the list",
                () -> home.getView().findViewById(R.id.fl_bgContain).getVisibility() == View.GONE);
        return home;
    }

    static RecyclerView list(Fragment f) {
        return f.getView().findViewById(R.id.recyclerView);
    }

    /** The row view at an adapter position (0 is the header), once laid out. */
    static View row(RecyclerView list, int position) {
        // findViewByPosition returns null until that row has been laid out, which is why this
        // waits for it.
        waitWithClock("row " + position, () -> list.getLayoutManager().findViewByPosition(position) != null);
        return list.getLayoutManager().findViewByPosition(position);
    }

    static String text(View root, int id) {
        // Fails with an exception if the id is not found or the view is not a TextView.
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** A running task in the stand-in server's state (no receivers unless given). */
    static Store.Task runningTask(long creator, int type, String title, Long... receivers) {
        Store.Task t = new Store.Task();
        t.id = server.store().nextId();
        t.create_user_id = creator;
        // The task's department is copied from the creator's user record.
        t.create_department_id = server.store().user(creator).department_id;
        t.type = type;
        t.title = title;
        // The task started an hour ago and ends a day from now, so it is running throughout the
        // test.
        t.start_time = Store.time(System.currentTimeMillis() - 3600_000L);
        t.end_time = Store.time(System.currentTimeMillis() + 86400_000L);
        t.create_time = t.update_time = t.start_time;
        t.min_member_amount = 1;
        // Receivers are added only when given, so user_ids stays as the new Task left it
        // otherwise.
        t.user_ids.addAll(java.util.Arrays.asList(receivers));
        server.store().tasks.add(t);
        return t;
    }
}
