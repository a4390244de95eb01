/*
 * Tests the third-party account screens reached from settings: the bind status of each account
 * type, binding with an account and password through a confirm dialog, unbinding, and the WeChat
 * row. The server side is checked by reading the user's accounts as "bind_type:account" strings.
 * In the list, row 0 is WeChat (type 0), row 1 Weibo (type 1), row 2 Toutiao (type 2) and row 3 QQ
 * (type 3).
 */
package com.obdedex.tsportapp.setting;

import android.app.Dialog;
import android.widget.EditText;
import android.widget.TextView;

import com.obdedex.tsportapp.R;
import com.obdedex.tsportapp.mvp.ui.setting.activity.BindListActivity;
import com.obdedex.tsportapp.mvp.ui.setting.activity.BindWeiboActivity;
import com.obdedex.tsportapp.mvp.ui.setting.activity.SettingActivity;
import com.obdedex.tsportapp.mvp.ui.setting.activity.UnBindAccountsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import stubserver.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class BindAccountsTest extends SettingsTestSupport {

    /**
     * Logs in, goes through 我的 to 设置, taps the rlWeibo row and returns the bind list that opens.
     */
    private static BindListActivity openBindList(String name, String password) {
        SettingActivity settings = openSettings(logIn(name, password));
        settings.findViewById(R.id.rlWeibo).performClick();
        return follow(BindListActivity.class);
    }

    /** bind_type → account of the user, as the server holds them. */
    private static List<String> accounts(String login) {
        // Read under the store lock, so the copy it returns is consistent; a Toutiao binding reads
        // as "2:member1_toutiao".
        synchronized (server.store()) {
            List<String> out = new ArrayList<>();
            for (Store.Account a : server.store().userByLogin(login).accounts) {
                out.add(a.bind_type + ":" + a.account);
            }
            return out;
        }
    }

    @Test
    public void bindAnAccountWithItsPasswordAndUnbindAnother() {
        BindListActivity list = openBindList("member1", "member123456");
        assertEquals("微博账号", text(listRow(list, 1), R.id.tvType));
        assertEquals("已绑定", text(listRow(list, 1), R.id.tvStatus));
        assertEquals("头条账号", text(listRow(list, 2), R.id.tvType));
        assertEquals("未绑定", text(listRow(list, 2), R.id.tvStatus));

        // An unbound row opens the bind form with empty fields.
        listRow(list, 2).performClick();
        BindWeiboActivity bind = follow(BindWeiboActivity.class);
        ((EditText) bind.findViewById(R.id.etWeiboAccount)).setText("member1_toutiao");
        ((EditText) bind.findViewById(R.id.etPwd)).setText("toutiao-secret");
        // Submitting only asks for confirmation; nothing reaches the server until 确认绑定 is tapped.
        bind.findViewById(R.id.tvBind).performClick();
        assertTrue(dialogShows("确定要绑定头条账号吗？"));
        Dialog confirm = ShadowDialog.getLatestDialog();
        tapInDialog("确认绑定");
        // The notice replaces the confirm dialog, so the wait is for a different latest dialog.
        // Once it is shown, the binding is already in the store.
        waitFor("the binding notice", () -> ShadowDialog.getLatestDialog() != confirm);
        assertTrue(accounts("member1").contains("2:member1_toutiao"));
        tapInDialog("知道了");
        // Acknowledging the notice closes the bind form.
        assertTrue(bind.isFinishing());

        // Re-runs the list's onResume so it fetches the bindings again and row 2 turns to 已绑定.
        resume(list);
        waitFor("the list refreshed", () -> "已绑定".equals(text(listRow(list, 2), R.id.tvStatus)));

        listRow(list, 1).performClick();
        BindWeiboActivity weibo = follow(BindWeiboActivity.class);
        TextView unbind = weibo.findViewById(R.id.tvBind);
        assertEquals("member1_weibo", ((EditText) weibo.findViewById(R.id.etWeiboAccount)).getText().toString());
        assertEquals("绑定成功，点击可解除绑定", unbind.getText().toString());
        // On a bound account the same button unbinds. The form stays open and its label goes back
        // to 确认绑定, and only the Weibo binding is removed.
        unbind.performClick();
        waitFor("the unbinding", () -> "确认绑定".contentEquals(unbind.getText()));
        assertFalse(accounts("member1").contains("1:member1_weibo"));
        assertTrue(accounts("member1").contains("2:member1_toutiao"));
    }

    /** An empty form is refused before anything changes: a binding made meanwhile elsewhere stays. */
    @Test
    public void emptyBindFormIsRefusedAndKeepsTheBinding() {
        BindListActivity list = openBindList("member1", "member123456");
        listRow(list, 3).performClick();
        BindWeiboActivity bind = follow(BindWeiboActivity.class);
        // The QQ binding is added on the server after the form opens but before it is submitted.
        // The refusal must leave that binding in place.
        synchronized (server.store()) {
            Store.Account qq = new Store.Account();
            qq.bind_type = 3;
            qq.account = "member1_qq";
            server.store().userByLogin("member1").accounts.add(qq);
        }
        bind.findViewById(R.id.tvBind).performClick();
        tapInDialog("确认绑定");
        // The refusal is a toast, so it is polled for.
        waitFor("the refusal", () -> "请输入账号和密码".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(accounts("member1").contains("3:member1_qq"));
    }

    @Test
    public void weChatIsUnboundHereButNeverBoundWithoutItsClient() {
        BindListActivity list = openBindList("member2", "member123456");
        // Cleared so that the toast checked next can only come from this tap.
        ShadowToast.reset();
        listRow(list, 0).performClick();
        waitFor("the sign-in answer", () -> ShadowToast.getLatestToast() != null);
        assertEquals("您未安装微信客户端", ShadowToast.getTextOfLatestToast());
        // Without the WeChat client nothing is bound on the server.
        assertTrue(accounts("member2").isEmpty());

        synchronized (server.store()) { // bound on another device
            Store.Account wx = new Store.Account();
            wx.bind_type = 0;
            wx.account = "wx-open-id-0042";
            wx.name = "微信用户0042";
            server.store().userByLogin("member2").accounts.add(wx);
        }
        // After a refresh the WeChat row shows bound. Tapping it now opens the unbind page, which
        // shows the account's name rather than trying to sign in.
        resume(list);
        waitFor("the list refreshed", () -> "已绑定".equals(text(listRow(list, 0), R.id.tvStatus)));
        listRow(list, 0).performClick();
        UnBindAccountsActivity page = follow(UnBindAccountsActivity.class);
        assertEquals("微信用户0042", ((TextView) page.findViewById(R.id.ivThirdAccountTip)).getText().toString());
        page.findViewById(R.id.tvUnBindThirdAccount).performClick();
        tapInDialog("解除绑定");
        // The page finishing marks the end of the unbinding, after which member2 has no accounts
        // left.
        waitFor("the unbinding", page::isFinishing);
        assertTrue(accounts("member2").isEmpty());
    }
}
