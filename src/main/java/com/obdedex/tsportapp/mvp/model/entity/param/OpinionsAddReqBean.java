/*
 * The request body for submitting an opinion with its type, text, typed links and uploaded file
 * keys. createRequesBody sends the toString serialization in an OkHttp body.
 */
package com.obdedex.tsportapp.mvp.model.entity.param;

import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * Body of rest/opn/submitOpinion. files are OSS object keys; urls the links typed by the user.
 */
public class OpinionsAddReqBean implements BaseReqParam {

    /**
     * setType accepts an Integer, so a caller can pass null and keep type unset.
     */
    private Integer type;
    private String title;
    private String content;
    /**
     * urls and files are separate lists with no pairing between their entries.
     */
    private List<String> urls;
    private List<String> files;

    public Integer getType() {
        return type;
    }

    public void setType(Integer type) {
        this.type = type;
    }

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

    public List<String> getUrls() {
        return urls;
    }

    public void setUrls(List<String> urls) {
        this.urls = urls;
    }

    public List<String> getFiles() {
        return files;
    }

    /**
     * Stores the caller's list itself, so items added to it before createRequesBody end up in the
     * body.
     */
    public void setFiles(List<String> files) {
        this.files = files;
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
