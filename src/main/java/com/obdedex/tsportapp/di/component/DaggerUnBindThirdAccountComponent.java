/*
 * Wires the object graph that gives an UnBindThirdAccountFragment its presenter, taking shared
 * services from an AppComponent and screen-specific pieces from an UnBindThirdAccountModule. The
 * Builder collects both inputs, and the constructor links a chain of providers once: AppComponent
 * adapters feed the model factory, and the model and view providers feed the presenter factory.
 * Wiring requests nothing, and the first inject call is the first point at which the presenter is
 * asked for. Model, view and presenter are each wrapped in DoubleCheck, so one component instance
 * hands out a single copy of each.
 */
package com.obdedex.tsportapp.di.component;

import android.app.Application;
import com.google.gson.Gson;
import com.obdedex.tsportapp.di.module.UnBindThirdAccountModule;
import com.obdedex.tsportapp.di.module.UnBindThirdAccountModule_ProvideUnBindThirdAccountModelFactory;
import com.obdedex.tsportapp.di.module.UnBindThirdAccountModule_ProvideUnBindThirdAccountViewFactory;
import com.obdedex.tsportapp.mvp.contract.UnBindThirdAccountContract;
import com.obdedex.tsportapp.mvp.model.data.UnBindThirdAccountModel;
import com.obdedex.tsportapp.mvp.model.data.UnBindThirdAccountModel_Factory;
import com.obdedex.tsportapp.mvp.presenter.UnBindThirdAccountPresenter;
import com.obdedex.tsportapp.mvp.presenter.UnBindThirdAccountPresenter_Factory;
import com.obdedex.tsportapp.mvp.ui.setting.fragment.UnBindThirdAccountFragment;
import com.xinhuamm.xinhuasdk.base.fragment.HBaseFragment_MembersInjector;
import com.xinhuamm.xinhuasdk.di.component.AppComponent;
import com.xinhuamm.xinhuasdk.integration.AppManager;
import com.xinhuamm.xinhuasdk.integration.IRepositoryManager;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class DaggerUnBindThirdAccountComponent implements UnBindThirdAccountComponent {
  private com_xinhuamm_xinhuasdk_di_component_AppComponent_repositoryManager
      repositoryManagerProvider;

  private com_xinhuamm_xinhuasdk_di_component_AppComponent_gson gsonProvider;

  private com_xinhuamm_xinhuasdk_di_component_AppComponent_application applicationProvider;

  private Provider<UnBindThirdAccountModel> unBindThirdAccountModelProvider;

  private Provider<UnBindThirdAccountContract.Model> provideUnBindThirdAccountModelProvider;

  private Provider<UnBindThirdAccountContract.View> provideUnBindThirdAccountViewProvider;

  private com_xinhuamm_xinhuasdk_di_component_AppComponent_rxErrorHandler rxErrorHandlerProvider;

  private com_xinhuamm_xinhuasdk_di_component_AppComponent_appManager appManagerProvider;

  private Provider<UnBindThirdAccountPresenter> unBindThirdAccountPresenterProvider;

  /**
   * Reachable only through Builder.build, which has already checked that the module and
   * AppComponent are set, so initialize reads both without further checks.
   */
  private DaggerUnBindThirdAccountComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters: each factory receives the provider fields as they stand at that moment, so a
   * provider must be assigned before any factory that takes it; moving the presenter wiring above
   * the model wiring would pass the presenter factory a null field. Nothing here calls get().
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
    // DoubleCheck memoizes: the first get() runs the model factory with the repository manager,
    // Gson and application providers, and every later get() on this component returns that same
    // model.
    this.unBindThirdAccountModelProvider =
        DoubleCheck.provider(
            UnBindThirdAccountModel_Factory.create(
                repositoryManagerProvider, gsonProvider, applicationProvider));
    // The module's provide method is fed the memoized model provider, and its own result is
    // memoized as well, so the contract-typed model stays one instance per component.
    this.provideUnBindThirdAccountModelProvider =
        DoubleCheck.provider(
            UnBindThirdAccountModule_ProvideUnBindThirdAccountModelFactory.create(
                builder.unBindThirdAccountModule, unBindThirdAccountModelProvider));
    this.provideUnBindThirdAccountViewProvider =
        DoubleCheck.provider(
            UnBindThirdAccountModule_ProvideUnBindThirdAccountViewFactory.create(
                builder.unBindThirdAccountModule));
    // These two adapters are not memoized; each get() asks the AppComponent again.
    this.rxErrorHandlerProvider =
        new com_xinhuamm_xinhuasdk_di_component_AppComponent_rxErrorHandler(builder.appComponent);
    this.appManagerProvider =
        new com_xinhuamm_xinhuasdk_di_component_AppComponent_appManager(builder.appComponent);
    // Memoized too, so repeated inject calls on one component give every fragment the same
    // presenter object.
    this.unBindThirdAccountPresenterProvider =
        DoubleCheck.provider(
            UnBindThirdAccountPresenter_Factory.create(
                provideUnBindThirdAccountModelProvider,
                provideUnBindThirdAccountViewProvider,
                rxErrorHandlerProvider,
                applicationProvider,
                appManagerProvider));
  }

  @Override
  public void inject(UnBindThirdAccountFragment unBindThirdAccountFragment) {
    injectUnBindThirdAccountFragment(unBindThirdAccountFragment);
  }

  /**
   * The get() call here is the first request made anywhere in the graph;
   * HBaseFragment_MembersInjector then hands the presenter to the fragment, and the same fragment
   * is returned.
   */
  private UnBindThirdAccountFragment injectUnBindThirdAccountFragment(
      UnBindThirdAccountFragment instance) {
    HBaseFragment_MembersInjector.injectMPresenter(
        instance, unBindThirdAccountPresenterProvider.get());
    return instance;
  }

  /**
   * Both setters reject null at once and build rejects a missing input, so a component never
   * exists without its module and AppComponent.
   */
  public static final class Builder {
    private UnBindThirdAccountModule unBindThirdAccountModule;

    private AppComponent appComponent;

    private Builder() {}

    public UnBindThirdAccountComponent build() {
      // The module is checked first, so when both inputs are missing the exception names
      // UnBindThirdAccountModule.
      if (unBindThirdAccountModule == null) {
        throw new IllegalStateException(
            UnBindThirdAccountModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerUnBindThirdAccountComponent(this);
    }

    public Builder unBindThirdAccountModule(UnBindThirdAccountModule unBindThirdAccountModule) {
      // checkNotNull throws a NullPointerException at this call rather than leaving the failure to
      // surface later.
      this.unBindThirdAccountModule = Preconditions.checkNotNull(unBindThirdAccountModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  /**
   * Adapts one AppComponent method to the Provider interface the factories take; it holds only the
   * AppComponent and calls through on every get().
   */
  private static class com_xinhuamm_xinhuasdk_di_component_AppComponent_repositoryManager
      implements Provider<IRepositoryManager> {
    private final AppComponent appComponent;

    com_xinhuamm_xinhuasdk_di_component_AppComponent_repositoryManager(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public IRepositoryManager get() {
      // A null from the AppComponent fails here with a NullPointerException carrying this message,
      // during injection rather than at build time.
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
   * Shared by the model and presenter factories; every get() asks the AppComponent for the
   * application again.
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
