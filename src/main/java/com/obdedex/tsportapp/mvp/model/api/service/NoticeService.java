/*
 * Creates notices and reads them back: noticeAdd posts a prebuilt RequestBody, while noticeList
 * and noticeDetail send form fields; each response is parsed into a BaseResult.
 */
package com.obdedex.tsportapp.mvp.model.api.service;

import com.obdedex.tsportapp.mvp.model.entity.real.BaseResult;
import com.obdedex.tsportapp.mvp.model.entity.real.NoticeBean;
import com.obdedex.tsportapp.mvp.model.entity.real.NoticeDetailBean;

import io.reactivex.Observable;

import java.util.List;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface NoticeService {
    @POST("rest/sys/createNotice")
    Observable<BaseResult> noticeAdd(@Body RequestBody notice);

    /**
     * The first argument goes out as the page_index field and the second as page_count, whatever
     * the Java parameter names say.
     */
    @FormUrlEncoded
    @POST("rest/sys/getNoticeList")
    Observable<BaseResult<List<NoticeBean>>> noticeList(@Field("page_index") int notice_id, @Field("page_count") int count);

    @FormUrlEncoded
    @POST("rest/sys/getNoticeInfo")
    Observable<BaseResult<NoticeDetailBean>> noticeDetail(@Field("notice_id") long notice_id);
}
