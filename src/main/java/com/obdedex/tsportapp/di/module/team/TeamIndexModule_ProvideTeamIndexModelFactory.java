/*
 * Produces TeamIndexContract.Model on each get() by fetching a TeamIndexModel from modelProvider
 * and passing it through provideTeamIndexModel, which returns its argument. create builds the
 * factory; proxyProvideTeamIndexModel does the same call on a given module and model.
 */
package com.obdedex.tsportapp.di.module.team;

import com.obdedex.tsportapp.mvp.contract.team.TeamIndexContract;
import com.obdedex.tsportapp.mvp.model.data.team.TeamIndexModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class TeamIndexModule_ProvideTeamIndexModelFactory
    implements Factory<TeamIndexContract.Model> {
  private final TeamIndexModule module;

  /**
   * Read on every get(), so whether models are shared is set by this provider.
   */
  private final Provider<TeamIndexModel> modelProvider;

  public TeamIndexModule_ProvideTeamIndexModelFactory(
      TeamIndexModule module, Provider<TeamIndexModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public TeamIndexContract.Model get() {
    // Throws NullPointerException with this message if the module method returns null.
    return Preconditions.checkNotNull(
        module.provideTeamIndexModel(modelProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static TeamIndexModule_ProvideTeamIndexModelFactory create(
      TeamIndexModule module, Provider<TeamIndexModel> modelProvider) {
    return new TeamIndexModule_ProvideTeamIndexModelFactory(module, modelProvider);
  }

  public static TeamIndexContract.Model proxyProvideTeamIndexModel(
      TeamIndexModule instance, TeamIndexModel model) {
    return Preconditions.checkNotNull(
        instance.provideTeamIndexModel(model),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
