/*
 * Builds and injects a CountyOtherTaskPresenter into MiddleCloseTaskListFragment. The Builder must
 * receive a CountyOtherTaskModule and the AppComponent, and build() fails fast when either is
 * missing. initialize links providers in dependency order: AppComponent adapters feed
 * CountyOtherTaskModel, the module turns that into the contract model and supplies the view, and
 * the presenter is assembled from those plus error handler, Application and AppManager. inject()
 * is the single entry point that pulls the presenter. DoubleCheck links build lazily and then
 * reuse their first result for the life of this component.
 */
package com.obdedex.tsportapp.di.component;

import android.app.Application;
import com.google.gson.Gson;
import com.obdedex.tsportapp.di.module.CountyOtherTaskModule;
import com.obdedex.tsportapp.di.module.CountyOtherTaskModule_ProvideCountyOtherTaskModelFactory;
import com.obdedex.tsportapp.di.module.CountyOtherTaskModule_ProvideCountyOtherTaskViewFactory;
import com.obdedex.tsportapp.mvp.contract.CountyOtherTaskContract;
import com.obdedex.tsportapp.mvp.model.data.CountyOtherTaskModel;
import com.obdedex.tsportapp.mvp.model.data.CountyOtherTaskModel_Factory;
import com.obdedex.tsportapp.mvp.presenter.CountyOtherTaskPresenter;
import com.obdedex.tsportapp.mvp.presenter.CountyOtherTaskPresenter_Factory;
import com.obdedex.tsportapp.mvp.ui.task.fragment.MiddleCloseTaskListFragment;
import com.xinhuamm.xinhuasdk.base.fragment.HBaseFragment_MembersInjector;
import com.xinhuamm.xinhuasdk.di.component.AppComponent;
import com.xinhuamm.xinhuasdk.integration.AppManager;
import com.xinhuamm.xinhuasdk.integration.IRepositoryManager;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * The fragment injected here is MiddleCloseTaskListFragment, while every provider and module is
 * the CountyOtherTask set; changes to either side must keep the presenter type accepted by that
 * fragment's injector.
 */
public final class DaggerCountyOtherTaskComponent implements CountyOtherTaskComponent {
  /**
   * Reads appComponent.repositoryManager() on each get() and does not cache it; the model link
   * above it does.
   */
  private com_xinhuamm_xinhuasdk_di_component_AppComponent_repositoryManager
      repositoryManagerProvider;

  private com_xinhuamm_xinhuasdk_di_component_AppComponent_gson gsonProvider;

  private com_xinhuamm_xinhuasdk_di_component_AppComponent_application applicationProvider;

  /**
   * Cached model: the first get() creates CountyOtherTaskModel from repository manager, Gson and
   * Application, and later calls return that object.
   */
  private Provider<CountyOtherTaskModel> countyOtherTaskModelProvider;

  /**
   * The contract model the module derives from the cached model, itself cached; this is the model
   * the presenter is given.
   */
  private Provider<CountyOtherTaskContract.Model> provideCountyOtherTaskModelProvider;

  /**
   * The view comes from the module and is cached, so the module's view provision runs no more than
   * once per component.
   */
  private Provider<CountyOtherTaskContract.View> provideCountyOtherTaskViewProvider;

  private com_xinhuamm_xinhuasdk_di_component_AppComponent_rxErrorHandler rxErrorHandlerProvider;

  private com_xinhuamm_xinhuasdk_di_component_AppComponent_appManager appManagerProvider;

  /**
   * Single presenter per component, so two fragments injected by one component share it.
   */
  private Provider<CountyOtherTaskPresenter> countyOtherTaskPresenterProvider;

