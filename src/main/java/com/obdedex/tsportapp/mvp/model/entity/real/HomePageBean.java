/*
 * Holds the home-page statistics as one data object: received, dispatched and finished task
 * counts, rating sums, the average finish time, chart lists, the top configuration and banners.
 * Two methods turn the stored rating sums into display values, both choosing finish_rate for the
 * ROLE_LOWEST and ROLE_LOW_GROUPER roles and finished_dispatched_task_rate for every other role,
 * then dividing by 100; one returns a rounded string, the other a rounded int.
 * getAvg_finish_task_format_str hands the stored average, in seconds, to TimeUtil for formatting.
 * Some count getters map null to 0 and others return the raw value, so callers must know which
 * kind they read.
 */
package com.obdedex.tsportapp.mvp.model.entity.real;

import com.obdedex.tsportapp.app.utils.UserRoleEnum;
import com.obdedex.tsportapp.mvp.model.entity.IndexTaskBean;
import com.obdedex.tsportapp.mvp.model.entity.IndexTopDataConfig;
import com.obdedex.tsportapp.mvp.model.entity.TaskStaticsBean;
import com.obdedex.tsportapp.mvp.tools.TimeUtil;
import com.obdedex.tsportapp.mvp.ui.main.fragment.BannerTestBean;

import java.util.ArrayList;
import java.util.List;

public class HomePageBean {
    private Integer mission_count;//完成的总任务数

    private Integer member_count;//完成任务的总人数

    private Integer total_finish_time;//完成任务的总时间（总时间之和）

    /**
     * Read by the rating methods for lower roles; they treat null or a value of 0 or less as a
     * rating of 0 and otherwise divide by 100.
     */
    private Long finish_rate;
    private Integer total_task_amount;//完成的总任务数（总次数之和）
    private Integer finish_rate_gte80;//点赞总数
    private Integer finish_rate_lt60;
    //我收到转发任务数
    private Integer received_task_count;//我收到转发任务总数
    private Integer received_task_count_0;//我收到转发任务数
    //我收到执行任务数
    private Integer received_task_count_1;//我收到执行任务数
    private Integer finished_task_count;//我的任务（待处理的任务）
    //我认领执行任务数
    private Integer received_task_count_2;//我认领的执行任务数
    private Integer unread_message_count;//未读消息数
    private Integer finish_rate_gte60lt80;
    private Integer engaged_member_count;//参与任务总人数
    //本月平均完成任务时间，秒
    private Long average_finished_dispatched_task_time = 0L;
    /**
     * These three chart lists start empty, so their getters give a non-null list until a setter
     * stores null.
     */
    private List<TaskStaticsBean> topCircleDatas = new ArrayList<>();
    private List<IndexTaskBean> taskRingDatas = new ArrayList<>();
    private List<IndexTaskBean> netCommerDatas = new ArrayList<>();
    private Integer dispatched_task_count;//下发任务总数
    private Integer dispatched_task_count_0;//在这+所有下级的已下发任务数（全）
    private Integer dispatched_task_count_1;//已下发任务 -> 转发 （全）
    private Integer dispatched_task_count_2;//已下发任务 -> 执行 （全）
    private Integer dispatched_task_count_3;//已下发任务 -> 订阅 （全）
    /**
     * Read by the rating methods for every role other than ROLE_LOWEST and ROLE_LOW_GROUPER,
     * scaled down by 100 the same way as finish_rate.
     */
    private Long finished_dispatched_task_rate;//星级评分总和
    private Integer finished_dispatched_task_count;//星级评分总次数 （除以总次数，才是平均分）
    private Integer finished_dispatched_task_count_0;//我发布任务点赞次数（好评）
    //总次数
    private Integer finished_dispatched_task_count_1;//好评总和 > 0 总次数
    private Integer finished_dispatched_task_count_2;//星级评分总次数
    private Integer finished_dispatched_task_count_3;
    private IndexTopDataConfig indexTopDataConfig;

    /**
     * Unlike the chart lists, this has no initial list and stays null until setIndexTopBanners is
     * called.
     */
    private List<BannerTestBean> indexTopBanners;



    public List<TaskStaticsBean> getTopCircleDatas() {
        return topCircleDatas;
    }

    public void setTopCircleDatas(List<TaskStaticsBean> topCircleDatas) {
        this.topCircleDatas = topCircleDatas;
    }

    public Long getAverage_finished_dispatched_task_time() {
        return average_finished_dispatched_task_time;
    }

    public void setAverage_finished_dispatched_task_time(Long average_finished_dispatched_task_time) {
        this.average_finished_dispatched_task_time = average_finished_dispatched_task_time;
    }

    // 平均时长-格式化字符串
    public String getAvg_finish_task_format_str() {
        // Formatting is done by TimeUtil's formateSecendToHourMin, so the output format is decided
        // there, not here.
        return TimeUtil.getInstance().formateSecendToHourMin(average_finished_dispatched_task_time,true);
    }

