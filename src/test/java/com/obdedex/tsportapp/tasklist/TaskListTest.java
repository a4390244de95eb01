/*
 * Drives the app's task screens under Robolectric: it logs in as different roles and checks which
 * task rows each list shows, how its filter popups narrow them and which screen each row or button
 * starts. A class-wide seed adds tasks to the shared store through task(), which turns hour
 * offsets into start and end times. Each test opens the task tab with openTab or follows a
 * dashboard tile to a list activity, picks filter rows with choose, and calls assertRows, which
 * polls until the list matches. Filters stay set between choose calls, so each expectation depends
 * on every earlier pick in the same test.
 */
package com.obdedex.tsportapp.tasklist;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.flyco.tablayout.CommonTabLayout;
import com.obdedex.tsportapp.AppTestSupport;
import com.obdedex.tsportapp.MainActivity;
import com.obdedex.tsportapp.R;
import com.obdedex.tsportapp.mvp.model.entity.real.Dispatched_tasks;
import com.obdedex.tsportapp.mvp.ui.main.fragment.MainFragment;
import com.obdedex.tsportapp.mvp.ui.search.activity.SearchTaskActivity;
import com.obdedex.tsportapp.mvp.ui.search.fragment.SearchTaskFragment;
import com.obdedex.tsportapp.mvp.ui.task.activity.AddTaskActivity;
import com.obdedex.tsportapp.mvp.ui.task.activity.CountyFeedBackActivity;
import com.obdedex.tsportapp.mvp.ui.task.activity.DispatchTaskActivity;
import com.obdedex.tsportapp.mvp.ui.task.activity.MiddleCloseTaskListActivity;
import com.obdedex.tsportapp.mvp.ui.task.activity.MiddleReceiveTaskListActivity;
import com.obdedex.tsportapp.mvp.ui.task.activity.MiddleSendTaskListActivity;
import com.obdedex.tsportapp.mvp.ui.task.activity.TaskFeedBackActivity;
import com.obdedex.tsportapp.mvp.ui.task.fragment.MiddleCloseTaskListFragment;
import com.obdedex.tsportapp.mvp.ui.task.fragment.MiddleReceiveTaskListFragment;
import com.obdedex.tsportapp.mvp.ui.task.fragment.MiddleSendTaskListFragment;
import com.obdedex.tsportapp.mvp.ui.task.fragment.TkListFragment_middle;
import com.obdedex.tsportapp.mvp.ui.task.fragment.TkListFragment_primary;
import com.obdedex.tsportapp.mvp.ui.task.fragment.TkListFragment_senior;
import com.obdedex.tsportapp.mvp.ui.taskdetail.activity.CommerDetailActivity;
import com.obdedex.tsportapp.mvp.ui.taskdetail.activity.DetailActivity;
import com.xinhuamm.xinhuasdk.widget.EmptyLayout;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import stubserver.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/**
 * The task tab of each role, the middle-level dashboard with its three lists, and task search, run
 * from log-in against the stand-in server.
 */
@RunWith(RobolectricTestRunner.class)
public class TaskListTest extends AppTestSupport {

    /**
     * member2 (106) receives, besides seed tasks 203 (running, repost) and 204 (ended, comment),
     * three tasks from head office: one not yet begun, one closed and one he has finished.
     * member1 (105) receives twelve "巡查" tasks from the area manager, for paging a search.
     */
    @BeforeClass
    public static void seedTasks() {
        // Runs once before any test, so every test sees these rows next to the store's seed tasks,
        // and the expected row lists include them.
        Store st = server.store();
        // Holds the store's monitor while adding, so other code that locks the same store never
        // sees the mission without its task.
        synchronized (st) {
            // Start 24 h and end 96 h from now, so the time filters see 901 as not yet begun; 903
            // starts an hour ago and ends in 48 h, so it counts as running.
            task(st, 901, 101, 2, 24, 96, 1, "送稿：下周征文", 106);
            // enabled 0 is what puts 902 under the closed state filter, even though its times are
            // the same as 903's.
            task(st, 902, 101, 3, -1, 48, 0, "点赞：已关闭活动", 106);
            task(st, 903, 101, 3, -1, 48, 1, "点赞：社区活动", 106);
            // A mission row for task 903 and user 106 is the only completion record added, which
            // is why the member's finished-progress filter returns 903 alone.
            Store.Mission ms = new Store.Mission();
            ms.id = st.nextId();
            ms.task_id = 903;
            ms.user_id = 106;
            ms.url = "https://weibo.com/like/1";
            ms.create_time = Store.now();
            st.missions.add(ms);
            // Adds ids 911 to 922, twelve rows, so the search fills one page of ten and leaves two
            // for load-more.
            for (int i = 1; i <= 12; i++) task(st, 910 + i, 103, 0, -1, 48, 1, "巡查第" + i + "片区", 105);
        }
    }

