/*
 * Declares Retrofit POST calls under rest/common whose bodies are prebuilt RequestBody objects, so
 * the caller chooses the encoding; each response is parsed into a BaseResult.
 */
package com.obdedex.tsportapp.mvp.model.api.service;

import com.obdedex.tsportapp.mvp.model.entity.PageInfoEntity;
import com.obdedex.tsportapp.mvp.model.entity.real.AliOssObjectEntity;
import com.obdedex.tsportapp.mvp.model.entity.real.BaseResult;

import io.reactivex.Observable;

import java.util.List;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface CommonService {
    @POST("rest/common/getUploadFilePolicyApp")
    Observable<BaseResult<AliOssObjectEntity>> ossConfig(@Body RequestBody null_body_policy);

    @POST("rest/common/getPageInfo")
    Observable<BaseResult<List<PageInfoEntity>>> getPageInfo(@Body RequestBody id_req);

    /**
     * Emits a BaseResult with no payload type, unlike the other two calls here.
     */
    @POST("rest/common/notifyGtId")
    Observable<BaseResult> geTuiTokenUpload(@Body RequestBody id_token_type);


}
