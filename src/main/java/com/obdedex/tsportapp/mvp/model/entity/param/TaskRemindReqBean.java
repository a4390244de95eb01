/*
 * Reminder request for one task with three Integer flags. task_id starts null and is left out of
 * the body until set. The flags default to 1, 0 and 0, and all three are sent because none is
 * negative. The body is built by ParamUtil as form-urlencoded text.
 */
package com.obdedex.tsportapp.mvp.model.entity.param;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class TaskRemindReqBean implements BaseReqParam {


    /**
     * task_id : 230622718837612545
     * message_flag : 1
     * sms_flag : 0
     * call_flag : 0
     */

    private Long task_id;
    /**
     * These defaults mean a fresh bean sends message_flag=1, sms_flag=0 and call_flag=0.
     */
    private Integer message_flag =1;
    private Integer sms_flag=0;
    private Integer call_flag=0;

    @Override
    public RequestBody createRequesBody(){
        return RequestBody.create(MediaType.parse(RequestMethodType.SEND_TYPE), toString());
    }
    @Override
    public String toString() {
        return ParamUtil.obj2FormStr(this);
    }

    public Long getTask_id() {
        return task_id;
    }

    public void setTask_id(Long task_id) {
        this.task_id = task_id;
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
}
