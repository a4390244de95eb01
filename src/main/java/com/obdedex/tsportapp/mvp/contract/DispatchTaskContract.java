/*
 * Declares the dispatch screen's contract. The Model runs two prepare-then-submit pairs, append
 * and dispatch, as Observables. The View has one handler for each result.
 */
package com.obdedex.tsportapp.mvp.contract;

import com.obdedex.tsportapp.mvp.model.entity.PrepareEntity;
import com.obdedex.tsportapp.mvp.model.entity.param.BaseReqParam;
import com.obdedex.tsportapp.mvp.model.entity.param.PrepareCreateTaskReqBean;
import com.obdedex.tsportapp.mvp.model.entity.real.BaseResult;
import com.obdedex.tsportapp.mvp.model.entity.real.PrepareCreateTaskEntity;
import com.xinhuamm.xinhuasdk.mvp.IModel;
import com.xinhuamm.xinhuasdk.mvp.IView;

import io.reactivex.Observable;

public interface DispatchTaskContract {

    interface View extends IView {


        void handleTaskAppendPrepare(BaseResult<PrepareEntity> result);

        void handleTaskAppend(BaseResult baseResult);

        void handleTaskDispatchPrepare(BaseResult<PrepareCreateTaskEntity> result);

        void handleTaskDispatch(BaseResult baseResult);

    }

    interface Model extends IModel {



        /**
         * Append prepare is keyed by missionId alone; it is the same call the append-task contract
         * declares.
         */
        Observable<BaseResult<PrepareEntity>> taskAppendPrepare(long missionId);

        Observable<BaseResult> taskAppend(BaseReqParam baseReqParam);


        /**
         * Unlike its sibling calls, this one takes a typed PrepareCreateTaskReqBean instead of the
         * generic BaseReqParam.
         */
        Observable<BaseResult<PrepareCreateTaskEntity>> taskDispatchPrepare(PrepareCreateTaskReqBean reqBean);

        Observable<BaseResult> taskDispatch(BaseReqParam baseReqParam);
    }
}
