/*
 * Task detail request holding one long task_id. It is sent as a form-urlencoded body built by
 * ParamUtil. Because 0 is not negative, the default task_id is still sent as task_id=0.
 */
package com.obdedex.tsportapp.mvp.model.entity.param;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * 任务详情
 * */
public class TaskDetailReqBean implements BaseReqParam {

    long task_id=0;

    public long getTask_id() {
        return task_id;
    }

    public void setTask_id(long task_id) {
        this.task_id = task_id;
    }

    @Override
    public RequestBody createRequesBody(){
        return RequestBody.create(MediaType.parse(RequestMethodType.SEND_TYPE), toString());
    }

    @Override
    public String toString() {
        return ParamUtil.obj2FormStr(this);
    }
}
