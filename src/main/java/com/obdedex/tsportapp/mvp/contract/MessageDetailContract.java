/*
 * Pairs a Model that fetches one message by its numeric id, as an RxJava Observable, with a View
 * that receives the wrapped message result in its single handler.
 */
package com.obdedex.tsportapp.mvp.contract;

import com.obdedex.tsportapp.mvp.model.entity.real.BaseResult;
import com.obdedex.tsportapp.mvp.model.entity.real.MessageEntity;
import com.xinhuamm.xinhuasdk.mvp.IModel;
import com.xinhuamm.xinhuasdk.mvp.IView;

import io.reactivex.Observable;

public interface MessageDetailContract {
    interface View extends IView {

        void hangleGetMessageInfo(BaseResult<MessageEntity> messageEntityBaseResult);

    }

    interface Model extends IModel {
        Observable<BaseResult<MessageEntity>> getMessageInfo(long messageId);
    }
}
