/*
 * Wires the opinion sending screen, injecting an OpinionSendPresenter into OpinionSendFragment.
 * Construction goes only through the Builder, which demands an OpinionSendModule and an
 * AppComponent. The private constructor lets initialize connect the AppComponent adapters, the
 * cached model and view bindings, and finally the cached presenter. Each inject call reads that
 * presenter and stores it in the fragment's base-class field.
 */
package com.obdedex.tsportapp.di.component;

import android.app.Application;
import com.google.gson.Gson;
import com.obdedex.tsportapp.di.module.OpinionSendModule;
import com.obdedex.tsportapp.di.module.OpinionSendModule_ProvideOpinionSendModelFactory;
import com.obdedex.tsportapp.di.module.OpinionSendModule_ProvideOpinionSendViewFactory;
import com.obdedex.tsportapp.mvp.contract.OpinionSendContract;
import com.obdedex.tsportapp.mvp.model.data.OpinionSendModel;
import com.obdedex.tsportapp.mvp.model.data.OpinionSendModel_Factory;
import com.obdedex.tsportapp.mvp.presenter.OpinionSendPresenter;
import com.obdedex.tsportapp.mvp.presenter.OpinionSendPresenter_Factory;
import com.obdedex.tsportapp.mvp.ui.account.opinion.fragment.OpinionSendFragment;
import com.xinhuamm.xinhuasdk.base.fragment.HBaseFragment_MembersInjector;
import com.xinhuamm.xinhuasdk.di.component.AppComponent;
import com.xinhuamm.xinhuasdk.integration.AppManager;
import com.xinhuamm.xinhuasdk.integration.IRepositoryManager;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class DaggerOpinionSendComponent implements OpinionSendComponent {
  /**
   * Adapter fields like this one forward each get() to the AppComponent and store nothing, so
   * caching happens only in the DoubleCheck layers built above them.
   */
  private com_xinhuamm_xinhuasdk_di_component_AppComponent_repositoryManager
      repositoryManagerProvider;

  private com_xinhuamm_xinhuasdk_di_component_AppComponent_gson gsonProvider;

  private com_xinhuamm_xinhuasdk_di_component_AppComponent_application applicationProvider;

  /**
   * DoubleCheck makes this create the OpinionSendModel once per component, on the first get(), and
   * return it from then on.
   */
  private Provider<OpinionSendModel> opinionSendModelProvider;

  private Provider<OpinionSendContract.Model> provideOpinionSendModelProvider;

  private Provider<OpinionSendContract.View> provideOpinionSendViewProvider;

  private com_xinhuamm_xinhuasdk_di_component_AppComponent_rxErrorHandler rxErrorHandlerProvider;

  private com_xinhuamm_xinhuasdk_di_component_AppComponent_appManager appManagerProvider;

  /**
   * Scoped to this component: separate components built from separate Builders each hold a
   * different presenter, while repeated injections from one component share it.
   */
  private Provider<OpinionSendPresenter> opinionSendPresenterProvider;

  private DaggerOpinionSendComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    // The adapters are built before the factories because each factory captures the provider
    // fields passed to it; a provider still unassigned at that point would be captured as null.
    this.repositoryManagerProvider =
        new com_xinhuamm_xinhuasdk_di_component_AppComponent_repositoryManager(
            builder.appComponent);
    this.gsonProvider =
        new com_xinhuamm_xinhuasdk_di_component_AppComponent_gson(builder.appComponent);
    this.applicationProvider =
        new com_xinhuamm_xinhuasdk_di_component_AppComponent_application(builder.appComponent);
    this.opinionSendModelProvider =
        DoubleCheck.provider(
            OpinionSendModel_Factory.create(
                repositoryManagerProvider, gsonProvider, applicationProvider));
    // The module turns the cached concrete OpinionSendModel into the OpinionSendContract.Model the
    // presenter asks for, so only one model instance exists.
    this.provideOpinionSendModelProvider =
        DoubleCheck.provider(
            OpinionSendModule_ProvideOpinionSendModelFactory.create(
                builder.opinionSendModule, opinionSendModelProvider));
    // Takes only the module, so the presenter's view is whatever the module holds; the result is
    // cached like the model.
    this.provideOpinionSendViewProvider =
        DoubleCheck.provider(
            OpinionSendModule_ProvideOpinionSendViewFactory.create(builder.opinionSendModule));
    this.rxErrorHandlerProvider =
        new com_xinhuamm_xinhuasdk_di_component_AppComponent_rxErrorHandler(builder.appComponent);
    this.appManagerProvider =
        new com_xinhuamm_xinhuasdk_di_component_AppComponent_appManager(builder.appComponent);
    // The presenter receives the model and view bindings above plus the error handler, Application
    // and AppManager adapters, which are read only when the presenter is first built.
    this.opinionSendPresenterProvider =
        DoubleCheck.provider(
            OpinionSendPresenter_Factory.create(
                provideOpinionSendModelProvider,
                provideOpinionSendViewProvider,
                rxErrorHandlerProvider,
                applicationProvider,
                appManagerProvider));
  }

  @Override
  public void inject(OpinionSendFragment OpinionSendFragment) {
    injectOpinionSendFragment(OpinionSendFragment);
  }

  private OpinionSendFragment injectOpinionSendFragment(OpinionSendFragment instance) {
    // On the first call this get() constructs the whole chain; any null from the AppComponent is
    // thrown as NullPointerException at this point.
    HBaseFragment_MembersInjector.injectMPresenter(instance, opinionSendPresenterProvider.get());
    return instance;
  }

  public static final class Builder {
    private OpinionSendModule opinionSendModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * Missing parts are reported one at a time: if both are absent, only the module's
     * IllegalStateException is thrown, because it is checked first.
     */
    public OpinionSendComponent build() {
      if (opinionSendModule == null) {
        throw new IllegalStateException(
            OpinionSendModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerOpinionSendComponent(this);
    }

    public Builder opinionSendModule(OpinionSendModule opinionSendModule) {
      // A null argument throws NullPointerException here, so build() can only fail for a setter
      // that was never called.
      this.opinionSendModule = Preconditions.checkNotNull(opinionSendModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  private static class com_xinhuamm_xinhuasdk_di_component_AppComponent_repositoryManager
      implements Provider<IRepositoryManager> {
    private final AppComponent appComponent;

    com_xinhuamm_xinhuasdk_di_component_AppComponent_repositoryManager(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public IRepositoryManager get() {
      return Preconditions.checkNotNull(
          appComponent.repositoryManager(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class com_xinhuamm_xinhuasdk_di_component_AppComponent_gson
      implements Provider<Gson> {
    private final AppComponent appComponent;

    com_xinhuamm_xinhuasdk_di_component_AppComponent_gson(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Gson get() {
      return Preconditions.checkNotNull(
          appComponent.gson(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class com_xinhuamm_xinhuasdk_di_component_AppComponent_application
      implements Provider<Application> {
    private final AppComponent appComponent;

    com_xinhuamm_xinhuasdk_di_component_AppComponent_application(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Application get() {
      return Preconditions.checkNotNull(
          appComponent.application(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Checks rxErrorHandler() for null on each get(); because the presenter is cached, in practice
   * this runs once per component.
   */
  private static class com_xinhuamm_xinhuasdk_di_component_AppComponent_rxErrorHandler
      implements Provider<RxErrorHandler> {
    private final AppComponent appComponent;

    com_xinhuamm_xinhuasdk_di_component_AppComponent_rxErrorHandler(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public RxErrorHandler get() {
      return Preconditions.checkNotNull(
          appComponent.rxErrorHandler(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class com_xinhuamm_xinhuasdk_di_component_AppComponent_appManager
      implements Provider<AppManager> {
    private final AppComponent appComponent;

    com_xinhuamm_xinhuasdk_di_component_AppComponent_appManager(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    /**
     * Same pattern for AppManager: a null result is turned into a NullPointerException with the
     * message below.
     */
    @Override
    public AppManager get() {
      return Preconditions.checkNotNull(
          appComponent.appManager(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
