/*
 * The request body for starting an automatic task run. The caller fills the fields through
 * setters, then createRequesBody serializes the object through toString and wraps that text in an
 * OkHttp RequestBody.
 */
package com.obdedex.tsportapp.mvp.model.entity.param;

import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * Body of rest/task2/submitAutoMission: carry out a task automatically with a bound account.
 * type is the platform, account_id the bound account, targets the ids of the chosen task links.
 */
public class AutoMissionParam implements BaseReqParam {

    /**
     * The boxed fields start null, so a field never set differs from 0. The setters take
     * primitives, so once a field is set it cannot go back to null.
     */
    private Long task_id;
    private Integer type;
    private Long account_id;
    private String content;
    private List<Long> targets;

    public Long getTask_id() {
        return task_id;
    }

    public void setTask_id(long task_id) {
        this.task_id = task_id;
    }

    public Integer getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public Long getAccount_id() {
        return account_id;
    }

    public void setAccount_id(long account_id) {
        this.account_id = account_id;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public List<Long> getTargets() {
        return targets;
    }

    public void setTargets(List<Long> targets) {
        this.targets = targets;
    }

    /**
     * Goes through toString, so logging the param shows the same text that is sent.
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
