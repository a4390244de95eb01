/*
 * The request body for publishing a notice. The caller sets the title, content, receivers,
 * attachment keys and two delivery flags, and createRequesBody wraps toString's text in an OkHttp
 * body.
 */
package com.obdedex.tsportapp.mvp.model.entity.param;

import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * Body of rest/sys/createNotice. file_paths are OSS object keys; user_ids are the receivers.
 */
public class NoticeAddReqBean implements BaseReqParam {

    private String title;
    private String content;
    /**
     * The list is held by reference, not copied. Changing it after setUser_ids but before
     * createRequesBody changes what is sent.
     */
    private List<Long> user_ids;
    private List<String> file_paths;
    /**
     * Unlike most param setters, the flag setters take Integer, so passing null clears a flag
     * again.
     */
    private Integer sms_flag;
    private Integer call_flag;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public List<Long> getUser_ids() {
        return user_ids;
    }

    public void setUser_ids(List<Long> user_ids) {
        this.user_ids = user_ids;
    }

    public List<String> getFile_paths() {
        return file_paths;
    }

    public void setFile_paths(List<String> file_paths) {
        this.file_paths = file_paths;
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

    @Override
    public RequestBody createRequesBody() {
        return RequestBody.create(MediaType.parse(RequestMethodType.SEND_TYPE), toString());
    }

    @Override
    public String toString() {
        return ParamUtil.obj2FormStr(this);
    }
}
