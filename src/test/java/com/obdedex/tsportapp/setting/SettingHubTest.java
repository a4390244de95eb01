/*
 * Tests two settings entries: the version update check and logging out. The update check compares
 * the installed v1.0.0 with the versions in the store. It answers with a toast when nothing is
 * newer; when a newer version exists it offers it in a dialog, and accepting downloads the file
 * and starts an ACTION_VIEW install intent. Logging out must remove the server session and the
 * saved token, and finish every tracked screen.
 */
package com.obdedex.tsportapp.setting;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.obdedex.tsportapp.R;
import com.obdedex.tsportapp.app.WEApplication;
import com.obdedex.tsportapp.app.utils.BusinessKey;
import com.obdedex.tsportapp.mvp.ui.login.activity.LoginActivity;
import com.obdedex.tsportapp.mvp.ui.setting.activity.SettingActivity;
import com.obdedex.tsportapp.mvp.ui.setting.activity.StartAppActivity;
import com.xinhuamm.xinhuasdk.utils.DataHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

import stubserver.Store;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SettingHubTest extends SettingsTestSupport {

    /**
     * Idles the main looper before clicking so pending work from the previous step has run and the
     * row accepts the tap.
     */
    private static void tap(SettingActivity settings, int row) {
        shadowOf(Looper.getMainLooper()).idle();
        settings.findViewById(row).performClick();
    }

    @Test
    public void updateCheckOffersOnlyANewerVersionAndInstallsIt() throws IOException {
        SettingActivity settings = openSettings(logIn("member2", "member123456"));
        assertEquals("v1.0.0", ((TextView) settings.findViewById(R.id.tv_current_version)).getText().toString());
        ShadowToast.reset();
        tap(settings, R.id.rlVersionUpdate);
        waitFor("the answer", () -> ShadowToast.getLatestToast() != null);
        // No stored version is newer than 1.0.0 yet, so the answer is a toast.
        assertEquals("已经是最新版本啦", ShadowToast.getTextOfLatestToast());

        // Version 1.1.0 is newer than the installed one. Its app_url is a key into store.files,
        // whose bytes are compared with the download below.
        synchronized (server.store()) {
            Store.Version newer = new Store.Version();
            newer.id = server.store().nextId();
            newer.version = "1.1.0";
            newer.app_url = "download/tsport-1.0.0.apk";
            newer.modification = "新增账号切换";
            newer.create_time = Store.now();
            server.store().versions.add(newer);
        }
        // The previous dialog is kept so the wait can tell when the offer dialog appears.
        Dialog before = ShadowDialog.getLatestDialog();
        tap(settings, R.id.rlVersionUpdate);
        waitFor("the update offer", () -> ShadowDialog.getLatestDialog() != before);
        assertTrue(dialogShows("新增账号切换"));

        // accepted: the new version is downloaded and handed to the installer
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        tapInDialog("马上更新");
        // A one-element array lets the lambda keep a result. getNextStartedActivity consumes each
        // started intent, so non-VIEW starts are skipped and polling goes on.
        Intent[] install = new Intent[1];
        waitFor("the installer", () -> {
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (next != null && Intent.ACTION_VIEW.equals(next.getAction())) {
                install[0] = next;
            }
            return install[0] != null;
        });
        assertEquals("application/vnd.android.package-archive", install[0].getType());
        // The download is written under BusinessKey.FILE_ROOT as wangpingyuan.apk, and its bytes
        // must equal the served file's exactly.
        byte[] apk = Files.readAllBytes(new File(BusinessKey.FILE_ROOT, "wangpingyuan.apk").toPath());
        synchronized (server.store()) {
            assertArrayEquals(server.store().files.get("download/tsport-1.0.0.apk").bytes, apk);
        }
    }

    @Test
    public void logOutEndsTheSessionAndEveryScreen() {
        SettingActivity settings = openSettings(logIn("member1", "member123456"));
        tap(settings, R.id.tvLogoutApp);
        LoginActivity login = follow(LoginActivity.class);
        // User 105 has no server session left, and the saved lastLoginToken is the empty string.
        assertEquals(0, sessionsOf(105));
        assertEquals("", DataHelper.getStringSF(RuntimeEnvironment.getApplication(), "lastLoginToken"));
        // Every screen the app manager tracks, except the new login screen, must be finishing.
        for (Activity a : WEApplication.instance.getAppComponent().appManager().getActivityList()) {
            assertTrue(a == login || a.isFinishing());
        }

        // the next start asks for the log-in again
        Robolectric.buildActivity(StartAppActivity.class).setup();
        // The fresh start must reach a new login screen, not the one from the logout.
        assertNotSame(login, follow(LoginActivity.class));
    }
}
