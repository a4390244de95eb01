/*
 * Couples a Model that offers paged message listing and a mark-all-read request, each returned as
 * an RxJava Observable, with a View that has one handler per request.
 */
package com.obdedex.tsportapp.mvp.contract;

import com.obdedex.tsportapp.mvp.model.entity.param.BaseReqParam;
import com.obdedex.tsportapp.mvp.model.entity.real.BaseResult;
import com.obdedex.tsportapp.mvp.model.entity.realext.UnreadMsgResult;
import com.xinhuamm.xinhuasdk.mvp.IModel;
import com.xinhuamm.xinhuasdk.mvp.IView;

import io.reactivex.Observable;

public interface MessageListContract {
    interface View extends IView {
        void handleMarkAllMessageRead(BaseResult baseResult);
        void handleMessageList(UnreadMsgResult messageEntityBaseResult);
    }


    interface Model extends IModel {
        Observable<BaseResult> markAllMessageRead(BaseReqParam baseReqParam);
        /**
         * Paging takes a page number and a page size, and the result type is UnreadMsgResult
         * rather than a BaseResult list.
         */
        Observable<UnreadMsgResult> messageList(int page,int perpage);

    }
}
