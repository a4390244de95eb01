/*
 * Provides ScoreRecordListContract.View through ScoreRecordListModule as a Dagger Factory; get()
 * and the static proxy both return the view the module was built with.
 */
package com.obdedex.tsportapp.di.module;

import com.obdedex.tsportapp.mvp.contract.ScoreRecordListContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ScoreRecordListModule_ProvideScoreRecordListViewFactory
    implements Factory<ScoreRecordListContract.View> {
  private final ScoreRecordListModule module;

  public ScoreRecordListModule_ProvideScoreRecordListViewFactory(ScoreRecordListModule module) {
    this.module = module;
  }

  @Override
  public ScoreRecordListContract.View get() {
    // If that view is null, this throws a NullPointerException on every call instead of returning
    // null to the injection site; nothing is cached between calls.
    return Preconditions.checkNotNull(
        module.provideScoreRecordListView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ScoreRecordListModule_ProvideScoreRecordListViewFactory create(
      ScoreRecordListModule module) {
    return new ScoreRecordListModule_ProvideScoreRecordListViewFactory(module);
  }

  public static ScoreRecordListContract.View proxyProvideScoreRecordListView(
      ScoreRecordListModule instance) {
    return Preconditions.checkNotNull(
        instance.provideScoreRecordListView(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
