/*
 * Wires the presenter for a BindListRecyclerFragment, combining shared services from an
 * AppComponent with the model and view supplied through a BindListModule. The Builder gathers both
 * inputs, and the constructor builds a fixed chain of providers: AppComponent adapters into the
 * model factory, then model and view into the presenter factory. The model, view and presenter
 * providers are DoubleCheck-wrapped, so each component instance creates one of each, and only once
 * inject first asks for the presenter.
 */
package com.obdedex.tsportapp.di.component.setting;

import android.app.Application;
import com.google.gson.Gson;
import com.obdedex.tsportapp.di.module.setting.BindListModule;
import com.obdedex.tsportapp.di.module.setting.BindListModule_ProvideBindListModelFactory;
import com.obdedex.tsportapp.di.module.setting.BindListModule_ProvideBindListViewFactory;
import com.obdedex.tsportapp.mvp.contract.setting.BindListContract;
import com.obdedex.tsportapp.mvp.model.data.setting.BindListModel;
import com.obdedex.tsportapp.mvp.model.data.setting.BindListModel_Factory;
import com.obdedex.tsportapp.mvp.presenter.setting.BindListPresenter;
import com.obdedex.tsportapp.mvp.presenter.setting.BindListPresenter_Factory;
import com.obdedex.tsportapp.mvp.ui.setting.fragment.BindListRecyclerFragment;
import com.xinhuamm.xinhuasdk.base.fragment.HBaseFragment_MembersInjector;
import com.xinhuamm.xinhuasdk.di.component.AppComponent;
import com.xinhuamm.xinhuasdk.integration.AppManager;
import com.xinhuamm.xinhuasdk.integration.IRepositoryManager;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class DaggerBindListComponent implements BindListComponent {
  private com_xinhuamm_xinhuasdk_di_component_AppComponent_repositoryManager
      repositoryManagerProvider;

  private com_xinhuamm_xinhuasdk_di_component_AppComponent_gson gsonProvider;

  private com_xinhuamm_xinhuasdk_di_component_AppComponent_application applicationProvider;

  private Provider<BindListModel> bindListModelProvider;

  private Provider<BindListContract.Model> provideBindListModelProvider;

  private Provider<BindListContract.View> provideBindListViewProvider;

  private com_xinhuamm_xinhuasdk_di_component_AppComponent_rxErrorHandler rxErrorHandlerProvider;

  private com_xinhuamm_xinhuasdk_di_component_AppComponent_appManager appManagerProvider;

  private Provider<BindListPresenter> bindListPresenterProvider;

  /**
   * Reached only from Builder.build, so both builder fields are known to be non-null when
   * initialize runs.
   */
  private DaggerBindListComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * The sequence is fixed by dependencies: a factory gets the fields as they hold when it is
   * created, so the adapters precede the model, the model and view precede the presenter, and an
   * out-of-order assignment would hand a factory a null field. initialize requests nothing.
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
    // On first get() the model factory runs with the repository manager, Gson and application
    // providers; DoubleCheck returns that same model afterwards.
    this.bindListModelProvider =
        DoubleCheck.provider(
            BindListModel_Factory.create(
                repositoryManagerProvider, gsonProvider, applicationProvider));
    // The module receives the cached model provider, and its result is cached as well, so the
    // contract-typed model is one object per component.
    this.provideBindListModelProvider =
        DoubleCheck.provider(
            BindListModule_ProvideBindListModelFactory.create(
                builder.bindListModule, bindListModelProvider));
    // The view is obtained from the BindListModule alone and cached after its first request.
    this.provideBindListViewProvider =
        DoubleCheck.provider(
            BindListModule_ProvideBindListViewFactory.create(builder.bindListModule));
    // Neither of these adapters caches; each get() asks the AppComponent again.
    this.rxErrorHandlerProvider =
        new com_xinhuamm_xinhuasdk_di_component_AppComponent_rxErrorHandler(builder.appComponent);
    this.appManagerProvider =
        new com_xinhuamm_xinhuasdk_di_component_AppComponent_appManager(builder.appComponent);
    // Cached, so repeated inject calls on the same component reuse one presenter.
    this.bindListPresenterProvider =
        DoubleCheck.provider(
            BindListPresenter_Factory.create(
                provideBindListModelProvider,
                provideBindListViewProvider,
                rxErrorHandlerProvider,
                applicationProvider,
                appManagerProvider));
  }

  @Override
  public void inject(BindListRecyclerFragment fragment) {
    injectBindListRecyclerFragment(fragment);
  }

  /**
   * Requesting the presenter here is the first request made on the graph;
   * HBaseFragment_MembersInjector then hands it to the fragment.
   */
  private BindListRecyclerFragment injectBindListRecyclerFragment(
      BindListRecyclerFragment instance) {
    HBaseFragment_MembersInjector.injectMPresenter(instance, bindListPresenterProvider.get());
    return instance;
  }

  /**
   * Each setter rejects null right away, and build rejects an unset field, so both inputs are
   * always present in a built component.
   */
  public static final class Builder {
    private BindListModule bindListModule;

    private AppComponent appComponent;

    private Builder() {}

    public BindListComponent build() {
      // Checked before the AppComponent, so with both missing the exception names BindListModule.
      if (bindListModule == null) {
        throw new IllegalStateException(BindListModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerBindListComponent(this);
    }

    public Builder bindListModule(BindListModule bindListModule) {
      // A null argument throws a NullPointerException at this call rather than at build or
      // injection.
      this.bindListModule = Preconditions.checkNotNull(bindListModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  /**
   * Wraps one AppComponent method as a Provider, keeping only the AppComponent and calling it on
   * each get().
   */
  private static class com_xinhuamm_xinhuasdk_di_component_AppComponent_repositoryManager
      implements Provider<IRepositoryManager> {
    private final AppComponent appComponent;

    com_xinhuamm_xinhuasdk_di_component_AppComponent_repositoryManager(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public IRepositoryManager get() {
      // If the AppComponent returns null this throws a NullPointerException with this message,
      // during injection.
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

  /**
   * Used by both the model and presenter factories; each get() asks the AppComponent again.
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
   * Call-through adapter read only by the presenter factory, like the app manager adapter below.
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

    @Override
    public AppManager get() {
      return Preconditions.checkNotNull(
          appComponent.appManager(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