    /**
     * Builds one enabled-or-closed task that one user receives, with its times taken as hour
     * offsets from now, and appends it to the store's task list.
     */
    private static void task(Store st, long id, long creator, int type, double startH, double endH, int enabled,
                             String title, long receiver) {
        Store.Task t = new Store.Task();
        t.id = id;
        t.create_user_id = creator;
        // Reads the creator from the store, so the creator id must be a user the store already
        // holds.
        t.create_department_id = st.user(creator).department_id;
        t.type = type;
        t.title = title;
        t.description = title;
        long now = System.currentTimeMillis();
        // The offset is multiplied as a double and then truncated, so fractional hours work; -1
        // gives now minus 3,600,000 ms.
        t.start_time = Store.time(now + (long) (startH * 3600_000L));
        t.end_time = Store.time(now + (long) (endH * 3600_000L));
        // Creation and update times share one value, since the chained assignment evaluates
        // Store.now() only once.
        t.create_time = t.update_time = Store.now();
        t.enabled = enabled;
        t.department_amount = 1;
        t.min_member_amount = 1;
        t.score = 1;
        // The receiver in user_ids is what makes the task show up in that user's lists.
        t.user_ids.add(receiver);
        st.tasks.add(t);
    }

    // ---------------- jobs ----------------

    @Test
    public void memberFiltersHisTasksAndOpensTheMemberDetail() {
        MainActivity main = logIn("member2", "member123456");
        View list = openTab(main, 1, TkListFragment_primary.class);
        // Rows come newest id first, with the seeded 9xx tasks ahead of the older seed tasks.
        assertRows(list, 903, 902, 901, 204, 203);
        choose(list, R.id.llTaskStateFliterLayout, R.id.rlTaskStateContinuingLayout);
        assertRows(list, 903, 203);
        // The bar's own label changes to the chosen state, as well as the rows.
        assertEquals("进行中", ((TextView) list.findViewById(R.id.tvTaskState)).getText().toString());
        assertEquals("进行中", rowText(list, 1, R.id.tvTaskState));

        // Tapping a member's row opens CommerDetailActivity; the head office's rows open
        // DetailActivity instead.
        row(list, 1).findViewById(R.id.ll_root).performClick();
        assertEquals(203L, waitForStart(CommerDetailActivity.class).getLongExtra("taskId", 0));
        // The left header button starts the search screen rather than going back.
        list.findViewById(R.id.iv_left_back).performClick();
        waitForStart(SearchTaskActivity.class);
    }

    @Test
    public void headOfficeSeesItsTasksWithRowActions() {
        MainActivity main = logIn("admin_hq", "hq123456");
        View list = openTab(main, 1, TkListFragment_senior.class);
        // Head office lists the seeded tasks it created next to its seed tasks 206, 205 and 201.
        assertRows(list, 903, 902, 901, 206, 205, 201);
        choose(list, R.id.llTaskStateFliterLayout, R.id.rlTaskStateContinuingLayout);
        // 903 and 201 are running; 901 has not begun and 902 is closed, so both drop out.
        assertRows(list, 903, 201);
        // 201 is running and was created here: append on the left, feedback on the right.
        assertEquals("追加任务", rowText(list, 1, R.id.tvFunOne));
        assertEquals("查看反馈", rowText(list, 1, R.id.tvFunTwo));
        // The right-hand button sends the task's id to the feedback screen as taskId.
        row(list, 1).findViewById(R.id.tvFunTwo).performClick();
        assertEquals(201L, waitForStart(TaskFeedBackActivity.class).getLongExtra("taskId", 0));
        row(list, 1).findViewById(R.id.ll_root).performClick();
        assertEquals(201L, waitForStart(DetailActivity.class).getLongExtra("taskId", 0));
        // The right header button starts the add-task screen.
        list.findViewById(R.id.iv_right).performClick();
        waitForStart(AddTaskActivity.class);
    }

