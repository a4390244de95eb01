/*
 * Produces a KnowledgeDetailContract.Model for KnowledgeDetailModule. Each get() fetches a
 * KnowledgeDetailModel from modelProvider, passes it to provideKnowledgeDetailModel, and returns
 * the result after a null check. Because that module method returns its argument, the object
 * returned is the provider's instance typed as the contract.
 */
package com.obdedex.tsportapp.di.module;

import com.obdedex.tsportapp.mvp.contract.KnowledgeDetailContract;
import com.obdedex.tsportapp.mvp.model.data.KnowledgeDetailModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({"unchecked", "NullableProblems"})
public final class KnowledgeDetailModule_ProvideKnowledgeDetailModelFactory implements Factory<KnowledgeDetailContract.Model> {
  private final KnowledgeDetailModule module;
  // This provider is asked again on every get(), because the factory caches nothing.
  private final Provider<KnowledgeDetailModel> modelProvider;

  public KnowledgeDetailModule_ProvideKnowledgeDetailModelFactory(KnowledgeDetailModule module,
      Provider<KnowledgeDetailModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public KnowledgeDetailContract.Model get() {
    return proxyProvideKnowledgeDetailModel(module, modelProvider.get());
  }

  public static KnowledgeDetailModule_ProvideKnowledgeDetailModelFactory create(KnowledgeDetailModule module,
                                                                                      Provider<KnowledgeDetailModel> modelProvider) {
    return new KnowledgeDetailModule_ProvideKnowledgeDetailModelFactory(module, modelProvider);
  }

  public static KnowledgeDetailContract.Model proxyProvideKnowledgeDetailModel(KnowledgeDetailModule instance, KnowledgeDetailModel model) {
    // Throws a NullPointerException with this message if the module yields null. With the module
    // shown, that happens only when modelProvider supplied null.
    return Preconditions.checkNotNull(instance.provideKnowledgeDetailModel(model), "Cannot return null from a non-@Nullable @Provides method");
  }
}
