/*
 * Drives the app's push handling end to end under Robolectric. Each test logs in against the stub
 * server, hands a JSON payload to PushService_NetCommer as an intent, and then checks one of three
 * outcomes: the dialog shown, the screen started from it, or the server state that follows. A
 * payload is delivered either by building a fresh service and running handleIntent, or by calling
 * onStartCommand on a service that already ran. Server state is only read or changed inside a
 * block synchronized on server.store(), the same lock the private helpers take.
 */
package com.obdedex.tsportapp.message;

import android.app.Dialog;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.flyco.tablayout.CommonTabLayout;
import com.obdedex.tsportapp.MainActivity;
import com.obdedex.tsportapp.R;
import com.obdedex.tsportapp.mvp.model.entity.real.Dispatched_tasks;
import com.obdedex.tsportapp.mvp.model.entity.push.PushItem;
import com.obdedex.tsportapp.mvp.push.PushService_NetCommer;
import com.obdedex.tsportapp.mvp.ui.account.message.activity.MessageDetailActivity;
import com.obdedex.tsportapp.mvp.ui.account.message.activity.MessageListActivity;
import com.obdedex.tsportapp.mvp.ui.login.activity.LoginActivity;
import com.obdedex.tsportapp.mvp.ui.setting.activity.StartAppActivity;
import com.obdedex.tsportapp.mvp.ui.task.fragment.TkListFragment_primary;
import com.obdedex.tsportapp.mvp.ui.taskdetail.activity.CommerDetailActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import androidx.test.platform.app.InstrumentationRegistry;
import java.util.ArrayList;
import java.util.List;

