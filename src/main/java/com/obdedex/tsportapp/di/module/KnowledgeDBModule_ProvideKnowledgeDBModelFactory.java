/*
 * Supplies a KnowledgeDBContract.Model by taking a KnowledgeDBModel from modelProvider and passing
 * it through KnowledgeDBModule.provideKnowledgeDBModel, then rejecting a null result. get() is the
 * instance path and proxyProvideKnowledgeDBModel is the static path, and both end in the same null
 * check.
 */
package com.obdedex.tsportapp.di.module;

import com.obdedex.tsportapp.mvp.contract.KnowledgeDBContract;
import com.obdedex.tsportapp.mvp.model.data.KnowledgeDBModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * A {@link Factory} of {@link KnowledgeDBContract.Model} which provides an instance through
 * {@link KnowledgeDBModule} from the injected {@link KnowledgeDBModel}.
 */
@SuppressWarnings({"unchecked", "NullableProblems"})
public final class KnowledgeDBModule_ProvideKnowledgeDBModelFactory implements Factory<KnowledgeDBContract.Model> {
  private final KnowledgeDBModule module;
  // This provider is queried on every get(). The factory keeps no model of its own, so any reuse
  // of one instance depends on this provider.
  private final Provider<KnowledgeDBModel> modelProvider;

  public KnowledgeDBModule_ProvideKnowledgeDBModelFactory(KnowledgeDBModule module,
      Provider<KnowledgeDBModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public KnowledgeDBContract.Model get() {
    return proxyProvideKnowledgeDBModel(module, modelProvider.get());
  }

  public static KnowledgeDBModule_ProvideKnowledgeDBModelFactory create(KnowledgeDBModule module,
                                                                              Provider<KnowledgeDBModel> modelProvider) {
    // This is the static equivalent of the constructor. It stores both arguments without checking
    // them.
    return new KnowledgeDBModule_ProvideKnowledgeDBModelFactory(module, modelProvider);
  }

  public static KnowledgeDBContract.Model proxyProvideKnowledgeDBModel(KnowledgeDBModule instance, KnowledgeDBModel model) {
    // checkNotNull throws a NullPointerException with this message when the module method returns
    // null, so callers never receive null.
    return Preconditions.checkNotNull(instance.provideKnowledgeDBModel(model), "Cannot return null from a non-@Nullable @Provides method");
  }
}
