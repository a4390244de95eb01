/*
 * Robolectric tests that drive the task detail screens against a stub server. Each test logs in as
 * a role and opens a task through an ARouter route: the manager screen or the member screen. It
 * then taps views, popups and dialogs, and checks both the text on screen and the records in
 * server.store(). The store object is locked before every read or change, since the app's requests
 * are answered from that same object. Tests that change seeded store fields put them back in a
 * finally block. Row taps first lay out the RecyclerView, and mission lookups filter the store by
 * task and user.
 */
package com.obdedex.tsportapp.taskdetail;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.obdedex.tsportapp.AppTestSupport;
import com.obdedex.tsportapp.MainActivity;
import com.obdedex.tsportapp.R;
import com.obdedex.tsportapp.app.utils.AppConfig;
import com.obdedex.tsportapp.mvp.model.entity.real.Dispatched_tasks;
import com.obdedex.tsportapp.mvp.model.entity.setting.ThridAcountListBean;
import com.obdedex.tsportapp.mvp.ui.setting.activity.StartAppActivity;
import com.obdedex.tsportapp.mvp.ui.task.activity.AddTaskActivity;
import com.obdedex.tsportapp.mvp.ui.task.activity.CommonTaskFeedBackActivity;
import com.obdedex.tsportapp.mvp.ui.task.fragment.CommonTaskFeedBackFragment;
import com.obdedex.tsportapp.mvp.ui.taskdetail.activity.CommerDetailActivity;
import com.obdedex.tsportapp.mvp.ui.taskdetail.activity.DetailActivity;
import com.obdedex.tsportapp.mvp.ui.widget.dialog.ConfirmDialog;
import com.obdedex.tsportapp.mvp.ui.widget.dialog.WeiboAddContentDialog;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.xinhuamm.xinhuasdk.utils.DataHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import stubserver.Store;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class TaskDetailTest extends AppTestSupport {

    // ---------------- jobs ----------------

    @Test
    public void managerSeesTaskExportsCopiesAndClosesIt() {
        // The headquarters manager opens task 206, whose seeded figures are checked before the
        // menu actions run: export, then copy, then close.
        MainActivity main = logIn("admin_hq", "hq123456");
        DetailActivity detail = openManagerDetail(main, 206);
        assertEquals("各级任务量", text(detail, R.id.tvTaskCountUnit));
        assertEquals("2", text(detail, R.id.tvTaskCount));
        assertEquals("10", text(detail, R.id.tvScore));
        assertEquals("任务未开始", text(detail, R.id.tvFunThree));

        // The overflow button opens the menu popup. The export entry then shows a second popup,
        // which must differ from the menu and is confirmed with tvOk.
        detail.findViewById(R.id.ivGengduo).performClick();
        PopupWindow menu = popup();
        menu.getContentView().findViewById(R.id.tvExportTask).performClick();
        assertTrue(popup().isShowing() && popup() != menu);
        popup().getContentView().findViewById(R.id.tvOk).performClick();

        // After reopening, the test still taps views of the first menu's content, so it relies on
        // the screen showing the same PopupWindow instance each time.
        detail.findViewById(R.id.ivGengduo).performClick();
        menu.getContentView().findViewById(R.id.tvCopy).performClick();
        // Row 2 of the copy popup's list is the one labelled as a like task, which is why the
        // started AddTaskActivity must carry the ADD_LOVE key as its type.
        tapRow(popup().getContentView().findViewById(R.id.recyclerView), 2); // 点赞
        Intent copy = waitForStart(AddTaskActivity.class);
        assertEquals(AppConfig.TaskType.ADD_LOVE.getKey(), copy.getIntExtra("type", -1));
        // The copy carries the original task in the extra, so the title matches the source task.
        assertEquals("送稿：年度工作总结", ((Dispatched_tasks) copy.getSerializableExtra("dispatched_tasks")).getTitle());

        detail.findViewById(R.id.ivGengduo).performClick();
        menu.getContentView().findViewById(R.id.tvCloseTask).performClick();
        // Closing is confirmed both on screen and in the store: the status text changes, the
        // overflow button is hidden, and task 206's enabled flag becomes 0.
        waitFor("closed", () -> "任务已关闭".equals(text(detail, R.id.tvFunThree)));
        assertEquals("关闭任务成功", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, detail.findViewById(R.id.ivGengduo).getVisibility());
        synchronized (server.store()) {
            assertEquals(0, server.store().task(206).enabled);
        }
    }

    @Test
    public void memberProcessesAutomaticallyWithBoundWeibo() {
        // member1 has a bound sina account, so automatic processing goes straight to the content
        // dialog instead of the "not bound" ConfirmDialog that member2 gets in a later test.
        MainActivity main = logIn("member1", "member123456");
        CommerDetailActivity detail = openMemberDetail(main, 203);
        detail.findViewById(R.id.tvAutoProcessTask).performClick();
        choosePlatform("sina");
        WeiboAddContentDialog content = (WeiboAddContentDialog) ShadowDialog.getLatestDialog();
        content.getEtAutoContent().setText("转发支持");
        content.findViewById(R.id.tvSend).performClick();

        waitFor("success dialog", () -> ShadowDialog.getLatestDialog() instanceof ConfirmDialog);
        synchronized (server.store()) {
            // Earlier submissions by user 105 may already be in the store, so only the newest
            // mission for task 203 is checked.
            Store.Mission last = missionsOf(203, 105).get(missionsOf(203, 105).size() - 1);
            assertEquals(1, last.type);
            assertEquals("转发支持", last.content);
            assertEquals("https://weibo.com/1234567890/abcdef", last.url);
        }
        tapText(ShadowDialog.getLatestDialog(), "知道了");
        // The expected count is read from the store after dismissing the dialog, and the detail's
        // submission list must reach that same number.
        int expected = missionCount(203, 105);
        waitFor("my submissions listed", () -> missionRows(detail) == expected);
    }

    @Test
    public void memberProcessesManuallyWithScreenshotAndLink() throws Exception {
        // member2 (user 106) submits by hand. Two pictures are picked, a cancelled pick is ignored
        // in between, and the first picture is deleted before sending.
        MainActivity main = logIn("member2", "member123456");
        CommerDetailActivity detail = openMemberDetail(main, 203);
        CommonTaskFeedBackActivity process = openProcessing(detail);
        RecyclerView rows = process.findViewById(R.id.recyclerView);
        // Row 0 is the add tile at first, and tapping its picture view starts a picker for
        // ACTION_GET_CONTENT.
        tapRow(rows, 0, R.id.ivPic);
        Intent picker = startedForResult(process, Intent.ACTION_GET_CONTENT);
        File blurred = new File(process.getCacheDir(), "blurred.png");
        shadowOf(process).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(blurred)));
        assertEquals(2, rows.getAdapter().getItemCount()); // the picture and the add tile
        tapRow(rows, 1, R.id.ivPic);
        // A cancelled pick with no data must leave the list at one picture plus the add tile.
        shadowOf(process).receiveResult(startedForResult(process, Intent.ACTION_GET_CONTENT), Activity.RESULT_CANCELED, null);
        assertEquals(2, rows.getAdapter().getItemCount());

        File shot = new File(process.getCacheDir(), "shot.png");
        // These bytes are written to the second picture and later compared byte for byte with the
        // file the server stored.
        byte[] bytes = {(byte) 0x89, 'P', 'N', 'G', 1, 2, 3};
        try (FileOutputStream out = new FileOutputStream(shot)) {
            out.write(bytes);
        }
        tapRow(rows, 1, R.id.ivPic);
        picker = startedForResult(process, Intent.ACTION_GET_CONTENT);
        shadowOf(process).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(shot)));
        assertEquals(3, rows.getAdapter().getItemCount()); // both pictures and the add tile
        // The newly added row needs a layout pass to get a view holder before link() can reach its
        // EditText.
        layOut(rows);
        link(rows, 0).setText("https://weibo.com/member2/blurred");
        link(rows, 1).setText("https://weibo.com/member2/repost");
        // Deleting row 0 removes the first picture and its link, so only the repost link and the
        // second picture's bytes should reach the server.
        tapRow(rows, 0, R.id.ivDelete);
        layOut(rows);
        // tv_right sends the feedback, and a successful send finishes the processing screen.
        process.findViewById(R.id.tv_right).performClick();

        waitFor("sent and closed", process::isFinishing);
        synchronized (server.store()) {
            List<Store.Mission> mine = missionsOf(203, 106);
            Store.Mission last = mine.get(mine.size() - 1);
            assertEquals("https://weibo.com/member2/repost", last.url);
            assertArrayEquals(bytes, server.store().files.get(last.image_path).bytes);
        }
        int expected = missionCount(203, 106);
        waitFor("detail lists the submission", () -> missionRows(detail) == expected);
    }

    @Test
    public void linkFromOutsideOpensMemberDetailAndBackGoesToMain() {
        // An outside link starting StartAppActivity with a numeric task_id opens the member
        // detail. Back from there must start MainActivity and finish the detail.
        logIn("member1", "member123456");
        Robolectric.buildActivity(StartAppActivity.class,
                new Intent(Intent.ACTION_VIEW, Uri.parse("tsportapp://task?task_id=203"))).setup();
        CommerDetailActivity detail = follow(CommerDetailActivity.class);
        waitFor("task shown", () -> "转发：春季安全宣传".equals(text(detail, R.id.tvTaskTitle)));
        detail.onBackPressed();
        waitForStart(MainActivity.class);
        assertTrue(detail.isFinishing());

        // A task_id that is not a number still ends on MainActivity.
        Robolectric.buildActivity(StartAppActivity.class,
                new Intent(Intent.ACTION_VIEW, Uri.parse("tsportapp://task?task_id=abc"))).setup();
        waitForStart(MainActivity.class);
    }

    // ---------------- rules ----------------

    @Test
    public void manualProcessingWithoutScreenshotIsRefused() {
        // Sending with no attachment must show the refusal toast, keep the screen open and add no
        // mission.
        MainActivity main = logIn("member2", "member123456");
        CommerDetailActivity detail = openMemberDetail(main, 203);
        int before = missionCount(203, 106);
        CommonTaskFeedBackActivity process = openProcessing(detail);
        process.findViewById(R.id.tv_right).performClick();
        // Lets the main looper run, as the clicks' debouncing (shared by all screens) needs.
        waitFor("refusal", () -> "附件不能为空".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(process.isFinishing());
        assertEquals(before, missionCount(203, 106));
    }

    /** Weixin: the server hands out a share job; only a completed share (flag 1) counts. */
    @Test
    public void weixinShareCountsOnlyWhenCompleted() {
        // Task 203 gains a target whose url the completed share must report, and user 104 gains a
        // Weixin account with bind_type 0. User 104's missions are the ones checked after leader1
        // shares.
        synchronized (server.store()) {
            Store.Target x = new Store.Target();
            x.id = 9259;
            x.url = "https://mp.weixin.qq.com/s/spring";
            server.store().task(203).targets.add(x);
            Store.Account wx = new Store.Account();
            wx.bind_type = 0;
            wx.account = "openid-leader1";
            server.store().user(104).accounts.add(wx);
        }
        MainActivity main = logIn("leader1", "leader123456");
        // Registering a package under the Weixin client's package name makes the app see that
        // client as installed.
        PackageInfo weixin = new PackageInfo();
        weixin.packageName = SHARE_MEDIA.WEIXIN.getClientPackage();
        shadowOf(main.getPackageManager()).installPackage(weixin);
        CommerDetailActivity detail = openMemberDetail(main, 203);

        // A cancelled share result shows the cancel toast and adds no mission for user 104.
        shareToWeixin(detail, Activity.RESULT_CANCELED);
        waitFor("cancel reported", () -> "分享取消了".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(0, missionCount(203, 104));

        // An OK result records exactly one mission, carrying the added target's url.
        shareToWeixin(detail, Activity.RESULT_OK);
        waitFor("success dialog", () -> ShadowDialog.getLatestDialog() instanceof ConfirmDialog);
        synchronized (server.store()) {
            assertEquals(1, missionsOf(203, 104).size());
            assertEquals("https://mp.weixin.qq.com/s/spring", missionsOf(203, 104).get(0).url);
        }
    }

    /** Processing is offered only on a running task, and automatic processing only with a bound account. */
    @Test
    public void memberCannotProcessEndedTaskNorAutoWithoutBoundAccount() {
        // On ended task 204 both processing buttons are hidden.
        MainActivity main = logIn("member2", "member123456");
        CommerDetailActivity ended = openMemberDetail(main, 204);
        waitFor("status", () -> "任务已结束".equals(text(ended, R.id.tvStatus)));
        assertEquals(View.GONE, ended.findViewById(R.id.tvProcessTask).getVisibility());
        assertEquals(View.GONE, ended.findViewById(R.id.tvAutoProcessTask).getVisibility());

        CommerDetailActivity running = openMemberDetail(main, 203);
        int before = missionCount(203, 106);
        // member2 has no bound sina account, so choosing sina shows a ConfirmDialog with the
        // binding message and sends nothing.
        running.findViewById(R.id.tvAutoProcessTask).performClick();
        choosePlatform("sina");
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof ConfirmDialog);
        assertTrue(withText(dialog.getWindow().getDecorView(), "微博未绑定,请前往绑定") != null);
        assertEquals(before, missionCount(203, 106));

        synchronized (server.store()) {
            // Disabling task 203 and pulling to refresh must switch the status to closed and hide
            // processing. The finally block sets the task enabled again for later tests.
            server.store().task(203).enabled = 0;
        }
        try {
            ((SmartRefreshLayout) running.findViewById(R.id.refreshLayout)).autoRefresh();
            waitFor("closed", () -> "任务已关闭".equals(text(running, R.id.tvStatus)));
            assertEquals(View.GONE, running.findViewById(R.id.tvProcessTask).getVisibility());
        } finally {
            synchronized (server.store()) {
                server.store().task(203).enabled = 1;
            }
        }
    }

    /** A description shows whole up to eight lines; from nine on it collapses behind the arrow. */
    @Test
    public void descriptionsShowWholeOrCollapseBehindTheArrow() {
        // Both descriptions are saved first and restored in the finally block, so later tests see
        // the seeded text.
        String old203;
        String old206;
        synchronized (server.store()) {
            old203 = server.store().task(203).description;
            old206 = server.store().task(206).description;
            server.store().task(203).description = lines(6);
            server.store().task(206).description = lines(6);
        }
        try {
            DetailActivity detail = openManagerDetail(logIn("admin_hq", "hq123456"), 206);
            TextView shortText = detail.findViewById(R.id.tvTaskDesShort);
            View arrow = detail.findViewById(R.id.ivLookAll);
            waitFor("the description", () -> text(detail, R.id.tvTaskDesShort).equals(lines(6)));
            assertEquals(View.GONE, arrow.getVisibility());
            // Six lines fit within the limit, so the short view must allow at least six lines and
            // the arrow stays hidden.
            assertTrue(shortText.getMaxLines() >= 6);

            synchronized (server.store()) {
                // Twelve lines exceed eight, so after a refresh the short view is capped at eight
                // lines and the arrow appears.
                server.store().task(206).description = lines(12);
            }
            ((SmartRefreshLayout) detail.findViewById(R.id.refreshLayout)).autoRefresh();
            waitFor("the arrow", () -> arrow.getVisibility() == View.VISIBLE);
            assertEquals(8, shortText.getMaxLines());
            // Tapping the arrow reveals the long description view.
            arrow.performClick();
            assertEquals(View.VISIBLE, detail.findViewById(R.id.tvTaskDesLong).getVisibility());

            DataHelper.setStringSF(RuntimeEnvironment.getApplication(), "lastLoginToken", "");
            // The member screen applies the same rule: six lines show whole.
            CommerDetailActivity member = openMemberDetail(logIn("member1", "member123456"), 203);
            waitFor("the member's description", () -> text(member, R.id.tvTaskDesShort).equals(lines(6)));
            assertTrue(((TextView) member.findViewById(R.id.tvTaskDesShort)).getMaxLines() >= 6);
        } finally {
            synchronized (server.store()) {
                server.store().task(203).description = old203;
                server.store().task(206).description = old206;
            }
        }
    }

    /**
     * Joins count lines with newlines, numbered from 1. For example, lines(3) gives
     * "第1行\n第2行\n第3行". A count of 1 or less yields only the first line.
     */
    private static String lines(int count) {
        StringBuilder text = new StringBuilder("第1行");
        for (int i = 2; i <= count; i++) text.append("\n第").append(i).append("行");
        return text.toString();
    }

    /** A receiving manager may re-dispatch and check feedback, but neither close nor copy. */
    @Test
    public void receivingManagerGetsNoCloseOrCopy() {
        // admin_sub receives task 201 and passed it on as task 202, so the detail shows the amount
        // given out per level. The menu offers only export.
        MainActivity main = logIn("admin_sub", "sub123456");
        DetailActivity detail = openManagerDetail(main, 201);
        // He passed it on (task 202): the amount given out at each level.
        assertEquals("各级任务量", text(detail, R.id.tvTaskCountUnit));
        assertEquals("6", text(detail, R.id.tvTaskCount));
        assertEquals("再次下发", text(detail, R.id.tvFun1));
        assertEquals("查看反馈", text(detail, R.id.tvFun2));
        detail.findViewById(R.id.ivGengduo).performClick();
        View menu = popup().getContentView();
        assertEquals(View.GONE, menu.findViewById(R.id.tvCloseTask).getVisibility());
        assertEquals(View.GONE, menu.findViewById(R.id.tvCopy).getVisibility());
        assertEquals(View.VISIBLE, menu.findViewById(R.id.tvExportTask).getVisibility());
    }

    // ---------------- steps ----------------

    /** As the senior and middle task lists do. */
    private static DetailActivity openManagerDetail(Activity from, long taskId) {
        // The title is filled in only once the task loads, so the wait for a non-empty title keeps
        // callers from reading an empty screen.
        ARouter.getInstance().build("/task/task_detail").withLong("taskId", taskId).navigation(from);
        DetailActivity detail = follow(DetailActivity.class);
        waitFor("task shown", () -> text(detail, R.id.tvTaskTitle).length() > 0);
        return detail;
    }

    /** As the member's task list does. */
    private static CommerDetailActivity openMemberDetail(Activity from, long taskId) {
        // The member route opens CommerDetailActivity, and the same wait on the title applies.
        ARouter.getInstance().build("/task/task_detail_common").withLong("taskId", taskId).navigation(from);
        CommerDetailActivity detail = follow(CommerDetailActivity.class);
        waitFor("task shown", () -> text(detail, R.id.tvTaskTitle).length() > 0);
        return detail;
    }

    /**
     * Opens processing from the member detail and returns once the fragment's mOss field is set.
     */
    private static CommonTaskFeedBackActivity openProcessing(CommerDetailActivity detail) {
        detail.findViewById(R.id.tvProcessTask).performClick();
        CommonTaskFeedBackActivity process = follow(CommonTaskFeedBackActivity.class);
        // The fragment is looked up by a tag equal to its class name. field() raises an
        // AssertionError if that class does not declare mOss.
        Object fragment = process.getSupportFragmentManager().findFragmentByTag(CommonTaskFeedBackFragment.class.getName());
        // A user is slower than the upload policy request; the test waits for it instead.
        waitFor("upload policy", () -> field(fragment, "mOss") != null);
        return process;
    }

    /**
     * Searches the latest popup's platform list for an item whose type equals the argument, taps
     * that row, and fails the test if there is none. Every item is cast to ThridAcountListBean.
     */
    private static void choosePlatform(String type) {
        RecyclerView platforms = popup().getContentView().findViewById(R.id.recyclerView);
        List<?> data = ((BaseQuickAdapter<?, ?>) platforms.getAdapter()).getData();
        for (int i = 0; i < data.size(); i++) {
            if (type.equals(((ThridAcountListBean) data.get(i)).getType())) {
                tapRow(platforms, i);
                return;
            }
        }
        throw new AssertionError("no platform " + type);
    }

    /**
     * Starts automatic processing on Weixin, checks that the ACTION_SEND intent targets the Weixin
     * client package, and hands the given result code back with no data.
     */
    private static void shareToWeixin(CommerDetailActivity detail, int result) {
        detail.findViewById(R.id.tvAutoProcessTask).performClick();
        choosePlatform("wx");
        Intent share = startedForResult(detail, Intent.ACTION_SEND);
        assertEquals(SHARE_MEDIA.WEIXIN.getClientPackage(), share.getPackage());
        shadowOf(detail).receiveResult(share, result, null);
    }

    /** The next screen the app started for a result with this action (others are passed over). */
    private static Intent startedForResult(Activity a, String action) {
        // A one-element array carries the found intent out of the lambda, which can only capture
        // effectively final locals.
        Intent[] found = new Intent[1];
        waitFor(action, () -> {
            ShadowActivity.IntentForResult next;
            // Each call removes the intent it returns from Robolectric's queue. Intents with other
            // actions are therefore dropped, and later calls will not see them.
            while ((next = shadowOf(a).getNextStartedActivityForResult()) != null) {
                if (action.equals(next.intent.getAction())) {
                    found[0] = next.intent;
                    return true;
                }
            }
            return false;
        });
        return found[0];
    }

    // ---------------- reading the screen and the server ----------------

    private static String text(Activity a, int id) {
        // The id must name a TextView on that screen, or the cast or the call fails.
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static PopupWindow popup() {
        // Returns whichever popup the application showed last, so callers read it right after the
        // tap that opens it.
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    private static void layOut(View v) {
        // A RecyclerView creates view holders only during layout. This measures the view at an
        // exact width of 1080 and at most 1920 high, then lays it out at its measured height.
        v.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        v.layout(0, 0, 1080, v.getMeasuredHeight());
    }

    private static void tapRow(RecyclerView rv, int position) {
        layOut(rv);
        // findViewHolderForAdapterPosition returns null for a position not laid out within that
        // height, so the tap would fail there.
        rv.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    private static void tapRow(RecyclerView rv, int position, int viewId) {
        layOut(rv);
        rv.findViewHolderForAdapterPosition(position).itemView.findViewById(viewId).performClick();
    }


    private static EditText link(RecyclerView rows, int position) {
        // Does not lay out the list itself. Callers call layOut first so the row's view holder
        // exists.
        return rows.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.etLink);
    }

    /**
     * Finds the dialog view showing exactly this text, fails with the text as the message if none
     * exists, and clicks it.
     */
    private static void tapText(Dialog dialog, String text) {
        TextView v = (TextView) withText(dialog.getWindow().getDecorView(), text);
        assertNotNull(text, v);
        v.performClick();
    }

    /** Rows of "my submissions" in the member's detail (the header and footer are not rows). */
    private static int missionRows(CommerDetailActivity detail) {
        // Counts the adapter's data list, which the tests compare with the server's count for the
        // same task and user.
        RecyclerView list = detail.findViewById(R.id.recyclerView);
        return ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().size();
    }

    /**
     * The monitor is reentrant, so callers already holding the store's lock can call this. The
     * result is a new list, but the Mission objects in it are the store's own.
     */
    private static List<Store.Mission> missionsOf(long taskId, long userId) {
        synchronized (server.store()) {
            List<Store.Mission> out = new ArrayList<>();
            for (Store.Mission m : server.store().missions) {
                if (m.task_id == taskId && m.user_id == userId) {
                    out.add(m);
                }
            }
            return out;
        }
    }

    /**
     * Counts the store's missions for one task and user, for before-and-after comparisons.
     */
    private static int missionCount(long taskId, long userId) {
        return missionsOf(taskId, userId).size();
    }

    private static Object field(Object owner, String name) {
        try {
            // getDeclaredField looks only at the object's own class, not its superclasses.
            Field f = owner.getClass().getDeclaredField(name);
            f.setAccessible(true);
            return f.get(owner);
        } catch (ReflectiveOperationException e) {
            // Turns a missing or unreadable field into a test failure rather than a checked
            // exception.
            throw new AssertionError(e);
        }
    }
}
