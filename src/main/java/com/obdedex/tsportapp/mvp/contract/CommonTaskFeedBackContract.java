/*
 * Fetches OSS settings through ossConfig and submits manual mission feedback through
 * sumbitManualMission, with one View handler for each result.
 */
package com.obdedex.tsportapp.mvp.contract;

import com.obdedex.tsportapp.mvp.model.entity.param.BaseReqParam;
import com.obdedex.tsportapp.mvp.model.entity.real.AliOssObjectEntity;
import com.obdedex.tsportapp.mvp.model.entity.real.BaseResult;
import com.xinhuamm.xinhuasdk.mvp.IModel;
import com.xinhuamm.xinhuasdk.mvp.IView;

import io.reactivex.Observable;

public interface CommonTaskFeedBackContract {

    interface View extends IView {

        /**
         * Takes the unwrapped entity, although ossConfig emits it inside a BaseResult.
         */
        void handleOssConfig(AliOssObjectEntity result);
        void handleSumbitManualMission(BaseResult result);
    }

    interface Model extends IModel {

        Observable<BaseResult<AliOssObjectEntity>> ossConfig(BaseReqParam baseReqParam);

        /**
         * Every field of the submission is packed into BaseReqParam, so nothing in this signature
         * limits it.
         */
        Observable<BaseResult> sumbitManualMission(BaseReqParam baseReqParam);

    }
}