    @Test
    public void subsidiaryDashboardCountsAndOpensItsThreeLists() {
        MainActivity main = logIn("admin_sub", "sub123456");
        View dash = openTab(main, 1, TkListFragment_middle.class);
        // 206 received and not passed on; 202 sent and running; 205 closed.
        waitFor("counts", () -> "1".equals(text(dash, R.id.tvNotSendTaskCount)));
        assertEquals("1", text(dash, R.id.tvContinueTaskCount));
        assertEquals("1", text(dash, R.id.tvCloseTaskCount));
        // withText comes from AppTestSupport and is used here to look for the label inside the
        // closed-tasks tile.
        assertNotNull(withText(dash.findViewById(R.id.rlCloseTaskLayout), "关闭的任务"));

        dash.findViewById(R.id.rlReceiveTaskLayout).performClick();
        // follow returns the list activity the tile started, and fragmentView waits until its list
        // fragment has a view.
        View received = fragmentView(follow(MiddleReceiveTaskListActivity.class), MiddleReceiveTaskListFragment.class);
        assertRows(received, 206, 201);
        dash.findViewById(R.id.rlSendTaskLayout).performClick();
        View sent = fragmentView(follow(MiddleSendTaskListActivity.class), MiddleSendTaskListFragment.class);
        assertRows(sent, 202);
        assertEquals(View.VISIBLE, sent.findViewById(R.id.llTaskStateFliterLayout).getVisibility());
        dash.findViewById(R.id.rlCloseTaskLayout).performClick();
        View closed = fragmentView(follow(MiddleCloseTaskListActivity.class), MiddleCloseTaskListFragment.class);
        assertRows(closed, 205);
        // The closed list hides the state filter bar, while the sent list keeps it.
        assertEquals(View.GONE, closed.findViewById(R.id.llTaskStateFliterLayout).getVisibility());
    }

    @Test
    public void searchFindsByKeywordAndLoadingMoreAddsRows() {
        MainActivity main = logIn("member1", "member123456");
        openTab(main, 1, TkListFragment_primary.class).findViewById(R.id.iv_left_back).performClick();
        SearchTaskActivity search = follow(SearchTaskActivity.class);
        View list = fragmentView(search, SearchTaskFragment.class);
        EditText box = search.findViewById(R.id.etSearchKeyWord);
        // Robolectric's shadow sets which view the activity reports as focused; here it is the
        // search box, before the search action is sent.
        shadowOf(search).setCurrentFocus(box);
        box.setText("巡查");
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // The first page stops at ten of the twelve matching tasks, and 922, the highest id, comes
        // first.
        waitFor("first page", () -> ids(list).size() == 10);
        assertEquals(922L, ids(list).get(0).longValue());
        // autoLoadMore asks the refresh layout for the next page, which appends rather than
        // replaces.
        refresh(list).autoLoadMore();
        waitFor("second page", () -> ids(list).size() == 12);
        // The last two rows are the lowest ids, still in descending order.
        assertEquals(Arrays.asList(912L, 911L), ids(list).subList(10, 12));
    }

