/*
 * Reads system version information: versionDetail returns one VersionDescBean and versionList a
 * list of them, both posted with caller-built RequestBody objects under rest/sys.
 */
package com.obdedex.tsportapp.mvp.model.api.service;

import com.obdedex.tsportapp.mvp.model.entity.real.BaseResult;
import com.obdedex.tsportapp.mvp.model.entity.setting.VersionDescBean;

import io.reactivex.Observable;

import java.util.List;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface SettingService {
    @POST("rest/sys/getSystemVersion")
    Observable<BaseResult<VersionDescBean>> versionDetail(@Body RequestBody null_body_vid);

    @POST("rest/sys/getSystemVersionList")
    Observable<BaseResult<List<VersionDescBean>>> versionList(@Body RequestBody page_index_count);



}
