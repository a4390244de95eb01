/*
 * Holds home-page statistics: task counts with _0, _1 and _2 variants, finish-rate bands, member
 * and message counts, an average finish time, two finish rates, and three lists for the top and
 * ring displays. Unlike the dispatched-task entity, its Integer and Long getters return fields
 * unchanged, so any of them can be null. Two methods derive display strings. The average time is
 * passed to the shared TimeFormatter instance. The finish rate takes its source field by role,
 * divides it by 100 and rounds it to a whole percent. The three lists start empty and are exposed
 * by reference.
 */
package com.obdedex.tsportapp.mvp.model.entity.realbean;

import com.obdedex.tsportapp.mvp.model.entity.IndexTaskBean;
import com.obdedex.tsportapp.mvp.model.entity.TaskStaticsBean;
import com.obdedex.tsportapp.mvp.ui.utils.TimeFormatter;
import com.obdedex.tsportapp.mvp.user.RoleConstants;

import java.util.ArrayList;
import java.util.List;

public class HomePageBean {

    /**
     * dispatched_task_count_0 : 0
     * engaged_member_count : 1
     * received_task_count_0 : 0
     * finish_rate_lt60 : 0
     * received_task_count_1 : 0
     * received_task_count_2 : 0
     * received_task_count : 0
     * finish_rate_gte60lt80 : 0
     * finished_task_count : 0
     * finished_dispatched_task_count_0 0
     * finished_dispatched_task_count_1 0
     * finished_dispatched_task_count_2 0
     * unread_message_count : 7
     * dispatched_task_count_1 : 0
     * finish_rate_gte80 : 0
     * dispatched_task_count_2 : 0
     */

    private Integer dispatched_task_count_0;
    private Integer engaged_member_count;
    private Integer received_task_count_0;
    private Integer finish_rate_lt60;
    private Integer received_task_count_1;
    private Integer received_task_count_2;
    private Integer received_task_count;
    private Integer finish_rate_gte60lt80;
    private Integer finished_task_count;
    private Integer unread_message_count;
    private Integer finish_rate_gte80;

    private Integer finished_dispatched_task_count_0;

    private Integer finished_dispatched_task_count_1;

    private Integer finished_dispatched_task_count_2;

    private Integer finished_dispatched_task_count;

    /**
     * Reads 0 until set, because the field starts at 0L, but passing null to the setter makes it
     * null again.
     */
    public Long getAverage_finished_dispatched_task_time() {
        return average_finished_dispatched_task_time;
    }

    public void setAverage_finished_dispatched_task_time(Long average_finished_dispatched_task_time) {
        this.average_finished_dispatched_task_time = average_finished_dispatched_task_time;
    }

    /**
     * Starting at 0L gives getAvg_finish_task_format_str a non-null value to format before any
     * setter runs.
     */
    private Long average_finished_dispatched_task_time=0L;
    private Integer finished_received_task_count;

    /**
     * Stored at 100 times the percentage that is shown; getFinished_dispatched_task_rate_str
     * divides it by 100 before formatting.
     */
    private Long finished_dispatched_task_rate;

    private Long finished_received_task_rate;

    private Integer mission_count;
    private Integer member_count;
    private Integer total_finish_time;
    private Integer total_task_amount;


    //---show top content
    private List<TaskStaticsBean> topCircleDatas= new ArrayList<>();


    /**
     * Returns the live list, not a copy, so adding to it changes this bean; it is empty until it
     * is filled or replaced, and the setter can also make it null.
     */
    public List<TaskStaticsBean> getTopCircleDatas() {
        return topCircleDatas;
    }

    public void setTopCircleDatas(List<TaskStaticsBean> topCircleDatas) {
        this.topCircleDatas = topCircleDatas;
    }

    /**
     * Delegates to the TimeFormatter singleton with the flag set to true; if the average time was
     * set to null, that null is passed straight on.
     */
    public String getAvg_finish_task_format_str() {
        return TimeFormatter.getInstance().format(average_finished_dispatched_task_time,true);
    }

    /**
     * Chooses the source by role. ROLE_LOWEST reads finish_rate, and every other role, including a
     * null role, reads finished_dispatched_task_rate. Either value is divided by 100 and formatted
     * with no decimals, so 8750 becomes 87.5 and prints "88%", because %.0f rounds half up. A
     * null, zero or negative value prints "0%".
     */
    public String  getFinished_dispatched_task_rate_str(RoleConstants.RoleType roleType ) {
        //roleType: ROLE_LOWEST
        if (roleType ==RoleConstants.RoleType.ROLE_LOWEST){

            // The null check must come before the > 0 comparison, because comparing a null Long
            // unboxes it and throws NullPointerException. The float literal 100.f keeps the
            // division from truncating, so 8750 gives 87.5 rather than 87.
            return finish_rate!=null&&finish_rate>0?String.format("%.0f",(finish_rate/100.f))+"%":"0%";
        }else return finished_dispatched_task_rate!=null&&finished_dispatched_task_rate>0?String.format("%.0f",(finished_dispatched_task_rate/100.f))+"%":"0%";
    }
    
    public void setMission_count(Integer mission_count){
        this.mission_count = mission_count;
    }
    public Integer getMission_count(){
        return this.mission_count;
    }
    public void setMember_count(Integer member_count){
        this.member_count = member_count;
    }
    public Integer getMember_count(){
        return this.member_count;
    }
    public void setTotal_finish_time(Integer total_finish_time){
        this.total_finish_time = total_finish_time;
    }
    public Integer getTotal_finish_time(){
        return this.total_finish_time;
    }
    public void setTotal_task_amount(Integer total_task_amount){
        this.total_task_amount = total_task_amount;
    }
    public Integer getTotal_task_amount(){
        return this.total_task_amount;
    }
    public void setFinish_rate_gte80(Integer finish_rate_gte80) {
        this.finish_rate_gte80 = finish_rate_gte80;
    }
    public Integer getFinish_rate_gte80() {
        return this.finish_rate_gte80;
    }

