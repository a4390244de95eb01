/*
 * A request for upload credentials that has no fields. The body is whatever ParamUtil.obj2FormStr
 * yields for an object with no fields, rebuilt on every call.
 */
package com.obdedex.tsportapp.mvp.model.entity.param;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * Body of rest/common/getUploadFilePolicyApp. It carries no fields: the upload policy is per session.
 */
public class OssConfigParam implements BaseReqParam {

    @Override
    public RequestBody createRequesBody() {
        return RequestBody.create(MediaType.parse(RequestMethodType.SEND_TYPE), toString());
    }

    @Override
    public String toString() {
        return ParamUtil.obj2FormStr(this);
    }
}
