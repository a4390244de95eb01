/*
 * Builds the object graph for the search-task screen. A Builder collects a SearchTaskModule and an
 * AppComponent, and initialize wires providers from them. inject then places a SearchTaskPresenter
 * into a SearchTaskFragment. App-wide services (repository manager, Gson, Application,
 * RxErrorHandler, AppManager) are read from the AppComponent through small Provider adapters. The
 * model, the view binding and the presenter are each wrapped in DoubleCheck, so one component
 * instance builds each of them at most once. Nothing is fetched from the AppComponent while
 * building; the first inject call requests the presenter, which pulls in the model, the view and
 * the services.
 */
package com.obdedex.tsportapp.di.component;

import android.app.Application;
import com.google.gson.Gson;
import com.obdedex.tsportapp.di.module.SearchTaskModule;
import com.obdedex.tsportapp.di.module.SearchTaskModule_ProvideSearchTaskModelFactory;
import com.obdedex.tsportapp.di.module.SearchTaskModule_ProvideSearchTaskViewFactory;
import com.obdedex.tsportapp.mvp.contract.SearchTaskContract;
import com.obdedex.tsportapp.mvp.model.data.SearchTaskModel;
import com.obdedex.tsportapp.mvp.model.data.SearchTaskModel_Factory;
import com.obdedex.tsportapp.mvp.presenter.SearchTaskPresenter;
import com.obdedex.tsportapp.mvp.presenter.SearchTaskPresenter_Factory;
import com.obdedex.tsportapp.mvp.ui.search.fragment.SearchTaskFragment;
import com.xinhuamm.xinhuasdk.base.fragment.HBaseFragment_MembersInjector;
import com.xinhuamm.xinhuasdk.di.component.AppComponent;
import com.xinhuamm.xinhuasdk.integration.AppManager;
import com.xinhuamm.xinhuasdk.integration.IRepositoryManager;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class DaggerSearchTaskComponent implements SearchTaskComponent {
  /**
   * Adapter over AppComponent.repositoryManager(). It keeps no cache, so every get() asks the
   * AppComponent again; only the DoubleCheck layers above it hold on to results.
   */
  private com_xinhuamm_xinhuasdk_di_component_AppComponent_repositoryManager
      repositoryManagerProvider;

  private com_xinhuamm_xinhuasdk_di_component_AppComponent_gson gsonProvider;

  private com_xinhuamm_xinhuasdk_di_component_AppComponent_application applicationProvider;

  /**
   * Caches the concrete SearchTaskModel built from the repository manager, Gson and Application;
   * the contract-typed model provider below reads from it.
   */
  private Provider<SearchTaskModel> searchTaskModelProvider;

  /**
   * The model exposed as the contract interface, produced by the SearchTaskModule from
   * searchTaskModelProvider and cached so every presenter request shares one instance.
   */
  private Provider<SearchTaskContract.Model> provideSearchTaskModelProvider;

  private Provider<SearchTaskContract.View> provideSearchTaskViewProvider;

  private com_xinhuamm_xinhuasdk_di_component_AppComponent_rxErrorHandler rxErrorHandlerProvider;

  private com_xinhuamm_xinhuasdk_di_component_AppComponent_appManager appManagerProvider;

  /**
   * Root of the graph used by inject; because it is cached, repeated inject calls on the same
   * component instance receive the same presenter object.
   */
  private Provider<SearchTaskPresenter> searchTaskPresenterProvider;

  /**
   * Reached only through Builder.build, which has already rejected a missing module or
   * AppComponent, so initialize never reads a null builder field.
   */
  private DaggerSearchTaskComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Fields are assigned strictly in dependency order. Each factory keeps the provider objects
   * handed to it at creation, so passing a field before it is assigned would give the factory null
   * instead of a provider. For example, the model factory needs repositoryManagerProvider,
   * gsonProvider and applicationProvider already set.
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
    this.searchTaskModelProvider =
        DoubleCheck.provider(
            SearchTaskModel_Factory.create(
                repositoryManagerProvider, gsonProvider, applicationProvider));
    // Receives the module instance itself, so the SearchTaskModule given to the Builder decides
    // which contract model object is exposed.
    this.provideSearchTaskModelProvider =
        DoubleCheck.provider(
            SearchTaskModule_ProvideSearchTaskModelFactory.create(
                builder.searchTaskModule, searchTaskModelProvider));
    // The view depends only on the module; DoubleCheck makes the presenter see the same view
    // object however often it is requested.
    this.provideSearchTaskViewProvider =
        DoubleCheck.provider(
            SearchTaskModule_ProvideSearchTaskViewFactory.create(builder.searchTaskModule));
    this.rxErrorHandlerProvider =
        new com_xinhuamm_xinhuasdk_di_component_AppComponent_rxErrorHandler(builder.appComponent);
    this.appManagerProvider =
        new com_xinhuamm_xinhuasdk_di_component_AppComponent_appManager(builder.appComponent);
    // Built last because it consumes five providers from above. The Application adapter is shared
    // with the model factory, but since it is uncached it simply calls AppComponent.application()
    // each time.
    this.searchTaskPresenterProvider =
        DoubleCheck.provider(
            SearchTaskPresenter_Factory.create(
                provideSearchTaskModelProvider,
                provideSearchTaskViewProvider,
                rxErrorHandlerProvider,
                applicationProvider,
                appManagerProvider));
  }

  @Override
  public void inject(SearchTaskFragment searchFragment) {
    injectSearchTaskFragment(searchFragment);
  }

  /**
   * The get() call here starts the lazy chain. A null returned by the AppComponent for any service
   * surfaces here as a NullPointerException, not at build time. inject ignores the returned
   * fragment.
   */
  private SearchTaskFragment injectSearchTaskFragment(SearchTaskFragment instance) {
    HBaseFragment_MembersInjector.injectMPresenter(instance, searchTaskPresenterProvider.get());
    return instance;
  }

  /**
   * Holds the two required inputs; the setters may be called in any order, and a second call
   * replaces the first value.
   */
  public static final class Builder {
    private SearchTaskModule searchTaskModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * Checks the module before the AppComponent, so with both unset the IllegalStateException
     * names SearchTaskModule.
     */
    public SearchTaskComponent build() {
      if (searchTaskModule == null) {
        throw new IllegalStateException(SearchTaskModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerSearchTaskComponent(this);
    }

    /**
     * checkNotNull rejects a null module right away, so the failure points at this call instead of
     * at build.
     */
    public Builder searchTaskModule(SearchTaskModule searchTaskModule) {
      this.searchTaskModule = Preconditions.checkNotNull(searchTaskModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  /**
   * Each get() delegates to the AppComponent and turns a null result into a NullPointerException
   * carrying the message below; the other four adapters follow the same pattern.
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
   * Supplies the Gson instance the model factory needs, fetched anew on each get().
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
   * Shared by the model and presenter factories; each call goes back to
   * AppComponent.application().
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
   * Feeds only the presenter factory.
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
   * Feeds only the presenter factory, like the error-handler adapter above.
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
