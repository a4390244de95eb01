/*
 * Builds and injects a CountyReceiveTaskPresenter into MiddleReceiveTaskListFragment. A Builder
 * takes a CountyReceiveTaskModule and the AppComponent, and build() refuses to proceed unless both
 * were given. initialize links the providers once, in dependency order: AppComponent adapters feed
 * CountyReceiveTaskModel, the module exposes it as the contract model and supplies the view, and
 * the presenter combines these with error handler, Application and AppManager. inject() alone
 * consumes the chain. Links wrapped in DoubleCheck create their object on first request and return
 * the same one thereafter, so the first inject() triggers all construction.
 */
package com.obdedex.tsportapp.di.component;

import android.app.Application;
import com.google.gson.Gson;
import com.obdedex.tsportapp.di.module.CountyReceiveTaskModule;
import com.obdedex.tsportapp.di.module.CountyReceiveTaskModule_ProvideCountyReceiveTaskModelFactory;
import com.obdedex.tsportapp.di.module.CountyReceiveTaskModule_ProvideCountyReceiveTaskViewFactory;
import com.obdedex.tsportapp.mvp.contract.CountyReceiveTaskContract;
import com.obdedex.tsportapp.mvp.model.data.CountyReceiveTaskModel;
import com.obdedex.tsportapp.mvp.model.data.CountyReceiveTaskModel_Factory;
import com.obdedex.tsportapp.mvp.presenter.CountyReceiveTaskPresenter;
import com.obdedex.tsportapp.mvp.presenter.CountyReceiveTaskPresenter_Factory;
import com.obdedex.tsportapp.mvp.ui.task.fragment.MiddleReceiveTaskListFragment;
import com.xinhuamm.xinhuasdk.base.fragment.HBaseFragment_MembersInjector;
import com.xinhuamm.xinhuasdk.di.component.AppComponent;
import com.xinhuamm.xinhuasdk.integration.AppManager;
import com.xinhuamm.xinhuasdk.integration.IRepositoryManager;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * The injected fragment is MiddleReceiveTaskListFragment while the module, model and presenter are
 * the CountyReceiveTask set; the presenter type must stay one that the fragment's injector
 * accepts.
 */
public final class DaggerCountyReceiveTaskComponent implements CountyReceiveTaskComponent {
  /**
   * Calls appComponent.repositoryManager() on every get(); the model link above it does the
   * caching.
   */
  private com_xinhuamm_xinhuasdk_di_component_AppComponent_repositoryManager
      repositoryManagerProvider;

  private com_xinhuamm_xinhuasdk_di_component_AppComponent_gson gsonProvider;

  private com_xinhuamm_xinhuasdk_di_component_AppComponent_application applicationProvider;

  /**
   * The first get() creates CountyReceiveTaskModel from repository manager, Gson and Application,
   * and later calls reuse that instance.
   */
  private Provider<CountyReceiveTaskModel> countyReceiveTaskModelProvider;

  /**
   * The contract model the module builds from the cached model, cached again; this is what the
   * presenter factory reads.
   */
  private Provider<CountyReceiveTaskContract.Model> provideCountyReceiveTaskModelProvider;

  /**
   * The view supplied by the module, cached so the module's view provision runs once at most per
   * component.
   */
  private Provider<CountyReceiveTaskContract.View> provideCountyReceiveTaskViewProvider;

  private com_xinhuamm_xinhuasdk_di_component_AppComponent_rxErrorHandler rxErrorHandlerProvider;

  private com_xinhuamm_xinhuasdk_di_component_AppComponent_appManager appManagerProvider;

  /**
   * Exactly one presenter per component; every fragment this component injects gets the same
   * object.
   */
  private Provider<CountyReceiveTaskPresenter> countyReceiveTaskPresenterProvider;

  /**
   * Reached only through build(), which has already checked both inputs for null.
   */
  private DaggerCountyReceiveTaskComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Each create call keeps the provider objects passed to it, so a field must be assigned before
   * any line that hands it on; reordering the presenter above its inputs would capture nulls that
   * fail on the first get().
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
    // Example: on the first inject(), the presenter provider asks
    // provideCountyReceiveTaskModelProvider, which asks this provider, which calls
    // repositoryManager(), gson() and application(); a later inject() gets the cached presenter
    // without touching them.
    this.countyReceiveTaskModelProvider =
        DoubleCheck.provider(
            CountyReceiveTaskModel_Factory.create(
                repositoryManagerProvider, gsonProvider, applicationProvider));
    this.provideCountyReceiveTaskModelProvider =
        DoubleCheck.provider(
            CountyReceiveTaskModule_ProvideCountyReceiveTaskModelFactory.create(
                builder.countyReceiveTaskModule, countyReceiveTaskModelProvider));
    this.provideCountyReceiveTaskViewProvider =
        DoubleCheck.provider(
            CountyReceiveTaskModule_ProvideCountyReceiveTaskViewFactory.create(
                builder.countyReceiveTaskModule));
    // Only the presenter factory reads these two adapters, so they are set just before it.
    this.rxErrorHandlerProvider =
        new com_xinhuamm_xinhuasdk_di_component_AppComponent_rxErrorHandler(builder.appComponent);
    this.appManagerProvider =
        new com_xinhuamm_xinhuasdk_di_component_AppComponent_appManager(builder.appComponent);
    this.countyReceiveTaskPresenterProvider =
        DoubleCheck.provider(
            CountyReceiveTaskPresenter_Factory.create(
                provideCountyReceiveTaskModelProvider,
                provideCountyReceiveTaskViewProvider,
                rxErrorHandlerProvider,
                applicationProvider,
                appManagerProvider));
  }

  /**
   * Passes the fragment to the private injector and discards the returned reference.
   */
  @Override
  public void inject(MiddleReceiveTaskListFragment fragment) {
    injectMiddleReceiveTaskListFragment(fragment);
  }

  private MiddleReceiveTaskListFragment injectMiddleReceiveTaskListFragment(
      MiddleReceiveTaskListFragment instance) {
    // Because the presenter provider caches, the same object is set on every call; a null from any
    // AppComponent accessor in the chain is raised here, on the first call, as a
    // NullPointerException.
    HBaseFragment_MembersInjector.injectMPresenter(
        instance, countyReceiveTaskPresenterProvider.get());
    return instance;
  }

  /**
   * Holds both required inputs; setters work in any order and may be repeated, the last value
   * winning.
   */
  public static final class Builder {
    private CountyReceiveTaskModule countyReceiveTaskModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * Throws IllegalStateException naming the missing type; with both unset the module is
     * reported, since it is checked first.
     */
    public CountyReceiveTaskComponent build() {
      if (countyReceiveTaskModule == null) {
        throw new IllegalStateException(
            CountyReceiveTaskModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerCountyReceiveTaskComponent(this);
    }

    /**
     * A null argument fails here at once with NullPointerException from
     * Preconditions.checkNotNull, so it never reaches build().
     */
    public Builder countyReceiveTaskModule(CountyReceiveTaskModule countyReceiveTaskModule) {
      this.countyReceiveTaskModule = Preconditions.checkNotNull(countyReceiveTaskModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  /**
   * Exposes one AppComponent accessor as a Provider; the accessor runs on every get(), and a null
   * result becomes a NullPointerException carrying the message below.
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
   * Gson adapter, read only by the model factory.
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
   * Application adapter, shared by the model factory and the presenter factory.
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
   * RxErrorHandler adapter, read only by the presenter factory.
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
   * AppManager adapter, read only by the presenter factory.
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