    /** Head office's search: its rows open the manager detail; a word found nowhere shows the empty page. */
    @Test
    public void headOfficeSearchOpensTheManagerDetailOrShowsTheEmptyPage() {
        MainActivity main = logIn("admin_hq", "hq123456");
        openTab(main, 1, TkListFragment_senior.class).findViewById(R.id.iv_left_back).performClick();
        SearchTaskActivity search = follow(SearchTaskActivity.class);
        View list = fragmentView(search, SearchTaskFragment.class);
        EditText box = search.findViewById(R.id.etSearchKeyWord);
        shadowOf(search).setCurrentFocus(box);
        box.setText("春季");
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertRows(list, 201);
        // Search rows carry a progress tag that the dashboard lists are not checked for.
        assertEquals("进行中", rowText(list, 0, R.id.tvTaskProgressTag));
        row(list, 0).findViewById(R.id.ll_root).performClick();
        assertEquals(201L, waitForStart(DetailActivity.class).getLongExtra("taskId", 0));
        // A new word typed over the old one, found nowhere: the earlier rows go.
        box.setText("春季宣传周");
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // With no ids, assertRows waits for the empty layout rather than comparing rows.
        assertRows(list);
    }

    // ---------------- rules of the filters and row actions ----------------

    /** Primary list: state → time_status with enabled 1 (closed: enabled 0), type codes, own completion. */
    @Test
    public void memberFiltersCombineStateTypeAndHisOwnCompletion() {
        MainActivity main = logIn("member2", "member123456");
        View list = openTab(main, 1, TkListFragment_primary.class);
        assertRows(list, 903, 902, 901, 204, 203);
        // Each choose changes only its own bar; the state, type and progress picks made earlier
        // stay in force.
        choose(list, STATE, R.id.rlTaskStateNotBeginLayout);
        assertRows(list, 901);
        choose(list, STATE, R.id.rlTaskStateFinishLayout);
        assertRows(list, 204);
        choose(list, STATE, R.id.rlTaskStateCloseLayout);
        assertRows(list, 902);
        choose(list, TYPE, R.id.rlTaskTypeTransmitLayout);
        // Closed plus this type leaves nothing, since 902 is of another type.
        assertRows(list);
        choose(list, STATE, R.id.rlTaskStateAllLayout);
        // With state reset to all and the type still set, only 203 is left, so 203 is the only
        // task of this type.
        assertRows(list, 203);
        choose(list, TYPE, R.id.rlTaskTypeFollowLayout);
        assertRows(list, 204);
        choose(list, TYPE, R.id.rlTaskTypeSendLayout);
        assertRows(list, 901);
        choose(list, TYPE, R.id.rlTaskTypeZanLayout);
        // 903 and 902 share the type 3 set by task(); 901, type 2, shows only under the send
        // filter.
        assertRows(list, 903, 902);
        choose(list, PROGRESS, R.id.rlTaskProgressNotFinishLayout);
        // With that type still set, not finished drops 903, because the member's mission row marks
        // it as done.
        assertRows(list, 902);
        choose(list, TYPE, R.id.rlTaskTypeAllLayout);
        assertRows(list, 902, 901, 204, 203);
        choose(list, PROGRESS, R.id.rlTaskProgressFinishLayout);
        // 903 is the only task with a completion record for this member.
        assertRows(list, 903);
    }

    /** Head office: completion is the whole task's (finish_status); a filter after load-more starts over. */
    @Test
    public void headOfficeFilterAfterLoadingMoreReplacesTheRows() {
        MainActivity main = logIn("admin_hq", "hq123456");
        View list = openTab(main, 1, TkListFragment_senior.class);
        assertRows(list, 903, 902, 901, 206, 205, 201);
        refresh(list).autoLoadMore();
        // Waits until load-more has ended, so the filter below has to replace the rows it added
        // instead of adding to them.
        waitFor("second page", () -> !refresh(list).isLoading());
        choose(list, PROGRESS, R.id.rlTaskProgressFinishLayout);
        assertRows(list, 903);
        choose(list, PROGRESS, R.id.rlTaskProgressNotFinishLayout);
        // Every task except 903 counts as not finished for the head office.
        assertRows(list, 902, 901, 206, 205, 201);
        choose(list, STATE, R.id.rlTaskStateCloseLayout);
        assertRows(list, 902, 205);
        choose(list, TYPE, R.id.rlTaskTypeTransmitLayout);
        assertRows(list);
        choose(list, STATE, R.id.rlTaskStateAllLayout);
        assertRows(list, 201);
    }

