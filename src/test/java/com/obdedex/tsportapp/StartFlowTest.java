/*
 * Drives the log-in flow under Robolectric against the test server. A successful log-in is checked
 * by the role the application records and by how many children the bottom tab layout gets. Failed
 * attempts must leave the user on the log-in screen with a toast.
 */
package com.obdedex.tsportapp;

import android.os.Looper;
import android.widget.EditText;


import com.flyco.tablayout.CommonTabLayout;
import com.obdedex.tsportapp.app.WEApplication;
import com.obdedex.tsportapp.app.utils.UserRoleEnum;
import com.obdedex.tsportapp.mvp.ui.login.activity.LoginActivity;
import com.obdedex.tsportapp.mvp.ui.setting.activity.StartAppActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class StartFlowTest extends AppTestSupport {

    @Test
    public void memberLogsInAndGetsFourTabs() {
        // logIn, from AppTestSupport, returns the MainActivity reached after a full log-in through
        // the UI.
        MainActivity main = logIn("member1", "member123456");
        assertEquals(UserRoleEnum.RoleTypeNew.ROLE_LOWEST, WEApplication.instance.getRoleType());
        CommonTabLayout tabs = main.findViewById(R.id.commonTabLayout);
        // The member role gets four tab views, against five for the head-office role below.
        assertEquals(4, tabs.getChildCount());
    }

    @Test
    public void headOfficeGetsTheTeamTab() {
        MainActivity main = logIn("admin_hq", "hq123456");
        assertEquals(UserRoleEnum.RoleTypeNew.ROLE_HIGH_NOPARENT, WEApplication.instance.getRoleType());
        CommonTabLayout tabs = main.findViewById(R.id.commonTabLayout);
        assertEquals(5, tabs.getChildCount());
    }

    @Test
    public void loginErrorPathsStayOnLogin() {
        // Starting from the launch screen exercises its forward to LoginActivity, which follow
        // then picks up.
        Robolectric.buildActivity(StartAppActivity.class).setup();
        LoginActivity login = follow(LoginActivity.class);
        EditText name = login.findViewById(R.id.et_login_name);
        EditText password = login.findViewById(R.id.et_login_pwd);

        // The code's own check stops an empty user name before any request.
        password.setText("member123456");
        login.findViewById(R.id.btn_login_submit).performClick();
        assertEquals("账号不能为空", ShadowToast.getTextOfLatestToast());
        // Runs pending main-looper work so the first submit is fully handled before the second
        // one.
        shadowOf(Looper.getMainLooper()).idle();

        // A wrong password shows the server's message and opens nothing.
        name.setText("member1");
        password.setText("wrong-password");
        login.findViewById(R.id.btn_login_submit).performClick();
        // The refusal comes back from the server asynchronously, so waitFor polls the latest toast
        // rather than asserting at once.
        waitFor("the server's refusal", () -> "用户名或密码错误".equals(ShadowToast.getTextOfLatestToast()));
        // No started activity, together with a log-in screen that is not finishing, shows that the
        // failed attempt opened nothing.
        assertNull(shadowOf(login).getNextStartedActivity());
        assertTrue(!login.isFinishing());
    }
}
