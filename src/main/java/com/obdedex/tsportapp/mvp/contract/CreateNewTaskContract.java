/*
 * Declares the new task screen's contract. The Model fetches OSS settings, prepare data for a new
 * task or a copied one, and submits the task, all as Observables. The View has one handler for
 * each result.
 */
package com.obdedex.tsportapp.mvp.contract;

import com.obdedex.tsportapp.mvp.model.entity.PrepareEntity;
import com.obdedex.tsportapp.mvp.model.entity.param.BaseReqParam;
import com.obdedex.tsportapp.mvp.model.entity.real.AliOssObjectEntity;
import com.obdedex.tsportapp.mvp.model.entity.real.BaseResult;
import com.obdedex.tsportapp.mvp.model.entity.real.PrepareCreateTaskEntity;
import com.xinhuamm.xinhuasdk.mvp.IModel;
import com.xinhuamm.xinhuasdk.mvp.IView;

import io.reactivex.Observable;

public interface CreateNewTaskContract {

    interface View extends IView {

        void handleOssConfig(AliOssObjectEntity result);

        void handleTaskPrepare(BaseResult<PrepareCreateTaskEntity> result);

        /**
         * Takes a bare PrepareEntity although taskCopyPrepare emits it inside a BaseResult, so the
         * wrapper is removed before this is called.
         */
        void handleTaskCopyPrepare(PrepareEntity prepareEntity);

        void handleTaskAdd(BaseResult baseResult);
    }

    interface Model extends IModel {

        Observable<BaseResult<AliOssObjectEntity>> ossConfig(BaseReqParam baseReqParam);

        /**
         * Prepares a blank task from BaseReqParam, while taskCopyPrepare builds from an existing
         * missionId.
         */
        Observable<BaseResult<PrepareCreateTaskEntity>> taskPrepare(BaseReqParam baseReqParam);

        /**
         * The id of the mission to copy is the only input.
         */
        Observable<BaseResult<PrepareEntity>> taskCopyPrepare(long missionId);

        Observable<BaseResult> taskAdd(BaseReqParam baseReqParam);
    }
}
