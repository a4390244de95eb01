/*
 * A request body holding a list of page URLs. createRequesBody wraps toString's serialization of
 * that list in an OkHttp body.
 */
package com.obdedex.tsportapp.mvp.model.entity.param;

import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * Body of rest/common/getPageInfo: the urls whose share title and image are wanted, sent as a JSON list.
 */
public class ReqPageInfoParam implements BaseReqParam {

    private List<String> urls;

    public List<String> getUrls() {
        return urls;
    }

    /**
     * Keeps the given list by reference. A null or empty list is stored as it is, with no check
     * here.
     */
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
