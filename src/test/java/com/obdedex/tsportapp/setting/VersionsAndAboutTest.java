/*
 * Checks the version records list and the about page. The list shows the newest record first,
 * reports the end of the list when more is loaded, and opens a record's page in WapActivity with
 * the link and the title 版本详情. The about page shows the bare version name, without the "v" prefix
 * the settings row uses.
 */
package com.obdedex.tsportapp.setting;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.obdedex.tsportapp.R;
import com.obdedex.tsportapp.mvp.ui.setting.activity.AboutUsActivity;
import com.obdedex.tsportapp.mvp.ui.setting.activity.SettingActivity;
import com.obdedex.tsportapp.mvp.ui.setting.activity.VersionRecordsActivity;
import com.obdedex.tsportapp.mvp.ui.setting.activity.WapActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class VersionsAndAboutTest extends SettingsTestSupport {

    @Test
    public void versionRecordsNewestFirstAndOpenTheirPage() {
        SettingActivity settings = openSettings(logIn("member2", "member123456"));
        settings.findViewById(R.id.rlVersionRecords).performClick();
        VersionRecordsActivity page = follow(VersionRecordsActivity.class);
        // The newest record is row 0, titled 正式版; the next one, row 1, is 0.9.0.
        View newest = listRow(page, 0);
        assertEquals("正式版", text(newest, R.id.tvTitle));
        assertEquals("0.9.0", text(listRow(page, 1), R.id.tvVersionName));

        ShadowToast.reset();
        ((SmartRefreshLayout) page.findViewById(R.id.refreshLayout)).autoLoadMore();
        waitFor("the end of the list", () -> ShadowToast.getLatestToast() != null);
        assertEquals(page.getString(R.string.no_more_data), ShadowToast.getTextOfLatestToast());

        // Idled before the click so the row accepts the tap.
        shadowOf(Looper.getMainLooper()).idle();
        newest.performClick();
        Intent detail = waitForStart(WapActivity.class);
        // The link is the stub server's base URL followed by the record's page path.
        assertEquals(server.baseUrl() + "media/index.html", detail.getStringExtra("link"));
        assertEquals("版本详情", detail.getStringExtra("title"));
    }

    @Test
    public void aboutShowsTheVersion() {
        SettingActivity settings = openSettings(logIn("member2", "member123456"));
        settings.findViewById(R.id.rlAboutApp).performClick();
        AboutUsActivity about = follow(AboutUsActivity.class);
        assertEquals("1.0.0", ((TextView) about.findViewById(R.id.tvVersionName)).getText().toString());
    }
}
