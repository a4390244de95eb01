/*
 * Assembles dependencies for the group-selection screen and installs a SelectGroupsPresenter into
 * a SelectGroupsFragment. The Builder must receive both a SelectGroupsModule and an AppComponent
 * before build succeeds. initialize then links AppComponent-backed adapters to the model, view and
 * presenter factories. Model, view and presenter are wrapped in DoubleCheck and so become single
 * instances per component object, while the five app services are re-read from the AppComponent on
 * each request. No object in the chain is created until inject first asks for the presenter.
 */
package com.obdedex.tsportapp.di.component;

import android.app.Application;
import com.google.gson.Gson;
import com.obdedex.tsportapp.di.module.SelectGroupsModule;
import com.obdedex.tsportapp.di.module.SelectGroupsModule_ProvideSelectGroupsModelFactory;
import com.obdedex.tsportapp.di.module.SelectGroupsModule_ProvideSelectGroupsViewFactory;
import com.obdedex.tsportapp.mvp.contract.SelectGroupsContract;
import com.obdedex.tsportapp.mvp.model.data.SelectGroupsModel;
import com.obdedex.tsportapp.mvp.model.data.SelectGroupsModel_Factory;
import com.obdedex.tsportapp.mvp.presenter.SelectGroupsPresenter;
import com.obdedex.tsportapp.mvp.presenter.SelectGroupsPresenter_Factory;
import com.obdedex.tsportapp.mvp.ui.task.fragment.SelectGroupsFragment;
import com.xinhuamm.xinhuasdk.base.fragment.HBaseFragment_MembersInjector;
import com.xinhuamm.xinhuasdk.di.component.AppComponent;
import com.xinhuamm.xinhuasdk.integration.AppManager;
import com.xinhuamm.xinhuasdk.integration.IRepositoryManager;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class DaggerSelectGroupsComponent implements SelectGroupsComponent {
  /**
   * Thin uncached wrapper around AppComponent.repositoryManager(); any reuse of its result comes
   * from the cached model provider that consumes it.
   */
  private com_xinhuamm_xinhuasdk_di_component_AppComponent_repositoryManager
      repositoryManagerProvider;

  private com_xinhuamm_xinhuasdk_di_component_AppComponent_gson gsonProvider;

  private com_xinhuamm_xinhuasdk_di_component_AppComponent_application applicationProvider;

  /**
   * Single cached SelectGroupsModel per component, constructed from the repository manager, Gson
   * and Application adapters.
   */
  private Provider<SelectGroupsModel> selectGroupsModelProvider;

  /**
   * Contract-typed model obtained from the SelectGroupsModule using the concrete model above;
   * cached so the presenter never receives two different models.
   */
  private Provider<SelectGroupsContract.Model> provideSelectGroupsModelProvider;

  /**
   * View supplied by the module, cached for the same reason as the model.
   */
  private Provider<SelectGroupsContract.View> provideSelectGroupsViewProvider;

  private com_xinhuamm_xinhuasdk_di_component_AppComponent_rxErrorHandler rxErrorHandlerProvider;

  private com_xinhuamm_xinhuasdk_di_component_AppComponent_appManager appManagerProvider;

  /**
   * Final provider that inject reads; its cache means injecting twice through one component yields
   * the same presenter.
   */
  private Provider<SelectGroupsPresenter> selectGroupsPresenterProvider;

  /**
   * Private so that instances come only from Builder.build, after both inputs have been checked
   * for null.
   */
  private DaggerSelectGroupsComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * The order of assignments matters: a factory keeps whatever provider references it is given
   * when created, so each provider must be assigned before it is passed on. Here the three service
   * adapters come first, then the model, then the module-level model and view, and finally the
   * presenter.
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
    this.selectGroupsModelProvider =
        DoubleCheck.provider(
            SelectGroupsModel_Factory.create(
                repositoryManagerProvider, gsonProvider, applicationProvider));
    // Uses the module object held by the Builder, so the module's provision method decides what
    // SelectGroupsContract.Model is exposed.
    this.provideSelectGroupsModelProvider =
        DoubleCheck.provider(
            SelectGroupsModule_ProvideSelectGroupsModelFactory.create(
                builder.selectGroupsModule, selectGroupsModelProvider));
    this.provideSelectGroupsViewProvider =
        DoubleCheck.provider(
            SelectGroupsModule_ProvideSelectGroupsViewFactory.create(builder.selectGroupsModule));
    this.rxErrorHandlerProvider =
        new com_xinhuamm_xinhuasdk_di_component_AppComponent_rxErrorHandler(builder.appComponent);
    this.appManagerProvider =
        new com_xinhuamm_xinhuasdk_di_component_AppComponent_appManager(builder.appComponent);
    // Takes the cached model and view plus three uncached service adapters; the
    // applicationProvider here is the same adapter object the model factory received.
    this.selectGroupsPresenterProvider =
        DoubleCheck.provider(
            SelectGroupsPresenter_Factory.create(
                provideSelectGroupsModelProvider,
                provideSelectGroupsViewProvider,
                rxErrorHandlerProvider,
                applicationProvider,
                appManagerProvider));
  }

  @Override
  public void inject(SelectGroupsFragment selectGroupsFragment) {
    injectSelectGroupsFragment(selectGroupsFragment);
  }

  /**
   * Calling get() on the cached presenter provider builds the whole chain on first use. A null
   * from any AppComponent method fails at this point with a NullPointerException. The returned
   * fragment is not used by inject.
   */
  private SelectGroupsFragment injectSelectGroupsFragment(SelectGroupsFragment instance) {
    HBaseFragment_MembersInjector.injectMPresenter(instance, selectGroupsPresenterProvider.get());
    return instance;
  }

  /**
   * Collects the module and the AppComponent; setter order is free, and the last value set wins.
   */
  public static final class Builder {
    private SelectGroupsModule selectGroupsModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * The module is checked first, so if neither input was supplied the error names
     * SelectGroupsModule.
     */
    public SelectGroupsComponent build() {
      if (selectGroupsModule == null) {
        throw new IllegalStateException(
            SelectGroupsModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerSelectGroupsComponent(this);
    }

    /**
     * A null module is refused here by checkNotNull instead of being caught later in build.
     */
    public Builder selectGroupsModule(SelectGroupsModule selectGroupsModule) {
      this.selectGroupsModule = Preconditions.checkNotNull(selectGroupsModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  /**
   * Every get() calls the AppComponent afresh and rejects null with the message below; the
   * remaining adapters repeat this for their own service.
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
   * Gson adapter consumed by the model factory only.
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
   * Application adapter used by both the model and presenter factories.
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
   * RxErrorHandler adapter, passed to the presenter factory.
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
   * AppManager adapter, passed to the presenter factory.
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
