/*
 * Fetches one knowledge entry by id through getDetail and hands the wrapped entry to
 * handleGetDetail.
 */
package com.obdedex.tsportapp.mvp.contract;

import com.obdedex.tsportapp.mvp.model.entity.KnowledgeBean;
import com.obdedex.tsportapp.mvp.model.entity.real.BaseResult;
import com.xinhuamm.xinhuasdk.mvp.IModel;
import com.xinhuamm.xinhuasdk.mvp.IView;

import io.reactivex.Observable;

public interface KnowledgeDetailContract {

    interface View extends IView {


        void handleGetDetail(BaseResult<KnowledgeBean> baseResult);
    }

    interface Model extends IModel {

        /**
         * Returns a single KnowledgeBean, the same type the list contract returns in bulk.
         */
        Observable<BaseResult<KnowledgeBean>> getDetail(long id);
    }
}
