/*
 * Declares a task list query that takes a BaseReqParam and returns an RxJava Observable of a
 * wrapped Dispatched_tasks list, with a View handler for that same type. Its declarations match
 * those in SearchTaskContract.
 */
package com.obdedex.tsportapp.mvp.contract;

import com.obdedex.tsportapp.mvp.model.entity.param.BaseReqParam;
import com.obdedex.tsportapp.mvp.model.entity.real.BaseResult;
import com.obdedex.tsportapp.mvp.model.entity.real.Dispatched_tasks;
import com.xinhuamm.xinhuasdk.mvp.IModel;
import com.xinhuamm.xinhuasdk.mvp.IView;

import io.reactivex.Observable;

import java.util.List;

public interface TaskMainContract {

    interface View extends IView {
        void handleTaskList(BaseResult<List<Dispatched_tasks>>  baseResult);
    }

    interface Model extends IModel {
        Observable<BaseResult<List<Dispatched_tasks>>> getTaskList(final BaseReqParam param);
    }
}
