/*
 * Request parameters holding a single long task_id, which is sent as a form-urlencoded body built
 * by ParamUtil.
 */
package com.obdedex.tsportapp.mvp.model.entity.param;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class PrepareCreateTaskReqBean  implements BaseReqParam {


    /**
     * task_id : 498251956276322304
     */

    public long task_id;

    @Override
    public RequestBody createRequesBody(){
        // The body text comes from toString(), so a negative task_id would give an empty body.
        return RequestBody.create(MediaType.parse(RequestMethodType.SEND_TYPE), toString());
    }
    @Override
    public String toString() {
        return ParamUtil.obj2FormStr(this);
    }

    public long getTask_id() {
        return task_id;
    }

    public void setTask_id(long task_id) {
        this.task_id = task_id;
    }
}
