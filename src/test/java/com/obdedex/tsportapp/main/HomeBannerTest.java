/*
 * Checks the home banner's percentages against store state that the first test builds, and how the
 * ring's completion rate is rounded for each role. The first test adds users, tasks and missions
 * to the shared store under its monitor, then logs in and reads the banner pages by their type
 * text. The second test does not use the UI: it parses HomePageBean JSON and calls the per-role
 * getters.
 */
package com.obdedex.tsportapp.main;

import android.view.View;

import com.google.gson.Gson;
import com.obdedex.tsportapp.MainActivity;
import com.obdedex.tsportapp.R;
import com.obdedex.tsportapp.app.utils.UserRoleEnum.RoleTypeNew;
import com.obdedex.tsportapp.mvp.model.entity.real.HomePageBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import stubserver.Store;

import static org.junit.Assert.assertEquals;

/** The home banner's percentages and the ring's rate, by role. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp")
public class HomeBannerTest extends MainTabsSupport {

    @Test
    public void areaBandsAndTaskTypeSharesEachAddUpTo100() {
        // All the edits happen under the store's monitor, and the block ends before logIn so that
        // nothing holds the lock while the app loads the home page.
        synchronized (server.store()) {
            Store st = server.store();
            // Four more members of 西湖网评组: two finish 2 of 3 tasks, two finish all of them; the
            // seed's three members stay below 60%. Bands of 7: 3, 2, 2.
            Long[] ids = new Long[4];
            for (int i = 0; i < 4; i++) {
                Store.User u = new Store.User();
                // nextId gives each new user a fresh id, and ids keeps it so the tasks below can
                // list these users as receivers.
                u.id = ids[i] = st.nextId();
                u.login_name = "extra" + i;
                u.department_id = 4;
                st.users.add(u);
            }
            for (int t = 0; t < 3; t++) {
                Store.Task task = runningTask(101, 1, "总部任务" + t, ids);
                for (int i = 0; i < 4; i++) {
                    // Tasks 0 and 1 get a mission from all four users, and task 2 gets one only
                    // from users 2 and 3. So users 0 and 1 finish 2 of 3 tasks and users 2 and 3
                    // finish 3 of 3.
                    if (t < 2 || i >= 2) {
                        mission(task, ids[i]);
                    }
                }
            }
            // admin_area's tasks: the seed's repost and comment, three articles (one finished)
            // and three likes: 1, 1, 3 and 3 of 8, whose rounded shares make 102.
            mission(runningTask(103, 2, "发文0", ids[2]), ids[2]);
            for (int i = 1; i < 3; i++) {
                // The other two articles and the three likes have no receivers, so they add to the
                // type counts but add no members.
                runningTask(103, 2, "发文" + i);
            }
            for (int i = 0; i < 3; i++) {
                runningTask(103, 3, "点赞" + i);
            }
        }
        MainActivity main = logIn("admin_area", "area123456");
        View v = openedHome(main).getView();

        View people = bannerPage(v, "人员情况");
        // The bands of 3, 2 and 2 out of 7 show as 42%, 28% and 30%, which add to exactly 100.
        assertEquals("42%", text(people, R.id.tv_percentOneTop));
        assertEquals("P<60%", text(people, R.id.tv_percentOneBottom));
        assertEquals("28%", text(people, R.id.tv_percentTwoTop));
        assertEquals("30%", text(people, R.id.tv_percentThreeTop));

        View types = bannerPage(v, "任务类型");
        // Each 1-of-8 share is 12.5%, shown as 13, and each 3-of-8 share is 37.5%, shown as 38.
        // Together they make the 102 that the article share has to absorb.
        assertEquals("转发 13%", text(types, R.id.tv_percentOneTop));
        assertEquals("跟评 13%", text(types, R.id.tv_percentTwoTop));
        assertEquals("点赞 38%", text(types, R.id.tv_percentThreeTop));
        // The excess goes to the first largest share.
        assertEquals("发文 36%", text(types, R.id.tv_percentFourTop));
        // The article type's bottom line matches one finished article out of three, which is 33%.
        assertEquals("P=33%", text(types, R.id.tv_percentFourBottom));
    }

    @Test
    public void ringRateIsTheRoleOwnRateRoundedToAWholePercent() {
        // The rates are given in hundredths of a percent: 6649 is 66.49 and 6650 is 66.50, so the
        // two fields round to different whole numbers.
        HomePageBean bean = new Gson().fromJson("{\"finish_rate\":6649,\"finished_dispatched_task_rate\":6650}", HomePageBean.class);
        // The lowest and low-grouper roles give 66, so they read finish_rate. The area manager and
        // the high roles give 67, so they read finished_dispatched_task_rate.
        assertEquals(66, bean.getFinished_dispatched_task_rate_float_v200(RoleTypeNew.ROLE_LOWEST));
        assertEquals(66, bean.getFinished_dispatched_task_rate_float_v200(RoleTypeNew.ROLE_LOW_GROUPER));
        assertEquals(67, bean.getFinished_dispatched_task_rate_float_v200(RoleTypeNew.ROLE_AREA_MGR));
        assertEquals("66", bean.getFinished_dispatched_task_rate_str(RoleTypeNew.ROLE_LOWEST));
        assertEquals("67", bean.getFinished_dispatched_task_rate_str(RoleTypeNew.ROLE_HIGH_NOPARENT));
        // finish_rate is absent here, so the lowest role gets 0 from the missing field. The -5 is
        // shown as 0 for the high role that has a parent.
        bean = new Gson().fromJson("{\"finished_dispatched_task_rate\":-5}", HomePageBean.class);
        assertEquals(0, bean.getFinished_dispatched_task_rate_float_v200(RoleTypeNew.ROLE_LOWEST));
        assertEquals("0", bean.getFinished_dispatched_task_rate_str(RoleTypeNew.ROLE_HIGH_HASPARENT));
    }

    /**
     * Adds a mission for the user on the task, dated at the task's start. The first test uses a
     * mission to count that task as finished by that user.
     */
    private static void mission(Store.Task task, long userId) {
        Store.Mission m = new Store.Mission();
        m.id = server.store().nextId();
        m.task_id = task.id;
        m.user_id = userId;
        m.create_time = task.start_time;
        server.store().missions.add(m);
    }

    /** The banner page whose type text is given. */
    private static View bannerPage(View root, String type) {
        // The type text sits two levels below its banner page, so going up two parents reaches the
        // view that holds that page's percentage fields.
        return (View) withText(root, type).getParent().getParent();
    }
}
