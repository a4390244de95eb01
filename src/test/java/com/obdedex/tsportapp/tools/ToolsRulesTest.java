/*
 * Checks the shared task tools directly under Robolectric: TimeUtil and SimpleDate formatting,
 * turning colours into HTML hex, the task card's progress colour and tag, the bind-type codes and
 * labels, attachment link parsing, and TaskListEditBtnUtil's button choice and click routing. The
 * application, resources and the intents of started activities come from Robolectric. task(...)
 * builds an enabled task with id 201 and four permission flags, which the card test then adjusts
 * field by field.
 */
package com.obdedex.tsportapp.tools;

import android.app.Application;
import android.content.Intent;
import android.view.LayoutInflater;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;

import com.obdedex.tsportapp.AppTestSupport;
import com.obdedex.tsportapp.R;
import com.obdedex.tsportapp.app.WEApplication;
import com.obdedex.tsportapp.app.utils.UserRoleEnum;
import com.obdedex.tsportapp.mvp.model.entity.real.Dispatched_tasks;
import com.obdedex.tsportapp.mvp.tools.AttchmentLinkUtil;
import com.obdedex.tsportapp.mvp.tools.BindAcountUtil;
import com.obdedex.tsportapp.mvp.tools.FgColorUtil;
import com.obdedex.tsportapp.mvp.tools.SimpleDate;
import com.obdedex.tsportapp.mvp.tools.TaskListEditBtnUtil;
import com.obdedex.tsportapp.mvp.tools.TimeUtil;
import com.obdedex.tsportapp.mvp.ui.setting.BindAccountConfig;
import com.obdedex.tsportapp.mvp.ui.task.activity.CountyFeedBackActivity;
import com.obdedex.tsportapp.mvp.ui.task.activity.DispatchTaskActivity;
import com.obdedex.tsportapp.mvp.ui.task.activity.TaskFeedBackActivity;
import com.obdedex.tsportapp.mvp.ui.task.adapter.TaskMainAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.Calendar;
import java.util.HashMap;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class ToolsRulesTest extends AppTestSupport {

    @Test
    public void durationsSplitIntoHoursMinutesAndSeconds() {
        TimeUtil t = TimeUtil.getInstance();
        // 1 h 2 min 5 s
        assertEquals("01:02:05", t.formatShortTimeByMills(3725000L));
        // With these flags the hours fold into the minutes, giving 62 minutes.
        assertEquals("62:05", t.formatShortTimeByMills(3725000L, true, false));
        assertEquals("02:05", t.formatShortTimeByMills(125));          // int: seconds
        // Zero with these flags gives an empty string, not "00:00".
        assertEquals("", t.formatShortTimeByMills(0L, false, true));
        assertEquals("01:02", t.formatHourAndMinByMills(3725000L, true));
        // Below an hour it falls back to minutes and seconds: 125000 ms is 125 s, shown as 02:05.
        assertEquals("02:05", t.formatHourAndMinByMills(125000L, true));
        // The home page's average finishing time: seconds shown as hours:minutes.
        assertEquals("02:08", t.formateSecendToHourMin(7680 + 59, true));
        // 3725 s is 62 min 5 s, with ' after the minutes and '' after the seconds. Under a minute
        // only the seconds part is shown.
        assertEquals("62'05''", t.formatMmSs(3725));
        assertEquals("05''", t.formatMmSs(5));
        assertEquals("00''", t.formatCommaTime(0, true));
    }

    @Test
    public void dateTimesLoseTheirSecondsAndEndMustFollowStart() {
        // Every list shows the server's end/create time without seconds.
        assertEquals("2019-03-04 12:30", TimeUtil.getInstance().formatString("2019-03-04 12:30:45"));
        // A null time string gives an empty string rather than throwing.
        assertEquals("", TimeUtil.getInstance().formatString(null));
        // The task form refuses an end at or before the start ("截止时间不能小于等于开始时间").
        String f = "yyyy-MM-dd HH:mm";
        // Equal start and end count as "end not after start", so they are refused like an earlier
        // end.
        assertTrue(SimpleDate.isEndLtBegin("2019-03-04 12:30", "2019-03-04 12:30", f));
        assertTrue(SimpleDate.isEndLtBegin("2019-03-04 12:30", "2019-03-03 23:59", f));
        assertFalse(SimpleDate.isEndLtBegin("2019-03-04 12:30", "2019-03-04 12:31", f));
        // An empty end is not refused by this check.
        assertFalse(SimpleDate.isEndLtBegin("2019-03-04 12:30", "", f));
        // Upload keys are filed by month.
        assertEquals("201903", SimpleDate.formDate2Str(SimpleDate.formStr2Date("2019-03-04", "yyyy-MM-dd"), "yyyyMM"));
        // 18:45 is still afternoon (下午) and 19:00 is evening (晚上), so the evening band starts at
        // or before 19:00.
        assertEquals("清晨", SimpleDate.getNoonInfo(SimpleDate.formStr2Date("08:59", "HH:mm")));
        assertEquals("上午", SimpleDate.getNoonInfo(SimpleDate.formStr2Date("12:30", "HH:mm")));
        assertEquals("下午", SimpleDate.getNoonInfo(SimpleDate.formStr2Date("18:45", "HH:mm")));
        assertEquals("晚上", SimpleDate.getNoonInfo(SimpleDate.formStr2Date("19:00", "HH:mm")));
        // An empty birthday string gives a fixed default day instead of failing.
        Calendar birthday = SimpleDate.initBirthdayDate("");
        assertEquals(1990, birthday.get(Calendar.YEAR));
        assertEquals(Calendar.JANUARY, birthday.get(Calendar.MONTH));
        assertEquals(1, birthday.get(Calendar.DAY_OF_MONTH));
    }

    @Test
    public void colourResourceBecomesAnHtmlFontColour() {
        // The task detail's bind messages colour the platform name with <font color='#ff8a00'>.
        Application app = RuntimeEnvironment.getApplication();
        // The alpha byte is dropped and the digits are lowercase: 0xFF00AD0B becomes #00ad0b.
        assertEquals("#ff8a00", FgColorUtil.getStringColorByRes(app, R.color.feige_orange_txt));
        assertEquals("#00ad0b", FgColorUtil.getStringColorByInt(0xFF00AD0B));
    }

    @Test
    public void taskCardColoursFollowProgressAndState() {
        Application app = RuntimeEnvironment.getApplication();
        // enabled, time_status, finished, total → count colour, tag
        Object[][] cases = {
                {1, 1, 8, 8, R.color.feige_main_txt, "进行中"},
                {1, 0, 3, 8, R.color.red_E75850, "未开始"},
                {1, 2, 0, 0, R.color.red_E75850, "已结束"},
                {0, 2, 3, 8, R.color.feige_gray_light, "已关闭"},
                {0, 2, 10, 8, R.color.feige_main_txt, "已关闭"},     // more than all: counts as done
        };
        Dispatched_tasks[] tasks = new Dispatched_tasks[cases.length];
        for (int i = 0; i < cases.length; i++) {
            Dispatched_tasks t = task(0, 0, 0, 0);
            t.setEnabled((Integer) cases[i][0]);
            t.setTime_status((Integer) cases[i][1]);
            t.setFinished_amount((Integer) cases[i][2]);
            t.setTotal_department_amount((Integer) cases[i][3]);
            t.setType(0);
            t.setTitle("T" + i);
            t.setEnd_time("2019-03-04 12:30:00");
            tasks[i] = t;
        }
        TaskMainAdapter adapter = new TaskMainAdapter(R.layout.recycle_item_task_main, Arrays.asList(tasks));
        FrameLayout parent = new FrameLayout(app);
        for (int i = 0; i < cases.length; i++) {
            // Each row gets a holder of its own view type and is bound directly through the
            // adapter, with no RecyclerView involved.
            BaseViewHolder holder = adapter.onCreateViewHolder(parent, adapter.getItemViewType(i));
            adapter.onBindViewHolder(holder, i);
            TextView count = holder.itemView.findViewById(R.id.tvTaskProgressCount);
            assertEquals("row " + i, ContextCompat.getColor(app, (Integer) cases[i][4]), count.getCurrentTextColor());
            assertEquals("row " + i, cases[i][5],
                    ((TextView) holder.itemView.findViewById(R.id.tvTaskProgressTag)).getText().toString());
        }
    }

    @Test
    public void bindTypeByNameMatchesTheBindScreensCodesAndLabels() {
        // BindWeiboActivity reads the code against BindAccountConfig; the label names the same platform.
        Application app = RuntimeEnvironment.getApplication();
        // An empty or unknown name falls back to the sina code and the 微博 label.
        String[][] cases = {{"wx", "微信"}, {"sina", "微博"}, {"toutiao", "头条"}, {"qq", "QQ"}, {"", "微博"}, {"fb", "微博"}};
        int[] codes = {BindAccountConfig.BINDTYPE_WX, BindAccountConfig.BINDTYPE_SINA, BindAccountConfig.BINDTYPE_TOUTIAO,
                BindAccountConfig.BINDTYPE_QQ, BindAccountConfig.BINDTYPE_SINA, BindAccountConfig.BINDTYPE_SINA};
        for (int i = 0; i < cases.length; i++) {
            assertEquals(cases[i][0], codes[i], BindAcountUtil.getIntTypeByName(cases[i][0]));
            assertEquals(cases[i][0], cases[i][1], BindAcountUtil.getChineseName(app, cases[i][0]));
        }
    }

    @Test
    public void attachmentLinkSplitsIntoPathSizeNameAndType() {
        // Relative links get this prefix. It is set on the shared application instance, so it
        // stays for later tests in the same run.
        WEApplication.instance.setUrl_prefix_img_file("https://oss.example.org/");
        AttchmentLinkUtil u = AttchmentLinkUtil.getInstance();
        // The link's last segment is prefix_size_name: 2048 bytes shows as 2.00 KB, the name is
        // what follows the second underscore, and an uppercase PDF suffix still gives type 4.
        // String.format uses the default locale, as the tool's own formatting does.
        HashMap<String, String> pdf = u.splitLinkString("rest/201903/ab12_2048_report.PDF");
        assertEquals("https://oss.example.org/rest/201903/ab12_2048_report.PDF", pdf.get("filePath"));
        assertEquals(String.format("%.2f", 2.0f) + "KB", pdf.get("fileSize"));
        assertEquals("report.PDF", pdf.get("fileName"));
        assertEquals("4", pdf.get("fileType"));
        // A full URL keeps its own host; the type follows the suffix.
        HashMap<String, String> video = u.splitLinkString("http://cdn.example.org/v/x_1024_clip.mp4");
        assertEquals("http://cdn.example.org/v/x_1024_clip.mp4", video.get("filePath"));
        assertEquals("2", video.get("fileType"));
        // The suffix alone picks the type: jpeg gives 1 and zip gives 8.
        assertEquals("1", u.splitLinkString("rest/201903/ab12_2048_5.jpeg").get("fileType"));
        assertEquals("8", u.splitLinkString("rest/201903/ab12_2048_notes.zip").get("fileType"));
        // No suffix: shown as a picture with no size or name.
        HashMap<String, String> bare = u.splitLinkString("rest/201903/ab12");
        assertEquals("https://oss.example.org/rest/201903/ab12", bare.get("filePath"));
        assertEquals("1", bare.get("fileType"));
        assertEquals("", bare.get("fileName"));
        // Not prefix_size_name: nothing, which the adapters skip.
        assertTrue(u.splitLinkString("rest/201903/report.pdf").isEmpty());
        assertTrue(u.splitLinkString("").isEmpty());
    }

    /** Binds a task row's buttons as the list adapters do; returns "left|right|divider" ("-" when hidden). */
    private static String bind(View row, Dispatched_tasks task) {
        // The row is reused across calls, as a recycled view would be, so the texts are cleared
        // first so that none carry over. The three calls run in the order the adapters use:
        // visibility, then text, then listeners.
        TextView one = row.findViewById(R.id.tvFunOne), two = row.findViewById(R.id.tvFunTwo);
        View line = row.findViewById(R.id.vFunLine);
        one.setText("");
        two.setText("");
        TaskListEditBtnUtil btns = new TaskListEditBtnUtil(row.getContext(), one, two, line, task);
        btns.setBtnVisiable();
        btns.showBtnTxt();
        btns.addListeners();
        return (one.getVisibility() == View.VISIBLE ? one.getText() : "-") + "|"
                + (two.getVisibility() == View.VISIBLE ? two.getText() : "-") + "|"
                + (line.getVisibility() == View.VISIBLE ? "line" : "-");
    }

    /**
     * Id 201 is what the started screens must receive as their taskId extra. Every task starts
     * enabled with time_status 0.
     */
    private static Dispatched_tasks task(int feedback, int append, int dispatch, int redispatch) {
        Dispatched_tasks t = new Dispatched_tasks();
        t.setId(201);
        t.setEnabled(1);
        t.setTime_status(0);
        t.setCan_ckfk_flag(feedback);
        t.setCan_zj_flag(append);
        t.setCan_pf_flag(dispatch);
        t.setCan_jxpf_flag(redispatch);
        return t;
    }

    @Test
    public void taskRowButtonsFollowTheTasksFlagsAndFeedbackFollowsTheRole() {
        Application app = RuntimeEnvironment.getApplication();
        View row = LayoutInflater.from(app).inflate(R.layout.recycle_item_middle_list, null);
        View bar = row.findViewById(R.id.llBottomFun);
        // Arguments are feedback, append, dispatch, redispatch. With two actions, append,
        // redispatch or dispatch takes the left button and the other action the right one, with
        // the divider shown; a single dispatch shows on the left with no divider.
        assertEquals("追加任务|查看反馈|line", bind(row, task(1, 1, 0, 0)));
        assertEquals("再次下发|查看反馈|line", bind(row, task(1, 0, 0, 1)));
        assertEquals("追加任务|下发任务|line", bind(row, task(0, 1, 1, 0)));
        assertEquals("下发任务|-|-", bind(row, task(0, 0, 1, 0)));
        assertEquals(View.VISIBLE, bar.getVisibility());
        // Feedback alone sits on the right.
        assertEquals("-|查看反馈|-", bind(row, task(1, 0, 0, 0)));
        TextView one = row.findViewById(R.id.tvFunOne), two = row.findViewById(R.id.tvFunTwo);

        // Clicks route by the text shown: the area manager's feedback is the county one.
        WEApplication.instance.setRoleType(UserRoleEnum.RoleTypeNew.ROLE_AREA_MGR);
        two.performClick();
        assertEquals(201L, waitForStart(CountyFeedBackActivity.class).getLongExtra("taskId", 0));
        WEApplication.instance.setRoleType(UserRoleEnum.RoleTypeNew.ROLE_HIGH_HASPARENT);
        two.performClick();
        assertEquals(201L, waitForStart(TaskFeedBackActivity.class).getLongExtra("taskId", 0));
        // Rebinding changes what the same views open: with append and redispatch set, the right
        // button opens the dispatch form with isAppend 1, while a plain dispatch on the left
        // passes 0.
        bind(row, task(0, 1, 0, 1));
        two.performClick();
        Intent again = waitForStart(DispatchTaskActivity.class);
        assertEquals(1, again.getIntExtra("isAppend", -1));
        bind(row, task(0, 0, 1, 0));
        one.performClick();
        assertEquals(0, waitForStart(DispatchTaskActivity.class).getIntExtra("isAppend", -1));

        // No action at all hides the whole button bar.
        assertEquals("-|-|-", bind(row, task(0, 0, 0, 0)));
        assertEquals(View.GONE, bar.getVisibility());
    }
}
