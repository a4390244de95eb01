/*
 * Serves the message list screen. messageList fetches one page of messages by index and size, and
 * markAllMessageRead sends a BaseReqParam body to flag every message as read. Both obtain
 * UserService from the repository manager on each call and return its Observable directly. The
 * Gson and Application are held until onDestroy clears them.
 */
package com.obdedex.tsportapp.mvp.model.data;

import android.app.Application;

import com.google.gson.Gson;
import com.obdedex.tsportapp.mvp.contract.MessageListContract;
import com.obdedex.tsportapp.mvp.model.api.service.UserService;
import com.obdedex.tsportapp.mvp.model.entity.param.BaseReqParam;
import com.obdedex.tsportapp.mvp.model.entity.real.BaseResult;
import com.obdedex.tsportapp.mvp.model.entity.realext.UnreadMsgResult;
import com.xinhuamm.xinhuasdk.di.scope.FragmentScope;
import com.xinhuamm.xinhuasdk.integration.IRepositoryManager;
import com.xinhuamm.xinhuasdk.mvp.BaseModel;

import io.reactivex.Observable;

import javax.inject.Inject;

@FragmentScope
public class MessageListModel extends BaseModel implements MessageListContract.Model {
    private Gson mGson;
    private Application mApplication;

    @Inject
    public MessageListModel(IRepositoryManager repositoryManager, Gson gson, Application application) {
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
     * page_index and page_count are forwarded unchanged as separate arguments rather than a body.
     * This layer adds no bounds or defaults, so zero or negative values reach the service as
     * given.
     */
    @Override
    public Observable<UnreadMsgResult> messageList(int page_index, int page_count) {
        Observable<UnreadMsgResult> observable = mRepositoryManager.obtainRetrofitService(UserService.class)
                .messageList(page_index, page_count);
        return observable;
    }

    /**
     * Unlike messageList, this one builds a body with createRequesBody, so a null baseReqParam
     * throws NullPointerException.
     */
    @Override
    public Observable<BaseResult> markAllMessageRead(BaseReqParam baseReqParam) {
        Observable<BaseResult> observable = mRepositoryManager.obtainRetrofitService(UserService.class)
                .markAllMessageRead(baseReqParam.createRequesBody());
        return observable;
    }
}
