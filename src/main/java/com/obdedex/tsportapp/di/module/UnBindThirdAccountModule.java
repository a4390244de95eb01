/*
 * Captures the View for the third-party account unbinding screen when constructed. It exposes that
 * View, and the injected UnBindThirdAccountModel typed as the contract Model, as FragmentScope
 * bindings that the matching factories read.
 */
package com.obdedex.tsportapp.di.module;

import com.obdedex.tsportapp.mvp.contract.UnBindThirdAccountContract;
import com.obdedex.tsportapp.mvp.model.data.UnBindThirdAccountModel;
import com.xinhuamm.xinhuasdk.di.scope.FragmentScope;

import dagger.Provides;

@dagger.Module
public class UnBindThirdAccountModule {
    private UnBindThirdAccountContract.View view;

    /**
     * 构建UnBindThirdAccountModule时,将View的实现类传进来,这样就可以提供View的实现类给presenter,
     *
     * @param view
     */
    public UnBindThirdAccountModule(UnBindThirdAccountContract.View view) {
        this.view = view;
    }

    @FragmentScope
    @Provides
    UnBindThirdAccountContract.View provideUnBindThirdAccountView() {
        // Returns the constructor argument unchanged, and the view factory, not this method,
        // applies the non-null check.
        return this.view;
    }


    @FragmentScope
    @Provides
    UnBindThirdAccountContract.Model provideUnBindThirdAccountModel(UnBindThirdAccountModel model) {
        return model;
    }


}
