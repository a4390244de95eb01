/*
 * Returns the TeamIndexContract.View held by a TeamIndexModule; both get() and the static proxy
 * call provideTeamIndexView and reject null.
 */
package com.obdedex.tsportapp.di.module.team;

import com.obdedex.tsportapp.mvp.contract.team.TeamIndexContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class TeamIndexModule_ProvideTeamIndexViewFactory
    implements Factory<TeamIndexContract.View> {
  private final TeamIndexModule module;

  public TeamIndexModule_ProvideTeamIndexViewFactory(TeamIndexModule module) {
    this.module = module;
  }

  @Override
  public TeamIndexContract.View get() {
    // A module given a null view fails here with NullPointerException at first request.
    return Preconditions.checkNotNull(
        module.provideTeamIndexView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static equivalent of the constructor.
   */
  public static TeamIndexModule_ProvideTeamIndexViewFactory create(TeamIndexModule module) {
    return new TeamIndexModule_ProvideTeamIndexViewFactory(module);
  }

  /**
   * Same check on a module supplied directly.
   */
  public static TeamIndexContract.View proxyProvideTeamIndexView(TeamIndexModule instance) {
    return Preconditions.checkNotNull(
        instance.provideTeamIndexView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
