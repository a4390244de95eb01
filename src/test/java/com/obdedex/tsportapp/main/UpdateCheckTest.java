/*
 * Drives the update check that runs when the app logs in, against versions placed in the stub
 * server's store. Before each test, storage is pointed back at the app's fixed download folder and
 * any earlier APK is deleted. A test then offers a version and logs in. It waits for the update
 * dialog and taps "马上更新". It then checks either the downloaded file and the install Intent, or the
 * refusal toast when storage permission is missing. Dialogs and started activities are read from
 * Robolectric's shadows.
 */
package com.obdedex.tsportapp.main;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import com.obdedex.tsportapp.app.utils.BusinessKey;
import com.obdedex.tsportapp.mvp.ui.update.NotificationReceiver;

import android.support.v4.content.FileProvider;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Map;

import stubserver.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** The update check the home tab makes when it loads (the app is 1.0.0). */
@RunWith(RobolectricTestRunner.class)
public class UpdateCheckTest extends MainTabsSupport {

    /**
     * This is where the tests expect the downloaded package to land. Its bytes are compared with
     * what offer stored.
     */
    private static final File APK = new File(BusinessKey.FILE_ROOT, "wangpingyuan.apk");

    /**
     * Robolectric gives each test new storage folders, while the app's folder constant and the
     * FileProvider's roots keep those of the first test in this JVM: storage is put back where
     * they point, as in one run of the app, and no earlier download is left there.
     */
    @Before
    public void storageAsInOneRunOfTheApp() throws Exception {
        // The parent of FILE_ROOT becomes external storage, so FILE_ROOT again lies inside the
        // storage Robolectric uses for this test.
        ShadowEnvironment.setExternalStorageDirectory(new File(BusinessKey.FILE_ROOT).getParentFile().toPath());
        // FileProvider's static cache of path roots is emptied by reflection, so its roots are
        // built again from the storage set above.
        Field roots = FileProvider.class.getDeclaredField("sCache");
        roots.setAccessible(true);
        ((Map<?, ?>) roots.get(null)).clear();
        // Deleting the file lets both tests rely on its absence: the forced test reads only
        // freshly downloaded bytes, and the optional test can assert that nothing was written.
        Files.deleteIfExists(APK.toPath());
    }

    @Test
    public void forcedUpdateDownloadsTheNewApkAndOffersToInstallIt() throws Exception {
        // The forced test offers mode 2 and the optional test offers mode 1. The forced dialog
        // must have no "下次再说" button.
        offer("2.0.0", 2);
        // Permission is granted before login because the update check and dialog start as the app
        // loads.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        logIn("member1", "member123456");
        View dialog = shownDialog("版本升级");
        assertNotNull(withText(dialog, "新版 2.0.0"));
        assertNull("no way to put it off", withText(dialog, "下次再说"));
        withText(dialog, "马上更新").performClick();
        Intent install = waitForInstall();
        assertEquals("application/vnd.android.package-archive", install.getType());
        // The file must hold exactly the bytes offer stored, "apk 2.0.0", which shows the download
        // came from download/tsport-2.0.0.apk.
        assertEquals("apk 2.0.0", new String(Files.readAllBytes(APK.toPath()), StandardCharsets.UTF_8));
        assertNotNull(withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "下载完成"));
        // The download notification's click and swipe are broadcast to the app's receiver.
        assertEquals(1, RuntimeEnvironment.getApplication().getPackageManager().queryBroadcastReceivers(
                new Intent(RuntimeEnvironment.getApplication(), NotificationReceiver.class), 0).size());
    }

    @Test
    public void optionalUpdateWithoutStoragePermissionDownloadsNothing() {
        // No write permission is granted here, so tapping update must end in a toast with no file.
        offer("1.2.0", 1);
        logIn("member1", "member123456");
        View dialog = shownDialog("版本升级");
        assertNotNull(withText(dialog, "下次再说"));
        withText(dialog, "马上更新").performClick();
        waitFor("the refusal", () -> "读取内存卡权限被拒绝".equals(ShadowToast.getTextOfLatestToast()));
        // After the refusal, the dialog is closed, even though the update was optional.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertFalse(APK.exists());
    }

    /** The server's newest version: this one, served from download/. */
    private static void offer(String version, int mode) {
        // The version and its file are added under the store's lock, as every other store access
        // in these tests is done.
        synchronized (server.store()) {
            Store.Version v = new Store.Version();
            // The new version takes the store's next id.
            v.id = server.store().nextId();
            v.version = version;
            // The same path is both the version's download link and the key of its stored file.
            // For example, "1.2.0" gives "download/tsport-1.2.0.apk".
            v.app_url = "download/tsport-" + version + ".apk";
            v.update_mode = mode;
            v.modification = "新版 " + version;
            server.store().versions.add(v);
            Store.StoredFile f = new Store.StoredFile();
            f.content_type = "application/vnd.android.package-archive";
            // The body "apk <version>" lets the forced test prove which file was fetched.
            f.bytes = ("apk " + version).getBytes(StandardCharsets.UTF_8);
            server.store().files.put(v.app_url, f);
        }
    }

    private static View shownDialog(String title) {
        // The wait needs the latest dialog to be non-null, showing, and to contain the title. An
        // earlier or closed dialog does not count.
        waitWithClock("the update dialog", () -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().isShowing()
                && withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), title) != null);
        Dialog d = ShadowDialog.getLatestDialog();
        return d.getWindow().getDecorView();
    }

    private static Intent waitForInstall() {
        // A one-slot array holds the result, because the lambda can only read effectively final
        // locals.
        final Intent[] found = new Intent[1];
        waitWithClock("the installer to start", () -> {
            Intent next;
            // Each poll drains every started activity, keeping the last ACTION_VIEW one. Other
            // starts, such as the main screen, are consumed and ignored.
            while ((next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
                if (Intent.ACTION_VIEW.equals(next.getAction())) {
                    found[0] = next;
                }
            }
            return found[0] != null;
        });
        return found[0];
    }
}
