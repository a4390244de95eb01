/*
 * Checks that the task forms refuse bad input before anything reaches the server: the create form,
 * the link screen, the follow tab's comment requirement, append and dispatch. Each test fills a
 * form field by field and, after each change, taps send through toastNow to read the toast that
 * tap raises, so the order of the asserts follows the order of the form's checks. Tests end by
 * looking in the Store through inStore, to confirm no task was added or changed. Tasks 202 and 203
 * and the logged-in users are expected in the stub server's data.
 */
package com.obdedex.tsportapp.taskcreate;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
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

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.IOException;

import stubserver.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class TaskFormChecksTest extends TaskFormSupport {

    /**
     * The form's own checks answer at once. Idling around the click lets ButterKnife take the
     * next click (it ignores clicks until the main looper has run once).
     */
    private static String toastNow(View clicked) {
        // Idling first drains toasts and clicks left over from earlier steps.
        shadowOf(Looper.getMainLooper()).idle();
        // Clearing toasts means a click that shows none returns null instead of an older message.
        ShadowToast.reset();
        clicked.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return ShadowToast.getTextOfLatestToast();
    }

    @Test
    public void createFormRefusesIncompleteInputAndSendsNothing() throws IOException {
        // The task count before, compared at the end to show no task was posted.
        int tasks = inStore(s -> s.tasks.size());
        MainActivity main = logIn("admin_hq", "hq123456");
        ARouter.getInstance().build("/task/create_new_task").navigation(main);
        AddTaskActivity add = follow(AddTaskActivity.class);
        CreateTransmitNewTaskFragment page = page(add, CreateTransmitNewTaskFragment.class);
        View form = page.getView();
        View send = form.findViewById(R.id.tvSendTask);
        waitForUploads(page);

        assertEquals("任务标题不能为空", toastNow(send));
        type(form, R.id.etTaskTitle, "不完整的任务");
        assertEquals("任务对象不能为空", toastNow(send));
        chooseReceivers(add, form.findViewById(R.id.rlSelectUserByCustomLayout), SelectGroupsActivity.class,
                "自定义组", "下级管理员");
        // With receivers chosen, an empty total is the next failure.
        assertEquals("各级任务量必须大于0", toastNow(send));
        type(form, R.id.etTaskTotal, "2");
        type(form, R.id.etTaskNeed, "3");
        // A per-person need of 3 over a total of 2 is refused; 1 passes.
        assertEquals("每人要求完成任务量不能大于任务总量", toastNow(send));
        type(form, R.id.etTaskNeed, "1");

        // tvAutoTime switches to a custom time; an end before the start is refused as it is
        // picked, so the end stays empty and send still fails on it.
        tap(form.findViewById(R.id.tvAutoTime));
        tap(form.findViewById(R.id.rlTaskEndTimeLayout));
        ShadowToast.reset();
        confirmDate(-1);
        assertEquals("截止时间不能小于等于开始时间", ShadowToast.getTextOfLatestToast());
        assertEquals("任务截止时间不能为空", toastNow(send));
        // Tapping tvAutoTime again does not fill the end either; the one-day preset below does.
        tap(form.findViewById(R.id.tvAutoTime));
        assertEquals("任务截止时间不能为空", toastNow(send));
        tap(form.findViewById(R.id.tvOneDayTime));

        // Paying per picture makes the per-person score cap required.
        tap(form.findViewById(R.id.tvScoreSendModePic));
        assertEquals("每人可获取积分上限不能为空", toastNow(send));
        type(form, R.id.etBiggestScore, "5");
        // A cap of 5 is above the task total of 2 times the per-picture score, while the cap of 2
        // set next passes.
        assertEquals("每人可获取积分上限不能超过任务总量与每张截图奖励积分的乘积", toastNow(send));

        // a picked picture deleted before sending fails the upload, and no empty file takes its place
        type(form, R.id.etBiggestScore, "2");
        // The picture is deleted after it is picked, so its upload fails at send and the whole
        // publish is reported failed; the file must not come back as an empty one.
        File pic = attachImage(add, (RecyclerView) form.findViewById(R.id.recyclerView));
        assertTrue(pic.delete());
        assertEquals("发布任务失败", toastOf(send));
        assertFalse(pic.exists());

        // Idling lets late work finish before the Store is checked for an unchanged task count and
        // no task with this title.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(tasks, (int) inStore(s -> s.tasks.size()));
        assertNull(taskTitled("不完整的任务"));
    }

    @Test
    public void linksNeedAnAddressAndStopAtFive() {
        MainActivity main = logIn("admin_hq", "hq123456");
        ARouter.getInstance().build("/task/create_new_task").navigation(main);
        AddTaskActivity add = follow(AddTaskActivity.class);
        View form = page(add, CreateTransmitNewTaskFragment.class).getView();
        View addLink = form.findViewById(R.id.rlAddLinkLayout);
        // Five links are added, each through its own CreateTaskNeedActivity whose result is
        // delivered back to the add activity.
        for (int i = 1; i <= 5; i++) {
            tap(addLink);
            Intent request = waitForStart(CreateTaskNeedActivity.class);
            CreateTaskNeedActivity need = open(CreateTaskNeedActivity.class, request);
            if (i == 1) {
                // On the first round, confirming an empty link is refused.
                assertEquals("请输入任务链接", toastNow(need.findViewById(R.id.tv_right)));
            }
            type(need.getWindow().getDecorView(), R.id.etTaskLink, "https://weibo.com/t/" + i);
            need.findViewById(R.id.tv_right).performClick();
            deliver(need, add, request);
        }
        // The sixth tap only shows the limit toast, and no screen is started.
        assertEquals("最多添加5个链接", toastNow(addLink));
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());

        // Tapping a link opens it for editing; deleting it there takes it off the form.
        waitFor("the third link", () -> text(form, "https://weibo.com/t/3") != null);
        View row = text(form, "https://weibo.com/t/3");
        while (!(row.getParent() instanceof android.support.v7.widget.RecyclerView)) row = (View) row.getParent();
        row.performClick();
        Intent edit = waitForStart(CreateTaskNeedActivity.class);
        CreateTaskNeedActivity need = open(CreateTaskNeedActivity.class, edit);
        // The edit screen opens with the tapped link filled in.
        assertEquals("https://weibo.com/t/3", shown(need.getWindow().getDecorView(), R.id.etTaskLink));
        tap(need.findViewById(R.id.tvDeleteLink));
        deliver(need, add, edit);
        waitFor("the link to go", () -> text(form, "https://weibo.com/t/3") == null);
        // Deleting from the edit screen leaves four of the five links.
        assertEquals(4, ((android.support.v7.widget.RecyclerView) form.findViewById(R.id.rvTaskNeedLinkContent)).getAdapter().getItemCount());
    }

    @Test
    public void editingACommentRequirementKeepsItsComment() {
        MainActivity main = logIn("admin_hq", "hq123456");
        ARouter.getInstance().build("/task/create_new_task").navigation(main);
        AddTaskActivity add = follow(AddTaskActivity.class);
        // Switches to the follow tab by its label; that tab's form is CreateFollowNewTaskFragment.
        tap(text(add.findViewById(R.id.smartTab), "跟帖"));
        View form = page(add, CreateFollowNewTaskFragment.class).getView();
        tap(form.findViewById(R.id.rlAddLinkLayout));
        Intent request = waitForStart(CreateTaskNeedActivity.class);
        CreateTaskNeedActivity need = open(CreateTaskNeedActivity.class, request);
        type(need.getWindow().getDecorView(), R.id.etTaskLink, "https://weibo.com/t/9");
        // tvNeedTwo chooses the comment requirement, which brings up the comment field.
        tap(need.findViewById(R.id.tvNeedTwo));
        type(need.getWindow().getDecorView(), R.id.etComment, "热评第一条");
        need.findViewById(R.id.tv_right).performClick();
        deliver(need, add, request);

        waitFor("the link", () -> text(form, "https://weibo.com/t/9") != null);
        View row = text(form, "https://weibo.com/t/9");
        while (!(row.getParent() instanceof RecyclerView)) row = (View) row.getParent();
        row.performClick();
        // Reopening the link row and choosing the same requirement again must show the comment
        // typed before.
        CreateTaskNeedActivity edit = follow(CreateTaskNeedActivity.class);
        tap(edit.findViewById(R.id.tvNeedTwo));
        assertEquals("热评第一条", shown(edit.getWindow().getDecorView(), R.id.etComment));
    }

    @Test
    public void appendKeepsTheTaskFromShrinking() {
        // update_time is read first so the end can show no append reached the server.
        String updated = inStore(s -> s.task(203).update_time);
        MainActivity main = logIn("admin_area", "area123456");
        tap(detail(main, 203).findViewById(R.id.tvFun1));
        AppendTaskActivity append = follow(AppendTaskActivity.class);
        View form = append.getWindow().getDecorView();
        // The form loads task 203's three receivers before it is checked.
        waitFor("the task's receivers", () -> shown(form, R.id.tvTaskObj).equals("已选 3 人"));
        waitForUploads(page(append, AppendTaskFragment.class));
        View send = form.findViewById(R.id.tvSendTask);

        // Sending with nothing changed is refused first.
        assertEquals("信息内容未发生改变", toastNow(send));
        type(form, R.id.etTaskTotal, "3");
        // 3 is fewer than the stored total of 6, which the end check shows, so it is refused; 6
        // passes.
        assertEquals("任务量不能减少", toastNow(send));
        type(form, R.id.etTaskTotal, "6");
        tap(form.findViewById(R.id.rlEndTimeLayout));
        // An end earlier than the current one is refused, as append may only extend it.
        confirmDate(-1);
        assertEquals("追加任务时间只允许延长任务结束时间", toastNow(send));

        shadowOf(Looper.getMainLooper()).idle();
        // The task keeps its update_time and its total of 6.
        Store.Task t = inStore(s -> s.task(203));
        assertEquals(updated, t.update_time);
        assertEquals(Integer.valueOf(6), t.total_member_amount);
    }

    @Test
    public void dispatchNeedsReceiversAndAChange() {
        // A fresh task from sentByHeadOffice is opened by the area manager logged in next.
        Store.Task task = sentByHeadOffice("转发：区域派发检查", 103L);
        MainActivity main = logIn("admin_area", "area123456");
        tap(detail(main, task.id).findViewById(R.id.tvFun1));
        DispatchTaskActivity dispatch = follow(DispatchTaskActivity.class);
        View form = dispatch.getWindow().getDecorView();
        waitFor("the dispatch form", () -> shown(form, R.id.tvTaskObj).equals("已选 0 人"));
        // For this user the dispatch form hides the task count row, so only receivers and the
        // per-person need are checked.
        assertEquals(View.GONE, form.findViewById(R.id.rlTaskCountLayout).getVisibility());
        View send = form.findViewById(R.id.tvDispatchTask);
        assertEquals("任务对象不能为空", toastNow(send));
        chooseReceivers(dispatch, form.findViewById(R.id.rlSelectUserByUnitLayout), SelectTaskObjActivity.class,
                "杭州区域", "滨江网评组");
        assertEquals("每人要求完成任务量必须大于0", toastNow(send));
        // No child task, one whose parent_id is this task, was created.
        assertEquals(0, (int) inStore(s -> {
            int n = 0;
            for (Store.Task c : s.tasks) if (c.parent_id == task.id) n++;
            return n;
        }));

        // The area manager already passed task 202 on: dispatching again with nothing new is refused.
        tap(detail(main, 202).findViewById(R.id.tvFun1));
        DispatchTaskActivity again = follow(DispatchTaskActivity.class);
        View form2 = again.getWindow().getDecorView();
        // Task 202's form loads the three receivers it was sent to so far; sending that unchanged
        // is refused.
        waitFor("the receivers so far", () -> shown(form2, R.id.tvTaskObj).equals("已选 3 人"));
        assertEquals("信息未发生改变", toastNow(form2.findViewById(R.id.tvAppendTask)));
    }

    @Test
    public void headOfficeDispatchNeedsACountAndAPictureScore() {
        Store.Task task = sentByHeadOffice("转发：总部派发检查", 101L);
        // The task's creator is set to 102 inside inStore before the head office opens it.
        inStore(s -> task.create_user_id = 102);
        MainActivity main = logIn("admin_hq", "hq123456");
        tap(detail(main, task.id).findViewById(R.id.tvFun1));
        DispatchTaskActivity dispatch = follow(DispatchTaskActivity.class);
        View form = dispatch.getWindow().getDecorView();
        waitFor("the dispatch form", () -> shown(form, R.id.tvTaskObj).equals("已选 0 人"));
        chooseReceivers(dispatch, form.findViewById(R.id.rlSelectUserByUnitLayout), SelectTaskObjActivity.class,
                "总公司", "华东分公司", "杭州区域", "西湖网评组");
        type(form, R.id.etTaskNeed, "1");
        View send = form.findViewById(R.id.tvDispatchTask);
        // The head office form shows the count row, so an empty count is refused after receivers
        // and need.
        assertEquals("各级任务量必须大于0", toastNow(send));

        type(form, R.id.etTaskCount, "2");
        tap(form.findViewById(R.id.tvScoreSendModePic));
        type(form, R.id.etBiggestScore, "0");
        View bar = form.findViewById(R.id.picModeSeekBar);
        // The seek bar gets a 600-wide layout so a touch at x 0 moves it to its minimum, shown as
        // 0.
        bar.layout(0, 0, 600, 100);
        bar.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
        bar.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, 0, 0));
        assertEquals("0", shown(form, R.id.tvPicScore));
        // A per-picture score of 0 is refused, and again no child task exists.
        assertEquals("每张截图奖励积分必须大于0", toastNow(send));
        assertEquals(0, (int) inStore(s -> {
            int n = 0;
            for (Store.Task c : s.tasks) if (c.parent_id == task.id) n++;
            return n;
        }));
    }
}
