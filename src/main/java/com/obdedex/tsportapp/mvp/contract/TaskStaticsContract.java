/*
 * Declares a statistics query filtered by a task status string, returned as an RxJava Observable
 * of a wrapped TaskStaticsBean list, and the View handler that receives that list.
 */
package com.obdedex.tsportapp.mvp.contract;

import com.obdedex.tsportapp.mvp.model.entity.TaskStaticsBean;
import com.obdedex.tsportapp.mvp.model.entity.real.BaseResult;
import com.xinhuamm.xinhuasdk.mvp.IModel;
import com.xinhuamm.xinhuasdk.mvp.IView;

import io.reactivex.Observable;

import java.util.List;

public interface TaskStaticsContract {

    interface Model extends IModel {
        Observable<BaseResult<List<TaskStaticsBean>>> getTaskStatics(String taskStatus);
    }
    interface View extends IView {
        void handleGetTaskStatics(BaseResult<List<TaskStaticsBean>> listBaseResult);
    }
}
