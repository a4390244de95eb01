/*
 * Supplies BindWeiboContract.View by returning the view stored in a BindWeiboModule. get and the
 * static proxy both reject a null result.
 */
package com.obdedex.tsportapp.di.module;

import com.obdedex.tsportapp.mvp.contract.BindWeiboContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class BindWeiboModule_ProvideBindWeiboViewFactory
        implements Factory<BindWeiboContract.View> {
    private final BindWeiboModule module;

    public BindWeiboModule_ProvideBindWeiboViewFactory(BindWeiboModule module) {
        this.module = module;
    }

    @Override
    public BindWeiboContract.View get() {
        // Because the module hands back its constructor argument, a null view surfaces here as a
        // NullPointerException on first request.
        return Preconditions.checkNotNull(
                module.provideBindWeiboView(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static BindWeiboModule_ProvideBindWeiboViewFactory create(BindWeiboModule module) {
        return new BindWeiboModule_ProvideBindWeiboViewFactory(module);
    }

    public static BindWeiboContract.View proxyProvideBindWeiboView(BindWeiboModule instance) {
        return Preconditions.checkNotNull(
                instance.provideBindWeiboView(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
