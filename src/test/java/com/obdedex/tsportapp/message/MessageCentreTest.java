/*
 * Exercises the message list opened from the "我的" tab. One test checks marking all messages read
 * and opening a notice message. The other adds a score message and a task message for user 102
 * straight into the stub store before login. It then follows each message's detail buttons to the
 * score list or the task screen. Every store read or write is done under the store's lock.
 */
package com.obdedex.tsportapp.message;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.obdedex.tsportapp.MainActivity;
import com.obdedex.tsportapp.R;
import com.obdedex.tsportapp.mvp.ui.account.message.activity.MessageDetailActivity;
import com.obdedex.tsportapp.mvp.ui.account.message.activity.MessageListActivity;
import com.obdedex.tsportapp.mvp.ui.setting.activity.ScoreRecordListActivity;
import com.obdedex.tsportapp.mvp.ui.taskdetail.activity.DetailActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubserver.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class MessageCentreTest extends MyTabSupport {

    @Test
    public void managerReadsMessagesAndMarksAllRead() {
        MainActivity main = logIn("admin_area", "area123456");
        MessageListActivity list = openFromMyTab(main, R.id.inc_my_item1, MessageListActivity.class);
        RecyclerView rows = list.findViewById(R.id.recyclerView);
        // The manager's list is expected to hold exactly two messages once loaded.
        waitFor("messages", () -> rows.getAdapter().getItemCount() == 2);
        View first = row(rows, 0);
        assertTrue(text(first, R.id.tvMessageTitle).contains("发现一条不实信息"));
        // The toolbar's right action marks all read. The test then waits on the server side, not
        // the screen.
        list.findViewById(R.id.tv_right).performClick();
        waitFor("all read", () -> {
            synchronized (server.store()) {
                // Any message of user 103 still at read_flag 0 keeps the wait going.
                for (Store.Message m : server.store().messages) if (m.user_id == 103 && m.read_flag == 0) return false;
                return true;
            }
        });
        // The second row opens a notice message, whose detail shows the notice's title.
        row(rows, 1).performClick();
        MessageDetailActivity detail = follow(MessageDetailActivity.class);
        TextView title = detail.findViewById(R.id.tvNoticeTitle);
        waitFor("notice shown", () -> "关于开展网络安全周活动的通知".equals(title.getText().toString()));
    }

    @Test
    public void messageDetailLeadsToTheTaskOrTheScoresByType() {
        synchronized (server.store()) {
            Store st = server.store();
            // Type 3 is given to the added message, and its task_id 201 links it to the task the
            // score record names.
            st.addMessage(102, 3, "新任务：转发：春季安全宣传", "请转发").task_id = 201;
            // The score record for user 102 also refers to task 201.
            st.addScore(st.user(102), 3, 0, "完成任务《转发：春季安全宣传》", 201);
        }
        MainActivity main = logIn("admin_sub", "sub123456");
        MessageListActivity list = openFromMyTab(main, R.id.inc_my_item1, MessageListActivity.class);
        RecyclerView rows = list.findViewById(R.id.recyclerView);
        // The two seeded rows join one message already in the store, for three in all.
        waitFor("messages", () -> rows.getAdapter().getItemCount() == 3);

        // The first row is expected to be a score message: it shows both a score-detail link and a
        // task link.
        MessageDetailActivity detail = openRow(rows, 0);
        View lookScore = detail.findViewById(R.id.tvLookScoreDetail);
        waitFor("score message", () -> lookScore.isShown());
        // tap is used rather than performClick because these detail buttons need the main loop run
        // around the click.
        tap(lookScore);
        waitForStart(ScoreRecordListActivity.class);
        tap(detail.findViewById(R.id.tvLookTaskDetail));
        // The task link must carry task 201 as the long extra "taskId", the default 0 counting as
        // missing.
        assertEquals(201L, waitForStart(DetailActivity.class).getLongExtra("taskId", 0));

        // The second row is a task message, with one task-detail link to the same task.
        detail = openRow(rows, 1);
        View taskDetail = detail.findViewById(R.id.tvTaskDetail);
        waitFor("task message", () -> taskDetail.isShown());
        tap(taskDetail);
        assertEquals(201L, waitForStart(DetailActivity.class).getLongExtra("taskId", 0));
    }

    /**
     * Clicks row i and returns the detail screen it starts.
     */
    private static MessageDetailActivity openRow(RecyclerView rows, int i) {
        row(rows, i).performClick();
        return follow(MessageDetailActivity.class);
    }

}
