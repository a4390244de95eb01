/*
 * Downloads from a caller-given URL, passed through @Url because the GET has no fixed path, as a
 * raw ResponseBody.
 */
package com.obdedex.tsportapp.mvp.model.api.service;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Url;

public interface DownloadService {
    @GET
    Call<ResponseBody> loadFile(@Url String url);
}
