/*
 * A request with no fields. toString still goes through ParamUtil, so the body is whatever that
 * yields for an object without fields, rebuilt on each call.
 */
package com.obdedex.tsportapp.mvp.model.entity.param;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * Body of rest/home/index. It carries no fields: the server answers for the user of the session.
 */
public class HomePageReqBean implements BaseReqParam {

    @Override
    public RequestBody createRequesBody() {
        return RequestBody.create(MediaType.parse(RequestMethodType.SEND_TYPE), toString());
    }

    @Override
    public String toString() {
        return ParamUtil.obj2FormStr(this);
    }
}
