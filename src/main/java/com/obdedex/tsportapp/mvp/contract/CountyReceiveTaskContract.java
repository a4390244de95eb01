/*
 * Loads the county's received task list through getTaskList and passes the page of
 * Dispatched_tasks it emits to handleTaskList.
 */
package com.obdedex.tsportapp.mvp.contract;

import com.obdedex.tsportapp.mvp.model.entity.param.BaseReqParam;
import com.obdedex.tsportapp.mvp.model.entity.real.BaseResult;
import com.obdedex.tsportapp.mvp.model.entity.real.Dispatched_tasks;
import com.xinhuamm.xinhuasdk.mvp.IModel;
import com.xinhuamm.xinhuasdk.mvp.IView;

import io.reactivex.Observable;

import java.util.List;

public interface CountyReceiveTaskContract {

    interface View extends IView {

        void handleTaskList(BaseResult<List<Dispatched_tasks>> baseResult);
    }

    interface Model extends IModel {

        /**
         * Shares its signature with the other task list contracts, so any difference between the
         * lists lies in the BaseReqParam contents.
         */
        Observable<BaseResult<List<Dispatched_tasks>>> getTaskList(BaseReqParam baseReqParam);
    }
}