    /**
     * Returns the star rating as a whole-number string: the field picked by role is divided by 100
     * as a float and formatted with %.0f, e.g. 437 becomes "4"; a null, zero or negative value
     * gives "0", so the result is never null or empty.
     */
    public String getFinished_dispatched_task_rate_str(UserRoleEnum.RoleTypeNew roleType) {

        String rateStr = "";
        // A null roleType matches neither constant, so it takes the upper-role branch and reads
        // finished_dispatched_task_rate.
        if (roleType == UserRoleEnum.RoleTypeNew.ROLE_LOWEST || roleType == UserRoleEnum.RoleTypeNew.ROLE_LOW_GROUPER) {
            //下级角色,取finish_rate
            rateStr = (finish_rate!=null && finish_rate>0) ? String.format("%.0f",(float) finish_rate / 100) + "" : "0";//获取的是任务完成评星，除以了100
        } else {
            //上级角色,取finished_dispatched_task_rate
            rateStr = (finished_dispatched_task_rate!=null && finished_dispatched_task_rate>0) ? String.format("%.0f",(float) finished_dispatched_task_rate / 100) + "" : "0";//获取的是任务完成评星，除以了100
        }
        return rateStr;
    }

    public void setMission_count(Integer mission_count) {
        this.mission_count = mission_count;
    }

    /**
     * The mission, member, time, amount and received, finished and unread count getters return raw
     * Integers and can be null, unlike the rate-bucket and dispatched-count getters, which map
     * null to 0.
     */
    public Integer getMission_count() {
        return mission_count;
    }

    public void setMember_count(Integer member_count) {
        this.member_count = member_count;
    }

    public Integer getMember_count() {
        return member_count;
    }

    public void setTotal_finish_time(Integer total_finish_time) {
        this.total_finish_time = total_finish_time;
    }

    public Integer getTotal_finish_time() {
        return total_finish_time;
    }

    public void setTotal_task_amount(Integer total_task_amount) {
        this.total_task_amount = total_task_amount;
    }

    public Integer getTotal_task_amount() {
        return total_task_amount;
    }

    public void setFinish_rate_gte80(Integer finish_rate_gte80) {
        this.finish_rate_gte80 = finish_rate_gte80;
    }

    /**
     * The three finish-rate bucket getters (gte80, gte60lt80, lt60) map null to 0, so they can be
     * summed without a null check.
     */
    public Integer getFinish_rate_gte80() {
        return finish_rate_gte80 == null ? 0 : finish_rate_gte80;
    }

    public void setReceived_task_count(Integer received_task_count) {
        this.received_task_count = received_task_count;
    }

    public Integer getReceived_task_count() {
        return received_task_count;
    }

    public void setFinished_task_count(Integer finished_task_count) {

        this.finished_task_count = finished_task_count;
    }

    public Integer getFinished_task_count() {

        return finished_task_count;
    }

    public void setUnread_message_count(Integer unread_message_count) {

        this.unread_message_count = unread_message_count;
    }

    public Integer getUnread_message_count() {

        return unread_message_count;
    }

    public void setFinish_rate_gte60lt80(Integer finish_rate_gte60lt80) {
        this.finish_rate_gte60lt80 = finish_rate_gte60lt80;
    }

    public Integer getFinish_rate_gte60lt80() {
        return finish_rate_gte60lt80 == null ? 0 : finish_rate_gte60lt80;
    }

    public void setReceived_task_count_0(Integer received_task_count_0) {
        this.received_task_count_0 = received_task_count_0;
    }

    public Integer getReceived_task_count_0() {
        return received_task_count_0;
    }

    public void setFinish_rate_lt60(Integer finish_rate_lt60) {
        this.finish_rate_lt60 = finish_rate_lt60;
    }

    public Integer getFinish_rate_lt60() {
        return finish_rate_lt60 == null ? 0 : finish_rate_lt60;
    }

    public void setReceived_task_count_1(Integer received_task_count_1) {
        this.received_task_count_1 = received_task_count_1;
    }

    public Integer getReceived_task_count_1() {
        return received_task_count_1;
    }

    public void setReceived_task_count_2(Integer received_task_count_2) {
        this.received_task_count_2 = received_task_count_2;
    }

    public Integer getReceived_task_count_2() {
        return received_task_count_2;
    }

    public void setEngaged_member_count(Integer engaged_member_count) {
        this.engaged_member_count = engaged_member_count;
    }

    public Integer getEngaged_member_count() {
        return engaged_member_count;
    }



    /**
     * Returns the raw value and may be null, while the _1 and _2 getters below map null to 0.
     */
    public Integer getFinished_dispatched_task_count_0() {
        return finished_dispatched_task_count_0;
    }

    public void setFinished_dispatched_task_count_0(Integer finished_dispatched_task_count_0) {
        this.finished_dispatched_task_count_0 = finished_dispatched_task_count_0;
    }

    public Integer getFinished_dispatched_task_count_1() {
        return finished_dispatched_task_count_1==null?0:finished_dispatched_task_count_1;
    }

