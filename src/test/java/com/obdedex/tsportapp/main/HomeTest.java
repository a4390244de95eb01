/*
 * Drives the home tab through Robolectric: what an area manager, a sub-branch manager and a member
 * see in the figures, the banner and the task list; how pull-to-refresh and load-more page the
 * list; how a failed refresh ends; and how reminders are sent from a task row. Each test logs in
 * and waits for openedHome before it reads views by id. Store reads and edits are made under the
 * store's monitor, and tests that change shared state, such as the server or a task's enabled
 * flag, put it back in a finally block.
 */
package com.obdedex.tsportapp.main;

import android.content.Context;
import android.net.ConnectivityManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.PopupWindow;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.obdedex.tsportapp.MainActivity;
import com.obdedex.tsportapp.R;
import com.obdedex.tsportapp.app.WEApplication;
import com.obdedex.tsportapp.mvp.model.entity.real.Dispatched_tasks;
import com.obdedex.tsportapp.mvp.ui.main.fragment.HomeNewFragment;
import com.obdedex.tsportapp.mvp.ui.taskdetail.activity.CommerDetailActivity;
import com.obdedex.tsportapp.mvp.ui.taskdetail.activity.DetailActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import stubserver.Store;
import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Tab 首页: the figures, the banner and the unfinished tasks, and reminders from a task row. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp")
public class HomeTest extends MainTabsSupport {

    @Test
    public void areaManagerSeesFiguresBannerAndUnfinishedTasks() {
        MainActivity main = logIn("admin_area", "area123456");
        HomeNewFragment home = openedHome(main);
        View v = home.getView();
        assertEquals("发布任务数", text(v, R.id.tv_leftPublishTaskeDescribe));
        // The published count of 2 includes the task that has ended, while the list below shows
        // only one task.
        assertEquals("2", text(v, R.id.tv_leftPublishTaskNumber));
        assertEquals("完成平均耗时", text(v, R.id.tv_rightAverageDescribe));
        assertEquals("0%", text(v, R.id.tv_completion));
        assertTrue(withText(v, "人员情况") != null && withText(v, "任务类型") != null);
        // Task 204 has ended: only 203, still open for its three members, is listed.
        assertEquals(1 + 1, list(home).getAdapter().getItemCount());
        View row = row(list(home), 1);
        assertEquals("转发：春季安全宣传", text(row, R.id.tvTaskTitle));
        assertEquals("3", text(row, R.id.tvNotFinishCount));
        // For a manager, tapping the row root opens DetailActivity. The member test below opens
        // CommerDetailActivity for the same task.
        row.findViewById(R.id.ll_root).performClick();
        assertEquals(203L, waitForStart(DetailActivity.class).getLongExtra("taskId", 0));
    }

    @Test
    public void memberSeesOwnFiguresAndTheFirstTaskHighlighted() {
        MainActivity main = logIn("member1", "member123456");
        HomeNewFragment home = openedHome(main);
        View v = home.getView();
        assertEquals("接收任务数", text(v, R.id.tv_leftPublishTaskeDescribe));
        assertEquals("2", text(v, R.id.tv_leftPublishTaskNumber));
        assertEquals("任务总积分", text(v, R.id.tv_rightAverageDescribe));
        // The text is compared after trimming, so spaces around the score do not matter.
        assertEquals("5", text(v, R.id.tv_rightAverageTime).trim());
        // 204 done, 203 not yet: half of the received tasks.
        assertEquals("50%", text(v, R.id.tv_completion));
        // A member's banner has no task-type page.
        assertNull(withText(v, "任务类型"));
        View row = row(list(home), 1);
        // For a member, the first task row shows its bgFirst highlight.
        assertEquals(View.VISIBLE, row.findViewById(R.id.bgFirst).getVisibility());
        row.findViewById(R.id.ll_root).performClick();
        assertEquals(203L, waitForStart(CommerDetailActivity.class).getLongExtra("taskId", 0));
    }

    @Test
    public void pullRefreshReloadsAndLoadMoreAppends() {
        synchronized (server.store()) {
            // Ten tasks from user 102 with no receivers. Together with 202, that makes eleven
            // tasks for admin_sub.
            for (int i = 0; i < 10; i++) {
                runningTask(102, 1, "分公司任务" + i);
            }
        }
        MainActivity main = logIn("admin_sub", "sub123456");
        HomeNewFragment home = openedHome(main);
        RecyclerView list = list(home);
        SmartRefreshLayout refresh = home.getView().findViewById(R.id.refreshLayout);
        // 202 (dispatched by admin_sub) and the ten new ones: a page of ten, then one more.
        assertEquals(1 + 10, list.getAdapter().getItemCount());
        // autoLoadMore asks for the next page. waitWithClock moves the looper clock forward so the
        // refresh layout's delayed work runs.
        refresh.autoLoadMore();
        waitWithClock("the second page", () -> list.getAdapter().getItemCount() == 1 + 11);
        synchronized (server.store()) {
            // This task is created after the first load, so it can only appear in the list through
            // the refresh.
            runningTask(102, 0, "刚发布的任务");
        }
        refresh.autoRefresh();
        waitWithClock("the first page again", () -> titles(list).contains("刚发布的任务"));
        // A refresh replaces the eleven tasks with a new first page of ten, so the new task pushes
        // an older task back onto page two.
        assertEquals(1 + 10, list.getAdapter().getItemCount());
    }

