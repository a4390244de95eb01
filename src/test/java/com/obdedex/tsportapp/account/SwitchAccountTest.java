/*
 * Tests the account-switch page reached from settings. A second account is added through a
 * LoginActivity started in add mode. Both accounts are then listed, and tapping the first switches
 * back with a new server session. Adding the account already logged in must stop at the server's
 * refusal without opening anything.
 */
package com.obdedex.tsportapp.account;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.obdedex.tsportapp.MainActivity;
import com.obdedex.tsportapp.R;
import com.obdedex.tsportapp.app.WEApplication;
import com.obdedex.tsportapp.app.utils.UserRoleEnum;
import com.obdedex.tsportapp.mvp.ui.login.activity.GestureActivity;
import com.obdedex.tsportapp.mvp.ui.login.activity.LoginActivity;
import com.obdedex.tsportapp.mvp.ui.login.activity.SwitchAccountActivity;
import com.obdedex.tsportapp.mvp.ui.setting.activity.SettingActivity;
import com.obdedex.tsportapp.setting.SettingsTestSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import stubserver.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SwitchAccountTest extends SettingsTestSupport {

    private static String name(SwitchAccountActivity page, int id) {
        return ((TextView) page.findViewById(id)).getText().toString();
    }

    @Test
    public void addASecondAccountThenSwitchBack() {
        MainActivity main = logIn("member1", "member123456");
        SettingActivity settings = openSettings(main);
        settings.findViewById(R.id.rlAcountMgr).performClick();
        tapInDialog("我知道了"); // the one-time guide
        SwitchAccountActivity page = follow(SwitchAccountActivity.class);
        // With one account, only the first slot has a name; the second shows neither a name nor a
        // cancel control, and tapping it opens log-in in add mode.
        assertEquals("钱网评", name(page, R.id.tvUserOneName));
        assertFalse(shown(page, R.id.tvUserTwoName));
        assertFalse(shown(page, R.id.tvCancel));

        page.findViewById(R.id.rlUserTwoLayout).performClick();
        Intent add = waitForStart(LoginActivity.class);
        assertTrue(add.getBooleanExtra("addAccount", false));
        LoginActivity login = open(LoginActivity.class, add);
        // In add mode the log-in screen shows its close control.
        assertTrue(shown(login, R.id.rlClose));
        ((EditText) login.findViewById(R.id.et_login_name)).setText("member2");
        ((EditText) login.findViewById(R.id.et_login_pwd)).setText("member123456");
        login.findViewById(R.id.btn_login_submit).performClick();
        GestureActivity gesture = follow(GestureActivity.class); // member2's first log-in on this device
        gesture.findViewById(R.id.tv_right).performClick(); // 跳过
        main = follow(MainActivity.class);
        // 106 is member2's user id; the application now runs as the added account.
        assertEquals(106, WEApplication.instance.getUserid());
        endFinished();

        // Settings is reached again through the My tab, whose fourth item opens SettingActivity.
        openMyTab(main);
        main.findViewById(R.id.inc_my_item4).performClick();
        follow(SettingActivity.class).findViewById(R.id.rlAcountMgr).performClick();
        page = follow(SwitchAccountActivity.class);
        assertEquals("钱网评", name(page, R.id.tvUserOneName));
        assertEquals("孙网评", name(page, R.id.tvUserTwoName));
        // With two accounts saved, both names appear and the second slot's tip line becomes
        // visible.
        assertEquals(View.VISIBLE, page.findViewById(R.id.llUserTwoTip).getVisibility());

        // sessionsOf counts the server sessions for user 105; switching back must log member1 in
        // again, adding exactly one.
        long before = sessionsOf(105);
        page.findViewById(R.id.rlUserOneLayout).performClick();
        follow(MainActivity.class);
        assertEquals("切换账号成功", ShadowToast.getTextOfLatestToast());
        assertEquals(105, WEApplication.instance.getUserid());
        assertEquals(UserRoleEnum.RoleTypeNew.ROLE_LOWEST, WEApplication.instance.getRoleType());
        assertEquals(before + 1, sessionsOf(105));
    }

    @Test
    public void addingTheAccountLoggedInStopsAtItsRefusal() {
        SettingActivity settings = openSettings(logIn("member1", "member123456"));
        settings.findViewById(R.id.rlAcountMgr).performClick();
        tapInDialog("我知道了");
        follow(SwitchAccountActivity.class).findViewById(R.id.rlUserTwoLayout).performClick();
        LoginActivity login = follow(LoginActivity.class);
        ((EditText) login.findViewById(R.id.et_login_name)).setText("member1");
        ((EditText) login.findViewById(R.id.et_login_pwd)).setText("member123456");
        login.findViewById(R.id.btn_login_submit).performClick();
        // showedToast finds the refusal even if another toast followed; the idle and the
        // latest-toast check then make sure it is also the last one shown.
        waitFor("the refusal", () -> ShadowToast.showedToast("不能添加自己"));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("不能添加自己", ShadowToast.getTextOfLatestToast());
        // No activity was started, so the refusal left the user on the log-in screen.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }
}
