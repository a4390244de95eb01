/*
 * Builds the body for fetching one team member. The id is set in the constructor, and
 * createRequesBody turns the object into an OkHttp body using ParamUtil.obj2FormStr.
 */
package com.obdedex.tsportapp.mvp.model.entity.team.param;

import com.obdedex.tsportapp.mvp.model.entity.param.BaseReqParam;
import com.obdedex.tsportapp.mvp.model.entity.param.ParamUtil;
import com.obdedex.tsportapp.mvp.model.entity.param.RequestMethodType;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * Body of rest/org/userInfo: one team member by id.
 */
public class GetUserParam implements BaseReqParam {

    private Long user_id;

    /**
     * Stores a long into a Long, so user_id is never null after construction.
     */
    public GetUserParam(long user_id) {
        this.user_id = user_id;
    }

    public Long getUser_id() {
        return user_id;
    }

    public void setUser_id(long user_id) {
        this.user_id = user_id;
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
