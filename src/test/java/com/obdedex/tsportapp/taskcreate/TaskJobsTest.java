/*
 * Runs whole task jobs end to end against the stub server: publishing a repost task, copying a
 * task into a follow task, publishing to a custom group, appending to a task, previewing pictures
 * after a video, and dispatching then dispatching again. Each test drives the forms, checks the
 * success toast, and reads the result back from the Store through inStore. Where receivers gain a
 * task, it logs in as one of them with switchUser and waits for the task in their list. Values
 * that change, such as the SMS count or the old end time, are read from the Store before the form
 * is used.
 */
package com.obdedex.tsportapp.taskcreate;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.luck.picture.lib.entity.LocalMedia;
import com.obdedex.tsportapp.MainActivity;
import com.obdedex.tsportapp.R;
import com.obdedex.tsportapp.mvp.ui.task.activity.AddTaskActivity;
import com.obdedex.tsportapp.mvp.ui.task.activity.AppendTaskActivity;
import com.obdedex.tsportapp.mvp.ui.task.activity.CreateTaskNeedActivity;
import com.obdedex.tsportapp.mvp.ui.task.activity.DispatchTaskActivity;
import com.obdedex.tsportapp.mvp.ui.task.activity.SelectGroupsActivity;
import com.obdedex.tsportapp.mvp.ui.task.activity.SelectTaskObjActivity;
import com.obdedex.tsportapp.mvp.ui.task.fragment.create.AppendTaskFragment;
import com.obdedex.tsportapp.mvp.ui.task.fragment.create.CreateFollowNewTaskFragment;
import com.obdedex.tsportapp.mvp.ui.task.fragment.create.CreateTransmitNewTaskFragment;
import com.obdedex.tsportapp.mvp.ui.taskdetail.activity.DetailActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

