/*
 * Holds one dispatched task as a serializable record: identity and timestamps, creator user and
 * department, content, timing, scoring, participation counts, parent and child links, and several
 * permission flags. Most Integer getters turn a null field into 0, and two String getters turn
 * null into an empty string, so callers can unbox or concatenate those without checks. The
 * remaining getters, including every list getter, return the stored value unchanged. Each getter
 * and setter reads or writes only its own field, so no relation between the counts is enforced
 * here.
 */
package com.obdedex.tsportapp.mvp.model.entity.realbean;

import java.io.Serializable;
import java.util.List;

public class Dispatched_tasks implements Serializable {

    
    /**
     * Primitive, so an id that was never set reads 0 and cannot be told apart from a real id of 0.
     */
    private long id;

    /**
     * Its getter returns null unchanged, as do the getters of type and time_status, so unbox any
     * of the three only after a null check.
     */
    private Integer enabled;

    private String create_time;

    private String update_time;

    private User create_user;

    private Department create_department;

    /**
     * 0无 1语音 2短信
     */
    private Integer type;

    /**
     * Returned by reference, not copied, so changes made through the getter alter this object; it
     * stays null until set.
     */
    private List<String> urls;

    private String title;

    /**
     * 语音：语音文字
     * 短信：短信文字
     * 通用：任务描述
     */
    private String description;

    private String start_time;

    private String end_time;

    //0未完成 1 已完成
    private int star_flag; //完成状态 ---这个字段是完成状态

    /**
     * Like urls, this list is returned by reference and may be null.
     */
    private List<String> files;
    
    private Integer time_status;

    //能够获取的分值
    private Integer score;

    private Integer total_member_amount;//#参与任务公求

    private Integer department_amount;//参与部门 #参与部门
    
    private Integer finished_amount;//#参与力量已完成公安
    
    private Integer total_department_amount; //部门总数
    
    // 某部门下已经完成力量数量/某部门下应参与任务力量数量
    private Integer finished_department_count; //已完成部门数
    
    private Integer finished_member_count;// 已完成力量数
    
    //---------上级任务字段内容-----------------------------------------------------------------------
    
    // 如果还有子任务，展示@子任务，如果没有子任务，不展示
    private Integer parent_id;
    
    // 该用户下还存在未完成任务，黄色圆点
    private List<Long> user_ids;
    
    // 同一任务的子任务，有未完成展示橙色圆点
    private List<Long> child_user_ids;
    
    // #【我】参与 任务量1个
    //由用户获得的任务量,如果是所有任务时：0，表示没有接受到任何任务，1表示接受到本次任务
    private Integer my_mission_count; //#【XX】已经 任务量
    
    //由多少个部门参与了该任务，如果为所有任务时：0表示没有接受到本部门任务，1表示接受到本部门任务。
    private Integer dispatched_count;   //#已经接受任务的力量数量
    
    /**
     * The can_*_flag fields start at 0, and their getters also map a later null back to 0, so each
     * flag reads 0 unless a non-null value was set.
     */
    private Integer can_gb_flag=0; //【可以完成或关闭】标记，1可以完成，0不可以完成
    
    private Integer can_zj_flag=0;//  【可以追加】标记，1可以，0不可以
    
    private Integer can_ckfk_flag=0;// 查看反馈标记，1可以查看，0没反馈不可以查看
    
    private Integer can_pf_flag=0; //【可以评分】标记，1可以，0不可以
    
    private Integer can_jxpf_flag=0;
    private Integer can_cl_flag=0;
    
    
    private Integer dispatched_department_count;// 接收力量数量 = 已完成部门数 + 进行中部门数
    //接收人数
    private Integer dispatched_member_count; // 接收人数
    
    private Integer min_member_amount;//规定至少回复人数
    private Integer max_member_score;//每人最高获得的分数
    
    private Integer per_mission_score;//每个回复人的任务量，上报任务的部门的分数/子任务数 比如60分的任务分20个给子任务，我就可以自己划分给回复人
    
    private Integer received_department_amount;
    
    private Integer i_create_flag;

