/*
 * Submits, lists and scores opinions over rest/opn; opinionsAdd and dispatchScore take prebuilt
 * RequestBody objects, while the list and detail calls send form fields.
 */
package com.obdedex.tsportapp.mvp.model.api.service;

import com.obdedex.tsportapp.mvp.model.entity.real.BaseResult;
import com.obdedex.tsportapp.mvp.model.entity.real.OpinionsBean;

import io.reactivex.Observable;

import java.util.List;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface OpinionService {

    @POST("rest/opn/submitOpinion")
    Observable<BaseResult> opinionsAdd(@Body RequestBody opinion_info);

    /**
     * The received and reported lists send the same form fields, page_index, page_count and type,
     * and differ only in endpoint path.
     */
    @FormUrlEncoded
    @POST("rest/opn/inOpinions")
    Observable<BaseResult<List<OpinionsBean>>> opinionsMyReceiverList(@Field("page_index") int page_index, @Field("page_count") int page_count, @Field("type") int type);

    @FormUrlEncoded
    @POST("rest/opn/outOpinions")
    Observable<BaseResult<List<OpinionsBean>>> opinionsMyReportList(@Field("page_index") int page_index, @Field("page_count") int page_count, @Field("type") int type);

    @FormUrlEncoded
    @POST("rest/opn/info")
    Observable<BaseResult<OpinionsBean>> detail(@Field("opinion_id") long opinion_id);

    /**
     * Emits a BaseResult with no declared payload type.
     */
    @POST("rest/opn/setPoint")
    Observable<BaseResult> dispatchScore(@Body RequestBody opinion_info);
}
