/*
 * Dagger module that exposes a caller-supplied BindWeiboContract.View and an injected
 * BindWeiboModel as the contract's Model. Both bindings are cached per FragmentScope component.
 */
package com.obdedex.tsportapp.di.module;

import com.obdedex.tsportapp.mvp.contract.BindWeiboContract;
import com.obdedex.tsportapp.mvp.model.data.BindWeiboModel;
import com.xinhuamm.xinhuasdk.di.scope.FragmentScope;

import dagger.Provides;

@dagger.Module
public class BindWeiboModule {
    private BindWeiboContract.View view;


    /**
     * The view cannot be created by Dagger, so it arrives through this constructor.
     */
    public BindWeiboModule(BindWeiboContract.View view) {
        this.view = view;
    }

    @FragmentScope
    @Provides
    BindWeiboContract.View provideBindWeiboView() {
        return this.view;
    }


    @FragmentScope
    @Provides
    BindWeiboContract.Model provideBindWeiboModel(BindWeiboModel model) {
        return model;
    }
}
