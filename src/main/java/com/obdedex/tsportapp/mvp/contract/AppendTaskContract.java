/*
 * Declares the append-task screen's View callbacks and the Model calls that fetch data for them.
 * Each Model call returns an RxJava Observable, and the handler types line up with what those
 * calls emit, so a subscriber can pass each emitted result to the View.
 */
package com.obdedex.tsportapp.mvp.contract;

import com.obdedex.tsportapp.mvp.model.entity.PrepareEntity;
import com.obdedex.tsportapp.mvp.model.entity.param.BaseReqParam;
import com.obdedex.tsportapp.mvp.model.entity.real.AliOssObjectEntity;
import com.obdedex.tsportapp.mvp.model.entity.real.BaseResult;
import com.xinhuamm.xinhuasdk.mvp.IModel;
import com.xinhuamm.xinhuasdk.mvp.IView;

import io.reactivex.Observable;

public interface AppendTaskContract {

    interface View extends IView {

        /**
         * Takes the bare OSS entity rather than the BaseResult wrapper that ossConfig emits, so
         * the wrapper must be unwrapped before this is called.
         */
        void handleOssConfig(AliOssObjectEntity result);

        void handleTaskAppendPrepare(BaseResult<PrepareEntity> result);

        void handleTaskAppend(BaseResult baseResult);
    }

    interface Model extends IModel {

        Observable<BaseResult<AliOssObjectEntity>> ossConfig(BaseReqParam baseReqParam);

        Observable<BaseResult<PrepareEntity>> taskAppendPrepare(long missionId);

        Observable<BaseResult> taskAppend(BaseReqParam baseReqParam);
    }
}
