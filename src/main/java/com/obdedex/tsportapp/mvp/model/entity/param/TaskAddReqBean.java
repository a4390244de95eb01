/*
 * One request body serves creating, appending to and dispatching tasks. Each caller sets only the
 * fields its call needs, and createRequesBody wraps toString's serialization in an OkHttp body.
 * Because three calls share the class, most fields stay null in any one request, and which fields
 * matter depends on the endpoint it is sent to.
 */
package com.obdedex.tsportapp.mvp.model.entity.param;

import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * Body of rest/task2/createTask (new task), rest/task2/updateTask (append) and rest/task2/createChildTask (dispatch).
 * Every field starts null and is sent only when set; a negative number (star_flag -1, time_option_value -1,
 * parent_id -1, max_member_score -1) is left out as well. Times are "yyyy-MM-dd HH:mm:ss".
 */
public class TaskAddReqBean implements BaseReqParam {

    /**
     * task_id and parent_id have primitive setters, so once set on an object they cannot go back
     * to null.
     */
    private Long task_id;
    /**
     * The setters for type, star_flag and the flags take Integer, so passing null clears them.
     * Check each setter's parameter type before assuming a field can be reset.
     */
    private Integer type;
    private Integer star_flag;
    private String title;
    private String description;
    // 任务目标：url、content_1、content_2
    private List<TaskTargetsBean> targets;
    /**
     * The list of receiver ids is stored by reference, so the caller's later edits before
     * createRequesBody reach the body.
     */
    private List<Long> user_ids;
    /**
     * message_flag, sms_flag and call_flag are independent flags. Nothing here ties them together
     * or limits their values.
     */
    private Integer message_flag;
    private Integer sms_flag;
    private Integer call_flag;
    // 有效时长，单位：秒；-1 表示自定义时长（start_time/end_time）
    private Long time_option_value;
    /**
     * With -1, start_time and end_time carry the period. Nothing here checks that both are set or
     * that end_time comes after start_time.
     */
    private String start_time;
    private String end_time;
    /**
     * The member and department amounts are stored separately, with no check that
     * min_member_amount is at most total_member_amount.
     */
    private Integer total_member_amount;
    private Integer department_amount;
    private Integer min_member_amount;
    /**
     * This class relates score, per_mission_score and max_member_score by no rule; each is sent as
     * set.
     */
    private Integer score;
    private Integer per_mission_score;
    private Integer max_member_score;
    // 附件在 OSS 上的 object key
    private List<String> file_paths;
    private Long parent_id;

    public Long getTask_id() {
        return task_id;
    }

    public void setTask_id(long task_id) {
        this.task_id = task_id;
    }

    public Integer getType() {
        return type;
    }

    public void setType(Integer type) {
        this.type = type;
    }

    public Integer getStar_flag() {
        return star_flag;
    }

    public void setStar_flag(Integer star_flag) {
        this.star_flag = star_flag;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public List<TaskTargetsBean> getTargets() {
        return targets;
    }

    public void setTargets(List<TaskTargetsBean> targets) {
        this.targets = targets;
    }

    public List<Long> getUser_ids() {
        return user_ids;
    }

    public void setUser_ids(List<Long> user_ids) {
        this.user_ids = user_ids;
    }

    public Integer getMessage_flag() {
        return message_flag;
    }

    public void setMessage_flag(Integer message_flag) {
        this.message_flag = message_flag;
    }

    public Integer getSms_flag() {
        return sms_flag;
    }

    public void setSms_flag(Integer sms_flag) {
        this.sms_flag = sms_flag;
    }

    public Integer getCall_flag() {
        return call_flag;
    }

    public void setCall_flag(Integer call_flag) {
        this.call_flag = call_flag;
    }

    public Long getTime_option_value() {
        return time_option_value;
    }

    /**
     * Takes a primitive, so the value can be -1 or a count of seconds but can never be cleared
     * back to null.
     */
    public void setTime_option_value(long time_option_value) {
        this.time_option_value = time_option_value;
    }

    public String getStart_time() {
        return start_time;
    }

    public void setStart_time(String start_time) {
        this.start_time = start_time;
    }

    public String getEnd_time() {
        return end_time;
    }

    public void setEnd_time(String end_time) {
        this.end_time = end_time;
    }

    public Integer getTotal_member_amount() {
        return total_member_amount;
    }

    public void setTotal_member_amount(Integer total_member_amount) {
        this.total_member_amount = total_member_amount;
    }

    public Integer getDepartment_amount() {
        return department_amount;
    }

    public void setDepartment_amount(Integer department_amount) {
        this.department_amount = department_amount;
    }

    public Integer getMin_member_amount() {
        return min_member_amount;
    }

    public void setMin_member_amount(Integer min_member_amount) {
        this.min_member_amount = min_member_amount;
    }

    public Integer getScore() {
        return score;
    }

    public void setScore(Integer score) {
        this.score = score;
    }

    public Integer getPer_mission_score() {
        return per_mission_score;
    }

    public void setPer_mission_score(Integer per_mission_score) {
        this.per_mission_score = per_mission_score;
    }

    public Integer getMax_member_score() {
        return max_member_score;
    }

    public void setMax_member_score(Integer max_member_score) {
        this.max_member_score = max_member_score;
    }

    public List<String> getFile_paths() {
        return file_paths;
    }

    public void setFile_paths(List<String> file_paths) {
        this.file_paths = file_paths;
    }

    public Long getParent_id() {
        return parent_id;
    }

    public void setParent_id(long parent_id) {
        this.parent_id = parent_id;
    }

    /**
     * Reads the fields at call time, so every setter must run before this. Changes made later are
     * not in a body built earlier.
     */
    @Override
    public RequestBody createRequesBody() {
        return RequestBody.create(MediaType.parse(RequestMethodType.SEND_TYPE), toString());
    }

    @Override
    public String toString() {
        return ParamUtil.obj2FormStr(this);
    }
}
