/*
 * Hands out the KnowledgeDetailContract.View stored in KnowledgeDetailModule. get() forwards to
 * the static proxy, which reads provideKnowledgeDetailView() on each call and rejects null.
 */
package com.obdedex.tsportapp.di.module;

import com.obdedex.tsportapp.mvp.contract.KnowledgeDetailContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * A {@link Factory} of {@link KnowledgeDetailContract.View} which returns the non-null result of
 * {@code KnowledgeDetailModule.provideKnowledgeDetailView()}.
 */
@SuppressWarnings({"unchecked", "NullableProblems"})
public final class KnowledgeDetailModule_ProvideKnowledgeDetailViewFactory implements Factory<KnowledgeDetailContract.View> {
  private final KnowledgeDetailModule module;

  public KnowledgeDetailModule_ProvideKnowledgeDetailViewFactory(KnowledgeDetailModule module) {
    this.module = module;
  }

  @Override
  public KnowledgeDetailContract.View get() {
    return proxyProvideKnowledgeDetailView(module);
  }

  public static KnowledgeDetailModule_ProvideKnowledgeDetailViewFactory create(KnowledgeDetailModule module) {
    return new KnowledgeDetailModule_ProvideKnowledgeDetailViewFactory(module);
  }

  public static KnowledgeDetailContract.View proxyProvideKnowledgeDetailView(KnowledgeDetailModule instance) {
    // The module returns the view given to its constructor, so constructing KnowledgeDetailModule
    // with null makes this throw a NullPointerException on the first get().
    return Preconditions.checkNotNull(instance.provideKnowledgeDetailView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
