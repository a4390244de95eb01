/*
 * Pairs a Model that fetches OSS configuration and submits a new opinion, both as RxJava
 * Observables, with a View that handles each result.
 */
package com.obdedex.tsportapp.mvp.contract;

import com.obdedex.tsportapp.mvp.model.entity.param.BaseReqParam;
import com.obdedex.tsportapp.mvp.model.entity.real.AliOssObjectEntity;
import com.obdedex.tsportapp.mvp.model.entity.real.BaseResult;
import com.xinhuamm.xinhuasdk.mvp.IModel;
import com.xinhuamm.xinhuasdk.mvp.IView;

import io.reactivex.Observable;

public interface OpinionSendContract {
    interface View extends IView {
        void handleOpinionsAdd(BaseResult baseResult);
        /**
         * Receives the entity without the BaseResult wrapper that ossConfig returns.
         */
        void handleOssConfig(AliOssObjectEntity baseEntity);
    }

    interface Model extends IModel {
        Observable<BaseResult<AliOssObjectEntity>> ossConfig(BaseReqParam baseReqParam);
        Observable<BaseResult> opinionsAdd(BaseReqParam etEidtParam);
    }

}
