/*
 * Returns the CreateFeigeTaskContract.View held by a CreateFeigeTaskModule; get() and the static
 * proxy both call provideCreateFeigeTaskView and refuse a null result.
 */
package com.obdedex.tsportapp.di.module.task;

import com.obdedex.tsportapp.mvp.contract.CreateFeigeTaskContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CreateFeigeTaskModule_ProvideCreateFeigeTaskViewFactory
    implements Factory<CreateFeigeTaskContract.View> {
  private final CreateFeigeTaskModule module;

  public CreateFeigeTaskModule_ProvideCreateFeigeTaskViewFactory(CreateFeigeTaskModule module) {
    this.module = module;
  }

  @Override
  public CreateFeigeTaskContract.View get() {
    // A module built with a null view fails here with NullPointerException, so the null never
    // reaches the code that asked for the view.
    return Preconditions.checkNotNull(
        module.provideCreateFeigeTaskView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static counterpart of the constructor.
   */
  public static CreateFeigeTaskModule_ProvideCreateFeigeTaskViewFactory create(
      CreateFeigeTaskModule module) {
    return new CreateFeigeTaskModule_ProvideCreateFeigeTaskViewFactory(module);
  }

  /**
   * Same null-checked call on a module passed in.
   */
  public static CreateFeigeTaskContract.View proxyProvideCreateFeigeTaskView(
      CreateFeigeTaskModule instance) {
    return Preconditions.checkNotNull(
        instance.provideCreateFeigeTaskView(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
