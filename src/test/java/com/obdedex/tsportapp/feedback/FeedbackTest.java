/*
 * Tests the task-feedback screens end to end. Each test first builds its state through the same
 * HTTP server the app uses: it creates a task as a manager and submits screenshots as members,
 * each with their own session. It then logs in through the UI and opens the feedback screen by an
 * ARouter route. Outcomes are read from the views and checked against the shared store's messages,
 * missions, SMS count and files, always under its lock.
 */
package com.obdedex.tsportapp.feedback;

import android.Manifest;
import android.app.Activity;
import android.content.ContentResolver;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.obdedex.tsportapp.AppTestSupport;
import com.obdedex.tsportapp.MainActivity;
import com.obdedex.tsportapp.R;
import com.obdedex.tsportapp.mvp.ui.task.activity.AttachmentLookActivity;
import com.obdedex.tsportapp.mvp.ui.task.activity.CountyFeedBackActivity;
import com.obdedex.tsportapp.mvp.ui.task.activity.ImageGalleryActivity;
import com.obdedex.tsportapp.mvp.ui.task.activity.TaskFeedBackActivity;
import com.obdedex.tsportapp.mvp.ui.task.activity.VideoPlayActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.List;

import stubserver.Store;

import xiao.free.horizontalrefreshlayout.HorizontalRefreshLayout;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Task feedback by sub-unit and by member, the screenshot gallery and the attachment previews. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = FeedbackTest.GalleryInsert.class)
public class FeedbackTest extends AppTestSupport {

    /** The host has no media provider (nor an SDK 35 image decoder): adding a picture to the gallery stores nothing. */
    @Implements(MediaStore.Images.Media.class)
    public static class GalleryInsert {
        /**
         * Returns null without touching any provider; the picture test still expects the save to
         * succeed and the file to be on disk.
         */
        @Implementation
        protected static String insertImage(ContentResolver cr, String imagePath, String name, String description) {
            return null;
        }
    }

    /**
     * The members' shared password, hashed with md5 below for the log-in form sent outside the
     * app.
     */
    private static final String MEMBER_PWD_MD5 = md5("member123456");

    // ---------------- the jobs ----------------