    public void setReceived_task_count(Integer received_task_count) {
        this.received_task_count = received_task_count;
    }
    public Integer getReceived_task_count() {
        return this.received_task_count;
    }
    public void setFinished_task_count(Integer finished_task_count) {
        this.finished_task_count = finished_task_count;
    }
    public Integer getFinished_task_count() {
        return this.finished_task_count;
    }
    public void setUnread_message_count(Integer unread_message_count) {
        this.unread_message_count = unread_message_count;
    }
    public Integer getUnread_message_count() {
        return this.unread_message_count;
    }
    public void setFinish_rate_gte60lt80(Integer finish_rate_gte60lt80) {
        this.finish_rate_gte60lt80 = finish_rate_gte60lt80;
    }
    public Integer getFinish_rate_gte60lt80() {
        return this.finish_rate_gte60lt80;
    }
    public void setReceived_task_count_0(Integer received_task_count_0) {
        this.received_task_count_0 = received_task_count_0;
    }
    public Integer getReceived_task_count_0() {
        return this.received_task_count_0;
    }
    public void setFinish_rate_lt60(Integer finish_rate_lt60) {
        this.finish_rate_lt60 = finish_rate_lt60;
    }
    public Integer getFinish_rate_lt60() {
        return this.finish_rate_lt60;
    }
    public void setReceived_task_count_1(Integer received_task_count_1) {
        this.received_task_count_1 = received_task_count_1;
    }
    public Integer getReceived_task_count_1() {
        return this.received_task_count_1;
    }
    public void setReceived_task_count_2(Integer received_task_count_2) {
        this.received_task_count_2 = received_task_count_2;
    }
    public Integer getReceived_task_count_2() {
        return this.received_task_count_2;
    }
    public void setEngaged_member_count(Integer engaged_member_count) {
        this.engaged_member_count = engaged_member_count;
    }
    public Integer getEngaged_member_count() {
        return this.engaged_member_count;
    }

    public Integer getFinished_dispatched_task_count_0() {
        return finished_dispatched_task_count_0;
    }

    public void setFinished_dispatched_task_count_0(Integer finished_dispatched_task_count_0) {
        this.finished_dispatched_task_count_0 = finished_dispatched_task_count_0;
    }

    public Integer getFinished_dispatched_task_count_1() {
        return finished_dispatched_task_count_1;
    }

    public void setFinished_dispatched_task_count_1(Integer finished_dispatched_task_count_1) {
        this.finished_dispatched_task_count_1 = finished_dispatched_task_count_1;
    }

    public Integer getFinished_dispatched_task_count_2() {
        return finished_dispatched_task_count_2;
    }

    public void setFinished_dispatched_task_count_2(Integer finished_dispatched_task_count_2) {
        this.finished_dispatched_task_count_2 = finished_dispatched_task_count_2;
    }

    public Integer getDispatched_task_count() {
        return dispatched_task_count;
    }

    public void setDispatched_task_count(Integer dispatched_task_count) {
        this.dispatched_task_count = dispatched_task_count;
    }

    public Integer getDispatched_task_count_0() {
        return dispatched_task_count_0;
    }

    public void setDispatched_task_count_0(Integer dispatched_task_count_0) {
        this.dispatched_task_count_0 = dispatched_task_count_0;
    }

    public Integer getDispatched_task_count_1() {
        return dispatched_task_count_1;
    }

    public void setDispatched_task_count_1(Integer dispatched_task_count_1) {
        this.dispatched_task_count_1 = dispatched_task_count_1;
    }

    public Integer getDispatched_task_count_2() {
        return dispatched_task_count_2;
    }

    public void setDispatched_task_count_2(Integer dispatched_task_count_2) {
        this.dispatched_task_count_2 = dispatched_task_count_2;
    }

    /**
     * These fields are declared after their accessors, which Java allows; they have no
     * initializer, so they read null until set.
     */
    private Integer dispatched_task_count;
    private Integer dispatched_task_count_1;
    private Integer dispatched_task_count_2;


    //---ringview show

    /**
     * 交通指挥, 非现场执法中心
     */
    private List<IndexTaskBean> taskRingDatas= new ArrayList<>();

    /**
     * 网关指挥
     */
    private List<IndexTaskBean> netCommerDatas=new ArrayList<>();


    /**
     * Behaves the same way as getTopCircleDatas: the list starts empty, is returned by reference,
     * and can be replaced with null through the setter.
     */
    public List<IndexTaskBean> getTaskRingDatas() {
        return taskRingDatas;
    }

    public void setTaskRingDatas(List<IndexTaskBean> taskRingDatas) {
        this.taskRingDatas = taskRingDatas;
    }

    /**
     * A separate list from taskRingDatas; filling one does not affect the other.
     */
    public List<IndexTaskBean> getNetCommerDatas() {
        return netCommerDatas;
    }

    public void setNetCommerDatas(List<IndexTaskBean> netCommerDatas) {
        this.netCommerDatas = netCommerDatas;
    }

    /**
     * Read in place of finished_dispatched_task_rate only for ROLE_LOWEST, on the same scale, so
     * 6000 formats as "60%".
     */
    private Long finish_rate; //完成率

    public Long getFinish_rate() {
        return finish_rate;
    }

    public void setFinish_rate(Long finish_rate) {
        this.finish_rate = finish_rate;
    }


}
