/*
 * Drives the team screens end to end under Robolectric against the stub server's store. Each test
 * logs in, opens the team tab and reads the list back as one line of text, so a whole index order
 * is checked by a single assertion. Static helpers find rows by name, lay them out so a view
 * holder exists, tap them and confirm dialogs by their button text; TeamRulesTest reuses them.
 * Tests that change data first add their own head-office member under the store's lock, so other
 * tests' expected lists stay the same. After each test every screen and its fragment tree is taken
 * off the shared event bus and the main looper is drained.
 */
package com.obdedex.tsportapp.team;

import android.app.Dialog;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.flyco.tablayout.CommonTabLayout;
import com.obdedex.tsportapp.AppTestSupport;
import com.obdedex.tsportapp.MainActivity;
import com.obdedex.tsportapp.R;
import com.obdedex.tsportapp.app.WEApplication;
import com.obdedex.tsportapp.mvp.model.entity.team.IndexTeamMembereEntity;
import com.obdedex.tsportapp.mvp.ui.login.activity.LoginActivity;
import com.obdedex.tsportapp.mvp.ui.main.fragment.MainFragment;
import com.obdedex.tsportapp.mvp.ui.team.activity.UserAddActivity;
import com.obdedex.tsportapp.mvp.ui.team.activity.UserAndDepartTreeActivity;
import com.obdedex.tsportapp.mvp.ui.team.activity.UserInfoActivity;
import com.obdedex.tsportapp.mvp.ui.team.activity.UserModActivity;
import com.obdedex.tsportapp.mvp.ui.team.activity.UserSearchActivity;
import com.obdedex.tsportapp.mvp.ui.team.adapter.TmUsersAdapter;
import com.obdedex.tsportapp.mvp.ui.team.fragment.TeamCommBaseRecyclerFragment;
import com.obdedex.tsportapp.mvp.ui.widget.seekbar.SideIndexBar;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import com.xinhuamm.xinhuasdk.integration.AppManager;

import org.simple.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