    @Test
    public void headOfficeSeesFeedbackByDepartmentAndReminds() throws Exception {
        // One department must be finished, each member needs one screenshot, and users 104, 105
        // and 106 are assigned.
        long task = newTask("admin_hq", "hq123456", "分部门反馈", "[104,105,106]", "&department_amount=1&min_member_amount=1");
        // member1's single screenshot finishes one department, so the finished list has one row
        // and one department stays unfinished.
        submit("member1", MEMBER_PWD_MD5, task, 1);
        // Read after the setup, so the SMS assertions below count only the reminder sent from the
        // screen.
        int sms = sms();
        MainActivity main = logIn("admin_hq", "hq123456");
        ARouter.getInstance().build("/task/task_feedback").withLong("taskId", task).withInt("enabled", 1)
                .withInt("timeStatus", 1).navigation(main);
        TaskFeedBackActivity fb = follow(TaskFeedBackActivity.class);
        RecyclerView list = fb.findViewById(R.id.recyclerView);
        waitFor("departments", () -> list.getAdapter().getItemCount() == 1);
        assertEquals("1", text(fb, R.id.tvTaskCount));
        assertEquals("1", text(fb, R.id.tvNotTaskCount));
        assertEquals(Arrays.asList("西湖网评组"), texts(list, R.id.tvTaskArea));
        assertEquals(Arrays.asList("完成量：1/1"), texts(list, R.id.tvTaskFinishCount));

        click(fb.findViewById(R.id.llNotFinishLayout));
        assertEquals(Arrays.asList("滨江网评组"), texts(list, R.id.tvTaskArea));
        assertTrue(fb.findViewById(R.id.tvTaskNotify).isShown());
        click(fb.findViewById(R.id.tvTaskNotify));
        View popup = latestPopup();
        // The popup's remaining-SMS line loads asynchronously, so the test waits for it to show
        // the count read above.
        waitFor("remaining SMS", () -> ("短信（剩余条数：" + sms + "）").equals(text(popup, R.id.tvSms)));
        click(popup.findViewById(R.id.rlSmsLayout));
        // With SMS ticked the reminder goes out by text message and uses one of the remaining
        // messages.
        click(popup.findViewById(R.id.tvOk));
        waitFor("reminded", () -> "提醒成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(Arrays.asList(106L), remindedUsers("分部门反馈")); // 104's department is done
        assertEquals(sms - 1, sms());
        click(fb.findViewById(R.id.tvTaskNotify));
        // Reopening the popup shows SMS still ticked, so the choice is kept between openings.
        ImageView tick = latestPopup().findViewById(R.id.ivSms);
        assertEquals(R.mipmap.ic_choice_blue, shadowOf(tick.getDrawable()).getCreatedFromResId());
        click(latestPopup().findViewById(R.id.tvCancel));

        click(fb.findViewById(R.id.llFinishLayout));
        // The finished department's row opens the gallery on its one screenshot.
        click(row(list, 0));
        ImageGalleryActivity gallery = follow(ImageGalleryActivity.class);
        waitFor("screenshot", () -> "钱网评  西湖网评组  (1/1)".equals(text(gallery, R.id.tv_indicator)));
        click(gallery.findViewById(R.id.iv_right));
        // Marking the screenshot invalid, after the confirm dialog, disables its mission. With no
        // valid screenshot left the department is unfinished again: 0 finished, 2 unfinished.
        click(latestPopup().findViewById(R.id.tvDisable));
        click(withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确认"));
        waitFor("department unfinished again", () -> "0".equals(text(fb, R.id.tvTaskCount)));
        assertEquals("2", text(fb, R.id.tvNotTaskCount));
        assertTrue(enabledMissionIds(task).isEmpty());
    }

    @Test
    public void areaManagerSeesFeedbackByMemberAndReminds() throws Exception {
        // Counts members rather than departments: three in total, each needing at least one
        // screenshot.
        long task = newTask("admin_area", "area123456", "按人员反馈", "[104,105,106]", "&total_member_amount=3&min_member_amount=1");
        submit("member1", MEMBER_PWD_MD5, task, 1);
        int sms = sms();
        CountyFeedBackActivity fb = openMemberFeedback(logIn("admin_area", "area123456"), task, null);
        RecyclerView list = fb.findViewById(R.id.recyclerView);
        waitFor("finished members", () -> list.getAdapter().getItemCount() == 1);
        assertEquals("1", text(fb, R.id.tvTaskCount));
        // One of three members submitted, so 1 finished and 2 unfinished.
        assertEquals("2", text(fb, R.id.tvNotTaskCount));
        assertEquals(Arrays.asList("钱网评"), texts(list, R.id.tvTaskName));
        assertEquals(Arrays.asList("总公司/华东分公司/杭州区域/西湖网评组"), texts(list, R.id.tvDepartment));
        assertEquals(Arrays.asList("截图数：1"), texts(list, R.id.tvPicCount));

        click(fb.findViewById(R.id.llNotFinishLayout));
        waitFor("unfinished members", () -> texts(list, R.id.tvTaskName).equals(Arrays.asList("赵组长", "孙网评")));
        assertTrue(fb.findViewById(R.id.llTaskNotifyLayout).isShown());
        click(fb.findViewById(R.id.llTaskNotifyLayout));
        // Confirming without ticking SMS reminds both unfinished members, 104 and 106, by message
        // only, and the SMS count is unchanged.
        click(latestPopup().findViewById(R.id.tvOk));
        waitFor("reminded", () -> "任务提醒成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(Arrays.asList(104L, 106L), remindedUsers("按人员反馈"));
        assertEquals(sms, sms());
    }

    @Test
    public void galleryPagesThroughScreenshotsAndMarksOneInvalid() throws Exception {
        // member2 submits 8 and member1 12, so 20 screenshots exist; with a minimum of 12, only
        // member1 is finished.
        long task = newTask("admin_area", "area123456", "截图图集", "[105,106]", "&total_member_amount=24&min_member_amount=12");
        submit("member2", MEMBER_PWD_MD5, task, 8);
        submit("member1", MEMBER_PWD_MD5, task, 12);
        // Mission ids are read before any change, so shots.get(19) names the mission expected at
        // 20 of 20.
        List<Long> shots = missionIds(task);
        CountyFeedBackActivity fb = openMemberFeedback(logIn("admin_area", "area123456"), task, null);
        RecyclerView list = fb.findViewById(R.id.recyclerView);
        waitFor("finished member", () -> list.getAdapter().getItemCount() == 1);
        assertEquals("1", text(fb, R.id.tvTaskCount));

        // The gallery opens on the member's first screenshot (the 9th of 20), with the ones around it.
        click(row(list, 0));
        ImageGalleryActivity gallery = follow(ImageGalleryActivity.class);
        RecyclerView thumbs = gallery.findViewById(R.id.recyclerView);
        // The first page holds 10 thumbnails with the opened shot at 6; loading 3 earlier ones
        // gives 13 and moves it to 6 + 3 = 9.
        waitFor("first page", () -> "钱网评  西湖网评组  (6/20)".equals(text(gallery, R.id.tv_indicator)));
        assertEquals(10, thumbs.getAdapter().getItemCount());
        ((HorizontalRefreshLayout) gallery.findViewById(R.id.refreshLayout)).startRefresh(HorizontalRefreshLayout.START);
        waitFor("earlier ones", () -> thumbs.getAdapter().getItemCount() == 13);
        assertEquals("钱网评  西湖网评组  (9/20)", text(gallery, R.id.tv_indicator));
        ((HorizontalRefreshLayout) gallery.findViewById(R.id.viwwPageRefreshLayout)).startRefresh(HorizontalRefreshLayout.END);
        // Loading at the end brings the rest, 20 in all, and tapping row 19 shows 20 of 20.
        waitFor("later ones", () -> thumbs.getAdapter().getItemCount() == 20);
        click(row(thumbs, 19));
        assertEquals("钱网评  西湖网评组  (20/20)", text(gallery, R.id.tv_indicator));

        click(gallery.findViewById(R.id.iv_right));
        click(latestPopup().findViewById(R.id.tvDisable));
        click(withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确认"));
        // Disabling one screenshot leaves 19 enabled and member1 with 11, below the minimum of 12,
        // so finished drops to 0 and both members are unfinished.
        waitFor("marked invalid", () -> !enabledMissionIds(task).contains(shots.get(19)));
        assertEquals(19, enabledMissionIds(task).size());
        waitFor("finished count drops", () -> "0".equals(text(fb, R.id.tvTaskCount)));
        assertEquals("2", text(fb, R.id.tvNotTaskCount));
    }

    @Test
    public void memberPreviewsAndSavesPictureAndVideo() throws Exception {
        // A small image served from the file store; the save must write exactly these bytes.
        byte[] png = Base64.getDecoder().decode("iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mNkYPhfDwAChwGA60e6kgAAAABJRU5ErkJggg==");
        byte[] mp4 = "stand-in mp4 bytes".getBytes(StandardCharsets.UTF_8);
        // Files are served under store keys that follow fileUrlPrefix in the URLs passed below.
        serve("rest/202401/look_67_shot.png", png);
        serve("rest/202401/clip_18_clip.mp4", mp4);
        // Granting storage permission up front keeps the save from stopping at a permission
        // request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        MainActivity main = logIn("member1", "member123456");

        ARouter.getInstance().build("/task/pic_look").withInt("enabled", 1)
                .withString("url", server.fileUrlPrefix() + "rest/202401/look_67_shot.png")
                .withBoolean("isShowSave", true).withString("title", "查看截图").navigation(main);
        AttachmentLookActivity look = follow(AttachmentLookActivity.class);
        assertEquals("查看截图", look.getTitle().toString());
        click(look.findViewById(R.id.iv_right));
        click(latestPopup().findViewById(R.id.tvSavePicture));
        waitFor("picture saved", () -> "保存成功".equals(ShadowToast.getTextOfLatestToast()));
        // The picture is expected as the only file in a folder under the public Pictures
        // directory, holding the served bytes.
        File[] saved = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "飞鸽").listFiles();
        assertEquals(1, saved.length);
        assertArrayEquals(png, Files.readAllBytes(saved[0].toPath()));

        ARouter.getInstance().build("/task/video_look").withString("videoUrl", server.fileUrlPrefix() + "rest/202401/clip_18_clip.mp4")
                .withString("picUrl", "").navigation(main);
        VideoPlayActivity video = follow(VideoPlayActivity.class);
        click(video.findViewById(R.id.ivMore));
        View popup = latestPopup();
        assertEquals("保存视频", text(popup, R.id.tvSavePicture));
        click(popup.findViewById(R.id.tvSavePicture));
        // The video is expected directly in Pictures, under the last segment of its URL.
        File file = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "clip_18_clip.mp4");
        // String.valueOf turns a missing toast into "null", so startsWith never throws while
        // waiting.
        waitFor("video saved", () -> String.valueOf(ShadowToast.getTextOfLatestToast()).startsWith("视频已保存到"));
        assertArrayEquals(mp4, Files.readAllBytes(file.toPath()));
    }

    // ---------------- rules, branches and error paths ----------------

    @Test
    public void remindingAClosedTaskShowsTheServersRefusal() throws Exception {
        long task = newTask("admin_area", "area123456", "已关闭提醒", "[105,106]", "&total_member_amount=2&min_member_amount=1");
        int sms = sms();
        CountyFeedBackActivity fb = openMemberFeedback(logIn("admin_area", "area123456"), task, null);
        waitFor("counts", () -> "2".equals(text(fb, R.id.tvNotTaskCount)));
        // The task is disabled through the server after the screen has loaded, so the screen still
        // offers the reminder.
        post(session("admin_area", md5("area123456")), "rest/task2/disableTask", "task_id=" + task);

        click(fb.findViewById(R.id.llNotFinishLayout));
        click(fb.findViewById(R.id.llTaskNotifyLayout));
        View popup = latestPopup();
        click(popup.findViewById(R.id.rlSmsLayout));
        click(popup.findViewById(R.id.tvOk));
        // The server refuses the reminder, so no message is stored and no SMS is spent.
        waitFor("refusal", () -> "任务未开始或已结束".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(remindedUsers("已关闭提醒").isEmpty());
        assertEquals(sms, sms());
    }

    @Test
    public void finishedMembersLoadPageByPage() throws Exception {
        StringBuilder ids = new StringBuilder();
        // Adds 12 users straight into the store, ids 9001 to 9012 in department 5, with the
        // members' password hash; ids becomes "9001,...,9012" for the task.
        synchronized (server.store()) {
            for (int i = 1; i <= 12; i++) {
                Store.User u = new Store.User();
                u.id = 9000 + i;
                u.login_name = "pager" + i;
                u.password = MEMBER_PWD_MD5;
                u.real_name = "翻页" + i;
                u.department_id = 5;
                u.login_count = 1;
                server.store().users.add(u);
                ids.append(ids.length() == 0 ? "" : ",").append(u.id);
            }
        }
        long task = newTask("admin_area", "area123456", "翻页反馈", "[" + ids + "]", "&total_member_amount=12&min_member_amount=1");
        for (int i = 1; i <= 12; i++) submit("pager" + i, MEMBER_PWD_MD5, task, 1);
        CountyFeedBackActivity fb = openMemberFeedback(logIn("admin_area", "area123456"), task, null);
        RecyclerView list = fb.findViewById(R.id.recyclerView);
        // The first page holds 10 members; loading more fetches the last 2, and row 11 is the
        // twelfth user.
        waitFor("first page", () -> list.getAdapter().getItemCount() == 10);
        assertEquals("12", text(fb, R.id.tvTaskCount));
        ((SmartRefreshLayout) fb.findViewById(R.id.refreshLayout)).autoLoadMore();
        waitFor("second page", () -> list.getAdapter().getItemCount() == 12);
        assertEquals("翻页12", texts(list, R.id.tvTaskName).get(11));
    }

    @Test
    public void memberSideViewRemindsBySystemMessageOnlyAndCannotMarkInvalid() throws Exception {
        long task = newTask("admin_area", "area123456", "组长查看反馈", "[104,105,106]", "&total_member_amount=3&min_member_amount=1");
        submit("member1", MEMBER_PWD_MD5, task, 1);
        int sms = sms();
        // Opened as leader1 with from set to commonContact, the screen shows the member-side view.
        CountyFeedBackActivity fb = openMemberFeedback(logIn("leader1", "leader123456"), task, "commonContact");
        RecyclerView list = fb.findViewById(R.id.recyclerView);
        waitFor("finished member", () -> list.getAdapter().getItemCount() == 1);

        click(fb.findViewById(R.id.llNotFinishLayout));
        click(fb.findViewById(R.id.llTaskNotifyLayout));
        // In this view the reminder is a confirm dialog for a message reminder, not the SMS popup,
        // so the SMS count stays the same.
        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        assertNotNull(withText(dialog, "确定发送系统任务提醒"));
        click(withText(dialog, "确定"));
        waitFor("reminded", () -> "任务提醒成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(Arrays.asList(104L, 106L), remindedUsers("组长查看反馈"));
        assertEquals(sms, sms());

        click(fb.findViewById(R.id.llFinishLayout));
        click(row(list, 0));
        ImageGalleryActivity gallery = follow(ImageGalleryActivity.class);
        waitFor("screenshot", () -> text(gallery, R.id.tv_indicator).endsWith("(1/1)"));
        click(gallery.findViewById(R.id.iv_right));
        View popup = latestPopup();
        // Here the gallery menu hides the invalid option and shows the link option.
        assertEquals(View.GONE, popup.findViewById(R.id.tvDisable).getVisibility());
        assertEquals(View.VISIBLE, popup.findViewById(R.id.tvPicLink).getVisibility());
    }

    // ---------------- helpers ----------------

    /** Opens the member feedback as the task screens do. */
    private static CountyFeedBackActivity openMemberFeedback(Activity from, long task, String caller) {
        // from may be null, as in the manager tests; the other extras match those passed for the
        // department view.
        ARouter.getInstance().build("/task/task_county_feedback").withLong("taskId", task).withInt("enabled", 1)
                .withInt("timeStatus", 1).withString("from", caller).navigation(from);
        return follow(CountyFeedBackActivity.class);
    }

    private static void click(View v) {
        // performClick returns true only when a click listener ran, so a control with no listener
        // fails the test here.
        assertNotNull(v);
        assertTrue(v.performClick());
        // Idling after each click lets posted work, popups and dialogs appear before the next step
        // looks for them.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static View latestPopup() {
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        // Asserting that the popup is showing catches a stale one left from an earlier step.
        assertTrue(popup.isShowing());
        return popup.getContentView();
    }

    private static String text(Object in, int id) {
        // Accepts an activity or any view, so popup content and list rows are read the same way.
        View v = in instanceof Activity ? ((Activity) in).findViewById(id) : ((View) in).findViewById(id);
        return ((TextView) v).getText().toString();
    }

    /** Lays the list out large enough for every row and returns the row at the position. */
    private static View row(RecyclerView list, int position) {
        // An exact 20000-pixel size makes the RecyclerView bind holders for every row; positions
        // still without a holder give null.
        int size = View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY);
        list.measure(size, size);
        list.layout(0, 0, 20000, 20000);
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        return holder == null ? null : holder.itemView;
    }

    private static List<String> texts(RecyclerView list, int id) {
        List<String> out = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) out.add(text(row(list, i), id));
        return out;
    }

    private static int sms() {
        synchronized (server.store()) {
            // Read under the lock because the server updates this count.
            return server.store().config.remaining_sms_count;
        }
    }

    /** Users who got a reminder message for the task with this title. */
    private static List<Long> remindedUsers(String title) {
        List<Long> out = new ArrayList<>();
        synchronized (server.store()) {
            for (Store.Message m : server.store().messages) {
                // A reminder is a message whose content is the reminder prefix plus the task
                // title, so task titles must differ between tests.
                if (("任务提醒：" + title).equals(m.content)) out.add(m.user_id);
            }
        }
        return out;
    }

    private static List<Long> missionIds(long task) {
        List<Long> out = new ArrayList<>();
        synchronized (server.store()) {
            for (Store.Mission m : server.store().missions) if (m.task_id == task) out.add(m.id);
        }
        return out;
    }

    private static List<Long> enabledMissionIds(long task) {
        List<Long> out = new ArrayList<>();
        synchronized (server.store()) {
            // Only enabled == 1 counts, so a screenshot marked invalid drops out.
            for (Store.Mission m : server.store().missions) if (m.task_id == task && m.enabled == 1) out.add(m.id);
        }
        return out;
    }

    private static void serve(String key, byte[] bytes) {
        Store.StoredFile f = new Store.StoredFile();
        f.bytes = bytes;
        synchronized (server.store()) {
            // The key is the path after fileUrlPrefix, which is how the picture and video tests
            // build their URLs.
            server.store().files.put(key, f);
        }
    }

    // The other side of the server: a manager creating a task and members submitting, each with their own session.

    private static long newTask(String login, String pwd, String title, String userIds, String more) throws Exception {
        // userIds is an array such as "[104,105,106]" and more is appended as raw form fields. The
        // task is then found by title, with the first match winning and an AssertionError if none
        // exists.
        post(session(login, md5(pwd)), "rest/task2/createTask", "type=1&title=" + enc(title) + "&user_ids=" + enc(userIds) + more);
        synchronized (server.store()) {
            for (Store.Task t : server.store().tasks) if (title.equals(t.title)) return t.id;
        }
        throw new AssertionError("task not created: " + title);
    }

    private static void submit(String login, String pwdMd5, long task, int screenshots) throws Exception {
        StringBuilder images = new StringBuilder(), urls = new StringBuilder();
        for (int i = 0; i < screenshots; i++) {
            // For member1 with two screenshots this builds
            // ["rest/202401/member10_2048_0.jpg","rest/202401/member11_2048_1.jpg"] and a matching
            // list of two links. The opening bracket is written inside the loop, so at least one
            // screenshot is needed.
            images.append(i == 0 ? "[" : ",").append("\"rest/202401/").append(login).append(i).append("_2048_").append(i).append(".jpg\"");
            urls.append(i == 0 ? "[" : ",").append("\"https://weibo.com/1234567890/abcdef\"");
        }
        post(session(login, pwdMd5), "rest/task2/submitManualMission",
                "task_id=" + task + "&image_paths=" + enc(images + "]") + "&urls=" + enc(urls + "]"));
    }

    private static String session(String login, String pwdMd5) throws Exception {
        // Log-in name and hash are sent unencoded, which works for the ASCII values used here; the
        // session cookie is the Set-Cookie value up to its first semicolon.
        HttpURLConnection c = request(null, "rest/login2/goLogin", "login_name=" + login + "&password=" + pwdMd5);
        return c.getHeaderField("Set-Cookie").split(";")[0];
    }

    private static void post(String cookie, String path, String form) throws Exception {
        request(cookie, path, form);
    }

    /**
     * Posts a form body and reads the whole reply before returning the connection, so callers can
     * still read headers such as Set-Cookie.
     */
    private static HttpURLConnection request(String cookie, String path, String form) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(server.baseUrl() + path).openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        if (cookie != null) c.setRequestProperty("Cookie", cookie);
        try (OutputStream o = c.getOutputStream()) {
            o.write(form.getBytes(StandardCharsets.UTF_8));
        }
        ByteArrayOutputStream body = new ByteArrayOutputStream();
        // getInputStream throws for an HTTP error status, so such a failure surfaces as an
        // exception before the reply check.
        try (InputStream in = c.getInputStream()) {
            byte[] buf = new byte[4096];
            for (int n; (n = in.read(buf)) > 0; ) body.write(buf, 0, n);
        }
        String reply = body.toString("UTF-8");
        // Every call must get a reply containing "error_code":0 exactly as written, with no space;
        // otherwise the failure message shows the path and the reply.
        assertTrue(path + ": " + reply, reply.contains("\"error_code\":0"));
        return c;
    }

    private static String enc(String s) throws Exception {
        return java.net.URLEncoder.encode(s, "UTF-8");
    }

    private static String md5(String s) {
        try {
            StringBuilder out = new StringBuilder();
            // Each digest byte becomes two lowercase hex digits, so 0x0a gives "0a" and the result
            // is always 32 characters.
            for (byte b : MessageDigest.getInstance("MD5").digest(s.getBytes(StandardCharsets.UTF_8))) out.append(String.format("%02x", b));
            return out.toString();
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }
}
