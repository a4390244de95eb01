/*
 * Turns OpinionReportModule's Model provides method into a Dagger Factory. get() asks
 * modelProvider for an OpinionReportModel, passes it through provideOpinionReportModel (which
 * returns it as is) and null-checks the result. The static create method builds the factory, and
 * the static proxy runs the same call on a caller-supplied model.
 */
package com.obdedex.tsportapp.di.module;

import com.obdedex.tsportapp.mvp.contract.OpinionReportContract;
import com.obdedex.tsportapp.mvp.model.data.OpinionReportModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class OpinionReportModule_ProvideOpinionReportModelFactory
    implements Factory<OpinionReportContract.Model> {
  private final OpinionReportModule module;

  private final Provider<OpinionReportModel> modelProvider;

  public OpinionReportModule_ProvideOpinionReportModelFactory(
      OpinionReportModule module, Provider<OpinionReportModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public OpinionReportContract.Model get() {
    // Throws a NullPointerException with the message below instead of returning null, so get()
    // never yields null.
    return Preconditions.checkNotNull(
        module.provideOpinionReportModel(modelProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static OpinionReportModule_ProvideOpinionReportModelFactory create(
      OpinionReportModule module, Provider<OpinionReportModel> modelProvider) {
    return new OpinionReportModule_ProvideOpinionReportModelFactory(module, modelProvider);
  }

  public static OpinionReportContract.Model proxyProvideOpinionReportModel(
      OpinionReportModule instance, OpinionReportModel model) {
    return Preconditions.checkNotNull(
        instance.provideOpinionReportModel(model),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