    @Test
    public void failedRefreshStopsTheIndicator() throws Exception {
        MainActivity main = logIn("admin_sub", "sub123456");
        HomeNewFragment home = openedHome(main);
        SmartRefreshLayout refresh = home.getView().findViewById(R.id.refreshLayout);
        // The new server is started before the old one stops, so later tests get a working server
        // and URL from the finally block.
        StubServer fresh = StubServer.start(0);
        try {
            server.stop();
            // The toast count is read before the refresh, so only toasts caused by the refresh are
            // counted.
            int toasts = ShadowToast.shownToastCount();
            refresh.autoRefresh();
            // The header and the task list each fail after their retry.
            waitWithClock("both failures", () -> ShadowToast.shownToastCount() == toasts + 2);
            assertEquals("网络请求失败", ShadowToast.getTextOfLatestToast());
            // After both requests fail, the refresh indicator must have stopped rather than keep
            // spinning.
            assertFalse(refresh.isRefreshing());
        } finally {
            // The old server is stopped again in case the try block failed before it got there.
            // Then the fresh server and its base URL replace it for the tests that follow.
            server.stop();
            server = fresh;
            System.setProperty(WEApplication.SERVER_PROPERTY, server.baseUrl());
        }
    }

    @Test
    public void managerRemindsOpenMembersBySms() {
        MainActivity main = logIn("admin_area", "area123456");
        HomeNewFragment home = openedHome(main);
        int sms;
        int before;
        synchronized (server.store()) {
            // The SMS count and the message count are taken before the tap, so the changes after
            // the reminder can be measured.
            sms = server.store().config.remaining_sms_count;
            before = server.store().messages.size();
        }
        // Tapping the notify view on task 203's row opens the reminder popup.
        row(list(home), 1).findViewById(R.id.tvTaskNotify).performClick();
        View popup = shownPopup();
        assertEquals("短信（剩余条数：" + sms + "）", text(popup, R.id.tvSms));
        // Choosing the SMS option before OK sends the reminder by SMS as well.
        popup.findViewById(R.id.rlSmsLayout).performClick();
        popup.findViewById(R.id.tvOk).performClick();
        waitFor("the reminder", () -> "提醒发送成功".equals(ShadowToast.getTextOfLatestToast()));
        synchronized (server.store()) {
            // Three members are still open on 203, so three SMS are used and the three reminder
            // messages go to 104, 105 and 106 in that order.
            assertEquals(sms - 3, server.store().config.remaining_sms_count);
            assertEquals(Arrays.asList(104L, 105L, 106L), remindedSince(before));
        }
    }

    @Test
    public void offlineRemindUsesTheKnownCountAndShowsTheServerRefusal() {
        MainActivity main = logIn("admin_area", "area123456");
        HomeNewFragment home = openedHome(main);
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network, the app sees itself as offline. The popup then shows the SMS
        // count the app already holds, 1000, and does not fetch a new one.
        shadowOf(cm).setActiveNetworkInfo(null);
        int before;
        synchronized (server.store()) {
            before = server.store().messages.size();
            // Closed by its creator's superior after the list was loaded.
            server.store().task(203).enabled = 0;
        }
        try {
            row(list(home), 1).findViewById(R.id.tvTaskNotify).performClick();
            View popup = shownPopup();
            assertEquals("短信（剩余条数：1000）", text(popup, R.id.tvSms));
            // OK is pressed without choosing SMS. The server refuses the reminder because task 203
            // is now disabled.
            popup.findViewById(R.id.tvOk).performClick();
            waitFor("the refusal", () -> "任务未开始或已结束".equals(ShadowToast.getTextOfLatestToast()));
            synchronized (server.store()) {
                assertTrue(remindedSince(before).isEmpty());
            }
        } finally {
            synchronized (server.store()) {
                // Task 203 is re-enabled in the finally block because the store is shared with
                // later tests.
                server.store().task(203).enabled = 1;
            }
        }
    }

    private static View shownPopup() {
        // The popup can appear after a delay, so the looper clock moves on until the latest popup
        // exists and is showing.
        waitWithClock("the popup", () -> {
            PopupWindow p = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
            return p != null && p.isShowing();
        });
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
    }

    private static List<Long> remindedSince(int index) {
        List<Long> out = new ArrayList<>();
        // Only messages added after index are checked, and only those with the reminder prefix
        // count. Callers hold the store's monitor while this runs.
        for (Store.Message m : server.store().messages.subList(index, server.store().messages.size())) {
            if (m.content.startsWith("任务提醒：")) {
                out.add(m.user_id);
            }
        }
        return out;
    }

    @SuppressWarnings("unchecked")
    private static List<String> titles(RecyclerView list) {
        List<String> out = new ArrayList<>();
        // The unchecked cast gives access to the adapter's data list, which holds the loaded tasks
        // without the header.
        for (Dispatched_tasks t : ((BaseQuickAdapter<Dispatched_tasks, ?>) list.getAdapter()).getData()) {
            out.add(t.getTitle());
        }
        return out;
    }
}
