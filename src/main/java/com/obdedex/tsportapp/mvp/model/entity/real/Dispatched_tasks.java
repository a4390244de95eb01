/*
 * Carries one dispatched task as a plain data holder: identity and timestamps, creator, title and
 * description, time window, link and file lists, progress counts, per-user permission flags and
 * per-platform target lists. Most Integer getters turn null into 0 and two String getters turn
 * null into an empty string, so callers can unbox or display those values directly. A few getters,
 * such as the dispatched_*_count pair and getCopy_task_flag, return the raw value instead. The
 * only logic beyond accessors is getAppraiseMode, which picks an appraisal mode from the score.
 */
package com.obdedex.tsportapp.mvp.model.entity.real;

import com.obdedex.tsportapp.mvp.model.entity.TaskLinkEntity;
import com.obdedex.tsportapp.mvp.model.entity.user.Department;
import com.obdedex.tsportapp.mvp.model.entity.user.User;

import java.io.Serializable;
import java.util.List;

/**
 * Implements Serializable, so Java serialization of an instance also needs User, Department and
 * TaskLinkEntity, plus the list contents, to be serializable.
 */
public class Dispatched_tasks implements Serializable {
    /**
     * Primitive long, so an instance whose id was never set reports 0 rather than null.
     */
    private long id;
    private Integer enabled;
    private String create_time;
    private String update_time;
    /**
     * The creator's User and Department objects are held by reference and returned as stored, so
     * either can be null when absent.
     */
    private User create_user;
    private Department create_department;
    private Integer type;
    private List<String> urls;
    private String title;
    private String description;
    private String start_time;
    private String end_time;
    /**
     * Primitive int like id, so it reads 0 until set and cannot be null.
     */
    private int star_flag;
    private List<String> files;
    private Integer time_status;
    private Integer score;
    private Integer total_member_amount;
    private Integer department_amount;
    private Integer finished_amount;
    private Integer total_department_amount;
    private Integer finished_department_count;
    private Integer finished_member_count;
    /**
     * Stored as Integer, but getParent_id returns 0 when it is null, so 0 is what callers see for
     * a missing value.
     */
    private Integer parent_id;
    private List<Long> user_ids;
    private List<Long> child_user_ids;
    private Integer my_mission_count;
    private Integer dispatched_count;
    /**
     * Each can_* flag starts at 0 and its getter also maps null to 0, so a flag reads 0 both when
     * the server omits it and when it is set to null.
     */
    private Integer can_gb_flag = 0;//是否可以结办 1可以 0 不可以
    private Integer can_zj_flag = 0;    //是否可以赞许 1可以 0 不可以
    private Integer can_ckfk_flag = 0;  //是否可以查看反馈 1可以0 不可以
    private Integer can_pf_flag = 0;    //是否可以评分 1可以0 不可以
    private Integer can_jxpf_flag = 0;    //是否可以绩效评分 1可以 0不可以
    private Integer can_cl_flag = 0;    //是否可以处理 处理（可以反馈） 1可以 0 不可以
    private Integer dispatched_department_count;
    private Integer dispatched_member_count;
    private Integer min_member_amount;
    private Integer max_member_score;
    private Integer per_mission_score;
    private Integer received_department_amount;
    private Integer i_create_flag;
    private Integer i_forward_count;
    /**
     * targets and the four platform lists below have no defaults and their getters return the
     * stored list as is, so each one is null until set and callers must check before iterating.
     */
    private List<TaskLinkEntity> targets;
    private List<TaskLinkEntity> auto_mission_weibo_targets; //微博【定向】转发信息，可批量
    private List<TaskLinkEntity> auto_mission_weixin_targets; //微信【定向】转发信息，可批量
    private List<TaskLinkEntity> auto_mission_toutiao_targets; //头条【定向】转发信息，可批量
    private List<TaskLinkEntity> auto_mission_ifeng_targets; //凤凰网【定向】转发信息，可批量
    //是否可以拷贝任务 1可以 0 不可以
    private Integer copy_task_flag = 0;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    /**
     * Returns the raw Integer; enabled, type and time_status are not defaulted, so these can be
     * null and unboxing them to int would throw NullPointerException.
     */
    public Integer getEnabled() {
        return enabled;
    }

    public void setEnabled(Integer enabled) {
        this.enabled = enabled;
    }

    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public String getUpdate_time() {
        return update_time;
    }

    public void setUpdate_time(String update_time) {
        this.update_time = update_time;
    }

    public User getCreate_user() {
        return create_user;
    }

    public void setCreate_user(User create_user) {
        this.create_user = create_user;
    }

    public Department getCreate_department() {
        return create_department;
    }

    public void setCreate_department(Department create_department) {
        this.create_department = create_department;
    }

    public Integer getType() {
        return type;
    }

    public void setType(Integer type) {
        this.type = type;
    }

