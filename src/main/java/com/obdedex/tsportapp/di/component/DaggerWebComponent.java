/*
 * Wires the presenter for a WebFragment from a WebModule and an AppComponent. The Builder collects
 * the two inputs, and the constructor connects AppComponent adapters to the model factory, then
 * the model and view to the presenter factory. Model, view and presenter are each
 * DoubleCheck-wrapped, so a component instance creates each of them at most once, on the first
 * inject call.
 */
package com.obdedex.tsportapp.di.component;

import android.app.Application;
import com.google.gson.Gson;
import com.obdedex.tsportapp.di.module.WebModule;
import com.obdedex.tsportapp.di.module.WebModule_ProvideWebModelFactory;
import com.obdedex.tsportapp.di.module.WebModule_ProvideWebViewFactory;
import com.obdedex.tsportapp.mvp.contract.WebContract;
import com.obdedex.tsportapp.mvp.model.data.WebModel;
import com.obdedex.tsportapp.mvp.model.data.WebModel_Factory;
import com.obdedex.tsportapp.mvp.presenter.WebPresenter;
import com.obdedex.tsportapp.mvp.presenter.WebPresenter_Factory;
import com.obdedex.tsportapp.mvp.ui.setting.fragment.WebFragment;
import com.xinhuamm.xinhuasdk.base.fragment.HBaseFragment_MembersInjector;
import com.xinhuamm.xinhuasdk.di.component.AppComponent;
import com.xinhuamm.xinhuasdk.integration.AppManager;
import com.xinhuamm.xinhuasdk.integration.IRepositoryManager;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class DaggerWebComponent implements WebComponent {
  private com_xinhuamm_xinhuasdk_di_component_AppComponent_repositoryManager
      repositoryManagerProvider;

  private com_xinhuamm_xinhuasdk_di_component_AppComponent_gson gsonProvider;

  private com_xinhuamm_xinhuasdk_di_component_AppComponent_application applicationProvider;

  private Provider<WebModel> webModelProvider;

  private Provider<WebContract.Model> provideWebModelProvider;

  private Provider<WebContract.View> provideWebViewProvider;

  private com_xinhuamm_xinhuasdk_di_component_AppComponent_rxErrorHandler rxErrorHandlerProvider;

  private com_xinhuamm_xinhuasdk_di_component_AppComponent_appManager appManagerProvider;

  private Provider<WebPresenter> webPresenterProvider;

  /**
   * Only Builder.build calls this, after confirming both inputs are present.
   */
  private DaggerWebComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Providers are assigned in dependency order because each factory receives the current value of
   * the fields passed to it; a provider assigned after the factory that needs it would reach that
   * factory as null. No get() happens during wiring.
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
    // DoubleCheck caches the model: the first get() runs the factory with the repository manager,
    // Gson and application providers, and later calls return that instance.
    this.webModelProvider =
        DoubleCheck.provider(
            WebModel_Factory.create(repositoryManagerProvider, gsonProvider, applicationProvider));
    // The module's provide method receives the cached model provider and is itself cached, giving
    // one contract-typed model per component.
    this.provideWebModelProvider =
        DoubleCheck.provider(
            WebModule_ProvideWebModelFactory.create(builder.webModule, webModelProvider));
    // The view depends only on the WebModule passed to the Builder.
    this.provideWebViewProvider =
        DoubleCheck.provider(WebModule_ProvideWebViewFactory.create(builder.webModule));
    // These two adapters are plain call-throughs with no caching.
    this.rxErrorHandlerProvider =
        new com_xinhuamm_xinhuasdk_di_component_AppComponent_rxErrorHandler(builder.appComponent);
    this.appManagerProvider =
        new com_xinhuamm_xinhuasdk_di_component_AppComponent_appManager(builder.appComponent);
    // Cached, so injecting several WebFragments through one component gives them a single shared
    // presenter.
    this.webPresenterProvider =
        DoubleCheck.provider(
            WebPresenter_Factory.create(
                provideWebModelProvider,
                provideWebViewProvider,
                rxErrorHandlerProvider,
                applicationProvider,
                appManagerProvider));
  }

  @Override
  public void inject(WebFragment webFragment) {
    injectWebFragment(webFragment);
  }

  /**
   * The first get() here is when the presenter, and anything it requests, is first created;
   * HBaseFragment_MembersInjector then hands it to the fragment.
   */
  private WebFragment injectWebFragment(WebFragment instance) {
    HBaseFragment_MembersInjector.injectMPresenter(instance, webPresenterProvider.get());
    return instance;
  }

  /**
   * Requires both inputs: the setters reject null and build rejects an unset field.
   */
  public static final class Builder {
    private WebModule webModule;

    private AppComponent appComponent;

    private Builder() {}

    public WebComponent build() {
      // Checked first, so if both are missing the message names WebModule.
      if (webModule == null) {
        throw new IllegalStateException(WebModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerWebComponent(this);
    }

    public Builder webModule(WebModule webModule) {
      // checkNotNull throws a NullPointerException here on a null argument.
      this.webModule = Preconditions.checkNotNull(webModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  /**
   * Turns an AppComponent method into a Provider; it holds only the AppComponent and calls it on
   * every get().
   */
  private static class com_xinhuamm_xinhuasdk_di_component_AppComponent_repositoryManager
      implements Provider<IRepositoryManager> {
    private final AppComponent appComponent;

    com_xinhuamm_xinhuasdk_di_component_AppComponent_repositoryManager(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public IRepositoryManager get() {
      // A null from the AppComponent fails with a NullPointerException carrying this message, at
      // injection time.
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
   * Shared by the model and presenter factories; each request goes back to the AppComponent.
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
   * Read only by the presenter factory, like the app manager adapter below.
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
