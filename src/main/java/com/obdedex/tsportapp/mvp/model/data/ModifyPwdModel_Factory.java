/*
 * Builds ModifyPwdModel instances for the injector from stored providers of a repository manager,
 * a Gson and an Application. get() pulls one value from each and passes them positionally to the
 * ModifyPwdModel constructor, making a new object per call because nothing is cached. create() is
 * a static equivalent of calling the constructor with the same three providers.
 */
package com.obdedex.tsportapp.mvp.model.data;

import android.app.Application;

import com.google.gson.Gson;
import com.xinhuamm.xinhuasdk.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ModifyPwdModel_Factory implements Factory<ModifyPwdModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  public ModifyPwdModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  /**
   * The three values are fetched fresh on every call, in the constructor's parameter order.
   */
  @Override
  public ModifyPwdModel get() {
    return new ModifyPwdModel(
        repositoryManagerProvider.get(), gsonProvider.get(), applicationProvider.get());
  }

  public static ModifyPwdModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    return new ModifyPwdModel_Factory(repositoryManagerProvider, gsonProvider, applicationProvider);
  }
}
