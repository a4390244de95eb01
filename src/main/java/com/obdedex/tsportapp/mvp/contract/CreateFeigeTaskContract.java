/*
 * Fetches OSS settings for this task screen through ossConfig and hands them to handleOssConfig.
 */
package com.obdedex.tsportapp.mvp.contract;

import com.obdedex.tsportapp.mvp.model.entity.param.BaseReqParam;
import com.obdedex.tsportapp.mvp.model.entity.real.AliOssObjectEntity;
import com.obdedex.tsportapp.mvp.model.entity.real.BaseResult;
import com.xinhuamm.xinhuasdk.mvp.IModel;
import com.xinhuamm.xinhuasdk.mvp.IView;

import io.reactivex.Observable;

public interface CreateFeigeTaskContract {

    interface View extends IView {

        /**
         * Receives the entity already taken out of the BaseResult that ossConfig emits.
         */
        void handleOssConfig(AliOssObjectEntity result);
    }

    interface Model extends IModel {

        Observable<BaseResult<AliOssObjectEntity>> ossConfig(BaseReqParam baseReqParam);
    }
}
