/*
 * Builds and injects the presenter for CountyFeedBackFragment. The Builder requires a
 * CountyFeedBackModule and the AppComponent, and build() rejects a missing one before any provider
 * exists. initialize links the chain in dependency order: AppComponent adapters feed
 * CountyFeedBackModel, the module turns that into the contract model and supplies the view, and
 * CountyFeedBackPresenter is built from model, view, error handler, Application and AppManager.
 * inject() pulls that presenter and sets it on the fragment. DoubleCheck links are lazy and cache
 * their first result, so the AppComponent accessors are first called during the first inject().
 */
package com.obdedex.tsportapp.di.component;

import android.app.Application;
import com.google.gson.Gson;
import com.obdedex.tsportapp.di.module.CountyFeedBackModule;
import com.obdedex.tsportapp.di.module.CountyFeedBackModule_ProvideCountyFeedBackModelFactory;
import com.obdedex.tsportapp.di.module.CountyFeedBackModule_ProvideCountyFeedBackViewFactory;
import com.obdedex.tsportapp.mvp.contract.CountyFeedBackContract;
import com.obdedex.tsportapp.mvp.model.data.CountyFeedBackModel;
import com.obdedex.tsportapp.mvp.model.data.CountyFeedBackModel_Factory;
import com.obdedex.tsportapp.mvp.presenter.CountyFeedBackPresenter;
import com.obdedex.tsportapp.mvp.presenter.CountyFeedBackPresenter_Factory;
import com.obdedex.tsportapp.mvp.ui.task.fragment.CountyFeedBackFragment;
import com.xinhuamm.xinhuasdk.base.fragment.HBaseFragment_MembersInjector;
import com.xinhuamm.xinhuasdk.di.component.AppComponent;
import com.xinhuamm.xinhuasdk.integration.AppManager;
import com.xinhuamm.xinhuasdk.integration.IRepositoryManager;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Holds only providers, assigned once in initialize and never changed afterwards.
 */
public final class DaggerCountyFeedBackComponent implements CountyFeedBackComponent {
  /**
   * Calls appComponent.repositoryManager() on each get(); caching happens in the model link that
   * wraps it.
   */
  private com_xinhuamm_xinhuasdk_di_component_AppComponent_repositoryManager
      repositoryManagerProvider;

  private com_xinhuamm_xinhuasdk_di_component_AppComponent_gson gsonProvider;

  private com_xinhuamm_xinhuasdk_di_component_AppComponent_application applicationProvider;

  /**
   * The first get() creates CountyFeedBackModel from repository manager, Gson and Application, and
   * later calls reuse it.
   */
  private Provider<CountyFeedBackModel> countyFeedBackModelProvider;

  /**
   * The module's contract model, built from the cached model above and itself cached; the
   * presenter reads this one.
   */
  private Provider<CountyFeedBackContract.Model> provideCountyFeedBackModelProvider;

  /**
   * The module supplies the view; the DoubleCheck wrapper means the module is asked at most once
   * per component.
   */
  private Provider<CountyFeedBackContract.View> provideCountyFeedBackViewProvider;

  private com_xinhuamm_xinhuasdk_di_component_AppComponent_rxErrorHandler rxErrorHandlerProvider;

  private com_xinhuamm_xinhuasdk_di_component_AppComponent_appManager appManagerProvider;

  /**
   * One presenter per component instance, shared by every fragment this component injects.
   */
  private Provider<CountyFeedBackPresenter> countyFeedBackPresenterProvider;

  /**
   * Called only from build(), once both required inputs are known to be set.
   */
  private DaggerCountyFeedBackComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Each create call captures the provider objects it is given, so a provider must be assigned
   * before any later line passes it; reordering so that the presenter comes first would capture
   * null fields and fail on first use.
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
    // provideCountyFeedBackModelProvider, which asks this provider, which reads three AppComponent
    // accessors; on later inject() calls the cached presenter is returned and none of this runs
    // again.
    this.countyFeedBackModelProvider =
        DoubleCheck.provider(
            CountyFeedBackModel_Factory.create(
                repositoryManagerProvider, gsonProvider, applicationProvider));
    this.provideCountyFeedBackModelProvider =
        DoubleCheck.provider(
            CountyFeedBackModule_ProvideCountyFeedBackModelFactory.create(
                builder.countyFeedBackModule, countyFeedBackModelProvider));
    this.provideCountyFeedBackViewProvider =
        DoubleCheck.provider(
            CountyFeedBackModule_ProvideCountyFeedBackViewFactory.create(
                builder.countyFeedBackModule));
    // Needed only by the presenter factory, hence set just before it.
    this.rxErrorHandlerProvider =
        new com_xinhuamm_xinhuasdk_di_component_AppComponent_rxErrorHandler(builder.appComponent);
    this.appManagerProvider =
        new com_xinhuamm_xinhuasdk_di_component_AppComponent_appManager(builder.appComponent);
    this.countyFeedBackPresenterProvider =
        DoubleCheck.provider(
            CountyFeedBackPresenter_Factory.create(
                provideCountyFeedBackModelProvider,
                provideCountyFeedBackViewProvider,
                rxErrorHandlerProvider,
                applicationProvider,
                appManagerProvider));
  }

  /**
   * Forwards to the private injector; its return value is not used.
   */
  @Override
  public void inject(CountyFeedBackFragment fragment) {
    injectCountyFeedBackFragment(fragment);
  }

  private CountyFeedBackFragment injectCountyFeedBackFragment(CountyFeedBackFragment instance) {
    // Same presenter object on every call for this component; a null from any AppComponent
    // accessor in the chain is raised here, on the first call, as a NullPointerException.
    HBaseFragment_MembersInjector.injectMPresenter(instance, countyFeedBackPresenterProvider.get());
    return instance;
  }

  /**
   * Gathers the two required inputs; setters may be called in any order or more than once, and the
   * last value is kept.
   */
  public static final class Builder {
    private CountyFeedBackModule countyFeedBackModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * Throws IllegalStateException with the missing type's name; the module is checked before the
     * AppComponent, so it is named when both are absent.
     */
    public CountyFeedBackComponent build() {
      if (countyFeedBackModule == null) {
        throw new IllegalStateException(
            CountyFeedBackModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerCountyFeedBackComponent(this);
    }

    /**
     * A null argument throws NullPointerException immediately via Preconditions.checkNotNull, so
     * it never reaches build().
     */
    public Builder countyFeedBackModule(CountyFeedBackModule countyFeedBackModule) {
      this.countyFeedBackModule = Preconditions.checkNotNull(countyFeedBackModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  /**
   * Adapts one AppComponent accessor to a Provider, calling it on every get() and turning a null
   * result into a NullPointerException with the given message.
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
   * Gson adapter; only the model factory reads it.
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
