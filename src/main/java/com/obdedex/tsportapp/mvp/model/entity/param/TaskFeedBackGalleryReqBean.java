/*
 * Parameters for paging through a task's feedback gallery, sent as a form-urlencoded body through
 * ParamUtil. Fields at -1 are left out of the body. The string fields are sent whenever they are
 * non-null, whatever their text. With only the defaults, the body holds task_id=0, page_count=10
 * and direction=0.
 */
package com.obdedex.tsportapp.mvp.model.entity.param;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class TaskFeedBackGalleryReqBean implements BaseReqParam {

    /**
     * task_id : 0
     * start_id : 0
     * department_id : 0
     * page_count : 10
     * enabled : 1
     */

    long task_id=0;
    /**
     * -1 keeps start_id out of the request until a real start id is set.
     */
    long start_id=-1;
    /**
     * Like start_id, department_id is only sent after it is set to 0 or more.
     */
    long department_id=-1;
    /**
     * Held as a String, so the negative-number check in ParamUtil never applies to it.
     */
    String page_count="10";
    /**
     * An Integer -1 is omitted in the same way as the long fields.
     */
    Integer enabled=-1;
    /**
     * Also a String, so it is always sent unless set to null.
     */
    String direction="0";

    @Override
    public RequestBody createRequesBody(){
        return RequestBody.create(MediaType.parse(RequestMethodType.SEND_TYPE), toString());
    }
    @Override
    public String toString() {
        return ParamUtil.obj2FormStr(this);
    }

    public String getDirection() {
        return direction;
    }

    public void setDirection(String direction) {
        this.direction = direction;
    }

    public long getTask_id() {
        return task_id;
    }

    public void setTask_id(long task_id) {
        this.task_id = task_id;
    }

    public long getStart_id() {
        return start_id;
    }

    public void setStart_id(long start_id) {
        this.start_id = start_id;
    }

    public long getDepartment_id() {
        return department_id;
    }

    public void setDepartment_id(long department_id) {
        this.department_id = department_id;
    }

    public String getPage_count() {
        return page_count;
    }

    public void setPage_count(String page_count) {
        this.page_count = page_count;
    }

    public Integer getEnabled() {
        return enabled;
    }

    public void setEnabled(Integer enabled) {
        this.enabled = enabled;
    }


}
