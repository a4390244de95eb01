/*
 * Supplies TkListFragment_middle with a CountyTaskMainPresenter through Dagger. Builder takes a
 * CountyTaskMainModule and an AppComponent, and build() refuses to continue while either is unset.
 * initialize() connects the providers but creates nothing yet. The first inject() asks the
 * presenter provider for a value, which builds the model from AppComponent's repository manager,
 * Gson and Application, gets the view from the module, and adds the error handler, Application and
 * AppManager. DoubleCheck keeps one model, one view and one presenter for the life of each
 * component instance.
 */
package com.obdedex.tsportapp.di.component;

import android.app.Application;
import com.google.gson.Gson;
import com.obdedex.tsportapp.di.module.CountyTaskMainModule;
import com.obdedex.tsportapp.di.module.CountyTaskMainModule_ProvideCountyTaskMainModelFactory;
import com.obdedex.tsportapp.di.module.CountyTaskMainModule_ProvideCountyTaskMainViewFactory;
import com.obdedex.tsportapp.mvp.contract.CountyTaskMainContract;
import com.obdedex.tsportapp.mvp.model.data.CountyTaskMainModel;
import com.obdedex.tsportapp.mvp.model.data.CountyTaskMainModel_Factory;
import com.obdedex.tsportapp.mvp.presenter.CountyTaskMainPresenter;
import com.obdedex.tsportapp.mvp.presenter.CountyTaskMainPresenter_Factory;
import com.obdedex.tsportapp.mvp.ui.task.fragment.TkListFragment_middle;
import com.xinhuamm.xinhuasdk.base.fragment.HBaseFragment_MembersInjector;
import com.xinhuamm.xinhuasdk.di.component.AppComponent;
import com.xinhuamm.xinhuasdk.integration.AppManager;
import com.xinhuamm.xinhuasdk.integration.IRepositoryManager;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class DaggerCountyTaskMainComponent implements CountyTaskMainComponent {
  /**
   * Stores no value of its own; every get() calls AppComponent.repositoryManager() again.
   */
  private com_xinhuamm_xinhuasdk_di_component_AppComponent_repositoryManager
      repositoryManagerProvider;

  private com_xinhuamm_xinhuasdk_di_component_AppComponent_gson gsonProvider;

  /**
   * Shared by the model factory and the presenter factory, which each read it when they build.
   */
  private com_xinhuamm_xinhuasdk_di_component_AppComponent_application applicationProvider;

  /**
   * DoubleCheck keeps the first model built, so one component never creates a second model.
   */
  private Provider<CountyTaskMainModel> countyTaskMainModelProvider;

  /**
   * The module turns the cached model into the contract's Model type, and the result is cached
   * once more.
   */
  private Provider<CountyTaskMainContract.Model> provideCountyTaskMainModelProvider;

  private Provider<CountyTaskMainContract.View> provideCountyTaskMainViewProvider;

  private com_xinhuamm_xinhuasdk_di_component_AppComponent_rxErrorHandler rxErrorHandlerProvider;

  private com_xinhuamm_xinhuasdk_di_component_AppComponent_appManager appManagerProvider;

  /**
   * The only provider inject() reads; it caches the presenter after its first creation.
   */
  private Provider<CountyTaskMainPresenter> countyTaskMainPresenterProvider;

  /**
   * Reached only through Builder.build(), which has already rejected a missing module or
   * AppComponent.
   */
  private DaggerCountyTaskMainComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    // Order matters: every provider handed to a factory further down is assigned before that
    // factory is created, otherwise the factory would capture null.
    this.repositoryManagerProvider =
        new com_xinhuamm_xinhuasdk_di_component_AppComponent_repositoryManager(
            builder.appComponent);
    this.gsonProvider =
        new com_xinhuamm_xinhuasdk_di_component_AppComponent_gson(builder.appComponent);
    this.applicationProvider =
        new com_xinhuamm_xinhuasdk_di_component_AppComponent_application(builder.appComponent);
    this.countyTaskMainModelProvider =
        DoubleCheck.provider(
            CountyTaskMainModel_Factory.create(
                repositoryManagerProvider, gsonProvider, applicationProvider));
    this.provideCountyTaskMainModelProvider =
        DoubleCheck.provider(
            CountyTaskMainModule_ProvideCountyTaskMainModelFactory.create(
                builder.countyTaskMainModule, countyTaskMainModelProvider));
    // The view comes from the module alone, with no AppComponent input.
    this.provideCountyTaskMainViewProvider =
        DoubleCheck.provider(
            CountyTaskMainModule_ProvideCountyTaskMainViewFactory.create(
                builder.countyTaskMainModule));
    this.rxErrorHandlerProvider =
        new com_xinhuamm_xinhuasdk_di_component_AppComponent_rxErrorHandler(builder.appComponent);
    this.appManagerProvider =
        new com_xinhuamm_xinhuasdk_di_component_AppComponent_appManager(builder.appComponent);
    // The presenter factory receives the model, view, error handler, Application and AppManager
    // providers in this order.
    this.countyTaskMainPresenterProvider =
        DoubleCheck.provider(
            CountyTaskMainPresenter_Factory.create(
                provideCountyTaskMainModelProvider,
                provideCountyTaskMainViewProvider,
                rxErrorHandlerProvider,
                applicationProvider,
                appManagerProvider));
  }

  @Override
  public void inject(TkListFragment_middle tkListFragment_middle) {
    injectTkListFragment_middle(tkListFragment_middle);
  }

  private TkListFragment_middle injectTkListFragment_middle(TkListFragment_middle instance) {
    // The first call to get() creates the model, view and presenter; injecting two fragments with
    // this component gives both the same presenter.
    HBaseFragment_MembersInjector.injectMPresenter(instance, countyTaskMainPresenterProvider.get());
    return instance;
  }

  public static final class Builder {
    private CountyTaskMainModule countyTaskMainModule;

    private AppComponent appComponent;

    private Builder() {}

    public CountyTaskMainComponent build() {
      // The module is checked before the AppComponent, so it is the one named when both are
      // missing.
      if (countyTaskMainModule == null) {
        throw new IllegalStateException(
            CountyTaskMainModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerCountyTaskMainComponent(this);
    }

    public Builder countyTaskMainModule(CountyTaskMainModule countyTaskMainModule) {
      // A null module fails at once with NullPointerException, and a repeated call overwrites the
      // earlier value.
      this.countyTaskMainModule = Preconditions.checkNotNull(countyTaskMainModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      // Same immediate null rejection for the AppComponent.
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  /**
   * Turns AppComponent.repositoryManager() into a Provider without caching; the following adapters
   * do the same for their accessors.
   */
  private static class com_xinhuamm_xinhuasdk_di_component_AppComponent_repositoryManager
      implements Provider<IRepositoryManager> {
    private final AppComponent appComponent;

    com_xinhuamm_xinhuasdk_di_component_AppComponent_repositoryManager(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public IRepositoryManager get() {
      // A null result throws NullPointerException with this message rather than passing null to
      // the model factory.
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

    @Override
    public AppManager get() {
      // A null from appManager() surfaces only when the presenter is first created.
      return Preconditions.checkNotNull(
          appComponent.appManager(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
