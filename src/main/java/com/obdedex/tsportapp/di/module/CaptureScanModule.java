/*
 * Dagger module that binds the View given at construction and an injected CaptureScanModel to the
 * CaptureScanContract View and Model. Each binding is held once per FragmentScope component.
 */
package com.obdedex.tsportapp.di.module;

import com.obdedex.tsportapp.mvp.contract.CaptureScanContract;
import com.obdedex.tsportapp.mvp.model.data.CaptureScanModel;
import com.xinhuamm.xinhuasdk.di.scope.FragmentScope;

import dagger.Provides;

@dagger.Module
public class CaptureScanModule {
    private CaptureScanContract.View view;


    /**
     * The caller must pass the view in, since Dagger has no way to construct it.
     */
    public CaptureScanModule(CaptureScanContract.View view) {
        this.view = view;
    }

    @FragmentScope
    @Provides
    CaptureScanContract.View provideCaptureScanView() {
        return this.view;
    }


    @FragmentScope
    @Provides
    CaptureScanContract.Model provideCaptureScanModel(CaptureScanModel model) {
        return model;
    }
}
