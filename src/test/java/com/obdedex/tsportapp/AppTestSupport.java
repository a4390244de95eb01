/*
 * Base class for Robolectric tests that walk the app from the splash screen onward. A StubServer
 * is started once per test class, and its URL is published as a system property for WEApplication.
 * Before each test, static state in ARouter and ButterKnife is reset; after each test, running
 * requests are drained and the event bus is emptied. waitFor is the one wait loop: it keeps idling
 * the main looper while OkHttp threads finish. waitForStart, follow and logIn build on it to move
 * from one started activity to the next.
 */
package com.obdedex.tsportapp;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.obdedex.tsportapp.app.WEApplication;
import com.obdedex.tsportapp.mvp.ui.login.activity.GestureActivity;
import com.obdedex.tsportapp.mvp.ui.login.activity.LoginActivity;
import com.obdedex.tsportapp.mvp.ui.login.fragment.GestureFragment;
import com.obdedex.tsportapp.mvp.ui.task.activity.AttachmentLookActivity;
import com.obdedex.tsportapp.mvp.ui.setting.activity.StartAppActivity;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.robolectric.Robolectric;
import org.robolectric.util.ReflectionHelpers;
import org.simple.eventbus.EventBus;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.Arrays;
import java.util.function.BooleanSupplier;

import okhttp3.Dispatcher;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * Runs the app from its start against the stand-in server on a free port of this machine.
 */
public abstract class AppTestSupport {

    /**
     * Shared by every test in the class and replaced for each class.
     */
    protected static StubServer server;

