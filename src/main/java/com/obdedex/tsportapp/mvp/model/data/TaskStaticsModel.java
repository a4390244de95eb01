/*
 * Produces task statistics without any network call. getTaskStatics builds three fixed label and
 * value beans in memory and wraps them in a BaseResult whose error code is 0. The result has the
 * same Observable of BaseResult shape the service-backed models return. The injected Gson and
 * Application are kept until onDestroy clears them.
 */
package com.obdedex.tsportapp.mvp.model.data;

import android.app.Application;

import com.google.gson.Gson;
import com.obdedex.tsportapp.mvp.contract.TaskStaticsContract;
import com.obdedex.tsportapp.mvp.model.entity.TaskStaticsBean;
import com.obdedex.tsportapp.mvp.model.entity.real.BaseResult;
import com.xinhuamm.xinhuasdk.di.scope.FragmentScope;
import com.xinhuamm.xinhuasdk.integration.IRepositoryManager;
import com.xinhuamm.xinhuasdk.mvp.BaseModel;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

@FragmentScope
public class TaskStaticsModel extends BaseModel implements TaskStaticsContract.Model {
    @Inject
    public TaskStaticsModel(IRepositoryManager repositoryManager, Gson gson, Application application) {
        super(repositoryManager);
        this.mGson = gson;
        this.mApplication = application;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }

    private Gson mGson;
    private Application mApplication;

    @Override
    public Observable<BaseResult<List<TaskStaticsBean>>> getTaskStatics(String userid) {
        // A new list is built on each call, so changing one returned list does not affect later
        // calls.
        List<TaskStaticsBean> list = new ArrayList<>();
        // Ids run 1 to 3 in insertion order. The values are preformatted strings, e.g. "50", "78%"
        // and "10:30", so nothing is computed or formatted here.
        TaskStaticsBean bean1 = new TaskStaticsBean(1, "发布任务数", "50");
        TaskStaticsBean bean2 = new TaskStaticsBean(2, "任务完成率", "78%");
        TaskStaticsBean bean3 = new TaskStaticsBean(3, "完成平均耗时", "10:30");
        list.add(bean1);
        list.add(bean2);
        list.add(bean3);
        // Observable.just emits the list once and then completes. flatMap turns that one list into
        // one BaseResult, so subscribers receive exactly one item.
        return Observable.just(list).flatMap(new Function<List<TaskStaticsBean>, ObservableSource<BaseResult<List<TaskStaticsBean>>>>() {
            @Override
            public ObservableSource<BaseResult<List<TaskStaticsBean>>> apply(@NonNull List<TaskStaticsBean> taskStaticsBeen) throws Exception {
                BaseResult<List<TaskStaticsBean>> baseResult = new BaseResult<List<TaskStaticsBean>>();
                // The error code is set to 0 and the list becomes the data. No other setter is
                // called on the result.
                baseResult.setError_code(0);
                baseResult.setData(taskStaticsBeen);
                return Observable.just(baseResult);
            }
        });
    }
}
