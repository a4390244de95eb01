/*
 * Wraps a list of member ids for deletion and turns it into an OkHttp body through
 * ParamUtil.obj2FormStr.
 */
package com.obdedex.tsportapp.mvp.model.entity.team.param;

import com.obdedex.tsportapp.mvp.model.entity.param.BaseReqParam;
import com.obdedex.tsportapp.mvp.model.entity.param.ParamUtil;
import com.obdedex.tsportapp.mvp.model.entity.param.RequestMethodType;

import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * Body of rest/org/deleteUsers: the ids of the members to delete, sent as a JSON list.
 */
public class DelUsersParam implements BaseReqParam {

    private List<Long> user_ids;

    /**
     * The list is stored, not copied, so changing it after construction changes what
     * createRequesBody later sends.
     */
    public DelUsersParam(List<Long> user_ids) {
        this.user_ids = user_ids;
    }

    public List<Long> getUser_ids() {
        return user_ids;
    }

    public void setUser_ids(List<Long> user_ids) {
        this.user_ids = user_ids;
    }

    @Override
    public RequestBody createRequesBody() {
        // Builds a new body on every call from the list as it is at that moment.
        return RequestBody.create(MediaType.parse(RequestMethodType.SEND_TYPE), toString());
    }

    @Override
    public String toString() {
        return ParamUtil.obj2FormStr(this);
    }
}
