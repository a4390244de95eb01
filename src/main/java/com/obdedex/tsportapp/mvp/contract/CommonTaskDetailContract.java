/*
 * Declares the general task detail screen's contract. It loads the detail, paged missions and the
 * Weibo and WeChat automatic-mission steps as Observables. It mirrors the contact version, except
 * that the WeChat steps take different arguments.
 */
package com.obdedex.tsportapp.mvp.contract;

import com.obdedex.tsportapp.mvp.model.entity.param.BaseReqParam;
import com.obdedex.tsportapp.mvp.model.entity.real.AutoWeiboEntity;
import com.obdedex.tsportapp.mvp.model.entity.real.AutoWeixinMissionBeforeEntity;
import com.obdedex.tsportapp.mvp.model.entity.real.BaseResult;
import com.obdedex.tsportapp.mvp.model.entity.real.MissionEntity;
import com.obdedex.tsportapp.mvp.model.entity.realext.TaskDetailAssiantResult;
import com.xinhuamm.xinhuasdk.mvp.IModel;
import com.xinhuamm.xinhuasdk.mvp.IView;

import io.reactivex.Observable;

import java.util.List;

/**
 * 通用任务
 */
public interface CommonTaskDetailContract {

    interface View extends IView {

        void handleTaskDetail(TaskDetailAssiantResult result);

        /**
         * Receives one page of missions, chosen by the pageNum and pageSize passed to
         * getMyTaskMissions.
         */
        void handleGetMyTaskMissions(BaseResult<List<MissionEntity>> result);

        void handleAutoWeiboMission(BaseResult<AutoWeiboEntity> result);

        void handleAutoWeixinMissionBefore(BaseResult<AutoWeixinMissionBeforeEntity> result);

        /**
         * isPass is passed beside the result because BaseResult alone does not say which choice
         * was submitted.
         */
        void handleAutoWeixinMissionAfter(BaseResult baseResult,boolean isPass);
    }

    interface Model extends IModel {

        Observable<TaskDetailAssiantResult> taskDetail(long missionId);

        Observable<BaseResult<List<MissionEntity>>> getMyTaskMissions(long taskId, int pageNum, int pageSize);

        Observable<BaseResult<AutoWeiboEntity>> autoWeiboMission(BaseReqParam baseReqParam);

        /**
         * Second argument is a long userId here, where the contact contract passes a String
         * noteId.
         */
        Observable<BaseResult<AutoWeixinMissionBeforeEntity>> autoWeixinMissionBefore(long missionId,long userId);

        /**
         * The same choice reaches handleAutoWeixinMissionAfter as a boolean, so the int pass and
         * the boolean isPass must be kept in step.
         */
        Observable<BaseResult> autoWeixinMissionAfter(long missionId,int pass);
    }
}
