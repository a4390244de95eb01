/*
 * Supplies the CreateNewTaskContract.View binding by reading the view held by a
 * CreateNewTaskModule and rejecting null with a NullPointerException that carries the given
 * message. create gives a reusable factory, and proxyProvideCreateNewTaskView does the same lookup
 * once on a given module.
 */
package com.obdedex.tsportapp.di.module;

import com.obdedex.tsportapp.mvp.contract.CreateNewTaskContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CreateNewTaskModule_ProvideCreateNewTaskViewFactory
    implements Factory<CreateNewTaskContract.View> {
  private final CreateNewTaskModule module;

  public CreateNewTaskModule_ProvideCreateNewTaskViewFactory(CreateNewTaskModule module) {
    this.module = module;
  }

  @Override
  public CreateNewTaskContract.View get() {
    return Preconditions.checkNotNull(
        module.provideCreateNewTaskView(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static CreateNewTaskModule_ProvideCreateNewTaskViewFactory create(
      CreateNewTaskModule module) {
    return new CreateNewTaskModule_ProvideCreateNewTaskViewFactory(module);
  }

  public static CreateNewTaskContract.View proxyProvideCreateNewTaskView(
      CreateNewTaskModule instance) {
    return Preconditions.checkNotNull(
        instance.provideCreateNewTaskView(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