    public void setFinished_dispatched_task_count_1(Integer finished_dispatched_task_count_1) {
        this.finished_dispatched_task_count_1 = finished_dispatched_task_count_1;
    }

    public Integer getFinished_dispatched_task_count_2() {
        return finished_dispatched_task_count_2==null?0:finished_dispatched_task_count_2;
    }

    public void setFinished_dispatched_task_count_2(Integer finished_dispatched_task_count_2) {
        this.finished_dispatched_task_count_2 = finished_dispatched_task_count_2;
    }

    public Integer getDispatched_task_count() {
        // All five dispatched_task_count getters map null to 0.
        return dispatched_task_count==null?0:dispatched_task_count;
    }

    public void setDispatched_task_count(Integer dispatched_task_count) {
        this.dispatched_task_count = dispatched_task_count;
    }

    public Integer getDispatched_task_count_0() {
        return dispatched_task_count_0==null?0:dispatched_task_count_0;
    }

    public void setDispatched_task_count_0(Integer dispatched_task_count_0) {
        this.dispatched_task_count_0 = dispatched_task_count_0;
    }

    public Integer getDispatched_task_count_1() {
        return dispatched_task_count_1==null?0:dispatched_task_count_1;
    }

    public void setDispatched_task_count_1(Integer dispatched_task_count_1) {
        this.dispatched_task_count_1 = dispatched_task_count_1;
    }

    public Integer getDispatched_task_count_2() {
        return dispatched_task_count_2==null?0:dispatched_task_count_2;
    }

    public void setDispatched_task_count_2(Integer dispatched_task_count_2) {
        this.dispatched_task_count_2 = dispatched_task_count_2;
    }

    /**
     * Returns the list object itself; with the empty default it is only null if a null was set.
     */
    public List<IndexTaskBean> getTaskRingDatas() {
        return taskRingDatas;
    }

    public void setTaskRingDatas(List<IndexTaskBean> taskRingDatas) {
        this.taskRingDatas = taskRingDatas;
    }

    public List<IndexTaskBean> getNetCommerDatas() {
        return netCommerDatas;
    }

    public void setNetCommerDatas(List<IndexTaskBean> netCommerDatas) {
        this.netCommerDatas = netCommerDatas;
    }

    /**
     * Returns the raw Long, so it may be null, whereas the two rating methods treat null as a
     * rating of 0.
     */
    public Long getFinish_rate() {
        return finish_rate;
    }

    public void setFinish_rate(Long finish_rate) {
        this.finish_rate = finish_rate;
    }

    public Integer getDispatched_task_count_3() {
        return dispatched_task_count_3==null?0:dispatched_task_count_3;
    }

    public void setDispatched_task_count_3(Integer dispatched_task_count_3) {
        this.dispatched_task_count_3 = dispatched_task_count_3;
    }

    public Integer getFinished_dispatched_task_count_3() {
        // Unlike _1 and _2, this returns the raw value and may be null.
        return finished_dispatched_task_count_3;
    }

    public void setFinished_dispatched_task_count_3(Integer finished_dispatched_task_count_3) {
        this.finished_dispatched_task_count_3 = finished_dispatched_task_count_3;
    }

    private Integer finished_received_task_count;
    private Long finished_received_task_rate;



    /**
     * Int counterpart of getFinished_dispatched_task_rate_str: picks the same field by role,
     * divides by 100 and rounds with Math.round, so ties go up, e.g. 450 gives 5 and 437 gives 4;
     * null, 0 or a negative value leaves ret at 0.
     */
    public int getFinished_dispatched_task_rate_float_v200(UserRoleEnum.RoleTypeNew roleType) {
        int ret = 0;
        // As in the string version, a null roleType falls through to the upper-role branch.
        if (roleType == UserRoleEnum.RoleTypeNew.ROLE_LOWEST || roleType == UserRoleEnum.RoleTypeNew.ROLE_LOW_GROUPER) {
            //下级,取finish_rate字段
            if (finish_rate != null && finish_rate > 0) {
                // Multiplying by 1.0f makes the division a float one; integer division would drop
                // the fraction before rounding, turning 450 into 4 instead of 5.
                ret = Math.round(finish_rate * 1.0f / 100);
            }
        } else {
            //上级,取finished_dispatched_task_rate字段
            if (finished_dispatched_task_rate != null && finished_dispatched_task_rate > 0) {
                ret = Math.round(finished_dispatched_task_rate * 1.0f / 100);
            }
        }
        return ret;
    }


    /**
     * 首页顶部配置参数
     */
    public void setIndexTopDataConfig(IndexTopDataConfig indexTopDataConfig) {
        this.indexTopDataConfig = indexTopDataConfig;
    }

    public IndexTopDataConfig getIndexTopDataConfig() {
        return indexTopDataConfig;
    }

    public void setIndexTopBanners(List<BannerTestBean> indexTopBanners) {
        this.indexTopBanners = indexTopBanners;
    }

    public List<BannerTestBean> getIndexTopBanners() {
        return indexTopBanners;
    }
}