    /** Received list: dispatched_flag and time state; sent list: type; closed list: completion. */
    @Test
    public void middleListsFilterByDispatchStateTypeAndCompletion() {
        MainActivity main = logIn("admin_sub", "sub123456");
        View dash = openTab(main, 1, TkListFragment_middle.class);
        dash.findViewById(R.id.rlReceiveTaskLayout).performClick();
        View received = fragmentView(follow(MiddleReceiveTaskListActivity.class), MiddleReceiveTaskListFragment.class);
        assertRows(received, 206, 201);
        // Had-sent keeps the received tasks the subsidiary already passed on (201); not-sent keeps
        // 206.
        choose(received, R.id.llTaskSendStateFliterLayout, R.id.rlTaskSendStateHadLayout);
        assertRows(received, 201);
        choose(received, R.id.llTaskSendStateFliterLayout, R.id.rlTaskSendStateNotLayout);
        assertRows(received, 206);
        choose(received, STATE, R.id.rlTaskStateContinuingLayout);
        // 206 is not running, so the state filter together with not-sent leaves nothing.
        assertRows(received);
        choose(received, STATE, R.id.rlTaskStateNotBeginLayout);
        assertRows(received, 206);

        dash.findViewById(R.id.rlSendTaskLayout).performClick();
        View sent = fragmentView(follow(MiddleSendTaskListActivity.class), MiddleSendTaskListFragment.class);
        assertRows(sent, 202);
        // The total after the slash is read from the sent task's row.
        assertEquals("/6", rowText(sent, 0, R.id.tvFinishProgressTotal)); // the amount he gave out
        choose(sent, TYPE, R.id.rlTaskTypeFollowLayout);
        assertRows(sent);
        choose(sent, TYPE, R.id.rlTaskTypeTransmitLayout);
        assertRows(sent, 202);

        dash.findViewById(R.id.rlCloseTaskLayout).performClick();
        View closed = fragmentView(follow(MiddleCloseTaskListActivity.class), MiddleCloseTaskListFragment.class);
        assertRows(closed, 205);
        choose(closed, PROGRESS, R.id.rlTaskProgressFinishLayout);
        assertRows(closed);
        choose(closed, PROGRESS, R.id.rlTaskProgressNotFinishLayout);
        assertRows(closed, 205);
    }

    /** An area manager counts members, and his feedback button opens the by-member feedback. */
    @Test
    public void areaManagerRowCountsMembersAndRoutesItsButtons() {
        MainActivity main = logIn("admin_area", "area123456");
        View dash = openTab(main, 1, TkListFragment_middle.class);
        dash.findViewById(R.id.rlReceiveTaskLayout).performClick();
        View received = fragmentView(follow(MiddleReceiveTaskListActivity.class), MiddleReceiveTaskListFragment.class);
        assertRows(received, 202);
        // An area manager's row labels its count as completed members.
        assertEquals("完成人员", rowText(received, 0, R.id.tvFinishMember));
        // Received and already passed on: re-dispatch on the left, feedback on the right.
        assertEquals("再次下发", rowText(received, 0, R.id.tvFunOne));
        row(received, 0).findViewById(R.id.tvFunTwo).performClick();
        assertEquals(202L, waitForStart(CountyFeedBackActivity.class).getLongExtra("taskId", 0));
        row(received, 0).findViewById(R.id.tvFunOne).performClick();
        // The left button starts dispatch with isAppend set to 1 and the whole task serialized as
        // the task extra.
        Intent dispatch = waitForStart(DispatchTaskActivity.class);
        assertEquals(1, dispatch.getIntExtra("isAppend", 0));
        assertEquals(202L, ((Dispatched_tasks) dispatch.getSerializableExtra("task")).getId());
    }

    // ---------------- helpers ----------------

