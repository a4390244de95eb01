/*
 * Exercises both routes to ModifyPwdActivity. From settings the old-password row is shown; after a
 * log-in the store marks as needing a change, that row is hidden. Client checks are read from
 * toasts, and each outcome is confirmed against the MD5 hash in the shared server store, always
 * read under the store's lock.
 */
package com.obdedex.tsportapp.account;

import android.os.Looper;
import android.widget.EditText;

import com.obdedex.tsportapp.MainActivity;
import com.obdedex.tsportapp.R;
import com.obdedex.tsportapp.mvp.ui.login.activity.GestureActivity;
import com.obdedex.tsportapp.mvp.ui.login.activity.LoginActivity;
import com.obdedex.tsportapp.mvp.ui.login.activity.ModifyPwdActivity;
import com.obdedex.tsportapp.mvp.ui.setting.activity.SettingActivity;
import com.obdedex.tsportapp.setting.SettingsTestSupport;
import com.xinhuamm.xinhuasdk.utils.MD5;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import stubserver.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ChangePasswordTest extends SettingsTestSupport {

    /**
     * Logs in, opens settings from the main screen and taps the change-password row; the page
     * returned is the activity that row started.
     */
    private static ModifyPwdActivity openFromSettings(String name, String password) {
        MainActivity main = logIn(name, password);
        SettingActivity settings = openSettings(main);
        settings.findViewById(R.id.rlModPwd).performClick();
        return follow(ModifyPwdActivity.class);
    }

    /**
     * A null old password leaves the first field untouched, for the forced flow where that row is
     * hidden.
     */
    private static void enter(ModifyPwdActivity page, String old, String fresh, String again) {
        if (old != null) {
            ((EditText) page.findViewById(R.id.et_pwd_1)).setText(old);
        }
        ((EditText) page.findViewById(R.id.et_pwd_2)).setText(fresh);
        ((EditText) page.findViewById(R.id.et_pwd_3)).setText(again);
        // Clearing toasts first makes each assertion read the toast raised by this submit, not one
        // left by an earlier call.
        ShadowToast.reset();
        shadowOf(Looper.getMainLooper()).idle(); // one click a frame
        page.findViewById(R.id.btn_login_submit).performClick();
    }

    private static String storedPassword(String login) {
        synchronized (server.store()) {
            return server.store().userByLogin(login).password;
        }
    }

    @Test
    public void changedFromSettings() {
        ModifyPwdActivity page = openFromSettings("member2", "member123456");
        assertTrue(shown(page, R.id.rl_pwd_1));
        enter(page, "member123456", "newpass88", "newpass88");
        waitFor("the change and the new log-in", page::isFinishing);
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
        assertEquals(MD5.md5("newpass88"), storedPassword("member2"));
    }

    @Test
    public void theNewPasswordMustFollowTheRule() {
        ModifyPwdActivity page = openFromSettings("member1", "member123456");
        String before = storedPassword("member1");

        // "lettersonly" has no digit and "ab123" has only five characters, so both fail the
        // 6-to-15 letters-and-digits rule; the toast is read at once, with no wait.
        enter(page, "member123456", "lettersonly", "lettersonly");
        assertEquals("新密码不符合：6~15位的字母和数字组合", ShadowToast.getTextOfLatestToast());
        enter(page, "member123456", "ab123", "ab123");
        assertEquals("新密码不符合：6~15位的字母和数字组合", ShadowToast.getTextOfLatestToast());
        enter(page, "member123456", "newpass88", "newpass89");
        assertEquals("新密码输入不一致", ShadowToast.getTextOfLatestToast());

        // A well-formed change with a wrong old password passes the local checks, so this case
        // waits for the server's answer, and the stored hash must stay as read at the start.
        enter(page, "wrong12345", "newpass88", "newpass88");
        waitFor("the server's answer", () -> ShadowToast.getLatestToast() != null);
        assertEquals("原密码错误", ShadowToast.getTextOfLatestToast());
        assertFalse(page.isFinishing());
        assertEquals(before, storedPassword("member1"));
    }

    @Test
    public void forcedByTheFirstLogin() {
        // Sets the account up for a forced change: the password goes back to the configured
        // default hash and the must-change flag is set, under the lock because the server shares
        // this store.
        synchronized (server.store()) {
            Store.User leader = server.store().userByLogin("leader1");
            leader.password = server.store().config.default_password_md5;
            leader.must_change_pwd = 1;
        }
        LoginActivity login = submitLogIn("leader1", "123456");
        ModifyPwdActivity page = follow(ModifyPwdActivity.class);
        assertFalse(shown(page, R.id.rl_pwd_1));
        enter(page, null, "leader2024", "leader2024");
        // After the forced change the app goes straight to gesture setup in "first" mode, and the
        // log-in form's password field has been emptied.
        GestureActivity gesture = follow(GestureActivity.class);
        assertEquals("first", gesture.getIntent().getStringExtra("gesture_set_mode"));
        assertEquals("", ((EditText) login.findViewById(R.id.et_login_pwd)).getText().toString());
        synchronized (server.store()) {
            Store.User leader = server.store().userByLogin("leader1");
            assertEquals(MD5.md5("leader2024"), leader.password);
            assertEquals(0, leader.must_change_pwd);
        }
    }
}
