/*
 * Dagger module that binds the feedback screen's contract types. It stores the View given to its
 * constructor and returns it, and it returns the injected CommonTaskFeedBackModel as the
 * contract's Model.
 */
package com.obdedex.tsportapp.di.module;

import com.obdedex.tsportapp.mvp.contract.CommonTaskFeedBackContract;
import com.obdedex.tsportapp.mvp.model.data.CommonTaskFeedBackModel;
import com.xinhuamm.xinhuasdk.di.scope.FragmentScope;

import dagger.Provides;

/**
 * 通知任务--我的反馈-个人
 */

@dagger.Module
public class CommonTaskFeedBackModule {
    /**
     * Set once in the constructor and returned as it is. A null here makes the view factory's null
     * check throw when the view is requested.
     */
    private CommonTaskFeedBackContract.View view;

    /**
     * 构建CommonTaskFeedBackModule时,将View的实现类传进来,这样就可以提供View的实现类给presenter
     *
     * @param view
     */
    public CommonTaskFeedBackModule(CommonTaskFeedBackContract.View view) {
        this.view = view;
    }

    @FragmentScope
    @Provides
    CommonTaskFeedBackContract.View provideCommonTaskFeedBackView() {
        return this.view;
    }


    @FragmentScope
    @Provides
    CommonTaskFeedBackContract.Model provideCommonTaskFeedBackModel(CommonTaskFeedBackModel model) {
        return model;
    }
}
