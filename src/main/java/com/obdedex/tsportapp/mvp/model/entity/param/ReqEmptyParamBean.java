/*
 * A general-purpose body with no fields. It behaves exactly like the other empty param classes,
 * building its text through toString and ParamUtil.
 */
package com.obdedex.tsportapp.mvp.model.entity.param;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * A request with no fields of its own; the server reads the user from the session.
 */
public class ReqEmptyParamBean implements BaseReqParam {

    @Override
    public RequestBody createRequesBody() {
        return RequestBody.create(MediaType.parse(RequestMethodType.SEND_TYPE), toString());
    }

    @Override
    public String toString() {
        return ParamUtil.obj2FormStr(this);
    }
}
