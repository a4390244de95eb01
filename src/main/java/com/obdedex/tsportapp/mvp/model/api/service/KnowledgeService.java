/*
 * Reads rest/pub entries with form-encoded POSTs: getDetail fetches one KnowledgeBean by id and
 * getList fetches a page of them.
 */
package com.obdedex.tsportapp.mvp.model.api.service;

import com.obdedex.tsportapp.mvp.model.entity.KnowledgeBean;
import com.obdedex.tsportapp.mvp.model.entity.real.BaseResult;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface KnowledgeService {

    //获取
    @FormUrlEncoded
    @POST("rest/pub/info")
    Observable<BaseResult<KnowledgeBean>> getDetail(@Field("id") long id);

    /**
     * page_index and page_count go out as form fields with exactly those names.
     */
    @FormUrlEncoded
    @POST("rest/pub/getList")
    Observable<BaseResult<List<KnowledgeBean>>> getList(@Field("page_index") int page_index, @Field("page_count") int page_count);
}