import stubserver.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class PushMessageTest extends MyTabSupport {

    /**
     * Builds an explicit intent for the push service that carries the raw JSON under
     * EXTRA_PAYLOAD. Both delivery paths use it, so a payload sent through onStartCommand looks
     * the same as one sent through push.
     */
    private static Intent payload(String json) {
        return new Intent(RuntimeEnvironment.getApplication(), PushService_NetCommer.class)
                .putExtra(PushService_NetCommer.EXTRA_PAYLOAD, json);
    }

    /** The push channel hands one message to the app's push service. */
    private static PushService_NetCommer push(String json) {
        // Each call creates a new service and runs handleIntent synchronously. It returns the
        // instance so a test can send more payloads to that same running service.
        return Robolectric.buildIntentService(PushService_NetCommer.class, payload(json)).create().handleIntent().get();
    }

    @Test
    public void clientIdGoesWithTheLoginAndATaskPushInAppOpensTheMessageAndItsTask() {
        // The client id comes in its own intent, with no payload, before anyone logs in. The
        // assertion below shows it ends up on user 105 once member1 logs in.
        Robolectric.buildIntentService(PushService_NetCommer.class,
                new Intent().putExtra(PushService_NetCommer.EXTRA_CLIENT_ID, "cid-6f2e")).create().handleIntent();
        logIn("member1", "member123456");
        assertEquals("cid-6f2e", server.store().user(105).gt_client_id);
        // Type 3 with an id is a task message: the dialog shows its title and 去看看 opens message
        // 401.
        push("{\"type\":3,\"id\":401,\"title\":\"新任务：转发：春季安全宣传\"}");
        assertTrue(dialogShows("新任务：转发：春季安全宣传"));
        tapInDialog("去看看");
        MessageDetailActivity detail = follow(MessageDetailActivity.class);
        TextView task = detail.findViewById(R.id.tvTaskTitle);
        // The task title fills in after a network round trip, so it is polled rather than asserted
        // at once.
        waitFor("task message", () -> "转发：春季安全宣传".equals(task.getText().toString()));
        // Opening the detail must have set read_flag to 1 on message 401 in the store.
        synchronized (server.store()) {
            for (Store.Message m : server.store().messages) if (m.id == 401) assertEquals(1, m.read_flag);
        }
        tap(detail.findViewById(R.id.tvTaskDetail));
        // Tapping the task line starts the task detail with the task this message points to, 203
        // in the store's data.
        assertEquals(203L, waitForStart(CommerDetailActivity.class).getLongExtra("taskId", 0));
    }

    @Test
    public void kickedOutPushAsksToLogInAgainAndEndsTheSession() {
        logIn("member2", "member123456");
        assertTrue(hasSession(106));
        // A type 1 push ends the session. Its dialog cannot be cancelled, so the only way out is
        // the re-login button.
        push("{\"type\":1,\"title\":\"您的账号已在其他设备登录\"}");
        assertTrue(dialogShows("安全提醒"));
        assertTrue(!shadowOf(ShadowDialog.getLatestDialog()).isCancelable());
        tapInDialog("重新登录");
        // The login screen is started with forceRelogin=true. The session for user 106 is only
        // gone after that screen actually opens with this intent, which is why it is opened before
        // waiting.
        Intent login = waitForStart(LoginActivity.class);
        assertTrue(login.getBooleanExtra("forceRelogin", false));
        open(LoginActivity.class, login);
        waitFor("session ended", () -> !hasSession(106));
    }

    @Test
    public void pushWhileNoScreenIsShownStartsTheAppThroughTheSplash() {
        MainActivity main = logIn("leader1", "leader123456");
        // Pausing the only screen leaves nothing in front, so the push starts the splash with the
        // PushItem serialized under KEY_PUSH_ITEM instead of showing a dialog.
        InstrumentationRegistry.getInstrumentation().callActivityOnPause(main);
        push("{\"type\":6,\"id\":404,\"title\":\"关于开展网络安全周活动的通知\"}");
        Intent start = waitForStart(StartAppActivity.class);
        assertEquals(404L, ((PushItem) start.getSerializableExtra("KEY_PUSH_ITEM")).getId());
        // The splash, opened with that intent, passes the same id 404 on to the message detail as
        // message_id.
        open(StartAppActivity.class, start);
        Intent detail = waitForStart(MessageDetailActivity.class);
        assertEquals(404L, detail.getLongExtra("message_id", 0));
    }

    @Test
    public void unknownPushWithoutMessageLeadsToTheMessageList() {
        logIn("admin_area", "area123456");
        // Type 99 carries no id, so 去看看 leads to the message list, and the wait passes once it has
        // at least one row.
        push("{\"type\":99,\"title\":\"新版本功能介绍\"}");
        tapInDialog("去看看");
        MessageListActivity list = follow(MessageListActivity.class);
        RecyclerView rows = list.findViewById(R.id.recyclerView);
        waitFor("messages", () -> rows.getAdapter().getItemCount() > 0);
    }

    @Test
    public void twoPushesInARowEachLeadToTheirOwnMessageAndABrokenOneShowsNothing() {
        logIn("admin_sub", "sub123456");
        // The service, the first dialog and the number of dialogs shown so far are all kept, to
        // compare after the later payloads.
        PushService_NetCommer service = push("{\"type\":6,\"id\":405,\"title\":\"第一条\"}");
        Dialog first = ShadowDialog.getLatestDialog();
        int shown = ShadowDialog.getShownDialogs().size();
        // The channel hands the next two payloads to the same running service.
        service.onStartCommand(payload("{not json"), 0, 2);
        service.onStartCommand(payload("{\"type\":7,\"id\":999,\"title\":\"第二条\"}"), 0, 3);
        waitFor("second push", () -> dialogShows("第二条"));
        assertEquals(shown + 1, ShadowDialog.getShownDialogs().size());
        // With the newest dialog dismissed, the first one is still usable. Its 去看看 must open
        // message 405, not 999.
        ShadowDialog.getLatestDialog().dismiss();
        assertNotNull(withText(first.getWindow().getDecorView(), "第一条"));
        withText(first.getWindow().getDecorView(), "去看看").performClick();
        assertEquals(405L, waitForStart(MessageDetailActivity.class).getLongExtra("message_id", 0));
    }

    @Test
    public void afterAPushIsCancelledTheTaskListReloadsOnReturn() {
        MainActivity main = logIn("member2", "member123456");
        ((CommonTabLayout) main.findViewById(R.id.commonTabLayout)).getChildAt(1).performClick();
        // Tab index 1 holds the task list; polling waits until its fragments have loaded their
        // rows.
        waitFor("the task list", () -> taskTitles(main).contains("转发：春季安全宣传"));
        push("{\"type\":6,\"id\":404,\"title\":\"关于开展网络安全周活动的通知\"}");
        tapInDialog("取消");
        // Task assigned to user 106 (member2) and added straight into the store. nextId keeps the
        // id unique, and the end time is 86,400,000 ms (one day) from now.
        synchronized (server.store()) {
            Store.Task t = new Store.Task();
            t.id = server.store().nextId();
            t.create_user_id = 101;
            t.create_department_id = 1;
            t.title = t.description = "转发：推送之后的新任务";
            t.start_time = t.create_time = t.update_time = Store.now();
            t.end_time = Store.time(System.currentTimeMillis() + 86400_000L);
            t.user_ids.add(106L);
            server.store().tasks.add(t);
        }
        // A pause followed by a resume re-runs onResume, which has to fetch the list again after
        // the cancelled push dialog.
        InstrumentationRegistry.getInstrumentation().callActivityOnPause(main);
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(main);
        waitFor("the new task", () -> taskTitles(main).contains("转发：推送之后的新任务"));
    }

    /**
     * Walks the child fragments of the first top-level fragment. Only TkListFragment_primary pages
     * that have a view are read, and their adapter data is cast to Dispatched_tasks. The result is
     * empty when no such page exists yet.
     */
    private static List<String> taskTitles(MainActivity main) {
        List<String> titles = new ArrayList<>();
        for (Fragment f : main.getSupportFragmentManager().getFragments().get(0).getChildFragmentManager().getFragments()) {
            if (f instanceof TkListFragment_primary && f.getView() != null) {
                RecyclerView list = f.getView().findViewById(R.id.recyclerView);
                for (Object t : ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData()) titles.add(((Dispatched_tasks) t).getTitle());
            }
        }
        return titles;
    }

    /**
     * Scans every server session under the store lock and returns true on the first one belonging
     * to userId.
     */
    private static boolean hasSession(long userId) {
        synchronized (server.store()) {
            for (Store.Session s : server.store().sessions.values()) if (s.user_id == userId) return true;
            return false;
        }
    }
}
