/*
 * Checks the "我的" tab for two roles: the profile a user sees and the screen each entry opens. Each
 * test logs in, opens the tab that holds MyFragment, and waits until the profile has loaded. It
 * then clicks entries one by one through assertOpens. The head-office test expects the notice and
 * media entries and no score entry. The member test expects the reverse.
 */
package com.obdedex.tsportapp.main;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.obdedex.tsportapp.MainActivity;
import com.obdedex.tsportapp.R;
import com.obdedex.tsportapp.mvp.tools.FeigeUtil;
import com.obdedex.tsportapp.mvp.ui.account.message.activity.MessageListActivity;
import com.obdedex.tsportapp.mvp.ui.account.notice.activity.NotificationAddActivity;
import com.obdedex.tsportapp.mvp.ui.account.opinion.activity.OpinionReportActivity;
import com.obdedex.tsportapp.mvp.ui.login.activity.UserInfoActivity;
import com.obdedex.tsportapp.mvp.ui.main.fragment.MyFragment;
import com.obdedex.tsportapp.mvp.ui.setting.activity.ScoreRecordListActivity;
import com.obdedex.tsportapp.mvp.ui.setting.activity.SettingActivity;
import com.obdedex.tsportapp.mvp.ui.setting.activity.WapActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;

/** Tab 我的: the user's own profile and the entries of the role. */
@RunWith(RobolectricTestRunner.class)
public class MeTabTest extends MainTabsSupport {

    @Test
    public void headOfficeSeesProfileAndOpensEachEntry() {
        MainActivity main = logIn("admin_hq", "hq123456");
        // The tab holding MyFragment is at index 4 for head office but at index 3 for a member, so
        // the tab bar's length depends on the role.
        View me = openTab(main, 4, MyFragment.class).getView();
        // The profile fills in after the tab opens, so the test waits for the name rather than
        // reading it at once.
        waitFor("the profile", () -> text(me, R.id.tv_username).equals("张总部"));
        assertEquals("总公司", text(me, R.id.tv_department));
        // Kept on the device for the team screens.
        assertEquals("总公司", FeigeUtil.getDepartmentName(main));
        // Head office has no score-record entry: the row is GONE, not only empty.
        assertEquals(View.GONE, me.findViewById(R.id.inc_my_item_score).getVisibility());

        assertOpens(me, R.id.iv_user_header, UserInfoActivity.class);
        assertOpens(me, R.id.inc_my_item1, MessageListActivity.class);
        assertOpens(me, R.id.inc_my_item2, OpinionReportActivity.class);
        assertOpens(me, R.id.inc_my_item3, NotificationAddActivity.class);
        assertOpens(me, R.id.inc_my_item4, SettingActivity.class);
        // The media entry is the only one whose Intent extras are checked. The link is the stub
        // server's base URL with "media/index.html" appended, and it opens with the title 媒体服务.
        Intent media = assertOpens(me, R.id.inc_my_media, WapActivity.class);
        assertEquals(server.baseUrl() + "media/index.html", media.getStringExtra("link"));
        assertEquals("媒体服务", media.getStringExtra("title"));
    }

    @Test
    public void memberGetsScoresInsteadOfNoticesAndMedia() {
        MainActivity main = logIn("member1", "member123456");
        View me = openTab(main, 3, MyFragment.class).getView();
        waitFor("the profile", () -> text(me, R.id.tv_username).equals("钱网评"));
        // For a member, the whole notice and media layouts are hidden, not just their rows.
        assertEquals(View.GONE, me.findViewById(R.id.llNoticeLayout).getVisibility());
        assertEquals(View.GONE, me.findViewById(R.id.llMediaLayout).getVisibility());
        assertEquals(View.GONE, me.findViewById(R.id.inc_my_item3).getVisibility());
        assertEquals(View.VISIBLE, me.findViewById(R.id.inc_my_item_score).getVisibility());
        assertOpens(me, R.id.inc_my_item_score, ScoreRecordListActivity.class);
    }

    /**
     * Clicks the entry and returns the Intent that started the expected screen, so callers can
     * check its extras.
     */
    private static Intent assertOpens(View me, int entry, Class<? extends Activity> screen) {
        me.findViewById(entry).performClick();
        return waitForStart(screen);
    }
}
