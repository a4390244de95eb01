/*
 * Checks the rules behind the team lists in two ways: direct calls to TeamUtil grouping, SortUtil
 * ordering, member replacement and department count updates on hand-built entities, and two screen
 * tests for the add form's validation and for search scoped to a department. The screen tests
 * reuse TeamJobsTest's static helpers and its after-test cleanup. The cleanup is reached through a
 * fresh instance because releaseScreens is an instance method, although it touches only static
 * state.
 */
package com.obdedex.tsportapp.team;

import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.obdedex.tsportapp.AppTestSupport;
import com.obdedex.tsportapp.R;
import com.obdedex.tsportapp.mvp.model.entity.team.IndexTeamMembereEntity;
import com.obdedex.tsportapp.mvp.model.entity.user.User;
import com.obdedex.tsportapp.mvp.model.event.TmUserCountAddEvent;
import com.obdedex.tsportapp.mvp.tools.SortUtil;
import com.obdedex.tsportapp.mvp.tools.TeamUtil;
import com.obdedex.tsportapp.mvp.ui.team.activity.UserAddActivity;
import com.obdedex.tsportapp.mvp.ui.team.activity.UserAndDepartTreeActivity;
import com.obdedex.tsportapp.mvp.ui.team.activity.UserSearchActivity;
import com.obdedex.tsportapp.mvp.ui.team.fragment.TeamCommBaseRecyclerFragment;
import com.obdedex.tsportapp.mvp.ui.team.fragment.UserAndDepartTreeFragment;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.Set;

