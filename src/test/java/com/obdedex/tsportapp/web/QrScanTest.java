/*
 * Robolectric tests of QR scanning from the home page. Each test grants camera permission, taps
 * the scan button, answers the scanner's request with a code or a cancel, and checks what reaches
 * WapActivity. A web login code gets the user's session cookie and id appended to its link, plain
 * text passes through as the link, and a cancelled scan shows a toast and closes the screen. A
 * scan screen rebuilt by recreation must still pass on the code.
 */
package com.obdedex.tsportapp.web;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;

import com.obdedex.tsportapp.MainActivity;
import com.obdedex.tsportapp.R;
import com.obdedex.tsportapp.message.MyTabSupport;
import com.obdedex.tsportapp.mvp.ui.setting.activity.ScanQrActivity;
import com.obdedex.tsportapp.mvp.ui.setting.activity.WapActivity;
import com.uuzuche.lib_zxing.activity.CaptureFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.net.URLEncoder;

import stubserver.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class QrScanTest extends MyTabSupport {

    /** Taps the home page's scan button with the camera allowed and opens the scan screen. */
    private static ScanQrActivity openScanner(MainActivity main) {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        // The scan button exists only once the home page is shown, so the tap waits for it.
        waitFor("home page", () -> main.findViewById(R.id.ivScan) != null);
        tap(main.findViewById(R.id.ivScan));
        return follow(ScanQrActivity.class);
    }

    /** The camera scanner answers the scan screen's request. */
    private static void scanned(ScanQrActivity scan, int resultCode, String text) {
        // The request is the intent the scan screen started with CaptureFragment's scan action. A
        // null text leaves the result extra out, as a cancelled scan would.
        Intent request = startedWithAction(scan, CaptureFragment.ACTION_SCAN);
        assertNotNull("scanner asked", request);
        Intent answer = new Intent();
        if (text != null) {
            answer.putExtra(CaptureFragment.EXTRA_SCAN_RESULT, text);
        }
        shadowOf(scan).receiveResult(request, resultCode, answer);
    }

    @Test
    public void webLoginCodeOpensTheLoginPageWithTheSessionCookie() throws Exception {
        MainActivity main = logIn("member1", "member123456");
        ScanQrActivity scan = openScanner(main);
        scanned(scan, Activity.RESULT_OK, "https://qrlogin.example/confirm?code=7f3a");
        Intent web = waitForStart(WapActivity.class);
        String session;
        synchronized (server.store()) {
            // Takes the token of user 105's session, which is member1's. If several sessions
            // exist, the last one iterated wins.
            session = null;
            for (Store.Session s : server.store().sessions.values()) if (s.user_id == 105) session = s.token;
        }
        // The scanned URL already has a query, so the app appends "&UCOOKIE=" with the URL-encoded
        // "SESSION=token", then "&user_id=105". For example, the "=" after SESSION becomes "%3D".
        assertEquals("https://qrlogin.example/confirm?code=7f3a&UCOOKIE="
                + URLEncoder.encode("SESSION=" + session, "UTF-8") + "&user_id=105", web.getStringExtra("link"));
        assertEquals("扫码登录", web.getStringExtra("title"));
        assertTrue(scan.isFinishing());
    }

    @Test
    public void plainTextOpensAsItIsAndACancelledScanSaysSo() {
        MainActivity main = logIn("admin_hq", "hq123456");
        ScanQrActivity scan = openScanner(main);
        // Text that is not a login code is passed unchanged as the link.
        scanned(scan, Activity.RESULT_OK, "会议室 3 号");
        assertEquals("会议室 3 号", waitForStart(WapActivity.class).getStringExtra("link"));

        scan = openScanner(main);
        scanned(scan, Activity.RESULT_CANCELED, null);
        assertEquals("扫码失败", ShadowToast.getTextOfLatestToast());
        assertTrue(scan.isFinishing());
    }

    @Test
    public void aScanScreenRecreatedByRotationStillTakesTheCode() {
        MainActivity main = logIn("admin_hq", "hq123456");
        // The scan screen is rebuilt from the opened one's intent and then recreated. The code is
        // delivered straight to the capture fragment found by tag on the new instance.
        ActivityController<ScanQrActivity> scan = Robolectric.buildActivity(ScanQrActivity.class, openScanner(main).getIntent()).setup();
        scan.recreate();
        ((CaptureFragment) scan.get().getSupportFragmentManager().findFragmentByTag(CaptureFragment.class.getName()))
                .onScanResult("会议室 3 号");
        assertEquals("会议室 3 号", waitForStart(WapActivity.class).getStringExtra("link"));
    }
}