    @BeforeClass
    public static void startServer() throws java.io.IOException {
        server = StubServer.start(0);
        // Set before any test builds an activity, so the application sees the server's URL when it
        // starts.
        System.setProperty(WEApplication.SERVER_PROPERTY, server.baseUrl());
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    /**
     * ARouter keeps the context of its first init for navigation() without one; each test has a
     * new application, so point it at this one (on a device the process has one application).
     */
    @Before
    public void resetStaticStateOfEarlierTests() throws Exception {
        Field context = Class.forName("com.alibaba.android.arouter.launcher._ARouter").getDeclaredField("mContext");
        context.setAccessible(true);
        // The field is static, hence the null target.
        context.set(null, RuntimeEnvironment.getApplication());
        // ButterKnife ignores clicks until its re-enable runnable runs on the main looper; one
        // posted to the last test's looper never runs, so start each test with clicks enabled.
        Field clicks = Class.forName("butterknife.internal.DebouncingOnClickListener").getDeclaredField("enabled");
        clicks.setAccessible(true);
        clicks.set(null, true);
    }

    /**
     * Lets the test's last requests end and their screen updates run, then takes every screen off
     * the static event bus: activities of a test are never destroyed, and would otherwise answer
     * the next test's events.
     */
    @After
    public void leaveNoSubscribers() throws Exception {
        // The app's Retrofit is read from the repository manager's private field only to reach the
        // OkHttp dispatcher that runs its calls.
        Retrofit retrofit = ReflectionHelpers.getField(WEApplication.instance.getAppComponent().repositoryManager(), "mRetrofit");
        Dispatcher calls = ((OkHttpClient) retrofit.callFactory()).dispatcher();
        waitFor("running requests", () -> calls.runningCallsCount() == 0);
        // Runs main-looper tasks scheduled up to one second ahead, such as delayed screen updates,
        // before the bus is cleared.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // Emptying the default EventBus's registration list unsubscribes every screen at once,
        // without each activity's own teardown.
        Field registrations = EventBus.class.getDeclaredField("mRegistrations");
        registrations.setAccessible(true);
        ((java.util.List<?>) registrations.get(EventBus.getDefault())).clear();
    }

    /** Lets the main looper and the app's background requests run until the condition holds. */
    protected static void waitFor(String what, BooleanSupplier condition) {
        // Gives up after 15 seconds of wall time.
        long end = System.currentTimeMillis() + 15000;
        while (System.currentTimeMillis() < end) {
            // Idling each round runs the callbacks that background threads posted to the main
            // looper, which are what usually make the condition true.
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            try {
                // The short sleep lets OkHttp's threads progress between checks.
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        fail("timed out waiting for " + what);
    }

    /** Waits until the app starts an activity of the given class and returns its intent. */
    protected static Intent waitForStart(Class<? extends Activity> cls) {
        // The one-element array lets the lambda hand back the intent it found.
        final Intent[] found = new Intent[1];
        waitFor(cls.getSimpleName() + " to start", () -> {
            Intent next;
            // Started activities are taken off the queue one by one, and non-matching intents are
            // discarded. A later waitForStart for one of those will not find it.
            while ((next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
                if (next.getComponent() != null && cls.getName().equals(next.getComponent().getClassName())) {
                    found[0] = next;
                    return true;
                }
            }
            return false;
        });
        assertNotNull(found[0]);
        return found[0];
    }

    /**
     * On a form's attachment grid (add tile first): picks a video and two pictures, taps the given
     * tile and checks that the preview opens on that picture of the two.
     */
    protected static void assertPreviewAfterVideo(Activity form, RecyclerView grid, int tile) {
        // Child 0 is the add tile; clicking it opens the picker through startActivityForResult.
        grid.getChildAt(0).findViewById(R.id.imageView).performClick();
        Intent request = shadowOf(form).getNextStartedActivityForResult().intent;
        // The clip holds the video first, then the two pictures, as three raw URIs.
        ClipData picked = ClipData.newRawUri("", Uri.parse("file:///sdcard/clip.mp4"));
        picked.addItem(new ClipData.Item(Uri.parse("file:///sdcard/bridge_before.jpg")));
        picked.addItem(new ClipData.Item(Uri.parse("file:///sdcard/bridge_after.jpg")));
        Intent result = new Intent();
        result.setClipData(picked);
        shadowOf(form).receiveResult(request, Activity.RESULT_OK, result);
        // Measuring and laying out the grid makes the RecyclerView bind its holders; without it
        // findViewHolderForAdapterPosition can return null.
        grid.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY));
        grid.layout(0, 0, 1080, 1000);
        grid.findViewHolderForAdapterPosition(tile).itemView.findViewById(R.id.imageView).performClick();
        Intent preview = waitForStart(AttachmentLookActivity.class);
        // The preview must list only the two pictures, as file paths, with the video left out.
        assertEquals(Arrays.asList("/sdcard/bridge_before.jpg", "/sdcard/bridge_after.jpg"), preview.getStringArrayListExtra("urls"));
        // The expected index is the tile minus one, so tile 2 expects index 1, the second picture.
        assertEquals(tile - 1, preview.getIntExtra("position", -1));
    }

    /** Opens the activity that the app asked for, as the system would. */
    protected static <A extends Activity> A open(Class<A> cls, Intent intent) {
        // setup() runs the activity through create, start and resume, and makes it visible.
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    protected static <A extends Activity> A follow(Class<A> cls) {
        return open(cls, waitForStart(cls));
    }

    /** Splash → login → gesture set-up (first login) → skip → main screen with the role's tabs. */
    protected static MainActivity logIn(String name, String password) {
        // Only the splash activity is built directly; each later screen is taken from the intent
        // the previous one started.
        show(Robolectric.buildActivity(StartAppActivity.class).setup().get());
        LoginActivity login = follow(LoginActivity.class);
        show(login);
        ((EditText) login.findViewById(R.id.et_login_name)).setText(name);
        ((EditText) login.findViewById(R.id.et_login_pwd)).setText(password);
        login.findViewById(R.id.btn_login_submit).performClick();
        // The gesture screen holds GestureFragment under its class name as tag. Calling
        // skip2NextPage on it is what leads on to MainActivity.
        GestureActivity gesture = follow(GestureActivity.class);
        show(gesture);
        ((GestureFragment) gesture.getSupportFragmentManager()
                .findFragmentByTag(GestureFragment.class.getName())).skip2NextPage();
        MainActivity main = follow(MainActivity.class);
        show(main);
        return main;
    }

    /** The first view below root showing exactly this text. */
    protected static View withText(View root, String text) {
        // Depth-first search in child order with an exact, whole-text match. It returns null when
        // nothing matches.
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = withText(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * With -Dtsport.show=true (the README's start command), prints the texts that a screen shows.
     */
    protected static void show(Activity activity) {
        // Boolean.getBoolean reads the system property, so without the flag this prints nothing
        // and does not idle the looper.
        if (!Boolean.getBoolean("tsport.show")) {
            return;
        }
        // Idling first lets pending updates put their texts into the views before they are read.
        shadowOf(Looper.getMainLooper()).idle();
        StringBuilder texts = new StringBuilder();
        collectTexts(activity.getWindow().getDecorView(), texts);
        System.out.println("== " + activity.getClass().getSimpleName() + ":" + texts);
    }

    private static void collectTexts(View view, StringBuilder texts) {
        // A hidden or gone view is skipped with its whole subtree.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.append(" [").append(((TextView) view).getText()).append(']');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectTexts(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
