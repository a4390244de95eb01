/*
 * A paged request body for the version history. The constructor fixes the page index, the page
 * size defaults to 10, and createRequesBody wraps toString's serialization in an OkHttp body.
 */
package com.obdedex.tsportapp.mvp.model.entity.param.setting;

import com.obdedex.tsportapp.mvp.model.entity.param.BaseReqParam;
import com.obdedex.tsportapp.mvp.model.entity.param.ParamUtil;
import com.obdedex.tsportapp.mvp.model.entity.param.RequestMethodType;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * Body of rest/sys/getSystemVersionList: one page of version records, page_index from 0.
 */
public class VersionDescParam implements BaseReqParam {

    private Integer page_index;
    /**
     * The page size stays 10 unless setPage_count changes it. Moving to the next page can reuse
     * the same object through setPage_index.
     */
    private Integer page_count = 10;

    public VersionDescParam(int page_index) {
        this.page_index = page_index;
    }

    public Integer getPage_index() {
        return page_index;
    }

    public void setPage_index(int page_index) {
        this.page_index = page_index;
    }

    public Integer getPage_count() {
        return page_count;
    }

    public void setPage_count(int page_count) {
        this.page_count = page_count;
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
