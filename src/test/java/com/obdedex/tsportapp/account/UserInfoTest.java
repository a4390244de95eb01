/*
 * Drives a logged-in member through the own-info page against the stub server: it opens the page
 * from the my tab, changes sex through a bottom popup, changes the phone on the edit screen, and
 * changes the avatar through a content picker. Each step acts on the UI, then checks both the page
 * and the server's Store, reading the Store inside a block synchronized on it. The steps share one
 * page and run in order, so each later check starts from the values the earlier ones saved.
 */
package com.obdedex.tsportapp.account;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.obdedex.tsportapp.MainActivity;
import com.obdedex.tsportapp.R;
import com.obdedex.tsportapp.mvp.ui.login.activity.UserInfoActivity;
import com.obdedex.tsportapp.mvp.ui.login.activity.UserInfoModifyActivity;
import com.obdedex.tsportapp.setting.SettingsTestSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

import stubserver.Store;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class UserInfoTest extends SettingsTestSupport {

    /**
     * Reads the value text of one info row: the row is the included layout with the given id, and
     * its value sits in that row's tv_text_value child.
     */
    private static String row(Activity page, int row) {
        return ((TextView) page.findViewById(row).findViewById(R.id.tv_text_value)).getText().toString();
    }

    private static Store.User member1() {
        return server.store().userByLogin("member1");
    }

    @Test
    public void ownInfoIsShownAndEdited() throws IOException {
        MainActivity main = logIn("member1", "member123456");
        openMyTab(main);
        main.findViewById(R.id.iv_user_header).performClick();
        UserInfoActivity page = follow(UserInfoActivity.class);
        // The page fills its rows after loading, so the first row is waited on before the others
        // are read at once.
        waitFor("the user's info", () -> "钱网评".equals(row(page, R.id.inc_my_item1)));
        assertEquals("女", row(page, R.id.inc_my_item2));
        assertEquals("13800000105", row(page, R.id.inc_my_item5));

        // sex, from the bottom popup
        page.findViewById(R.id.inc_my_item2).performClick();
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        popup.getContentView().findViewById(R.id.tvManSelect).performClick();
        waitFor("the new sex shown", () -> "男".equals(row(page, R.id.inc_my_item2)));
        // Store fields are read under the Store's own monitor, the same lock held for the other
        // Store reads here; picking the male option is expected to save sex as 1.
        synchronized (server.store()) {
            assertEquals(1, member1().sex);
        }

        // phone, on the edit screen: the format is checked, then saved
        page.findViewById(R.id.inc_my_item5).performClick();
        Intent edit = waitForStart(UserInfoModifyActivity.class);
        UserInfoModifyActivity modify = open(UserInfoModifyActivity.class, edit);
        EditText value = modify.findViewById(R.id.editText);
        assertEquals("13800000105", value.getText().toString());
        // Seven digits are too few for a phone, so the save is refused with a toast and the screen
        // stays open.
        value.setText("1380000");
        modify.tv_right.performClick();
        assertEquals("手机号格式不正确", ShadowToast.getTextOfLatestToast());
        value.setText("13900000999");
        // Idling the main looper between the two save clicks lets the second click be handled.
        shadowOf(Looper.getMainLooper()).idle();
        modify.tv_right.performClick();
        waitFor("the phone saved", modify::isFinishing);
        synchronized (server.store()) {
            assertEquals("13900000999", member1().phone);
        }
        // The edit screen's result is handed back as a cancel, and the page is still expected to
        // show the new phone.
        shadowOf(page).receiveResult(edit, Activity.RESULT_CANCELED, null);
        waitFor("the new phone shown", () -> "13900000999".equals(row(page, R.id.inc_my_item5)));

        // avatar: picked, uploaded to the file store the server names, then saved
        File picked = new File(page.getCacheDir(), "me.png");
        // These bytes are written to a cache file that is then picked; the uploaded copy must
        // match them byte for byte.
        byte[] image = {(byte) 0x89, 'P', 'N', 'G', 1, 2, 3};
        Files.write(picked.toPath(), image);
        // A header click may start no picker until the page has its upload set-up, so the click is
        // repeated, idling the main looper each time, until a start-for-result is queued.
        waitFor("the upload set-up", () -> {
            page.findViewById(R.id.rl_header).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            return shadowOf(page).peekNextStartedActivityForResult() != null;
        });
        Intent pick = shadowOf(page).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        shadowOf(page).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
        waitFor("the avatar saved", () -> {
            synchronized (server.store()) {
                return member1().head_photo != null;
            }
        });
        synchronized (server.store()) {
            // head_photo holds the key of the uploaded file in the Store's files map.
            Store.StoredFile stored = server.store().files.get(member1().head_photo);
            assertNotNull(stored);
            assertArrayEquals(image, stored.bytes);
        }

        // a picture gone before its upload is reported, and the saved photo stays
        String saved = member1().head_photo;
        page.findViewById(R.id.rl_header).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        pick = shadowOf(page).getNextStartedActivityForResult().intent;
        // gone.png is never written, so the picked Uri points at no file and its upload fails; the
        // failure toast is expected and head_photo must keep its earlier key.
        shadowOf(page).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(new File(page.getCacheDir(), "gone.png"))));
        waitFor("the failure message", () -> "图片上传失败".equals(ShadowToast.getTextOfLatestToast()));
        synchronized (server.store()) {
            assertEquals(saved, member1().head_photo);
        }
    }
}
