/*
 * Supplies AppendTaskContract.View by reading the view held in an AppendTaskModule. Both get and
 * the static proxy call provideAppendTaskView and throw if it returns null.
 */
package com.obdedex.tsportapp.di.module;

import com.obdedex.tsportapp.mvp.contract.AppendTaskContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppendTaskModule_ProvideAppendTaskViewFactory
        implements Factory<AppendTaskContract.View> {
    private final AppendTaskModule module;

    public AppendTaskModule_ProvideAppendTaskViewFactory(AppendTaskModule module) {
        this.module = module;
    }

    @Override
    public AppendTaskContract.View get() {
        // The module returns whatever view its constructor received, so a module built with null
        // fails here on first use, not when it is constructed.
        return Preconditions.checkNotNull(
                module.provideAppendTaskView(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static AppendTaskModule_ProvideAppendTaskViewFactory create(AppendTaskModule module) {
        return new AppendTaskModule_ProvideAppendTaskViewFactory(module);
    }

    public static AppendTaskContract.View proxyProvideAppendTaskView(AppendTaskModule instance) {
        return Preconditions.checkNotNull(
                instance.provideAppendTaskView(),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
