/*
 * Tests the notice screens reached from the my tab against the stub server. One test has a manager
 * fill the add form, pick receivers through a faked picker result, attach a picture, choose SMS,
 * send, and then find the notice in the sent list and its detail. The other walks the form's
 * checks one by one, then has the server refuse a send and resends without the picture. Each send
 * is checked in the Store, read under its lock, through the newest notice, its receivers and
 * files, the SMS count and the messages made for it.
 */
package com.obdedex.tsportapp.message;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.obdedex.tsportapp.MainActivity;
import com.obdedex.tsportapp.R;
import com.obdedex.tsportapp.mvp.model.entity.DepartmentUserTreeBean;
import com.obdedex.tsportapp.mvp.ui.account.notice.activity.NotificationAddActivity;
import com.obdedex.tsportapp.mvp.ui.account.notice.activity.NotificationDetailActivity;
import com.obdedex.tsportapp.mvp.ui.account.notice.activity.NotificationListActivity;
import com.obdedex.tsportapp.mvp.ui.task.activity.SelectTaskObjActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;

import stubserver.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class NotificationTest extends MyTabSupport {

    /** The receiver picker's answer, as it builds it: the picked users under "bundle"/"result_user_list". */
    private static void pickReceivers(Activity from, long... userIds) {
        // Takes the picker's start request, so the result delivered below is matched to it.
        Intent request = waitForStart(SelectTaskObjActivity.class);
        ArrayList<DepartmentUserTreeBean> users = new ArrayList<>();
        for (long id : userIds) {
            DepartmentUserTreeBean b = new DepartmentUserTreeBean();
            b.setUser_id(id);
            users.add(b);
        }
        Bundle bundle = new Bundle();
        bundle.putParcelableArrayList("result_user_list", users);
        // The result goes to the calling activity with RESULT_OK; with ids 105 and 106 the form
        // then shows two picked people.
        shadowOf(from).receiveResult(request, Activity.RESULT_OK, new Intent().putExtra("bundle", bundle));
    }

    @Test
    public void managerSendsNoticeWithPictureBySmsAndReadsItInSentList() throws Exception {
        MainActivity main = logIn("admin_area", "area123456");
        NotificationAddActivity add = openFromMyTab(main, R.id.inc_my_item3, NotificationAddActivity.class);
        type(add, R.id.et_title, "防汛值班安排");
        type(add, R.id.et_desc, "本周末请各组安排值班。");
        tap(add.findViewById(R.id.rl_dp_select_user));
        pickReceivers(add, 105, 106);
        assertEquals("已选 2 人", text(add, R.id.tv_sb));
        RecyclerView grid = add.findViewById(R.id.recyclerView);
        // Row 0 starts as the add tile; one picked picture makes two rows, the picture and the add
        // tile after it.
        row(grid, 0).findViewById(R.id.imageView).performClick();
        pickPicture(add);
        assertEquals(2, grid.getAdapter().getItemCount());
        row(grid, 1).findViewById(R.id.imageView).performClick();
        // Cancelling the picker opened from the add tile keeps both rows, and only the picture row
        // shows its clear button.
        shadowOf(add).receiveResult(startedWithAction(add, Intent.ACTION_GET_CONTENT), Activity.RESULT_CANCELED, null);
        assertEquals(2, grid.getAdapter().getItemCount());
        assertEquals(View.VISIBLE, row(grid, 0).findViewById(R.id.ivClearPic).getVisibility());
        assertEquals(View.GONE, row(grid, 1).findViewById(R.id.ivClearPic).getVisibility());

        // The remaining SMS count is read before sending, so the drop of one per receiver can be
        // checked afterwards.
        int smsBefore = server.store().config.remaining_sms_count;
        // Sending waits until the form's fragment has set mOss and loaded mLeftMsgCount equal to
        // the Store's count, which the SMS popup then shows.
        waitFor("upload set-up and SMS count", () -> fragmentState(add, "mOss") != null
                && (long) fragmentState(add, "mLeftMsgCount") == smsBefore);
        tap(add.findViewById(R.id.rl_sendmsg_type));
        View popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        assertEquals("短信（剩余条数：" + smsBefore + "）", text(popup, R.id.tvSms));
        // Selecting the SMS row and confirming adds SMS next to the system message, so the type
        // line lists both.
        popup.findViewById(R.id.rlSmsLayout).performClick();
        popup.findViewById(R.id.tvOk).performClick();
        assertEquals("系统消息,短信", text(add, R.id.tvMsgType));

        tap(add.findViewById(R.id.btn_send));
        // Send asks for confirmation in a dialog; the notice is posted only after it is confirmed.
        tapInDialog("确认");
        waitFor("notice sent", () -> "通知下发成功".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(add.isFinishing());
        Store.Notice sent;
        synchronized (server.store()) {
            sent = server.store().notices.get(server.store().notices.size() - 1);
            assertEquals("防汛值班安排", sent.title);
            assertEquals(Arrays.asList(105L, 106L), sent.user_ids);
            assertEquals(1, sent.sms_flag);
            // Two receivers cost two SMS, so a count of 100 before becomes 98.
            assertEquals(smsBefore - 2, server.store().config.remaining_sms_count);
            assertEquals(1, sent.files.size());
            assertTrue(server.store().files.containsKey(sent.files.get(0)));
            long id = sent.id;
            // One message per receiver is stored under the notice's id, so two here.
            assertEquals(2, server.store().messages.stream().filter(m -> m.notice_id == id).count());
        }

        // The form is opened again only for its toolbar link to the sent list.
        NotificationAddActivity again = openFromMyTab(main, R.id.inc_my_item3, NotificationAddActivity.class);
        withText(again.findViewById(R.id.toolbar), "查看已发").performClick();
        NotificationListActivity list = follow(NotificationListActivity.class);
        RecyclerView rows = list.findViewById(R.id.recyclerView);
        waitFor("sent notices", () -> rows.getAdapter().getItemCount() == 1);
        assertEquals("防汛值班安排", text(row(rows, 0), R.id.tv_notify_title));
        row(rows, 0).performClick();
        NotificationDetailActivity detail = follow(NotificationDetailActivity.class);
        TextView content = detail.findViewById(R.id.tvOpinionContent);
        waitFor("notice detail", () -> "本周末请各组安排值班。".equals(content.getText().toString()));
        // The detail's dispatch-status row is hidden for a notice.
        assertEquals(View.GONE, detail.findViewById(R.id.rl_dispatch_status).getVisibility()); // no 打分 on a notice
        RecyclerView files = detail.findViewById(R.id.recyclerView);
        assertEquals(2, files.getAdapter().getItemCount());
    }

    @Test
    public void noticeFormRefusesEmptyFieldsInTurn() throws Exception {
        // Each tap of send shows only the first failing check, in the order title, description,
        // receivers.
        MainActivity main = logIn("admin_sub", "sub123456");
        NotificationAddActivity add = openFromMyTab(main, R.id.inc_my_item3, NotificationAddActivity.class);
        int notices = server.store().notices.size();
        tap(add.findViewById(R.id.btn_send));
        assertEquals("通知标题不能为空", ShadowToast.getTextOfLatestToast());
        type(add, R.id.et_title, "标题");
        // A description of spaces counts as empty.
        type(add, R.id.et_desc, "   ");
        tap(add.findViewById(R.id.btn_send));
        assertEquals("通知描述不能为空", ShadowToast.getTextOfLatestToast());
        type(add, R.id.et_desc, "内容");
        tap(add.findViewById(R.id.btn_send));
        assertEquals("通知对象不能为空", ShadowToast.getTextOfLatestToast());
        tap(add.findViewById(R.id.rl_sendmsg_type));
        View popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        // The voice option is refused at once with a toast, and the form stays open.
        popup.findViewById(R.id.rlVoiceLayout).performClick();
        assertEquals("该通知方式暂没开放使用", ShadowToast.getTextOfLatestToast());
        // None of the refused attempts reached the server.
        assertEquals(notices, server.store().notices.size());
        assertTrue(!add.isFinishing());

        // refused by the server after its upload, then sent again without the picture: no file goes
        tap(add.findViewById(R.id.rl_dp_select_user));
        // With receiver id 999 the server refuses the send after the picture is uploaded,
        // answering with a toast about the receivers.
        pickReceivers(add, 999);
        RecyclerView grid = add.findViewById(R.id.recyclerView);
        row(grid, 0).findViewById(R.id.imageView).performClick();
        pickPicture(add);
        waitFor("upload set-up", () -> fragmentState(add, "mOss") != null);
        tap(add.findViewById(R.id.btn_send));
        tapInDialog("确认");
        waitFor("the refusal", () -> "请选择通知对象".equals(ShadowToast.getTextOfLatestToast()));
        // Clearing the picture and picking user 105 lets the second send go through with no file.
        row(grid, 0).findViewById(R.id.ivClearPic).performClick();
        tap(add.findViewById(R.id.rl_dp_select_user));
        pickReceivers(add, 105);
        tap(add.findViewById(R.id.btn_send));
        tapInDialog("确认");
        waitFor("notice sent", () -> "通知下发成功".equals(ShadowToast.getTextOfLatestToast()));
        synchronized (server.store()) {
            assertTrue(server.store().notices.get(server.store().notices.size() - 1).files.isEmpty());
        }
        // The same grid then gets the preview check for a picture tapped after a video.
        assertPreviewAfterVideo(add, grid, 2);
    }
}
