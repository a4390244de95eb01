/*
 * Provides ScoreRecordListContract.Model through ScoreRecordListModule as a Dagger Factory. On
 * get(), the ScoreRecordListModel from modelProvider goes through provideScoreRecordListModel,
 * which returns it unchanged, and is then null-checked. The static proxy does the same for a model
 * the caller already holds, and create is a plain constructor call.
 */
package com.obdedex.tsportapp.di.module;

import com.obdedex.tsportapp.mvp.contract.ScoreRecordListContract;
import com.obdedex.tsportapp.mvp.model.data.ScoreRecordListModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ScoreRecordListModule_ProvideScoreRecordListModelFactory
    implements Factory<ScoreRecordListContract.Model> {
  private final ScoreRecordListModule module;

  private final Provider<ScoreRecordListModel> modelProvider;

  public ScoreRecordListModule_ProvideScoreRecordListModelFactory(
      ScoreRecordListModule module, Provider<ScoreRecordListModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public ScoreRecordListContract.Model get() {
    // A null from modelProvider reaches this check unchanged and becomes a NullPointerException
    // carrying the message below.
    return Preconditions.checkNotNull(
        module.provideScoreRecordListModel(modelProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ScoreRecordListModule_ProvideScoreRecordListModelFactory create(
      ScoreRecordListModule module, Provider<ScoreRecordListModel> modelProvider) {
    return new ScoreRecordListModule_ProvideScoreRecordListModelFactory(module, modelProvider);
  }

  public static ScoreRecordListContract.Model proxyProvideScoreRecordListModel(
      ScoreRecordListModule instance, ScoreRecordListModel model) {
    return Preconditions.checkNotNull(
        instance.provideScoreRecordListModel(model),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
