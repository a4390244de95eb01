/*
 * Contract for request beans that turn themselves into an OkHttp RequestBody.
 */
package com.obdedex.tsportapp.mvp.model.entity.param;

import okhttp3.RequestBody;

public interface BaseReqParam {

    RequestBody createRequesBody();

}
