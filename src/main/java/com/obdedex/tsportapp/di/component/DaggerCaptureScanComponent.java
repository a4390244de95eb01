/*
 * Builds and injects the presenter for ScanQrActivity, which takes its presenter through
 * HBaseActivity_MembersInjector. The Builder requires a CaptureScanModule and the app's
 * AppComponent. initialize chains the providers: AppComponent services make CaptureScanModel, the
 * module turns it into the contract Model and gives the View, and those with the error handler,
 * application and app manager make CaptureScanPresenter. The model, view and presenter providers
 * sit in DoubleCheck, so each is made once per component instance, and inject puts the presenter
 * into the activity.
 */
package com.obdedex.tsportapp.di.component;

import android.app.Application;
import com.google.gson.Gson;
import com.obdedex.tsportapp.di.module.CaptureScanModule;
import com.obdedex.tsportapp.di.module.CaptureScanModule_ProvideCaptureScanModelFactory;
import com.obdedex.tsportapp.di.module.CaptureScanModule_ProvideCaptureScanViewFactory;
import com.obdedex.tsportapp.mvp.contract.CaptureScanContract;
import com.obdedex.tsportapp.mvp.model.data.CaptureScanModel;
import com.obdedex.tsportapp.mvp.model.data.CaptureScanModel_Factory;
import com.obdedex.tsportapp.mvp.presenter.CaptureScanPresenter;
import com.obdedex.tsportapp.mvp.presenter.CaptureScanPresenter_Factory;
import com.obdedex.tsportapp.mvp.ui.setting.activity.ScanQrActivity;
import com.xinhuamm.xinhuasdk.base.activity.HBaseActivity_MembersInjector;
import com.xinhuamm.xinhuasdk.di.component.AppComponent;
import com.xinhuamm.xinhuasdk.integration.AppManager;
import com.xinhuamm.xinhuasdk.integration.IRepositoryManager;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class DaggerCaptureScanComponent implements CaptureScanComponent {
  /**
   * The AppComponent adapters fetch one service each time get is called and reject a null result.
   */
  private com_xinhuamm_xinhuasdk_di_component_AppComponent_repositoryManager
      repositoryManagerProvider;

  private com_xinhuamm_xinhuasdk_di_component_AppComponent_gson gsonProvider;

  private com_xinhuamm_xinhuasdk_di_component_AppComponent_application applicationProvider;

  /**
   * The concrete model, built once from the repository manager, Gson and application.
   */
  private Provider<CaptureScanModel> captureScanModelProvider;

  /**
   * The contract Model provided by the module from captureScanModelProvider.
   */
  private Provider<CaptureScanContract.Model> provideCaptureScanModelProvider;

  /**
   * The contract View provided by the module, with no provider as input.
   */
  private Provider<CaptureScanContract.View> provideCaptureScanViewProvider;

  private com_xinhuamm_xinhuasdk_di_component_AppComponent_rxErrorHandler rxErrorHandlerProvider;

  private com_xinhuamm_xinhuasdk_di_component_AppComponent_appManager appManagerProvider;

  /**
   * One presenter per component; a second inject through the same component gets the same object.
   */
  private Provider<CaptureScanPresenter> captureScanPresenterProvider;

  /**
   * Only Builder.build calls this, once both inputs have been checked.
   */
  private DaggerCaptureScanComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    // Assignments follow dependency order: each factory receives providers assigned above it, and
    // reading a field before it is set would pass null into that factory.
    this.repositoryManagerProvider =
        new com_xinhuamm_xinhuasdk_di_component_AppComponent_repositoryManager(
            builder.appComponent);
    this.gsonProvider =
        new com_xinhuamm_xinhuasdk_di_component_AppComponent_gson(builder.appComponent);
    this.applicationProvider =
        new com_xinhuamm_xinhuasdk_di_component_AppComponent_application(builder.appComponent);
    // DoubleCheck builds the model on the first get and returns the same instance on every later
    // get.
    this.captureScanModelProvider =
        DoubleCheck.provider(
            CaptureScanModel_Factory.create(
                repositoryManagerProvider, gsonProvider, applicationProvider));
    this.provideCaptureScanModelProvider =
        DoubleCheck.provider(
            CaptureScanModule_ProvideCaptureScanModelFactory.create(
                builder.captureScanModule, captureScanModelProvider));
    this.provideCaptureScanViewProvider =
        DoubleCheck.provider(
            CaptureScanModule_ProvideCaptureScanViewFactory.create(builder.captureScanModule));
    this.rxErrorHandlerProvider =
        new com_xinhuamm_xinhuasdk_di_component_AppComponent_rxErrorHandler(builder.appComponent);
    this.appManagerProvider =
        new com_xinhuamm_xinhuasdk_di_component_AppComponent_appManager(builder.appComponent);
    // Wiring only; the first presenter get builds the model, the module's model and view, and then
    // the presenter with the AppComponent services.
    this.captureScanPresenterProvider =
        DoubleCheck.provider(
            CaptureScanPresenter_Factory.create(
                provideCaptureScanModelProvider,
                provideCaptureScanViewProvider,
                rxErrorHandlerProvider,
                applicationProvider,
                appManagerProvider));
  }

  @Override
  public void inject(ScanQrActivity fragment) {
    // The parameter, named fragment, is the ScanQrActivity being injected; it is passed to the
    // private injector.
    injectScanQrActivity(fragment);
  }

  private ScanQrActivity injectScanQrActivity(ScanQrActivity instance) {
    // Gets the presenter, building the chain on the first call, and sets it through
    // HBaseActivity_MembersInjector, the activity counterpart of the fragment injector.
    HBaseActivity_MembersInjector.injectMPresenter(instance, captureScanPresenterProvider.get());
    return instance;
  }

  /**
   * Holds the module and AppComponent; each setter throws NullPointerException at once when given
   * null.
   */
  public static final class Builder {
    private CaptureScanModule captureScanModule;

    private AppComponent appComponent;

    private Builder() {}

    public CaptureScanComponent build() {
      // A module that was never set fails here: build with only appComponent(...) throws
      // IllegalStateException naming CaptureScanModule.
      if (captureScanModule == null) {
        throw new IllegalStateException(
            CaptureScanModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerCaptureScanComponent(this);
    }

    public Builder captureScanModule(CaptureScanModule captureScanModule) {
      this.captureScanModule = Preconditions.checkNotNull(captureScanModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  /**
   * Nothing is cached here; every get calls AppComponent.repositoryManager again, and the
   * DoubleCheck around the model keeps the first result.
   */
  private static class com_xinhuamm_xinhuasdk_di_component_AppComponent_repositoryManager
      implements Provider<IRepositoryManager> {
    private final AppComponent appComponent;

    com_xinhuamm_xinhuasdk_di_component_AppComponent_repositoryManager(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public IRepositoryManager get() {
      // A null from the component becomes a NullPointerException carrying this message.
      return Preconditions.checkNotNull(
          appComponent.repositoryManager(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Same pattern for Gson.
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
   * Same pattern for the application.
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
   * Same pattern for the error handler.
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
   * Same pattern for the app manager.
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
