/*
 * Supplies the account-switching screen: a SwitchAccountFragment receives a SwitchAccountPresenter
 * assembled from a SwitchAccountModule and an AppComponent. The Builder refuses to build unless
 * both are set. initialize joins the AppComponent's services, via uncached adapters, to model,
 * view and presenter providers that DoubleCheck restricts to one instance each per component. The
 * presenter depends on the module's model and view and on three services, while the model depends
 * on the repository manager, Gson and Application. Nothing is instantiated until inject first
 * requests the presenter.
 */
package com.obdedex.tsportapp.di.component;

import android.app.Application;
import com.google.gson.Gson;
import com.obdedex.tsportapp.di.module.SwitchAccountModule;
import com.obdedex.tsportapp.di.module.SwitchAccountModule_ProvideSwitchAccountModelFactory;
import com.obdedex.tsportapp.di.module.SwitchAccountModule_ProvideSwitchAccountViewFactory;
import com.obdedex.tsportapp.mvp.contract.SwitchAccountContract;
import com.obdedex.tsportapp.mvp.model.data.SwitchAccountModel;
import com.obdedex.tsportapp.mvp.model.data.SwitchAccountModel_Factory;
import com.obdedex.tsportapp.mvp.presenter.SwitchAccountPresenter;
import com.obdedex.tsportapp.mvp.presenter.SwitchAccountPresenter_Factory;
import com.obdedex.tsportapp.mvp.ui.login.fragment.SwitchAccountFragment;
import com.xinhuamm.xinhuasdk.base.fragment.HBaseFragment_MembersInjector;
import com.xinhuamm.xinhuasdk.di.component.AppComponent;
import com.xinhuamm.xinhuasdk.integration.AppManager;
import com.xinhuamm.xinhuasdk.integration.IRepositoryManager;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class DaggerSwitchAccountComponent implements SwitchAccountComponent {
  /**
   * Forwards each get() to AppComponent.repositoryManager() without keeping the result.
   */
  private com_xinhuamm_xinhuasdk_di_component_AppComponent_repositoryManager
      repositoryManagerProvider;

  private com_xinhuamm_xinhuasdk_di_component_AppComponent_gson gsonProvider;

  private com_xinhuamm_xinhuasdk_di_component_AppComponent_application applicationProvider;

  /**
   * Single cached SwitchAccountModel for this component, built from three AppComponent-backed
   * adapters.
   */
  private Provider<SwitchAccountModel> switchAccountModelProvider;

  /**
   * Contract view of the model, produced by the module from the provider above and cached so the
   * presenter sees one model.
   */
  private Provider<SwitchAccountContract.Model> provideSwitchAccountModelProvider;

  /**
   * Cached view from the module; it needs no other dependency.
   */
  private Provider<SwitchAccountContract.View> provideSwitchAccountViewProvider;

  private com_xinhuamm_xinhuasdk_di_component_AppComponent_rxErrorHandler rxErrorHandlerProvider;

  private com_xinhuamm_xinhuasdk_di_component_AppComponent_appManager appManagerProvider;

  /**
   * Provider behind inject; its cache gives every injection through one component the same
   * presenter.
   */
  private Provider<SwitchAccountPresenter> switchAccountPresenterProvider;

  /**
   * Constructed only by Builder.build, after both required fields were confirmed non-null.
   */
  private DaggerSwitchAccountComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Assignment order follows the dependency chain, because the factories keep the provider
   * references they get when created. For instance, provideSwitchAccountModelProvider needs
   * switchAccountModelProvider already assigned, and the presenter needs both contract providers
   * and the three service adapters.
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
    this.switchAccountModelProvider =
        DoubleCheck.provider(
            SwitchAccountModel_Factory.create(
                repositoryManagerProvider, gsonProvider, applicationProvider));
    // Uses the Builder's module instance, so that module decides which SwitchAccountContract.Model
    // object is exposed.
    this.provideSwitchAccountModelProvider =
        DoubleCheck.provider(
            SwitchAccountModule_ProvideSwitchAccountModelFactory.create(
                builder.switchAccountModule, switchAccountModelProvider));
    this.provideSwitchAccountViewProvider =
        DoubleCheck.provider(
            SwitchAccountModule_ProvideSwitchAccountViewFactory.create(
                builder.switchAccountModule));
    this.rxErrorHandlerProvider =
        new com_xinhuamm_xinhuasdk_di_component_AppComponent_rxErrorHandler(builder.appComponent);
    this.appManagerProvider =
        new com_xinhuamm_xinhuasdk_di_component_AppComponent_appManager(builder.appComponent);
    // Created last from five earlier providers; applicationProvider is the same adapter object the
    // model factory received.
    this.switchAccountPresenterProvider =
        DoubleCheck.provider(
            SwitchAccountPresenter_Factory.create(
                provideSwitchAccountModelProvider,
                provideSwitchAccountViewProvider,
                rxErrorHandlerProvider,
                applicationProvider,
                appManagerProvider));
  }

  @Override
  public void inject(SwitchAccountFragment switchAccountFragment) {
    injectSwitchAccountFragment(switchAccountFragment);
  }

  /**
   * The get() call triggers construction on first use, and any null service from the AppComponent
   * surfaces here as a NullPointerException instead of during build. inject discards the returned
   * fragment.
   */
  private SwitchAccountFragment injectSwitchAccountFragment(SwitchAccountFragment instance) {
    HBaseFragment_MembersInjector.injectMPresenter(instance, switchAccountPresenterProvider.get());
    return instance;
  }

  /**
   * Holds the two required inputs; setter order does not matter and repeated calls replace the
   * stored value.
   */
  public static final class Builder {
    private SwitchAccountModule switchAccountModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * The module check runs before the AppComponent check, so a Builder with nothing set reports
     * SwitchAccountModule as missing.
     */
    public SwitchAccountComponent build() {
      if (switchAccountModule == null) {
        throw new IllegalStateException(
            SwitchAccountModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerSwitchAccountComponent(this);
    }

    /**
     * checkNotNull makes a null module fail at this call rather than later.
     */
    public Builder switchAccountModule(SwitchAccountModule switchAccountModule) {
      this.switchAccountModule = Preconditions.checkNotNull(switchAccountModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  /**
   * Each get() calls the AppComponent again and rejects a null result with the fixed message; the
   * four adapters below work the same way.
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
   * Gson adapter consumed only by the model factory.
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
   * RxErrorHandler adapter consumed only by the presenter factory.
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
   * AppManager adapter consumed only by the presenter factory.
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
