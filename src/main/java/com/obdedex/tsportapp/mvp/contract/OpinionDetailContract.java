/*
 * Declares a Model that fetches a notice detail, submits a score and loads an opinion by id, each
 * as an RxJava Observable, with a View that handles each outcome.
 */
package com.obdedex.tsportapp.mvp.contract;

import com.obdedex.tsportapp.mvp.model.entity.real.BaseResult;
import com.obdedex.tsportapp.mvp.model.entity.real.NoticeDetailBean;
import com.obdedex.tsportapp.mvp.model.entity.real.OpinionsBean;
import com.xinhuamm.xinhuasdk.mvp.IModel;
import com.xinhuamm.xinhuasdk.mvp.IView;

import io.reactivex.Observable;

public interface OpinionDetailContract {
    interface Model extends IModel {
        //公告详情
        Observable<BaseResult<NoticeDetailBean>> noticeDetail(long id);
        Observable<BaseResult> dispatchScore(long thirdType,int score);
        Observable<BaseResult<OpinionsBean>> detail(long thirdType);
    }

    interface View extends IView {
        /**
         * This handler and handleDetail receive bare beans, while the Model returns them inside
         * BaseResult wrappers.
         */
        void handleNoticeDetail(NoticeDetailBean noticeDetailBean);
        /**
         * Besides the result, it takes an int index that dispatchScore does not return, so the
         * caller has to supply it.
         */
        void handleDispatchScore(BaseResult baseResult,int index);
        void handleDetail(OpinionsBean opinionsBean);

    }
}
