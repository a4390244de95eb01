/*
 * Supplies the KnowledgeDBContract.View that KnowledgeDBModule returns. get() delegates to the
 * static proxy, which calls the module's provide method on each call and fails on null.
 */
package com.obdedex.tsportapp.di.module;

import com.obdedex.tsportapp.mvp.contract.KnowledgeDBContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * A {@link Factory} of {@link KnowledgeDBContract.View} which returns the non-null result of
 * {@code KnowledgeDBModule.provideKnowledgeDBView()}.
 */
@SuppressWarnings({"unchecked", "NullableProblems"})
public final class KnowledgeDBModule_ProvideKnowledgeDBViewFactory implements Factory<KnowledgeDBContract.View> {
  private final KnowledgeDBModule module;

  public KnowledgeDBModule_ProvideKnowledgeDBViewFactory(KnowledgeDBModule module) {
    this.module = module;
  }

  @Override
  public KnowledgeDBContract.View get() {
    return proxyProvideKnowledgeDBView(module);
  }

  public static KnowledgeDBModule_ProvideKnowledgeDBViewFactory create(KnowledgeDBModule module) {
    return new KnowledgeDBModule_ProvideKnowledgeDBViewFactory(module);
  }

  public static KnowledgeDBContract.View proxyProvideKnowledgeDBView(KnowledgeDBModule instance) {
    // A null view from the module surfaces here as a NullPointerException carrying this message,
    // so it is never handed to the consumer.
    return Preconditions.checkNotNull(instance.provideKnowledgeDBView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