    private Integer i_forward_count;
    
    
    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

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
     * Null becomes an empty string, so text display and concatenation never see null; title and
     * start_time get no such default and may still be null.
     */
    public String getDescription() {
        return description ==null? "":description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getStart_time() {
        return start_time;
    }

    public void setStart_time(String start_time) {
        this.start_time = start_time;
    }

    /**
     * Null becomes an empty string, so callers should test isEmpty() rather than null; start_time
     * has no such fallback.
     */
    public String getEnd_time() {
        return end_time==null?"":end_time;
    }

    public void setEnd_time(String end_time) {
        this.end_time = end_time;
    }

    /**
     * A primitive int, so it reads 0 until set and, unlike the Integer fields, can never be null.
     */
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
     * Null maps to 0, so a task with no score and a task scored 0 both read 0 and look the same
     * through this getter.
     */
    public Integer getScore() {
        return score==null?0:score;
    }

    public void setScore(Integer score) {
        this.score = score;
    }

    /**
     * Every Integer getter from here to the end of the class follows the same null-to-0 rule as
     * getScore, except getDispatched_department_count and getDispatched_member_count.
     */
    public Integer getTotal_member_amount() {
        return total_member_amount==null?0:total_member_amount;
    }

    public void setTotal_member_amount(Integer total_member_amount) {
        this.total_member_amount = total_member_amount;
    }

    public Integer getDepartment_amount() {
        return department_amount==null?0:department_amount;
    }

    public void setDepartment_amount(Integer department_amount) {
        this.department_amount = department_amount;
    }

    public Integer getFinished_amount() {
        return finished_amount==null?0:finished_amount;
    }

    public void setFinished_amount(Integer finished_amount) {
        this.finished_amount = finished_amount;
    }

    public Integer getTotal_department_amount() {
        return total_department_amount==null?0:total_department_amount;
    }

    public void setTotal_department_amount(Integer total_department_amount) {
        this.total_department_amount = total_department_amount;
    }

    public Integer getFinished_department_count() {
        return finished_department_count==null?0:finished_department_count;
    }

    public void setFinished_department_count(Integer finished_department_count) {
        this.finished_department_count = finished_department_count;
    }

    public Integer getFinished_member_count() {
        return finished_member_count==null?0:finished_member_count;
    }

    public void setFinished_member_count(Integer finished_member_count) {
        this.finished_member_count = finished_member_count;
    }

    /**
     * A null parent_id reads 0, so a stored parent id of 0 and a missing one look the same to
     * callers.
     */
    public Integer getParent_id() {
        return parent_id==null?0:parent_id;
    }

    public void setParent_id(Integer parent_id) {
        this.parent_id = parent_id;
    }

    public List<Long> getUser_ids() {
        return user_ids;
    }

    public void setUser_ids(List<Long> user_ids) {
        this.user_ids = user_ids;
    }

    /**
     * Like user_ids, this list is returned unchanged and can be null as well as empty, so check
     * both cases before iterating.
     */
    public List<Long> getChild_user_ids() {
        return child_user_ids;
    }

    public void setChild_user_ids(List<Long> child_user_ids) {
        this.child_user_ids = child_user_ids;
    }

    public Integer getMy_mission_count() {
        return my_mission_count==null?0:my_mission_count;
    }

    public void setMy_mission_count(Integer my_mission_count) {
        this.my_mission_count = my_mission_count;
    }

    public Integer getDispatched_count() {
        return dispatched_count==null?0:dispatched_count;
    }

    public void setDispatched_count(Integer dispatched_count) {
        this.dispatched_count = dispatched_count;
    }

    public Integer getCan_gb_flag() {
        return can_gb_flag==null?0:can_gb_flag;
    }

    public void setCan_gb_flag(Integer can_gb_flag) {
        this.can_gb_flag = can_gb_flag;
    }

    public Integer getCan_zj_flag() {
        return can_zj_flag==null?0:can_zj_flag;
    }

    public void setCan_zj_flag(Integer can_zj_flag) {
        this.can_zj_flag = can_zj_flag;
    }

    public Integer getCan_ckfk_flag() {
        return can_ckfk_flag==null?0:can_ckfk_flag;
    }

    public void setCan_ckfk_flag(Integer can_ckfk_flag) {
        this.can_ckfk_flag = can_ckfk_flag;
    }

    public Integer getCan_pf_flag() {
        return can_pf_flag==null?0:can_pf_flag;
    }

    public void setCan_pf_flag(Integer can_pf_flag) {
        this.can_pf_flag = can_pf_flag;
    }

    public Integer getCan_jxpf_flag() {
        return can_jxpf_flag==null?0:can_jxpf_flag;
    }

    public void setCan_jxpf_flag(Integer can_jxpf_flag) {
        this.can_jxpf_flag = can_jxpf_flag;
    }

    public Integer getCan_cl_flag() {
        return can_cl_flag==null?0:can_cl_flag;
    }

    public void setCan_cl_flag(Integer can_cl_flag) {
        this.can_cl_flag = can_cl_flag;
    }

    /**
     * This getter and getDispatched_member_count are the only count getters without the null-to-0
     * fallback, so they can return null, and unboxing the result without a check throws
     * NullPointerException.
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
     * Null maps to 0, as it does for the scoring getters after this one, so their results can be
     * used in arithmetic without a null check.
     */
    public Integer getMin_member_amount() {
        return min_member_amount==null?0:min_member_amount;
    }

    public void setMin_member_amount(Integer min_member_amount) {
        this.min_member_amount = min_member_amount;
    }

    public Integer getMax_member_score() {
        return max_member_score==null?0:max_member_score;
    }

    public void setMax_member_score(Integer max_member_score) {
        this.max_member_score = max_member_score;
    }

    public Integer getPer_mission_score() {
        return per_mission_score==null?0:per_mission_score;
    }

    public void setPer_mission_score(Integer per_mission_score) {
        this.per_mission_score = per_mission_score;
    }

    public Integer getReceived_department_amount() {
        return received_department_amount==null?0:received_department_amount;
    }

    public void setReceived_department_amount(Integer received_department_amount) {
        this.received_department_amount = received_department_amount;
    }

    /**
     * Null maps to 0, so only a stored non-zero value differs from the default.
     */
    public Integer getI_create_flag() {
        return i_create_flag==null?0:i_create_flag;
    }

    public void setI_create_flag(Integer i_create_flag) {
        this.i_create_flag = i_create_flag;
    }

    public Integer getI_forward_count() {
        return i_forward_count==null?0:i_forward_count;
    }

    public void setI_forward_count(Integer i_forward_count) {
        this.i_forward_count = i_forward_count;
    }

    
}