import static com.obdedex.tsportapp.team.TeamJobsTest.indexOf;
import static com.obdedex.tsportapp.team.TeamJobsTest.rows;
import static com.obdedex.tsportapp.team.TeamJobsTest.shown;
import static com.obdedex.tsportapp.team.TeamJobsTest.tapRow;
import static com.obdedex.tsportapp.team.TeamJobsTest.tap;
import static com.obdedex.tsportapp.team.TeamJobsTest.teamTab;
import static com.obdedex.tsportapp.team.TeamJobsTest.waitForToast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class TeamRulesTest extends AppTestSupport {

    @After
    public void releaseScreens() {
        new TeamJobsTest().releaseScreens();
    }

    static IndexTeamMembereEntity user(long id, String name, String pinyin) {
        // Item type 0 is a plain member row. The pinyin may be null, which sorts the member under
        // "#".
        IndexTeamMembereEntity u = new IndexTeamMembereEntity(0);
        u.setId(id);
        u.setReal_name(name);
        u.setReal_name_pinyin(pinyin);
        return u;
    }

    static String names(List<IndexTeamMembereEntity> rows) {
        List<String> out = new ArrayList<>();
        // Only headers are bracketed. The see-departments row has no real name, so it prints as
        // "null", as the final ordering shows.
        for (IndexTeamMembereEntity e : rows) out.add(e.getItemType() == 1 ? "[" + e.getIndicatorName() + "]" : e.getReal_name());
        return String.join(" ", out);
    }

    @Test
    public void indexGroupsByInitialAndSortsHeadersBeforeTheirMembers() {
        List<IndexTeamMembereEntity> users = new ArrayList<>(Arrays.asList(
                user(1, "zhao", "Zhao"), user(2, "li", "li"), user(3, "za", "za"), user(4, "nobody", null),
                user(5, "zhang", "zhang")));
        // Groups come from the pinyin's uppercase initial, so "Zhao" and "za" both fall under Z,
        // and a member with no pinyin joins no group.
        Set<String> groups = TeamUtil.getTeamGroupNames(users);
        assertEquals("[L, Z]", groups.toString());
        // Each group lists member ids in input order: ids 1, 3 and 5 for Z.
        Map<String, List<Long>> map = TeamUtil.getGroupedUserMap(groups, users);
        assertEquals(Arrays.asList(2L), map.get("L"));
        assertEquals(Arrays.asList(1L, 3L, 5L), map.get("Z"));
        assertFalse(TeamUtil.inGroup("z", "zhang"));
        // The return value is unused. The call inserts a header row for each group into users,
        // which is why [L] and [Z] appear in the sorted list.
        TeamUtil.getMergedUsersWithoutSort(groups, users);
        // Adds the see-departments row (type 2, "#") at the front, and then the list is sorted in
        // place.
        users.add(0, new IndexTeamMembereEntity(2, "#"));
        SortUtil.sortUserByLetters(users);
        // A user without a spelling and the see-departments row sort as "#", before every letter;
        // the header "z" sorts before "za", and case does not count.
        assertEquals("null nobody [L] li [Z] za zhang zhao", names(users));
    }

    @Test
    public void replacingAMemberReportsTheOldGroupOnlyOnRename() {
        List<IndexTeamMembereEntity> users = new ArrayList<>(Arrays.asList(user(1, "Bob", "bob"), user(2, "Ann", "ann")));
        // The same id with the same name gives null and keeps the row where it was. A rename gives
        // the old group letter "B" and moves the renamed row to the end. An unknown id gives null
        // and adds nothing.
        assertNull(TeamUtil.replaceOrAddUser(users, user(1, "Bob", "bob")));
        assertEquals("Bob Ann", names(users));
        assertEquals("B", TeamUtil.replaceOrAddUser(users, user(1, "Tom", "tom")));
        assertEquals("Ann Tom", names(users));
        assertNull(TeamUtil.replaceOrAddUser(users, user(9, "Eve", "eve")));
        assertEquals("Ann Tom", names(users));
    }

    @Test
    public void departmentCountFollowsOnlyItsOwnAddAndDeleteEvents() {
        // The events name department 4 in their last argument. The fragment for department 5
        // ignores them and returns false.
        List<User> users = new ArrayList<>();
        User member = new User();
        member.setId(7);
        users.add(member);
        TmUserCountAddEvent added = new TmUserCountAddEvent(-1, 1, 4);
        assertFalse(UserAndDepartTreeFragment.updateStaticIntentDatas(users, 5, added));
        assertTrue(UserAndDepartTreeFragment.updateStaticIntentDatas(users, 4, added));
        // The add event appends one placeholder entry to the matching department's list.
        assertEquals(2, users.size());
        TmUserCountAddEvent deleted = new TmUserCountAddEvent(0, -1, 4);
        deleted.setUserId(7);
        // The delete event removes the entry whose id matches its user id (7), leaving only the
        // placeholder, whose id is 0.
        assertTrue(UserAndDepartTreeFragment.updateStaticIntentDatas(users, 4, deleted));
        assertEquals(1, users.size());
        assertEquals(0, users.get(0).getId());
    }

    @Test
    public void addFormChecksStopAtTheFirstFaultAndServerRefusalsShow() {
        TeamCommBaseRecyclerFragment team = teamTab(logIn("admin_hq", "hq123456"));
        tap(team.getView().findViewById(R.id.iv_add_user));
        UserAddActivity add = follow(UserAddActivity.class);
        EditText name = add.findViewById(R.id.tvNameValue), phone = add.findViewById(R.id.tvPhoneValue),
                email = add.findViewById(R.id.tvEmailValue), account = add.findViewById(R.id.tvAccountValue);
        View btn = add.findViewById(R.id.btnAdd);
        // Each row fills the four fields and taps add. Only the first failing check's toast shows
        // and no confirm dialog opens: a blank name fails first, then a blank phone, a 10-digit
        // phone, an email without a domain, and an account starting with a digit.
        String[][] steps = {
                // name, phone, email, account → the toast
                {" ", "", "", "", "请输入成员姓名"},
                {"Cy", " ", "", "", "手机号必填"},
                {"Cy", "1390000030", "", "", "手机号格式错误"},
                {"Cy", "13900000301", "cy@", "", "邮箱格式错误"},
                {"Cy", "13900000301", "cy@example.org", "1cy", "登录账号不符合规则"},
        };
        for (String[] s : steps) {
            name.setText(s[0]);
            phone.setText(s[1]);
            email.setText(s[2]);
            account.setText(s[3]);
            tap(btn);
            assertEquals(s[4], ShadowToast.getTextOfLatestToast());
            assertNull(ShadowDialog.getLatestDialog());
        }
        // A valid form whose account is taken: the server's refusal shows and the form stays.
        account.setText("member1");
        tap(btn);
        TeamJobsTest.confirm("添加");
        waitForToast("账号已存在");
        assertFalse(add.isFinishing());
        synchronized (server.store()) {
            // Nothing is stored under the phone as a login, and the index keeps its first group
            // unchanged.
            assertNull(server.store().userByLogin("13900000301"));
        }
        assertTrue(shown(team.getView()).startsWith("[L] 李分司"));
        // With the account left empty, the add succeeds and the member is stored with the phone
        // number as its login.
        account.setText("");
        tap(btn);
        TeamJobsTest.confirm("添加");
        waitForToast("添加成员成功");
        assertTrue(add.isFinishing());
        synchronized (server.store()) {
            assertEquals("Cy", server.store().userByLogin("13900000301").real_name);
        }
    }

    @Test
    public void searchFromADepartmentStaysInIt() {
        // Opens the department tree, then one department, and starts the search from that
        // department's screen.
        TeamCommBaseRecyclerFragment team = teamTab(logIn("admin_area", "area123456"));
        tapRow(team.getView(), 0);
        View tree = follow(UserAndDepartTreeActivity.class).findViewById(R.id.rlRoot);
        waitFor("departments", () -> rows(tree).size() > 0);
        tapRow(tree, indexOf(tree, "滨江网评组"));
        View dept = follow(UserAndDepartTreeActivity.class).findViewById(R.id.rlRoot);
        waitFor("users", () -> rows(dept).size() > 0);
        tap(dept.findViewById(R.id.rl_search_et));
        UserSearchActivity search = follow(UserSearchActivity.class);
        EditText key = search.findViewById(R.id.etSearchKeyWord);
        org.robolectric.Shadows.shadowOf(search).setCurrentFocus(key);
        key.setText("网评");
        key.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        View found = search.findViewById(R.id.fragment_search_task);
        waitFor("results", () -> rows(found).size() > 0);
        // The same keyword that matches two members from the team index (see
        // searchFindsAndHighlightsMembers) here returns only the member of the opened department.
        assertEquals("孙网评", shown(found));
    }
}
