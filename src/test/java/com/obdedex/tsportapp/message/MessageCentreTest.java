package com.obdedex.tsportapp.message;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import com.obdedex.tsportapp.MainActivity;
import com.obdedex.tsportapp.R;
import com.obdedex.tsportapp.mvp.ui.account.message.activity.MessageDetailActivity;
import com.obdedex.tsportapp.mvp.ui.account.message.activity.MessageListActivity;
import com.obdedex.tsportapp.mvp.ui.setting.activity.ScoreRecordListActivity;
import com.obdedex.tsportapp.mvp.ui.setting.activity.WapActivity;
import com.obdedex.tsportapp.mvp.ui.taskdetail.activity.DetailActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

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
        waitFor("messages", () -> rows.getAdapter().getItemCount() == 2);
        View first = row(rows, 0);
        assertTrue(((TextView) first.findViewById(R.id.tvMessageTitle)).getText().toString().contains("发现一条不实信息"));
        list.findViewById(R.id.tv_right).performClick();
        waitFor("all read", () -> {
            synchronized (server.store()) {
                for (Store.Message m : server.store().messages) if (m.user_id == 103 && m.read_flag == 0) return false;
                return true;
            }
        });
        row(rows, 1).performClick();
        MessageDetailActivity detail = follow(MessageDetailActivity.class);
        TextView title = detail.findViewById(R.id.tvNoticeTitle);
        waitFor("notice shown", () -> "关于开展网络安全周活动的通知".equals(title.getText().toString()));
    }

    @Test
    public void messageDetailLeadsToTaskScoreOrPageByType() {
        String page = server.baseUrl() + "media/index.html";
        synchronized (server.store()) {
            Store st = server.store();
            st.addMessage(102, 3, "新任务：转发：春季安全宣传", "请转发").task_id = 201;
            st.addScore(st.user(102), 3, 0, "完成任务《转发：春季安全宣传》", 201);
            st.addMessage(102, 7, "媒体服务上线", "详见 " + page + " 。");
        }
        MainActivity main = logIn("admin_sub", "sub123456");
        MessageListActivity list = openFromMyTab(main, R.id.inc_my_item1, MessageListActivity.class);
        RecyclerView rows = list.findViewById(R.id.recyclerView);
        waitFor("messages", () -> rows.getAdapter().getItemCount() == 4);

        MessageDetailActivity detail = openRow(rows, 0);
        TextView des = detail.findViewById(R.id.tvSystemDes);
        waitFor("system message", () -> des.getText().toString().startsWith("详见"));
        // A tap on the link runs the first clickable span there, as LinkMovementMethod does.
        int at = des.getText().toString().indexOf("http");
        ((Spanned) des.getText()).getSpans(at, at, ClickableSpan.class)[0].onClick(des);
        Intent web = waitForStart(WapActivity.class);
        assertEquals(page, web.getStringExtra("link"));
        assertTrue(web.getBooleanExtra("isShare", false));

        detail = openRow(rows, 1);
        View lookScore = detail.findViewById(R.id.tvLookScoreDetail);
        waitFor("score message", () -> lookScore.isShown());
        tap(lookScore);
        waitForStart(ScoreRecordListActivity.class);
        tap(detail.findViewById(R.id.tvLookTaskDetail));
        assertEquals(201L, waitForStart(DetailActivity.class).getLongExtra("taskId", 0));

        detail = openRow(rows, 2);
        View taskDetail = detail.findViewById(R.id.tvTaskDetail);
        waitFor("task message", () -> taskDetail.isShown());
        tap(taskDetail);
        assertEquals(201L, waitForStart(DetailActivity.class).getLongExtra("taskId", 0));
    }

    @Test
    public void listLoadsTenAtATimeAndAddsTheNextPage() {
        synchronized (server.store()) {
            for (int i = 1; i <= 12; i++) server.store().addMessage(101, 7, "系统消息" + i, "").read_flag = 1;
        }
        MainActivity main = logIn("admin_hq", "hq123456");
        MessageListActivity list = openFromMyTab(main, R.id.inc_my_item1, MessageListActivity.class);
        RecyclerView rows = list.findViewById(R.id.recyclerView);
        waitFor("first page", () -> rows.getAdapter().getItemCount() == 10);
        SmartRefreshLayout refresh = list.findViewById(R.id.refreshLayout);
        refresh.autoLoadMore();
        waitFor("second page added", () -> rows.getAdapter().getItemCount() == 12);
        assertTrue(((TextView) row(rows, 11).findViewById(R.id.tvMessageTitle)).getText().toString().endsWith("系统消息1"));
    }

    private static MessageDetailActivity openRow(RecyclerView rows, int i) {
        row(rows, i).performClick();
        return follow(MessageDetailActivity.class);
    }

}