    /**
     * Returns the stored list object itself, not a copy, so changes made through it show up in
     * this task.
     */
    public List<String> getUrls() {
        return urls;
    }

    public void setUrls(List<String> urls) {
        this.urls = urls;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * Maps null to an empty string, so callers can set or compare the text without a null check.
     */
    public String getDescription() {
        return description == null ? "" : description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    /**
     * Unlike getEnd_time, this returns start_time as stored, so it may be null.
     */
    public String getStart_time() {
        return start_time;
    }

    public void setStart_time(String start_time) {
        this.start_time = start_time;
    }

    /**
     * Maps null to an empty string, e.g. a task with no end time yields "" here while
     * getStart_time may still give null.
     */
    public String getEnd_time() {
        return end_time == null ? "" : end_time;
    }

    public void setEnd_time(String end_time) {
        this.end_time = end_time;
    }

    public int getStar_flag() {
        return star_flag;
    }

    public void setStar_flag(int star_flag) {
        this.star_flag = star_flag;
    }

    public List<String> getFiles() {
        return files;
    }

    public void setFiles(List<String> files) {
        this.files = files;
    }

    public Integer getTime_status() {
        return time_status;
    }

    public void setTime_status(Integer time_status) {
        this.time_status = time_status;
    }

    /**
     * Maps null to 0; getAppraiseMode reads the field directly but gets the same result, since
     * null and 0 both fall outside score > 0.
     */
    public Integer getScore() {
        return score == null ? 0 : score;
    }

    public void setScore(Integer score) {
        this.score = score;
    }

    /**
     * This and the Integer getters that follow up to getDispatched_count replace null with 0, so a
     * missing count reads as 0 and can be unboxed without a check.
     */
    public Integer getTotal_member_amount() {
        return total_member_amount == null ? 0 : total_member_amount;
    }

    public void setTotal_member_amount(Integer total_member_amount) {
        this.total_member_amount = total_member_amount;
    }

    public Integer getDepartment_amount() {
        return department_amount == null ? 0 : department_amount;
    }

    public void setDepartment_amount(Integer department_amount) {
        this.department_amount = department_amount;
    }

    public Integer getFinished_amount() {
        return finished_amount == null ? 0 : finished_amount;
    }

    public void setFinished_amount(Integer finished_amount) {
        this.finished_amount = finished_amount;
    }

    public Integer getTotal_department_amount() {
        return total_department_amount == null ? 0 : total_department_amount;
    }

    public void setTotal_department_amount(Integer total_department_amount) {
        this.total_department_amount = total_department_amount;
    }

    public Integer getFinished_department_count() {
        return finished_department_count == null ? 0 : finished_department_count;
    }

    public void setFinished_department_count(Integer finished_department_count) {
        this.finished_department_count = finished_department_count;
    }

    public Integer getFinished_member_count() {
        return finished_member_count == null ? 0 : finished_member_count;
    }

    public void setFinished_member_count(Integer finished_member_count) {
        this.finished_member_count = finished_member_count;
    }

    public Integer getParent_id() {
        return parent_id == null ? 0 : parent_id;
    }

    public void setParent_id(Integer parent_id) {
        this.parent_id = parent_id;
    }

    /**
     * The id lists are returned as stored and stay null until set.
     */
    public List<Long> getUser_ids() {
        return user_ids;
    }

    public void setUser_ids(List<Long> user_ids) {
        this.user_ids = user_ids;
    }

    public List<Long> getChild_user_ids() {
        return child_user_ids;
    }

    public void setChild_user_ids(List<Long> child_user_ids) {
        this.child_user_ids = child_user_ids;
    }

    public Integer getMy_mission_count() {
        return my_mission_count == null ? 0 : my_mission_count;
    }

    public void setMy_mission_count(Integer my_mission_count) {
        this.my_mission_count = my_mission_count;
    }

    public Integer getDispatched_count() {
        return dispatched_count == null ? 0 : dispatched_count;
    }

    public void setDispatched_count(Integer dispatched_count) {
        this.dispatched_count = dispatched_count;
    }

    public Integer getCan_gb_flag() {
        return can_gb_flag == null ? 0 : can_gb_flag;
    }

    public void setCan_gb_flag(Integer can_gb_flag) {
        this.can_gb_flag = can_gb_flag;
    }

    public Integer getCan_zj_flag() {
        return can_zj_flag == null ? 0 : can_zj_flag;
    }

    public void setCan_zj_flag(Integer can_zj_flag) {
        this.can_zj_flag = can_zj_flag;
    }

    public Integer getCan_ckfk_flag() {
        return can_ckfk_flag == null ? 0 : can_ckfk_flag;
    }

    public void setCan_ckfk_flag(Integer can_ckfk_flag) {
        this.can_ckfk_flag = can_ckfk_flag;
    }

    public Integer getCan_pf_flag() {
        return can_pf_flag == null ? 0 : can_pf_flag;
    }

    public void setCan_pf_flag(Integer can_pf_flag) {
        this.can_pf_flag = can_pf_flag;
    }

    public Integer getCan_jxpf_flag() {
        return can_jxpf_flag == null ? 0 : can_jxpf_flag;
    }

    public void setCan_jxpf_flag(Integer can_jxpf_flag) {
        this.can_jxpf_flag = can_jxpf_flag;
    }

    public Integer getCan_cl_flag() {
        return can_cl_flag == null ? 0 : can_cl_flag;
    }

    public void setCan_cl_flag(Integer can_cl_flag) {
        this.can_cl_flag = can_cl_flag;
    }

    /**
     * Unlike the counts above, the two dispatched_*_count getters return the raw value, so they
     * can be null and need a check before unboxing.
     */
    public Integer getDispatched_department_count() {
        return dispatched_department_count;
    }

    public void setDispatched_department_count(Integer dispatched_department_count) {
        this.dispatched_department_count = dispatched_department_count;
    }

    public Integer getDispatched_member_count() {
        return dispatched_member_count;
    }

    public void setDispatched_member_count(Integer dispatched_member_count) {
        this.dispatched_member_count = dispatched_member_count;
    }

    /**
     * From here through getI_forward_count the getters again map null to 0.
     */
    public Integer getMin_member_amount() {
        return min_member_amount == null ? 0 : min_member_amount;
    }

    public void setMin_member_amount(Integer min_member_amount) {
        this.min_member_amount = min_member_amount;
    }

    public Integer getMax_member_score() {
        return max_member_score == null ? 0 : max_member_score;
    }

    public void setMax_member_score(Integer max_member_score) {
        this.max_member_score = max_member_score;
    }

    public Integer getPer_mission_score() {
        return per_mission_score == null ? 0 : per_mission_score;
    }

    public void setPer_mission_score(Integer per_mission_score) {
        this.per_mission_score = per_mission_score;
    }

    public Integer getReceived_department_amount() {
        return received_department_amount == null ? 0 : received_department_amount;
    }

    public void setReceived_department_amount(Integer received_department_amount) {
        this.received_department_amount = received_department_amount;
    }

    public Integer getI_create_flag() {
        return i_create_flag == null ? 0 : i_create_flag;
    }

    public void setI_create_flag(Integer i_create_flag) {
        this.i_create_flag = i_create_flag;
    }

    public Integer getI_forward_count() {
        return i_forward_count == null ? 0 : i_forward_count;
    }

    public void setI_forward_count(Integer i_forward_count) {
        this.i_forward_count = i_forward_count;
    }

    public List<TaskLinkEntity> getTargets() {
        return targets;
    }

    public void setTargets(List<TaskLinkEntity> targets) {
        this.targets = targets;
    }

    public List<TaskLinkEntity> getAuto_mission_weibo_targets() {
        return auto_mission_weibo_targets;
    }

    public void setAuto_mission_weibo_targets(List<TaskLinkEntity> auto_mission_weibo_targets) {
        this.auto_mission_weibo_targets = auto_mission_weibo_targets;
    }

    public List<TaskLinkEntity> getAuto_mission_weixin_targets() {
        return auto_mission_weixin_targets;
    }

    public void setAuto_mission_weixin_targets(List<TaskLinkEntity> auto_mission_weixin_targets) {
        this.auto_mission_weixin_targets = auto_mission_weixin_targets;
    }

    public List<TaskLinkEntity> getAuto_mission_toutiao_targets() {
        return auto_mission_toutiao_targets;
    }

    public void setAuto_mission_toutiao_targets(List<TaskLinkEntity> auto_mission_toutiao_targets) {
        this.auto_mission_toutiao_targets = auto_mission_toutiao_targets;
    }

    public List<TaskLinkEntity> getAuto_mission_ifeng_targets() {
        return auto_mission_ifeng_targets;
    }

    public void setAuto_mission_ifeng_targets(List<TaskLinkEntity> auto_mission_ifeng_targets) {
        this.auto_mission_ifeng_targets = auto_mission_ifeng_targets;
    }

    public Integer getCopy_task_flag() {
        return copy_task_flag;
    }

    public void setCopy_task_flag(Integer copy_task_flag) {
        this.copy_task_flag = copy_task_flag;
    }

    /**
     * getAppraiseMode returns exactly one of these two constants, so a switch over them covers
     * every case.
     */
    public static final int APPRAISE_TASK_MODE = 1;
    public static final int APPRAISE_PHOTO_MODE = 2;

    // 有分数时按任务评价，否则按照片评价
    public int getAppraiseMode() {
        // Returns APPRAISE_TASK_MODE only for a positive score; e.g. score 3 gives 1, while score
        // 0, a negative score or null gives APPRAISE_PHOTO_MODE, 2. The null check comes first so
        // the unboxing in score > 0 never runs on null.
        return score != null && score > 0 ? APPRAISE_TASK_MODE : APPRAISE_PHOTO_MODE;
    }
}
