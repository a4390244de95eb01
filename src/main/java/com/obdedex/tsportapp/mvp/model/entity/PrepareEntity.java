/*
 * Serializable result for a prepared selection: two lists of user ids, a department count, a
 * member count and a description. The two count getters never return null; a count that was never
 * set reads as 0, so callers can unbox the result without a null check.
 */
package com.obdedex.tsportapp.mvp.model.entity;

import java.io.Serializable;
import java.util.List;

public class PrepareEntity implements Serializable {

    private List<Long> user_ids;
    private List<Long> child_user_ids;
    //某个部门下，已选的去除子部门后的部门数量，即：实际选中的只剩下子弟们，去掉他们的祖宗后，该祖宗的部门数量
    private Integer total_department_amount;
    //表示某个部门下已选成员的总数量
    private Integer total_member_amount;
    private String description;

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

    public Integer getTotal_department_amount() {
        // Turns a null count into 0, so an unset field and an explicit 0 look the same to callers.
        return total_department_amount == null ? 0 : total_department_amount;
    }

    public void setTotal_department_amount(Integer total_department_amount) {
        this.total_department_amount = total_department_amount;
    }

    public Integer getTotal_member_amount() {
        // Uses the same null-to-0 rule as getTotal_department_amount; for example, a fresh object
        // reports 0 members.
        return total_member_amount == null ? 0 : total_member_amount;
    }

    public void setTotal_member_amount(Integer total_member_amount) {
        this.total_member_amount = total_member_amount;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }
}
