/*
 * Data layer for unbinding a third-party account. It passes the presenter's request to the
 * Retrofit UserService obtained from the injected repository manager and returns the response as
 * an Observable. The Gson and Application references are stored at injection and are touched again
 * only when onDestroy clears them.
 */
package com.obdedex.tsportapp.mvp.model.data;

import android.app.Application;

import com.google.gson.Gson;
import com.obdedex.tsportapp.mvp.contract.UnBindThirdAccountContract;
import com.obdedex.tsportapp.mvp.model.api.service.UserService;
import com.obdedex.tsportapp.mvp.model.entity.realext.BaseResult_exBindThird;
import com.xinhuamm.xinhuasdk.di.scope.FragmentScope;
import com.xinhuamm.xinhuasdk.integration.IRepositoryManager;
import com.xinhuamm.xinhuasdk.mvp.BaseModel;

import io.reactivex.Observable;

import javax.inject.Inject;

@FragmentScope
public class UnBindThirdAccountModel extends BaseModel implements UnBindThirdAccountContract.Model {

    private Gson mGson;
    private Application mApplication;

    @Inject
    public UnBindThirdAccountModel(IRepositoryManager repositoryManager, Gson gson, Application application) {
        super(repositoryManager);
        this.mGson = gson;
        this.mApplication = application;
    }

    @Override
    public void onDestroy() {
        // The base cleanup runs first. The stored references are then nulled so this
        // fragment-scoped model no longer holds the Application or Gson once its owner is torn
        // down.
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }

    @Override
    public Observable<BaseResult_exBindThird> unbindThird(int bind_type, int bind_flag) {
        // The service is resolved on each call and both ints are forwarded unchanged. The request
        // is sent only when the returned Observable is subscribed, not when this method returns.
        return mRepositoryManager.obtainRetrofitService(UserService.class).unbindOtherAccount(bind_type,bind_flag);
    }
}
