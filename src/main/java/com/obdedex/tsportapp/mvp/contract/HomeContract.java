/*
 * Declares the home screen's contract. The Model loads the home page, checks the version, fetches
 * the task list, uploads gt data, sends reminders and prepares tasks, all as Observables. The View
 * has one handler for each result.
 */
package com.obdedex.tsportapp.mvp.contract;

import com.obdedex.tsportapp.mvp.model.entity.param.BaseReqParam;
import com.obdedex.tsportapp.mvp.model.entity.real.BaseResult;
import com.obdedex.tsportapp.mvp.model.entity.real.Dispatched_tasks;
import com.obdedex.tsportapp.mvp.model.entity.real.PrepareCreateTaskEntity;
import com.obdedex.tsportapp.mvp.model.entity.realext.HomePageResult;
import com.obdedex.tsportapp.mvp.model.entity.realext.VersionCheckResult;
import com.xinhuamm.xinhuasdk.mvp.IModel;
import com.xinhuamm.xinhuasdk.mvp.IView;

import io.reactivex.Observable;

import java.util.List;

public interface HomeContract {
    interface View extends IView {

        void handleHomePage(HomePageResult result);

        void handleVersionCheck(VersionCheckResult result);

        void handleTaskList(BaseResult<List<Dispatched_tasks>> result);

        void handleGtUpload(BaseResult result);

        void handleTaskRemind(BaseResult result);

        void handleTaskPrepare(BaseResult<PrepareCreateTaskEntity> result);
    }

    interface Model extends IModel {

        /**
         * Home page and version check emit their own result types instead of a generic BaseResult,
         * so their handlers parse those types.
         */
        Observable<HomePageResult> homePage(BaseReqParam baseReqParam);

        Observable<VersionCheckResult> versionCheck(BaseReqParam baseReqParam);

        /**
         * Same task list call as the list contracts, with filters and paging carried in
         * BaseReqParam.
         */
        Observable<BaseResult<List<Dispatched_tasks>>> getTaskList(BaseReqParam baseReqParam);

        Observable<BaseResult> gtUpload(BaseReqParam baseReqParam);

        /**
         * Reminder and prepare repeat the county feedback signatures, so a change to the shared
         * request shape affects both contracts.
         */
        Observable<BaseResult> taskRemind(BaseReqParam reqBean);

        Observable<BaseResult<PrepareCreateTaskEntity>> taskPrepare(BaseReqParam reqBean);
    }
}
