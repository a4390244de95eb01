/*
 * Creates UnBindThirdAccountModel for Dagger. It keeps providers for the repository manager, Gson
 * and Application and resolves them only on demand. create is a static shortcut to the
 * constructor, so both paths yield an identical factory holding the same three providers.
 */
package com.obdedex.tsportapp.mvp.model.data;

import android.app.Application;

import com.google.gson.Gson;
import com.xinhuamm.xinhuasdk.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UnBindThirdAccountModel_Factory
    implements Factory<UnBindThirdAccountModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  public UnBindThirdAccountModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public UnBindThirdAccountModel get() {
    // Each get pulls a current value from all three providers and builds a separate model. Calling
    // it twice gives two models unless the providers or the surrounding component arrange
    // otherwise.
    return new UnBindThirdAccountModel(
        repositoryManagerProvider.get(), gsonProvider.get(), applicationProvider.get());
  }

  public static UnBindThirdAccountModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    return new UnBindThirdAccountModel_Factory(
        repositoryManagerProvider, gsonProvider, applicationProvider);
  }

}