import stubserver.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class TeamJobsTest extends AppTestSupport {

    /**
     * Clicks the third tab (child 2) of the main tab bar, then polls until one of MainFragment's
     * child fragments is a TeamCommBaseRecyclerFragment with a view and a non-empty list. The
     * one-element array lets the lambda hand the fragment out. MainFragment must be tagged with
     * its class name, and if several fragments match, the last one in the list wins.
     */
    static TeamCommBaseRecyclerFragment teamTab(MainActivity main) {
        ((CommonTabLayout) main.findViewById(R.id.commonTabLayout)).getChildAt(2).performClick();
        MainFragment mf = (MainFragment) main.getSupportFragmentManager().findFragmentByTag(MainFragment.class.getName());
        final TeamCommBaseRecyclerFragment[] f = new TeamCommBaseRecyclerFragment[1];
        waitFor("team tab", () -> {
            for (Fragment x : mf.getChildFragmentManager().getFragments()) {
                if (x instanceof TeamCommBaseRecyclerFragment && x.getView() != null) f[0] = (TeamCommBaseRecyclerFragment) x;
            }
            return f[0] != null && rows(f[0].getView()).size() > 0;
        });
        return f[0];
    }

    static RecyclerView list(View root) {
        return root.findViewById(R.id.recyclerView);
    }

    /**
     * Every list these helpers read, whether the team index, the department tree or search
     * results, must use a TmUsersAdapter, or this cast throws.
     */
    static List<IndexTeamMembereEntity> rows(View root) {
        return ((TmUsersAdapter) list(root).getAdapter()).getData();
    }

    /** The rows as text: [X] for a letter header, # for the see-departments row, names otherwise. */
    static String shown(View root) {
        List<String> out = new ArrayList<>();
        for (IndexTeamMembereEntity e : rows(root)) {
            // Type 3 is a department row shown with its member count, so a department with two
            // users reads "Name(2)". Type 4 shows as "--", and any other type is a member shown by
            // real name.
            out.add(e.getItemType() == 1 ? "[" + e.getIndicatorName() + "]" : e.getItemType() == 2 ? "#"
                    : e.getItemType() == 3 ? e.getDepartment().getName() + "(" + e.getDepartUserCount() + ")"
                    : e.getItemType() == 4 ? "--" : e.getReal_name());
        }
        return String.join(" ", out);
    }

    /**
     * Matches a member's real name or, for department rows, the department's name, and returns the
     * first match, so a duplicate name always finds its earlier row. On no match the error carries
     * the whole shown list.
     */
    static int indexOf(View root, String name) {
        List<IndexTeamMembereEntity> rows = rows(root);
        for (int i = 0; i < rows.size(); i++) {
            IndexTeamMembereEntity e = rows.get(i);
            if (name.equals(e.getReal_name()) || (e.getDepartment() != null && name.equals(e.getDepartment().getName()))) return i;
        }
        throw new AssertionError(name + " not in " + shown(root));
    }

    /** Scrolls the row into view and returns it. */
    static View rowView(View root, int position) {
        RecyclerView rv = list(root);
        // scrollToPosition takes effect only on a layout pass. Measuring and laying out at a fixed
        // 480x800 makes the RecyclerView bind the target row; without that,
        // findViewHolderForAdapterPosition returns null and the call throws.
        rv.scrollToPosition(position);
        rv.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 480, 800);
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    static View tapRow(View root, int position) {
        View item = rowView(root, position);
        item.performClick();
        return item;
    }

    /**
     * Finds only fragments that were added with their class name as the tag. When none is found,
     * the cast passes null through.
     */
    static <F extends Fragment> F fragment(FragmentActivity a, Class<F> cls) {
        return cls.cast(a.getSupportFragmentManager().findFragmentByTag(cls.getName()));
    }

    static View find(View v, String text) {
        // Depth-first search that returns the first TextView in child order whose text matches
        // exactly, or null. Dialog buttons are TextViews, so their labels can be found this way.
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View f = find(((ViewGroup) v).getChildAt(i), text);
                if (f != null) return f;
            }
        }
        return null;
    }

    /** Taps "sure" on the confirm dialog the screen just showed. */
    static void confirm(String sure) {
        // If the dialog has no view with this exact text, find returns null and the click throws a
        // NullPointerException.
        Dialog d = ShadowDialog.getLatestDialog();
        assertNotNull("a confirm dialog", d);
        find(d.getWindow().getDecorView(), sure).performClick();
    }

    static void idle() {
        // Runs every task currently queued on the main looper, so posted layout and click handling
        // finish before the next assertion.
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    /** A tap in a frame of its own (ButterKnife ignores a second click within one frame). */
    static void tap(View v) {
        idle();
        v.performClick();
    }

    /** Waits until the screen has shown this toast (a later one may already cover it). */
    static void waitForToast(String text) {
        try {
            // showedToast checks every toast shown so far, not just the latest. On timeout the
            // message adds the latest toast's text, which often explains the failure.
            waitFor("toast " + text, () -> ShadowToast.showedToast(text));
        } catch (AssertionError e) {
            throw new AssertionError(e.getMessage() + " (last toast: " + ShadowToast.getTextOfLatestToast() + ")");
        }
    }

    /**
     * The screens of a test are never destroyed, so they would stay on the (static) event bus and
     * answer the next test's events: take them off, and run what they left queued (layout passes,
     * ButterKnife's click re-enabling) while this test's application is still there.
     */
    @After
    public void releaseScreens() {
        // AppManager lists the activities this test started. Each activity and, recursively, its
        // fragments are unregistered before runToEndOfTasks runs the remaining queue, including
        // delayed tasks.
        for (android.app.Activity a : AppManager.get().getActivityList()) {
            EventBus.getDefault().unregister(a);
            if (a instanceof FragmentActivity) release(((FragmentActivity) a).getSupportFragmentManager().getFragments());
        }
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).runToEndOfTasks();
    }

    /**
     * Recurses into child fragment managers, so nested fragments such as the team tab inside
     * MainFragment also leave the bus.
     */
    private static void release(List<Fragment> fragments) {
        for (Fragment f : fragments) {
            EventBus.getDefault().unregister(f);
            release(f.getChildFragmentManager().getFragments());
        }
    }

    static Store.User stored(String login) {
        // Every store read and write in these tests holds the store's monitor. Returns null when
        // no user has this login, which the delete check relies on.
        synchronized (server.store()) {
            return server.store().userByLogin(login);
        }
    }

    /** A member of the head office (department 1), made for one test: other tests' screens do not show it. */
    static Store.User headOfficeMember(String login, String name, String pinyin) {
        synchronized (server.store()) {
            Store.User u = new Store.User();
            // The phone is derived from the new id, so numbers stay distinct for ids below 1000:
            // id 42 gives 1390000042 and id 234 gives 13900000234. Call this before logging in, so
            // that the first index load already contains the member.
            u.id = server.store().nextId();
            u.login_name = login;
            u.password = "950bbe9004a83570bad1a1c9fb78b0e5"; // member123456
            u.real_name = name;
            u.real_name_pinyin = pinyin;
            u.sex = 1;
            u.phone = "13900000" + (u.id % 1000);
            u.department_id = 1;
            u.login_count = 1;
            server.store().users.add(u);
            return u;
        }
    }

    /** From the team index as head office: taps the member and returns the detail screen, loaded. */
    static UserInfoActivity openMember(TeamCommBaseRecyclerFragment team, String name) {
        // The detail screen loads asynchronously, so this waits until its name field shows the
        // tapped name before returning.
        tapRow(team.getView(), indexOf(team.getView(), name));
        UserInfoActivity info = follow(UserInfoActivity.class);
        waitFor("member loaded", () -> name.equals(text(info, R.id.tvNameValue)));
        return info;
    }

    static String text(android.app.Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void teamIndexGroupsMembersByInitialAndJumpsByLetter() {
        TeamCommBaseRecyclerFragment team = teamTab(logIn("admin_sub", "sub123456"));
        View root = team.getView();
        // Each initial gets one bracketed header followed by its members in order. Two members
        // share the Z group, so only one [Z] appears.
        assertEquals("[L] 李分司 [Q] 钱网评 [S] 孙网评 [W] 王区域 [Z] 赵组长 周停用", shown(root));
        SideIndexBar bar = root.findViewById(R.id.indexBar);
        assertEquals("[L, Q, S, W, Z]", bar.getData().toString());
        // A disabled member's row shows the "停用" logo text and the forbidden icon.
        View disabled = rowView(root, indexOf(root, "周停用"));
        assertEquals("停用", ((TextView) disabled.findViewById(R.id.tvLogo)).getText().toString());
        assertEquals(View.VISIBLE, disabled.findViewById(R.id.ivForbidden).getVisibility());
        android.support.v7.widget.LinearLayoutManager lm =
                (android.support.v7.widget.LinearLayoutManager) list(root).getLayoutManager();
        // Touching letter 1 (Q) scrolls so the row just above 钱网评, the [Q] header, is the first
        // one visible.
        touchLetter(bar, 1);
        assertEquals(indexOf(root, "钱网评") - 1, lm.findFirstVisibleItemPosition());
        // Scrolled into the Q group (Q highlighted), a touch on Q goes back to its header.
        lm.scrollToPositionWithOffset(indexOf(root, "钱网评"), 0);
        idle();
        touchLetter(bar, 1);
        assertEquals(indexOf(root, "钱网评") - 1, lm.findFirstVisibleItemPosition());
    }

    /** Touches the bar on its i-th letter (the letters sit in its middle, at most 20 dp apart). */
    static void touchLetter(SideIndexBar bar, int i) {
        // Letter height is 20 dp, capped so that all n letters fit, and the block is centred. For
        // example, with density 1.5, height 600 and five letters, itemH = min(30, 120) = 30, and
        // letter 1 sits at y = (600 - 150) / 2 + 30 * 1.5 = 270.
        int n = bar.getData().size();
        float itemH = Math.min(20 * bar.getResources().getDisplayMetrics().density, bar.getHeight() / (float) n);
        float y = (bar.getHeight() - itemH * n) / 2 + itemH * (i + 0.5f);
        // A DOWN followed by an UP at the same point is one tap. The idle afterwards lets the
        // scroll the bar triggers run.
        for (int action : new int[]{android.view.MotionEvent.ACTION_DOWN, android.view.MotionEvent.ACTION_UP}) {
            bar.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 0, action, bar.getWidth() / 2f, y, 0));
        }
        idle();
    }

    @Test
    public void areaManagerBrowsesDepartmentTree() {
        TeamCommBaseRecyclerFragment team = teamTab(logIn("admin_area", "area123456"));
        // For the area manager the first row is "#", the see-departments row, and the add-member
        // button is hidden.
        assertEquals("# [Q] 钱网评 [S] 孙网评 [W] 王区域 [Z] 赵组长 周停用", shown(team.getView()));
        assertEquals(View.GONE, team.getView().findViewById(R.id.iv_add_user).getVisibility());
        // Row 0 is the see-departments row. Tapping it opens the department tree, whose rows show
        // each department's name and member count.
        tapRow(team.getView(), 0);
        UserAndDepartTreeActivity tree = follow(UserAndDepartTreeActivity.class);
        View root = tree.findViewById(R.id.rlRoot);
        waitFor("departments", () -> rows(root).size() > 0);
        assertEquals("西湖网评组(2) 滨江网评组(2)", shown(root));
        // Tapping a department opens a second UserAndDepartTreeActivity that lists that
        // department's members.
        tapRow(root, indexOf(root, "滨江网评组"));
        UserAndDepartTreeActivity dept = follow(UserAndDepartTreeActivity.class);
        View users = dept.findViewById(R.id.rlRoot);
        waitFor("users", () -> rows(users).size() > 0);
        assertEquals("孙网评 周停用", shown(users));
    }

    @Test
    public void searchFindsAndHighlightsMembers() {
        TeamCommBaseRecyclerFragment team = teamTab(logIn("admin_hq", "hq123456"));
        tap(team.getView().findViewById(R.id.rl_search_et));
        UserSearchActivity search = follow(UserSearchActivity.class);
        EditText key = search.findViewById(R.id.etSearchKeyWord);
        // Gives the screen a focused view, as a real keyboard would, before the editor action
        // fires the search.
        org.robolectric.Shadows.shadowOf(search).setCurrentFocus(key);
        key.setText("网评");
        key.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        View root = search.findViewById(R.id.fragment_search_task);
        waitFor("results", () -> rows(root).size() > 0);
        assertEquals("钱网评 孙网评", shown(root));
        // Tapping the first result both returns its view, whose name highlights the keyword 网评 as
        // one coloured span over characters 1 to 3, and opens the member detail.
        TextView name = tapRow(root, 0).findViewById(R.id.tvName);
        android.text.Spanned text = (android.text.Spanned) name.getText();
        android.text.style.ForegroundColorSpan[] spans = text.getSpans(0, text.length(), android.text.style.ForegroundColorSpan.class);
        assertEquals(1, text.getSpanStart(spans[0]));
        assertEquals(3, text.getSpanEnd(spans[0]));
        assertNotNull(waitForStart(UserInfoActivity.class));

        // A keyword with no match empties the same list and shows the empty layout.
        key.setText("不存在的人");
        key.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        waitFor("no results", () -> rows(root).isEmpty());
        assertEquals(View.VISIBLE, root.findViewById(R.id.emptyLayout).getVisibility());
    }

    @Test
    public void addedMemberCanLogIn() {
        TeamCommBaseRecyclerFragment team = teamTab(logIn("admin_hq", "hq123456"));
        tap(team.getView().findViewById(R.id.iv_add_user));
        UserAddActivity add = follow(UserAddActivity.class);
        // The add form starts with the adding user's department, the head office (总公司).
        assertEquals("总公司", ((TextView) add.findViewById(R.id.tvDpValue)).getText().toString());
        ((EditText) add.findViewById(R.id.tvNameValue)).setText("艾达");
        ((EditText) add.findViewById(R.id.tvPhoneValue)).setText("13900000201");
        ((EditText) add.findViewById(R.id.tvAccountValue)).setText("ada_new");
        // The sex is picked from a popup window, and the add then needs a confirm dialog answered
        // with "添加".
        tap(add.findViewById(R.id.ll_sex_info));
        org.robolectric.Shadows.shadowOf(add.getApplication()).getLatestPopupWindow()
                .getContentView().findViewById(R.id.tvWomanSelect).performClick();
        tap(add.findViewById(R.id.btnAdd));
        confirm("添加");
        waitForToast("添加成员成功");
        Store.User u = stored("ada_new");
        assertEquals("艾达", u.real_name);
        // The woman option is stored as sex 2, and the member lands in department 1.
        assertEquals(2, u.sex);
        assertEquals(1, u.department_id);
        // The refreshed index gains an [A] group ahead of [L] without the screen being reopened.
        waitFor("index refreshed", () -> shown(team.getView()).startsWith("[A] 艾达 [L] 李分司"));
        // The new member logs in (on another phone) with the initial password.
        LoginActivity login = org.robolectric.Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.et_login_name)).setText("ada_new");
        ((EditText) login.findViewById(R.id.et_login_pwd)).setText("123456");
        tap(login.findViewById(R.id.btn_login_submit));
        waitForStart(com.obdedex.tsportapp.mvp.ui.login.activity.GestureActivity.class);
        assertEquals(u.id, WEApplication.instance.getUserid());
    }

    @Test
    public void memberDetailActions() {
        // The pinyin puts the new member in its own [C] group, which no other member of the shown
        // index shares.
        Store.User m = headOfficeMember("tester_c", "测试员", "ceshiyuan");
        TeamCommBaseRecyclerFragment team = teamTab(logIn("admin_hq", "hq123456"));
        assertTrue(shown(team.getView()).contains("[C] 测试员 [L]"));
        UserInfoActivity info = openMember(team, "测试员");
        assertEquals("总公司", text(info, R.id.tvDpValue));
        // The stored sex 1 is shown as 男.
        assertEquals("男", text(info, R.id.tvSexValue));
        assertEquals("tester_c", text(info, R.id.tvAccountValue));
        // sex
        tap(info.findViewById(R.id.llSex));
        org.robolectric.Shadows.shadowOf(info.getApplication()).getLatestPopupWindow()
                .getContentView().findViewById(R.id.tvWomanSelect).performClick();
        waitForToast("成员信息已更新");
        // m is the very object held in the store's list, so the server's changes can be read
        // straight from its fields.
        assertEquals(2, m.sex);
        assertEquals("女", text(info, R.id.tvSexValue));
        // disable: the member can no longer log in
        tap(info.findViewById(R.id.switchToggle));
        confirm("确定");
        waitForToast("账号已停用");
        assertEquals(0, m.enabled);
        // After disabling, the switch shows as checked and the stored enabled flag is 0.
        assertTrue(((android.widget.Switch) info.findViewById(R.id.switchToggle)).isChecked());
        // reset password
        tap(info.findViewById(R.id.btnResetPwd));
        confirm("确定");
        waitForToast("密码已重置");
        assertEquals("e14fcd72fc01736928c70c08a0328de5", m.password);
        // delete: the index drops the row and its now empty group
        tap(info.findViewById(R.id.btnDelete));
        confirm("确定");
        waitForToast("成员已删除");
        assertNull(stored("tester_c"));
        // Deleting finishes the detail screen. The idle lets the index apply its update before
        // being read.
        assertTrue(info.isFinishing());
        idle();
        String rows = shown(team.getView());
        assertTrue(rows, !rows.contains("测试员") && !rows.contains("[C]"));
        // With its only member gone, the C group leaves both the list and the side index bar.
        assertTrue(!((SideIndexBar) team.getView().findViewById(R.id.indexBar)).getData().contains("C"));
    }

    @Test
    public void renamedMemberMovesToItsNewGroup() {
        // The pinyin "bob" puts the member under [B], a group no other member shares.
        Store.User m = headOfficeMember("tester_b", "Bob", "bob");
        TeamCommBaseRecyclerFragment team = teamTab(logIn("admin_hq", "hq123456"));
        UserInfoActivity info = openMember(team, "Bob");
        tap(info.findViewById(R.id.tvNameValue));
        UserModActivity mod = follow(UserModActivity.class);
        EditText edit = mod.findViewById(R.id.editText);
        assertEquals("Bob", edit.getText().toString());
        edit.setText("Tom");
        // The title bar's right button saves the edited name, finishes the edit screen and makes
        // the detail reload.
        tap(mod.findViewById(com.xinhuamm.xinhuasdk.R.id.sdk_title_bar_right));
        waitForToast("姓名修改成功");
        assertEquals("Tom", m.real_name);
        assertTrue(mod.isFinishing());
        waitFor("detail reloaded", () -> "Tom".equals(text(info, R.id.tvNameValue)));
        // Going back through the title bar's left button returns to the index, which has moved the
        // row from [B] to [T] and dropped the empty [B] header.
        tap(info.findViewById(com.xinhuamm.xinhuasdk.R.id.sdk_title_bar_left));
        idle();
        String rows = shown(team.getView());
        assertTrue(rows, rows.endsWith("[T] Tom [W] 王区域 [Z] 张总部 赵组长 周停用") && !rows.contains("[B]"));
    }
}