    private static final int STATE = R.id.llTaskStateFliterLayout;
    /**
     * STATE, TYPE and PROGRESS are the ids of the three filter bars that choose taps to open their
     * popups.
     */
    private static final int TYPE = R.id.llTaskTypeFliterLayout;
    private static final int PROGRESS = R.id.llTaskProgressFliterLayout;

    /** Taps the bottom tab at this index and returns the view of its page. */
    private static View openTab(MainActivity main, int index, Class<? extends Fragment> cls) {
        CommonTabLayout tabs = main.findViewById(R.id.commonTabLayout);
        // The tab layout's child at this index is the tab button; every test here passes 1 for the
        // task tab.
        tabs.getChildAt(index).performClick();
        // MainFragment is found by its class name as tag, and the task page is one of its child
        // fragments.
        MainFragment mf = (MainFragment) main.getSupportFragmentManager().findFragmentByTag(MainFragment.class.getName());
        return waitForView(() -> mf.getChildFragmentManager().getFragments(), cls);
    }

    private static View fragmentView(FragmentActivity a, Class<? extends Fragment> cls) {
        return waitForView(() -> a.getSupportFragmentManager().getFragments(), cls);
    }

    /**
     * Polls until a fragment of the given class has a view and returns that view; if several
     * match, the last one in the list wins.
     */
    private static View waitForView(java.util.function.Supplier<List<Fragment>> fragments, Class<? extends Fragment> cls) {
        // A one-slot array lets the lambda hand the view out, since it cannot assign a local
        // variable.
        final View[] found = new View[1];
        waitFor(cls.getSimpleName(), () -> {
            // The supplier is called on every poll because fragments attach after the click that
            // asks for them.
            for (Fragment f : fragments.get()) if (cls.isInstance(f) && f.getView() != null) found[0] = f.getView();
            return found[0] != null;
        });
        return found[0];
    }

    /** Opens the filter popup of this bar and picks the row. */
    private static void choose(View list, int barId, int rowId) {
        list.findViewById(barId).performClick();
        // Reads the newest popup the application has shown, so the bar click must open a popup
        // before the row is looked up.
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
                .findViewById(rowId).performClick();
    }

    private static com.scwang.smartrefresh.layout.SmartRefreshLayout refresh(View list) {
        return list.findViewById(R.id.refreshLayout);
    }

    private static BaseQuickAdapter adapter(View list) {
        return (BaseQuickAdapter) ((RecyclerView) list.findViewById(R.id.recyclerView)).getAdapter();
    }

    /**
     * Reads ids from the adapter's data, in adapter order, whether or not the rows are laid out.
     */
    private static List<Long> ids(View list) {
        List<Long> out = new ArrayList<>();
        for (Object o : adapter(list).getData()) out.add(((Dispatched_tasks) o).getId());
        return out;
    }

    /** Waits until the list shows exactly these tasks (or, for none, its empty layout). */
    private static void assertRows(View list, long... expected) {
        List<Long> want = new ArrayList<>();
        for (long id : expected) want.add(id);
        // The condition is polled, so it passes only once the list reaches this state.
        waitFor("rows " + want, () -> {
            boolean shown = list.findViewById(R.id.recyclerView).getVisibility() == View.VISIBLE;
            return want.isEmpty() ? list.findViewById(R.id.emptyLayout).getVisibility() == View.VISIBLE
                    : shown && ids(list).equals(want) && !refresh(list).isRefreshing();
        });
    }

    private static View row(View list, int position) {
        RecyclerView rv = list.findViewById(R.id.recyclerView);
        // Adapter positions count header views, so their number is added to the data index; the
        // row must be laid out, or the holder is null.
        RecyclerView.ViewHolder h = rv.findViewHolderForAdapterPosition(position + adapter(list).getHeaderLayoutCount());
        return h.itemView;
    }

    private static String rowText(View list, int position, int id) {
        return ((TextView) row(list, position).findViewById(id)).getText().toString();
    }

    /**
     * Reads the text of any TextView under the root; the dashboard counts are read this way.
     */
    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }
}
