/*
 * Keeps the web screen's View passed at construction. It exposes that View, and the injected
 * WebModel typed as WebContract.Model, as FragmentScope bindings.
 */
package com.obdedex.tsportapp.di.module;

import com.obdedex.tsportapp.mvp.contract.WebContract;
import com.obdedex.tsportapp.mvp.model.data.WebModel;
import com.xinhuamm.xinhuasdk.di.scope.FragmentScope;

import dagger.Provides;

@dagger.Module
public class WebModule {
    private WebContract.View view;

    /**
     * 构建WebModule时,将View的实现类传进来,这样就可以提供View的实现类给presenter,
     *
     * @param view
     */
    public WebModule(WebContract.View view) {
        // Stored as given, with no null check in this class.
        this.view = view;
    }

    @FragmentScope
    @Provides
    WebContract.View provideWebView() {
        return this.view;
    }


    @FragmentScope
    @Provides
    WebContract.Model provideWebModel(WebModel model) {
        return model;
    }


}
