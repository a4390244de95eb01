/*
 * Provides BindWeiboContract.Model. get pulls a BindWeiboModel from modelProvider, hands it to the
 * module's provide method and throws on null. create builds the factory, and the static proxy
 * applies the same null check to a model passed in directly.
 */
package com.obdedex.tsportapp.di.module;

import com.obdedex.tsportapp.mvp.contract.BindWeiboContract;
import com.obdedex.tsportapp.mvp.model.data.BindWeiboModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BindWeiboModule_ProvideBindWeiboModelFactory
        implements Factory<BindWeiboContract.Model> {
    private final BindWeiboModule module;

    private final Provider<BindWeiboModel> modelProvider;

    public BindWeiboModule_ProvideBindWeiboModelFactory(
            BindWeiboModule module, Provider<BindWeiboModel> modelProvider) {
        this.module = module;
        this.modelProvider = modelProvider;
    }

    @Override
    public BindWeiboContract.Model get() {
        // modelProvider is consulted on every call, so this factory alone never reuses an earlier
        // model.
        return Preconditions.checkNotNull(
                module.provideBindWeiboModel(modelProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static BindWeiboModule_ProvideBindWeiboModelFactory create(
            BindWeiboModule module, Provider<BindWeiboModel> modelProvider) {
        return new BindWeiboModule_ProvideBindWeiboModelFactory(module, modelProvider);
    }

    public static BindWeiboContract.Model proxyProvideBindWeiboModel(
            BindWeiboModule instance, BindWeiboModel model) {
        // Throws a NullPointerException carrying this message if the module returns null.
        return Preconditions.checkNotNull(
                instance.provideBindWeiboModel(model),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
