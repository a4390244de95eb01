/*
 * Checks the in-app web page screen in three cases. Opened from the my-tab media entry, it has no
 * share button. Opened from a link in a message, it can share, using share info fetched from the
 * server. Opened by route while the main server is down, it takes its share title from the page
 * itself. The tests run on Robolectric against the shared stub server and drive the web view by
 * calling its chrome client callbacks by hand. They read the screen's private mTitle and mShareImg
 * fields by reflection. The last test swaps the shared server for a fresh one, so it must restore
 * the property that points the app at it.
 */
package com.obdedex.tsportapp.web;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.support.v7.widget.RecyclerView;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.obdedex.tsportapp.MainActivity;
import com.obdedex.tsportapp.R;
import com.obdedex.tsportapp.app.WEApplication;
import com.obdedex.tsportapp.message.MyTabSupport;
import com.obdedex.tsportapp.mvp.ui.account.message.activity.MessageDetailActivity;
import com.obdedex.tsportapp.mvp.ui.account.message.activity.MessageListActivity;
import com.obdedex.tsportapp.mvp.ui.setting.activity.WapActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class WebPageTest extends MyTabSupport {

    private static String mediaPage() {
        // Built from the current server's base URL, so its value changes when a test replaces
        // server.
        return server.baseUrl() + "media/index.html";
    }

    @Test
    public void mediaServiceOpensItsPageWithoutShare() {
        MainActivity main = logIn("admin_area", "area123456");
        WapActivity wap = openFromMyTab(main, R.id.inc_my_media, WapActivity.class);
        WebView web = wap.findViewById(R.id.x5WebView);
        assertEquals(mediaPage(), shadowOf(web).getLastLoadedUrl());
        // A GONE share button shows that a page opened from the media entry is not shareable.
        assertEquals(View.GONE, wap.findViewById(R.id.iv_right).getVisibility());
    }

    @Test
    public void linkInAMessageOpensASharablePageWhoseShareIsReportedBack() {
        synchronized (server.store()) {
            // Inserted before login so the list loaded afterwards already holds it; the body
            // carries the media page URL that later becomes a clickable link.
            server.store().addMessage(102, 7, "媒体服务上线", "详见 " + mediaPage());
        }
        // Registers com.tencent.mm as installed so the matching share target is found below; no QQ
        // package is added, which the QQ toast later checks.
        PackageInfo weixin = new PackageInfo();
        weixin.packageName = "com.tencent.mm";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(weixin);

        MainActivity main = logIn("admin_sub", "sub123456");
        MessageListActivity list = openFromMyTab(main, R.id.inc_my_item1, MessageListActivity.class);
        RecyclerView rows = list.findViewById(R.id.recyclerView);
        // Waits until the list has loaded both rows; row 0 is the message opened next.
        waitFor("messages", () -> rows.getAdapter().getItemCount() == 2);
        row(rows, 0).performClick();
        MessageDetailActivity detail = follow(MessageDetailActivity.class);
        TextView des = detail.findViewById(R.id.tvSystemDes);
        waitFor("message", () -> des.getText().toString().contains("http"));
        // Finds where the link starts in the text and clicks the ClickableSpan covering that
        // point, as a tap on the link would.
        int at = des.getText().toString().indexOf("http");
        ((Spanned) des.getText()).getSpans(at, at, ClickableSpan.class)[0].onClick(des);

        WapActivity wap = follow(WapActivity.class);
        WebView web = wap.findViewById(R.id.x5WebView);
        assertEquals(mediaPage(), shadowOf(web).getLastLoadedUrl());
        // The web engine reports the page loaded; the app then asks the server for its share title.
        shadowOf(web).getWebChromeClient().onProgressChanged(web, 100);
        // The share title and image are private fields of the screen, so they are read by
        // reflection; the title is polled because it arrives only after the server answers.
        waitFor("share title from the server", () -> "媒体服务".equals(ReflectionHelpers.getField(wap, "mTitle")));
        assertEquals(server.baseUrl() + "media/logo.png", ReflectionHelpers.getField(wap, "mShareImg"));

        tap(wap.findViewById(R.id.iv_right));
        // No QQ package is installed, so this choice only shows a toast and sends nothing.
        ShadowDialog.getLatestDialog().findViewById(R.id.tvQQ).performClick();
        assertEquals("您未安装QQ客户端", ShadowToast.getTextOfLatestToast());
        tap(wap.findViewById(R.id.iv_right));
        ShadowDialog.getLatestDialog().findViewById(R.id.tvWeiFriend).performClick();
        // The other share choice starts an ACTION_SEND aimed at the registered package, with the
        // server's title as subject and the page URL in the text.
        Intent send = startedWithAction(wap, Intent.ACTION_SEND);
        assertEquals("com.tencent.mm", send.getPackage());
        assertEquals("媒体服务", send.getStringExtra(Intent.EXTRA_SUBJECT));
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).contains(mediaPage()));
        // Answering the send with RESULT_OK is what leads the screen to report the share; the
        // success toast confirms the report went through.
        shadowOf(wap).receiveResult(send, Activity.RESULT_OK, new Intent());
        waitFor("share reported", () -> "分享成功啦".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void pageStillGetsItsShareTitleWhenTheServerCannotBeReached() throws Exception {
        MainActivity main = logIn("admin_hq", "hq123456");
        // A second server on a free port (0) serves the page, and it becomes the shared server in
        // finally.
        StubServer pages = StubServer.start(0);
        try {
            String link = pages.baseUrl() + "media/index.html";
            // Opened by route rather than from a screen, with isShare set so that the screen goes
            // looking for share info.
            ARouter.getInstance().build("/task/appWapActivity").withString("link", link)
                    .withBoolean("isShare", true).navigation(main);
            WapActivity wap = follow(WapActivity.class);
            WebView web = wap.findViewById(R.id.x5WebView);
            // Stopping the main server before the load completes makes the page info request fail.
            server.stop();
            // The page's own title is fed in by hand, since the Robolectric web view loads
            // nothing; it is the title the fallback must pick up.
            shadowOf(web).getWebChromeClient().onReceivedTitle(web, "媒体服务");
            shadowOf(web).getWebChromeClient().onProgressChanged(web, 100);
            // The page info request fails; the app reads the page itself.
            waitFor("share title from the page", () -> "媒体服务".equals(ReflectionHelpers.getField(wap, "mTitle")));
        } finally {
            // Runs even when the test fails, so later tests get a live server: the stopped one is
            // replaced by pages, and the app property is pointed at its base URL.
            server.stop();
            server = pages;
            System.setProperty(WEApplication.SERVER_PROPERTY, server.baseUrl());
        }
    }
}
