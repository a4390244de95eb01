/*
 * The request body for handing in a manual task: the task id plus lists of screenshot keys and
 * links. It is sent by wrapping toString's text in an OkHttp body.
 */
package com.obdedex.tsportapp.mvp.model.entity.param;

import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * Body of rest/task2/submitManualMission: the screenshots (OSS object keys) and one link per screenshot.
 */
public class SubmitManualMissionParam implements BaseReqParam {

    private Long task_id;
    /**
     * image_paths and urls are two separate lists. Nothing here checks that they have the same
     * length or that their entries line up.
     */
    private List<String> image_paths;
    private List<String> urls;

    public Long getTask_id() {
        return task_id;
    }

    public void setTask_id(long task_id) {
        this.task_id = task_id;
    }

    public List<String> getImage_paths() {
        return image_paths;
    }

    public void setImage_paths(List<String> image_paths) {
        this.image_paths = image_paths;
    }

    public List<String> getUrls() {
        return urls;
    }

    public void setUrls(List<String> urls) {
        this.urls = urls;
    }

    @Override
    public RequestBody createRequesBody() {
        return RequestBody.create(MediaType.parse(RequestMethodType.SEND_TYPE), toString());
    }

    @Override
    public String toString() {
        return ParamUtil.obj2FormStr(this);
    }
}
