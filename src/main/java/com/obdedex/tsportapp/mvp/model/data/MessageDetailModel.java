/*
 * Fragment-scoped model for a single message. getMessageInfo passes the message id to UserService
 * through the repository manager's Retrofit proxy and returns the Observable of a
 * BaseResult-wrapped MessageEntity, leaving threading and error handling to the caller. onDestroy
 * clears the held Gson and Application after the base teardown.
 */
package com.obdedex.tsportapp.mvp.model.data;

import android.app.Application;

import com.google.gson.Gson;
import com.obdedex.tsportapp.mvp.contract.MessageDetailContract;
import com.obdedex.tsportapp.mvp.model.api.service.UserService;
import com.obdedex.tsportapp.mvp.model.entity.real.BaseResult;
import com.obdedex.tsportapp.mvp.model.entity.real.MessageEntity;
import com.xinhuamm.xinhuasdk.di.scope.FragmentScope;
import com.xinhuamm.xinhuasdk.integration.IRepositoryManager;
import com.xinhuamm.xinhuasdk.mvp.BaseModel;

import io.reactivex.Observable;

import javax.inject.Inject;

/**
 * 消息详情: one message of the message centre by id.
 */
@FragmentScope
public class MessageDetailModel extends BaseModel implements MessageDetailContract.Model {

    private Gson mGson;
    private Application mApplication;

    @Inject
    public MessageDetailModel(IRepositoryManager repositoryManager, Gson gson, Application application) {
        super(repositoryManager);
        this.mGson = gson;
        this.mApplication = application;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }

    /**
     * messageId goes out unchanged with no range check, and a fresh service proxy is obtained each
     * time the method is called.
     */
    @Override
    public Observable<BaseResult<MessageEntity>> getMessageInfo(long messageId) {
        return mRepositoryManager.obtainRetrofitService(UserService.class).getMessageInfo(messageId);
    }
}
