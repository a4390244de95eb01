/*
 * Fragment-scoped model for the QR-code login screen. qrCodeLogin obtains the UserService Retrofit
 * proxy from the inherited repository manager and returns its Observable unchanged, so the caller
 * decides subscription, threading and error handling. The injected Gson and Application are held
 * until onDestroy clears them.
 */
package com.obdedex.tsportapp.mvp.model.data;

import android.app.Application;

import com.google.gson.Gson;
import com.obdedex.tsportapp.mvp.contract.CaptureScanContract;
import com.obdedex.tsportapp.mvp.model.api.service.UserService;
import com.obdedex.tsportapp.mvp.model.entity.real.BaseResult;
import com.xinhuamm.xinhuasdk.di.scope.FragmentScope;
import com.xinhuamm.xinhuasdk.integration.IRepositoryManager;
import com.xinhuamm.xinhuasdk.mvp.BaseModel;

import io.reactivex.Observable;

import javax.inject.Inject;

/**
 * 扫码登录: hands the scanned QR text to the server, which logs the web page in.
 */
@FragmentScope
public class CaptureScanModel extends BaseModel implements CaptureScanContract.Model {

    private Gson mGson;
    private Application mApplication;

    @Inject
    public CaptureScanModel(IRepositoryManager repositoryManager, Gson gson, Application application) {
        super(repositoryManager);
        this.mGson = gson;
        this.mApplication = application;
    }

    @Override
    public void onDestroy() {
        // Runs BaseModel's teardown first, then drops this class's own references so the model no
        // longer holds the Application.
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }

    @Override
    public Observable<BaseResult> qrCodeLogin(String content) {
        // The service proxy is obtained on each call. The scanned text is sent as given, with no
        // null or empty check here.
        return mRepositoryManager.obtainRetrofitService(UserService.class).qrCodeLogin(content);
    }
}