import stubserver.Store;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class TaskJobsTest extends TaskFormSupport {

    @Test
    public void headOfficePublishesARepostTaskWithLinkAttachmentAndSms() throws Exception {
        // SMS count before publishing; two receivers with SMS chosen should leave it two lower.
        int sms = inStore(s -> s.config.remaining_sms_count);
        MainActivity main = logIn("admin_hq", "hq123456");
        // The path the task tab's "+" opens.
        ARouter.getInstance().build("/task/create_new_task").navigation(main);
        AddTaskActivity add = follow(AddTaskActivity.class);
        CreateTransmitNewTaskFragment page = page(add, CreateTransmitNewTaskFragment.class);
        View form = page.getView();
        type(form, R.id.etTaskTitle, "转发：防汛知识");
        type(form, R.id.etTaskDes, "请转发防汛知识微博并截图。");
        type(form, R.id.etTaskTotal, "4");
        type(form, R.id.etTaskNeed, "2");

        // The link is added through CreateTaskNeedActivity, whose result is delivered back to the
        // add activity, then waited on until its row shows.
        tap(form.findViewById(R.id.rlAddLinkLayout));
        Intent needRequest = waitForStart(CreateTaskNeedActivity.class);
        CreateTaskNeedActivity need = open(CreateTaskNeedActivity.class, needRequest);
        type(need.getWindow().getDecorView(), R.id.etTaskLink, "https://weibo.com/flood/1");
        need.findViewById(R.id.tv_right).performClick();
        deliver(need, add, needRequest);
        waitFor("the link row", () -> text(form, "https://weibo.com/flood/1") != null);

        // Picking this unit path selects its two members, 104 and 105 in the Store.
        chooseReceivers(add, form.findViewById(R.id.rlSelectUserByUnitLayout), SelectTaskObjActivity.class,
                "总公司", "华东分公司", "杭州区域", "西湖网评组");
        assertEquals("已选 2 人", shown(form, R.id.tvTaskObj));

        tap(form.findViewById(R.id.rlTaskNotifyLayout));
        View notify = popupWith(R.id.tvSms);
        // The popup's SMS line fills in its count after loading, so it is waited on.
        waitFor("the SMS count", () -> shown(notify, R.id.tvSms).equals("短信（剩余条数：" + sms + "）"));
        notify.findViewById(R.id.rlSmsLayout).performClick();
        notify.findViewById(R.id.tvOk).performClick();
        assertEquals("系统消息,短信", shown(form, R.id.tvTaskNotify));

        // The attached image's bytes are checked below against the uploaded file.
        attachImage(add, (RecyclerView) form.findViewById(R.id.recyclerView));
        waitForUploads(page);
        assertEquals("发布任务成功", toastOf(form.findViewById(R.id.tvSendTask)));
        assertTrue(add.isFinishing());

        Store.Task t = taskTitled("转发：防汛知识");
        // The repost form saves type 1; the follow form in the next test saves 0.
        assertEquals(1, t.type);
        assertEquals(Arrays.asList(104L, 105L), t.user_ids);
        // For a unit pick the total lands in department_amount and the need in min_member_amount;
        // for the custom group below, the total goes to total_member_amount and department_amount
        // stays null.
        assertEquals(Integer.valueOf(4), t.department_amount);
        assertEquals(Integer.valueOf(2), t.min_member_amount);
        assertEquals("https://weibo.com/flood/1", t.targets.get(0).url);
        assertEquals(1, t.files.size());
        assertArrayEquals(new byte[]{(byte) 0xFF, (byte) 0xD8, 1, 2, 3}, inStore(s -> s.files.get(t.files.get(0)).bytes));
        // With 100 SMS left before, 98 are left after.
        assertEquals(sms - 2, (int) inStore(s -> s.config.remaining_sms_count));

        // member1 must then see the task in its own list.
        waitForListed(switchUser("member1", "member123456"), "转发：防汛知识");
    }

    @Test
    public void copyFromTheManagerDetailPrefillsAFollowTask() {
        MainActivity main = logIn("admin_hq", "hq123456");
        DetailActivity detail = detail(main, 201);
        // The more button opens a popup whose copy item opens a second popup listing task types.
        detail.findViewById(R.id.ivGengduo).performClick();
        popupWith(R.id.tvCopy).findViewById(R.id.tvCopy).performClick();
        RecyclerView types = popupWith(R.id.recyclerView).findViewById(R.id.recyclerView);
        // The popup's list is measured and laid out so its rows exist and the follow row can be
        // found by text.
        types.measure(0, 0);
        types.layout(0, 0, 1000, 400);
        // The climb stops at the direct child of the list, the row view that takes the click.
        View follow = text(types, "跟帖");
        while (follow.getParent() != types) follow = (View) follow.getParent();
        follow.performClick();

        AddTaskActivity add = follow(AddTaskActivity.class);
        CreateFollowNewTaskFragment page = page(add, CreateFollowNewTaskFragment.class);
        View form = page.getView();
        // The copy opens the add activity on page 1, the follow tab.
        assertEquals(1, ((android.support.v4.view.ViewPager) add.findViewById(R.id.noScrollViewPager)).getCurrentItem());
        // Title, counts, link and five receivers are copied from task 201.
        assertEquals("转发：春季安全宣传", shown(form, R.id.etTaskTitle));
        assertEquals("6", shown(form, R.id.etTaskTotal));
        assertEquals("1", shown(form, R.id.etTaskNeed));
        waitFor("the copied link", () -> text(form, "https://weibo.com/1234567890/abcdef") != null);
        waitFor("the copied receivers", () -> shown(form, R.id.tvTaskObj).equals("已选 5 人"));

        type(form, R.id.etTaskTitle, "跟帖：春季安全宣传");
        waitForUploads(page);
        assertEquals("发布任务成功", toastOf(form.findViewById(R.id.tvSendTask)));
        Store.Task t = taskTitled("跟帖：春季安全宣传");
        // The copied task is saved as a follow task, type 0, and keeps its score of 5.
        assertEquals(0, t.type);
        assertEquals(Arrays.asList(102L, 103L, 104L, 105L, 106L), t.user_ids);
        assertEquals(Integer.valueOf(6), t.department_amount);
        assertEquals(Integer.valueOf(5), t.score);
        assertEquals("https://weibo.com/1234567890/abcdef", t.targets.get(0).url);
    }

    @Test
    public void areaManagerPublishesToACustomGroup() {
        MainActivity main = logIn("admin_area", "area123456");
        ARouter.getInstance().build("/task/create_new_task").navigation(main);
        AddTaskActivity add = follow(AddTaskActivity.class);
        CreateTransmitNewTaskFragment page = page(add, CreateTransmitNewTaskFragment.class);
        View form = page.getView();
        type(form, R.id.etTaskTitle, "转发：骨干专项");
        type(form, R.id.etTaskTotal, "4");
        type(form, R.id.etTaskNeed, "1");
        chooseReceivers(add, form.findViewById(R.id.rlSelectUserByCustomLayout), SelectGroupsActivity.class,
                "自定义组", "网评骨干");
        assertEquals("已选 2 人", shown(form, R.id.tvTaskObj));
        // custom time: a start after the end is refused, and the start shown is the one sent
        tap(form.findViewById(R.id.tvAutoTime));
        tap(form.findViewById(R.id.rlTaskEndTimeLayout));
        confirmDate(1);
        String start = shown(form, R.id.tvTaskStartTime);
        tap(form.findViewById(R.id.rlTaskStartTimeLayout));
        confirmDate(2);
        tap(form.findViewById(R.id.rlTaskEndTimeLayout));
        confirmDate(3);
        assertEquals(start, shown(form, R.id.tvTaskStartTime));
        waitForUploads(page);
        assertEquals("发布任务成功", toastOf(form.findViewById(R.id.tvSendTask)));

        Store.Task t = taskTitled("转发：骨干专项");
        // The form shows the start to the minute; the Store keeps it with :00 seconds added.
        assertEquals(start + ":00", t.start_time);
        assertEquals(Arrays.asList(104L, 105L), t.user_ids);
        assertEquals(Integer.valueOf(4), t.total_member_amount);
        assertNull(t.department_amount);
        waitForListed(switchUser("leader1", "leader123456"), "转发：骨干专项");
    }

    @Test
    public void areaManagerAppendsToItsTask() {
        Store.Task before = inStore(s -> s.task(203));
        // The old end is read before appending so the new end can be compared with it.
        String oldEnd = before.end_time;
        MainActivity main = logIn("admin_area", "area123456");
        DetailActivity detail = detail(main, 203);
        assertEquals("追加任务", shown(detail.getWindow().getDecorView(), R.id.tvFun1));
        tap(detail.findViewById(R.id.tvFun1));
        AppendTaskActivity append = follow(AppendTaskActivity.class);
        View form = append.getWindow().getDecorView();
        waitFor("the task's receivers", () -> shown(form, R.id.tvTaskObj).equals("已选 3 人"));
        // The form shows the end's first 16 characters, to the minute.
        assertEquals(oldEnd.substring(0, 16), shown(form, R.id.tvEndTime));

        type(form, R.id.etTaskTotal, "9");
        type(form, R.id.etTaskInfo, "请转发春季安全宣传微博，追加三条。");
        tap(form.findViewById(R.id.rlEndTimeLayout));
        // A later end is allowed.
        confirmDate(1);
        waitForUploads(page(append, com.obdedex.tsportapp.mvp.ui.task.fragment.create.AppendTaskFragment.class));
        assertEquals("追加任务成功", toastOf(form.findViewById(R.id.tvSendTask)));

        Store.Task t = inStore(s -> s.task(203));
        assertEquals(Integer.valueOf(9), t.total_member_amount);
        assertEquals("请转发春季安全宣传微博，追加三条。", t.description);
        // The ends are compared as parsed times, not as text.
        assertTrue(Store.parse(t.end_time) > Store.parse(oldEnd));
        // Appending keeps the task's three receivers.
        assertEquals(Arrays.asList(104L, 105L, 106L), t.user_ids);
    }

    @Test
    public void tappedPictureAfterAVideoIsTheOnePreviewedOnCreateAndAppend() {
        MainActivity main = logIn("admin_area", "area123456");
        ARouter.getInstance().build("/task/create_new_task").navigation(main);
        AddTaskActivity add = follow(AddTaskActivity.class);
        // The preview check runs first on a new task's grid, then on task 203's append grid.
        assertPreviewAfterVideo(add, page(add, CreateTransmitNewTaskFragment.class).getView().findViewById(R.id.recyclerView), 1);
        tap(detail(main, 203).findViewById(R.id.tvFun1));
        AppendTaskActivity append = follow(AppendTaskActivity.class);
        RecyclerView grid = page(append, AppendTaskFragment.class).getView().findViewById(R.id.recyclerView);
        assertPreviewAfterVideo(append, grid, 1);
        // Cancelling the picker opened from the add tile keeps the picks and the tile.
        grid.findViewHolderForAdapterPosition(3).itemView.findViewById(R.id.imageView).performClick();
        shadowOf(append).receiveResult(shadowOf(append).getNextStartedActivityForResult().intent, Activity.RESULT_CANCELED, null);
        BaseQuickAdapter<?, ?> tiles = (BaseQuickAdapter<?, ?>) grid.getAdapter();
        assertEquals(4, tiles.getData().size());
        assertEquals(-1, ((LocalMedia) tiles.getData().get(3)).getMimeType());
    }

    @Test
    public void subsidiaryDispatchesAndThenDispatchesAgain() {
        // A fresh task from sentByHeadOffice is dispatched by admin_sub.
        Store.Task task = sentByHeadOffice("转发：分公司派发", 102L);
        MainActivity main = logIn("admin_sub", "sub123456");
        DetailActivity detail = detail(main, task.id);
        // Before any dispatch the detail's first button reads 下发任务; after one it reads 再次下发.
        assertEquals("下发任务", shown(detail.getWindow().getDecorView(), R.id.tvFun1));
        tap(detail.findViewById(R.id.tvFun1));
        DispatchTaskActivity dispatch = follow(DispatchTaskActivity.class);
        View form = dispatch.getWindow().getDecorView();
        waitFor("the dispatch form", () -> shown(form, R.id.tvTaskObj).equals("已选 0 人"));
        chooseReceivers(dispatch, form.findViewById(R.id.rlSelectUserByUnitLayout), SelectTaskObjActivity.class,
                "华东分公司", "杭州区域", "滨江网评组");
        assertEquals("已选 1 人", shown(form, R.id.tvTaskObj));
        type(form, R.id.etTaskCount, "3");
        type(form, R.id.etTaskNeed, "1");
        assertEquals("派发任务成功", toastOf(form.findViewById(R.id.tvDispatchTask)));
        // The child is the task whose parent_id is the sent task.
        Store.Task child = inStore(s -> {
            for (Store.Task c : s.tasks) if (c.parent_id == task.id) return c;
            return null;
        });
        assertEquals(Arrays.asList(106L), child.user_ids);
        // One receiver with a count of 3 gives 3 in both department_amount and
        // total_member_amount.
        assertEquals(Integer.valueOf(3), child.department_amount);
        assertEquals(Integer.valueOf(3), child.total_member_amount);

        DetailActivity again = detail(main, task.id);
        assertEquals("再次下发", shown(again.getWindow().getDecorView(), R.id.tvFun1));
        tap(again.findViewById(R.id.tvFun1));
        DispatchTaskActivity redispatch = follow(DispatchTaskActivity.class);
        View form2 = redispatch.getWindow().getDecorView();
        // The redispatch form starts from the one receiver already sent to.
        waitFor("the receivers so far", () -> shown(form2, R.id.tvTaskObj).equals("已选 1 人"));
        chooseReceivers(redispatch, form2.findViewById(R.id.rlSelectUserByUnitLayout), SelectTaskObjActivity.class,
                "华东分公司", "杭州区域", "西湖网评组");
        assertEquals("已选 3 人", shown(form2, R.id.tvTaskObj));
        assertEquals("追加派发任务成功", toastOf(form2.findViewById(R.id.tvAppendTask)));
        // The child task itself gains the new receivers: 104 and 105 join 106.
        assertEquals(Arrays.asList(104L, 105L, 106L), inStore(s -> s.task(child.id).user_ids));

        waitForListed(switchUser("member1", "member123456"), "转发：分公司派发");
    }
}
