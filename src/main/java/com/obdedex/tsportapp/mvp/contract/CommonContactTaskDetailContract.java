/*
 * Declares the contact task detail screen's contract. The Model fetches the task detail, a paged
 * list of missions and the Weibo and WeChat automatic-mission steps as Observables. Each View
 * handler takes the type its matching call emits.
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
 * 通用联系人任务详情
 */
public interface CommonContactTaskDetailContract {

    interface View extends IView {

        void handleTaskDetail(TaskDetailAssiantResult result);

        /**
         * Receives one page of missions, so a list screen may call getMyTaskMissions again with
         * the next pageNum and append the results.
         */
        void handleGetMyTaskMissions(BaseResult<List<MissionEntity>> result);

        void handleAutoWeiboMission(BaseResult<AutoWeiboEntity> result);

        void handleAutoWeixinMissionBefore(BaseResult<AutoWeixinMissionBeforeEntity> result);

        /**
         * Unlike the general task detail contract, this handler gets no flag for the pass value
         * that was sent.
         */
        void handleAutoWeixinMissionAfter(BaseResult baseResult);
    }

    interface Model extends IModel {

        Observable<TaskDetailAssiantResult> taskDetail(long missionId);

        /**
         * Paging is chosen by the caller through pageNum and pageSize; this contract sets no start
         * value and no limit.
         */
        Observable<BaseResult<List<MissionEntity>>> getMyTaskMissions(long taskId, int pageNum, int pageSize);

        Observable<BaseResult<AutoWeiboEntity>> autoWeiboMission(BaseReqParam baseReqParam);

        /**
         * Takes a String noteId as its second argument, where the general task detail contract
         * takes a long userId at this point.
         */
        Observable<BaseResult<AutoWeixinMissionBeforeEntity>> autoWeixinMissionBefore(long missionId,String noteId);

        /**
         * pass is sent as an int, not a boolean, so the caller converts the choice to a number.
         */
        Observable<BaseResult> autoWeixinMissionAfter(long missionId,int pass);
    }
}
