/*
 * Loads paged missions for a gallery through getTaskMissionsBySlide and disables one mission
 * through disableMission, with one View handler for each result.
 */
package com.obdedex.tsportapp.mvp.contract;

import com.obdedex.tsportapp.mvp.model.entity.TaskDealBean;
import com.obdedex.tsportapp.mvp.model.entity.param.BaseReqParam;
import com.obdedex.tsportapp.mvp.model.entity.real.BasePagerResult;
import com.obdedex.tsportapp.mvp.model.entity.real.BaseResult;
import com.xinhuamm.xinhuasdk.mvp.IModel;
import com.xinhuamm.xinhuasdk.mvp.IView;

import io.reactivex.Observable;

import java.util.List;

public interface ImageGalleryContract {

    interface View extends IView {

        /**
         * Receives a BasePagerResult, not a BaseResult, so paging data comes in its own wrapper
         * type.
         */
        void handleGetTaskMissionsBySlide(BasePagerResult<List<TaskDealBean>> basePagerResult);

        void handleDisableMission(BaseResult result);
    }

    interface Model extends IModel {

        Observable<BasePagerResult<List<TaskDealBean>>> getTaskMissionsBySlide(BaseReqParam baseReqParam);

        /**
         * Keyed only by missionId; the plain BaseResult gives the outcome.
         */
        Observable<BaseResult> disableMission(long missionId);
    }
}
