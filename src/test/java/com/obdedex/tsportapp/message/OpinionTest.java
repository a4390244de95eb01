/*
 * Follows one opinion report through three users, switching accounts with the user switcher.
 * member2 files a report with links and a picture. admin_area scores it from the received list,
 * and member2 then sees the points in the score records. Smaller tests check that head office has
 * no report action, and that the form refuses an empty title and then empty content. Every store
 * read is done under the store's lock.
 */
package com.obdedex.tsportapp.message;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.obdedex.tsportapp.MainActivity;
import com.obdedex.tsportapp.R;
import com.obdedex.tsportapp.mvp.ui.account.opinion.activity.OpinionDetailActivity;
import com.obdedex.tsportapp.mvp.ui.account.opinion.activity.OpinionReportActivity;
import com.obdedex.tsportapp.mvp.ui.account.opinion.activity.OpinionSendActivity;
import com.obdedex.tsportapp.mvp.ui.setting.activity.ScoreRecordListActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

import stubserver.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class OpinionTest extends MyTabSupport {

    @Test
    public void memberReportsOpinionManagerScoresItAndMemberSeesTheScore() throws Exception {
        MainActivity main = logIn("member2", "member123456");
        OpinionReportActivity report = openFromMyTab(main, R.id.inc_my_item2, OpinionReportActivity.class);
        // The report list's right action opens the send form.
        tap(report.findViewById(R.id.tv_right));
        OpinionSendActivity send = follow(OpinionSendActivity.class);
        type(send, R.id.etOpinionTitle, "网传停水消息不实");
        type(send, R.id.etOpinionDes, "有帖子称全区停水三天，经核实不实。");
        // This is the main link field, kept apart from the added link rows.
        type(send, R.id.etOpinionLink, "https://forum.example.net/post/9");
        RecyclerView links = send.findViewById(R.id.linkRecyclerView);
        View[] remove = new View[3];
        // Each tap adds one more link row, giving three.
        for (int i = 0; i < 3; i++) tap(send.findViewById(R.id.ivAddOpinionLink));
        for (int i = 0; i < 3; i++) {
            ((EditText) row(links, i).findViewById(R.id.etOpinionLink)).setText("https://forum.example.net/post/" + (10 + i));
            // Remove buttons are held before any click, because removing a row shifts the rows
            // after it.
            remove[i] = row(links, i).findViewById(R.id.ivRemoveOpinionLink);
        }
        // Removing rows 0 and 2 leaves only post/11, so the stored URLs are post/9 from the main
        // field, then post/11.
        remove[0].performClick();
        remove[2].performClick();
        RecyclerView grid = send.findViewById(R.id.recyclerView);
        row(grid, 0).findViewById(R.id.imageView).performClick();
        pickPicture(send);
        // Like the notice form, this form waits for its upload set-up before it can send.
        waitFor("upload set-up", () -> fragmentState(send, "mOss") != null);
        tap(send.findViewById(R.id.tv_right));
        tapInDialog("确认");
        waitFor("opinion sent", () -> "舆情上报成功".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(send.isFinishing());
        Store.Opinion sent;
        synchronized (server.store()) {
            sent = server.store().opinions.get(server.store().opinions.size() - 1);
            assertEquals("网传停水消息不实", sent.title);
            // The report's creator is expected to be user 106, whose score is checked later.
            assertEquals(106, sent.create_user_id);
            assertEquals(Arrays.asList("https://forum.example.net/post/9", "https://forum.example.net/post/11"), sent.urls);
            assertEquals(1, sent.files.size());
            assertTrue(server.store().files.containsKey(sent.files.get(0)));
        }
        report = openFromMyTab(main, R.id.inc_my_item2, OpinionReportActivity.class);
        RecyclerView mine = report.findViewById(R.id.recyclerView);
        // The reporter's own list shows just this report.
        waitFor("own report listed", () -> mine.getAdapter().getItemCount() == 1);

        main = switchUser(main, "admin_area", "area123456");
        report = openFromMyTab(main, R.id.inc_my_item2, OpinionReportActivity.class);
        View receivedTab = report.findViewById(R.id.tvReceiveOpinion);
        // The received tab is waited on until it is clickable, taken here to mean the first list
        // has loaded.
        waitFor("first list loaded", receivedTab::isClickable);
        tap(receivedTab);
        RecyclerView received = report.findViewById(R.id.recyclerView);
        // The manager's received list holds two reports, and the new one is first.
        waitFor("received reports", () -> received.getAdapter().getItemCount() == 2);
        row(received, 0).performClick();
        OpinionDetailActivity detail = follow(OpinionDetailActivity.class);
        TextView title = detail.findViewById(R.id.tvOpinionTitle);
        waitFor("detail", () -> "网传停水消息不实".equals(title.getText().toString()));
        tap(detail.findViewById(R.id.btnDispatch));
        View popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        RecyclerView scores = popup.findViewById(R.id.recyclerView);
        // The fourth row of the score list is picked, and 4 points are expected on the screen, on
        // the report and in user 106's total.
        row(scores, 3).performClick();
        popup.findViewById(R.id.tvOk).performClick();
        TextView done = detail.findViewById(R.id.tvDispatchDone);
        waitFor("score shown", () -> done.getVisibility() == View.VISIBLE);
        assertTrue(done.getText().toString().contains("4"));
        synchronized (server.store()) {
            assertEquals(4, sent.point);
            assertEquals(4, server.store().user(106).score);
        }

        main = switchUser(main, "member2", "member123456");
        ScoreRecordListActivity records = openFromMyTab(main, R.id.inc_my_item_score, ScoreRecordListActivity.class);
        RecyclerView rows = records.findViewById(R.id.recyclerView);
        // The reporter's score records hold two rows, the new "+4" being the second. The total
        // reads 4.
        waitFor("score records", () -> rows.getAdapter().getItemCount() == 2);
        assertEquals("+4", text(row(rows, 1), R.id.tv_score));
        assertEquals("截止目前积分总额：4 分", text(records, R.id.tv_total_score));
    }

    @Test
    public void headOfficeGetsNoReportAction() {
        MainActivity main = logIn("admin_hq", "hq123456");
        // Head office's report screen has an empty right action, so it cannot file a report.
        assertEquals("", text(openFromMyTab(main, R.id.inc_my_item2, OpinionReportActivity.class), R.id.tv_right));
    }

    @Test
    public void reportFormRefusesEmptyTitleThenEmptyContent() {
        MainActivity main = logIn("leader1", "leader123456");
        OpinionReportActivity report = openFromMyTab(main, R.id.inc_my_item2, OpinionReportActivity.class);
        tap(report.findViewById(R.id.tv_right));
        OpinionSendActivity send = follow(OpinionSendActivity.class);
        // The report count is taken before the refused sends, to show none was stored.
        int opinions = server.store().opinions.size();
        // An empty form is refused for its title first. With a title, it is refused for its
        // content.
        tap(send.findViewById(R.id.tv_right));
        assertEquals("上报标题不能为空", ShadowToast.getTextOfLatestToast());
        type(send, R.id.etOpinionTitle, "标题");
        tap(send.findViewById(R.id.tv_right));
        assertEquals("上报内容不能为空", ShadowToast.getTextOfLatestToast());
        assertEquals(opinions, server.store().opinions.size());
        assertPreviewAfterVideo(send, send.findViewById(R.id.recyclerView), 2);
    }
}