  /**
   * Only build() reaches this, after confirming both inputs are present.
   */
  private DaggerCountyOtherTaskComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * The factories keep the provider objects they are given at create time, so each provider must
   * be assigned before a later line passes it on; assigning the presenter earlier would capture
   * null fields that fail on first get().
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    this.repositoryManagerProvider =
        new com_xinhuamm_xinhuasdk_di_component_AppComponent_repositoryManager(
            builder.appComponent);
    this.gsonProvider =
        new com_xinhuamm_xinhuasdk_di_component_AppComponent_gson(builder.appComponent);
    this.applicationProvider =
        new com_xinhuamm_xinhuasdk_di_component_AppComponent_application(builder.appComponent);
    // Example: the first inject() asks the presenter provider, which asks
    // provideCountyOtherTaskModelProvider, then this provider, which calls three AppComponent
    // accessors; a second inject() returns the cached presenter and calls none of them.
    this.countyOtherTaskModelProvider =
        DoubleCheck.provider(
            CountyOtherTaskModel_Factory.create(
                repositoryManagerProvider, gsonProvider, applicationProvider));
    this.provideCountyOtherTaskModelProvider =
        DoubleCheck.provider(
            CountyOtherTaskModule_ProvideCountyOtherTaskModelFactory.create(
                builder.countyOtherTaskModule, countyOtherTaskModelProvider));
    this.provideCountyOtherTaskViewProvider =
        DoubleCheck.provider(
            CountyOtherTaskModule_ProvideCountyOtherTaskViewFactory.create(
                builder.countyOtherTaskModule));
    // Used solely by the presenter factory, so placed just before it.
    this.rxErrorHandlerProvider =
        new com_xinhuamm_xinhuasdk_di_component_AppComponent_rxErrorHandler(builder.appComponent);
    this.appManagerProvider =
        new com_xinhuamm_xinhuasdk_di_component_AppComponent_appManager(builder.appComponent);
    this.countyOtherTaskPresenterProvider =
        DoubleCheck.provider(
            CountyOtherTaskPresenter_Factory.create(
                provideCountyOtherTaskModelProvider,
                provideCountyOtherTaskViewProvider,
                rxErrorHandlerProvider,
                applicationProvider,
                appManagerProvider));
  }

  /**
   * Hands off to the private injector and ignores the fragment it returns.
   */
  @Override
  public void inject(MiddleCloseTaskListFragment fragment) {
    injectMiddleCloseTaskListFragment(fragment);
  }

  private MiddleCloseTaskListFragment injectMiddleCloseTaskListFragment(
      MiddleCloseTaskListFragment instance) {
    // The presenter provider is cached, so every call passes the same object; a null from any
    // AppComponent accessor in the chain appears here, on the first call, as a
    // NullPointerException.
    HBaseFragment_MembersInjector.injectMPresenter(
        instance, countyOtherTaskPresenterProvider.get());
    return instance;
  }

  /**
   * Collects the two required inputs; setters can be called in any order or repeatedly, with the
   * last value kept.
   */
  public static final class Builder {
    private CountyOtherTaskModule countyOtherTaskModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * Throws IllegalStateException with the missing type's name; the module check comes first, so
     * it is the one reported when both are unset.
     */
    public CountyOtherTaskComponent build() {
      if (countyOtherTaskModule == null) {
        throw new IllegalStateException(
            CountyOtherTaskModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerCountyOtherTaskComponent(this);
    }

    /**
     * Preconditions.checkNotNull throws NullPointerException for a null argument here, so build()
     * sees null only for a setter that was never called.
     */
    public Builder countyOtherTaskModule(CountyOtherTaskModule countyOtherTaskModule) {
      this.countyOtherTaskModule = Preconditions.checkNotNull(countyOtherTaskModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  /**
   * Turns one AppComponent accessor into a Provider: each get() calls the accessor again, and a
   * null result becomes a NullPointerException with the message below.
   */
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

  /**
   * Gson adapter; only the model factory uses it.
   */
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

  /**
   * Application adapter, passed to both the model and the presenter factory.
   */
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
   * RxErrorHandler adapter, used only by the presenter factory.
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

  /**
   * AppManager adapter, used only by the presenter factory.
   */
  private static class com_xinhuamm_xinhuasdk_di_component_AppComponent_appManager
      implements Provider<AppManager> {
    private final AppComponent appComponent;

    com_xinhuamm_xinhuasdk_di_component_AppComponent_appManager(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public AppManager get() {
      return Preconditions.checkNotNull(
          appComponent.appManager(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
