/*
 * Turns OpinionReportModule's View provides method into a Dagger Factory. Both get() and the
 * static proxy return the view passed to that module's constructor, or throw a
 * NullPointerException if it was null.
 */
package com.obdedex.tsportapp.di.module;

import com.obdedex.tsportapp.mvp.contract.OpinionReportContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class OpinionReportModule_ProvideOpinionReportViewFactory
    implements Factory<OpinionReportContract.View> {
  private final OpinionReportModule module;

  public OpinionReportModule_ProvideOpinionReportViewFactory(OpinionReportModule module) {
    this.module = module;
  }

  @Override
  public OpinionReportContract.View get() {
    return Preconditions.checkNotNull(
        module.provideOpinionReportView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Only stores the module; no view is fetched until get() is called, so a null view is not
   * detected here.
   */
  public static OpinionReportModule_ProvideOpinionReportViewFactory create(OpinionReportModule module) {
    return new OpinionReportModule_ProvideOpinionReportViewFactory(module);
  }

  public static OpinionReportContract.View proxyProvideOpinionReportView(OpinionReportModule instance) {
    return Preconditions.checkNotNull(
        instance.provideOpinionReportView(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
