/*
 * Declares two paged opinion list queries, one for sent and one for received, each filtered by an
 * int type and returned as an RxJava Observable, with one View handler per list.
 */
package com.obdedex.tsportapp.mvp.contract;

import com.obdedex.tsportapp.mvp.model.entity.real.BaseResult;
import com.obdedex.tsportapp.mvp.model.entity.real.OpinionsBean;
import com.xinhuamm.xinhuasdk.mvp.IModel;
import com.xinhuamm.xinhuasdk.mvp.IView;

import io.reactivex.Observable;

import java.util.List;

public interface OpinionReportContract {


    interface Model extends IModel {
        /**
         * Both list calls take the same page, page size and type parameters.
         */
        Observable<BaseResult<List<OpinionsBean>>> opinionsSendList(int page, int perpage, int type);
        Observable<BaseResult<List<OpinionsBean>>> opinionsReceiveList(int page, int perpage, int type);
    }

    interface View extends IView {
        void handleOpinionsSendList(BaseResult<List<OpinionsBean>> baseResult);

        void handleOpinionsReceiveList(BaseResult<List<OpinionsBean>> baseResult);
    }
}
