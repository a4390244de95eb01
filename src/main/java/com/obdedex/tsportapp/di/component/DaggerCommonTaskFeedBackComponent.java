/*
 * Wires CountyFeedBackPresenter-free? no
 */
package com.obdedex.tsportapp.di.component;

import android.app.Application;
import com.google.gson.Gson;
import com.obdedex.tsportapp.di.module.CommonTaskFeedBackModule;
import com.obdedex.tsportapp.di.module.CommonTaskFeedBackModule_ProvideCommonTaskFeedBackModelFactory;
import com.obdedex.tsportapp.di.module.CommonTaskFeedBackModule_ProvideCommonTaskFeedBackViewFactory;
import com.obdedex.tsportapp.mvp.contract.CommonTaskFeedBackContract;
import com.obdedex.tsportapp.mvp.model.data.CommonTaskFeedBackModel;
import com.obdedex.tsportapp.mvp.model.data.CommonTaskFeedBackModel_Factory;
import com.obdedex.tsportapp.mvp.presenter.CommonTaskFeedBackPresenter;
import com.obdedex.tsportapp.mvp.presenter.CommonTaskFeedBackPresenter_Factory;
import com.obdedex.tsportapp.mvp.ui.task.fragment.CommonTaskFeedBackFragment;
import com.xinhuamm.xinhuasdk.base.fragment.HBaseFragment_MembersInjector;
import com.xinhuamm.xinhuasdk.di.component.AppComponent;
import com.xinhuamm.xinhuasdk.integration.AppManager;
import com.xinhuamm.xinhuasdk.integration.IRepositoryManager;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Every field below is assigned only in initialize and never reassigned, so a component instance
 * is fixed once its constructor returns.
 */
public final class DaggerCommonTaskFeedBackComponent implements CommonTaskFeedBackComponent {
  /**
   * Asks the AppComponent for the repository manager on every get() and caches nothing itself;
   * single-instance behaviour comes from the DoubleCheck around the model that reads it.
   */
  private com_xinhuamm_xinhuasdk_di_component_AppComponent_repositoryManager
      repositoryManagerProvider;

  private com_xinhuamm_xinhuasdk_di_component_AppComponent_gson gsonProvider;

  private com_xinhuamm_xinhuasdk_di_component_AppComponent_application applicationProvider;

  /**
   * Cached model: the first get() builds CommonTaskFeedBackModel from the repository manager, Gson
   * and Application providers, and later calls return that object.
   */
  private Provider<CommonTaskFeedBackModel> commonTaskFeedBackModelProvider;

  /**
   * The contract-typed model the module produces from the cached model above; this, not the
   * concrete model, is what the presenter receives.
   */
  private Provider<CommonTaskFeedBackContract.Model> provideCommonTaskFeedBackModelProvider;

  /**
   * View handed out by the module, cached so the module's view provision runs at most once per
   * component.
   */
  private Provider<CommonTaskFeedBackContract.View> provideCommonTaskFeedBackViewProvider;

  private com_xinhuamm_xinhuasdk_di_component_AppComponent_rxErrorHandler rxErrorHandlerProvider;

  private com_xinhuamm_xinhuasdk_di_component_AppComponent_appManager appManagerProvider;

  /**
   * One presenter per component: if the same component injects two fragments, both receive this
   * one object.
   */
  private Provider<CommonTaskFeedBackPresenter> commonTaskFeedBackPresenterProvider;

  /**
   * Reached only through build(), after both Builder fields were checked to be non-null.
   */
  private DaggerCommonTaskFeedBackComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters: each factory captures the provider fields passed to it at create time, so every
   * provider must be assigned before the line that hands it on. Moving the presenter assignment
   * above the model or view lines would give its factory null providers that fail on first get().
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
    // Example: the first inject() asks the presenter provider, which asks
    // provideCommonTaskFeedBackModelProvider, which asks this provider, which calls
    // repositoryManager(), gson() and application() on the AppComponent; a second inject() reaches
    // none of them because the presenter is already cached.
    this.commonTaskFeedBackModelProvider =
        DoubleCheck.provider(
            CommonTaskFeedBackModel_Factory.create(
                repositoryManagerProvider, gsonProvider, applicationProvider));
    this.provideCommonTaskFeedBackModelProvider =
        DoubleCheck.provider(
            CommonTaskFeedBackModule_ProvideCommonTaskFeedBackModelFactory.create(
                builder.commonTaskFeedBackModule, commonTaskFeedBackModelProvider));
    this.provideCommonTaskFeedBackViewProvider =
        DoubleCheck.provider(
            CommonTaskFeedBackModule_ProvideCommonTaskFeedBackViewFactory.create(
                builder.commonTaskFeedBackModule));
    // These two adapters feed only the presenter factory, so they are set just before it.
    this.rxErrorHandlerProvider =
        new com_xinhuamm_xinhuasdk_di_component_AppComponent_rxErrorHandler(builder.appComponent);
    this.appManagerProvider =
        new com_xinhuamm_xinhuasdk_di_component_AppComponent_appManager(builder.appComponent);
    this.commonTaskFeedBackPresenterProvider =
        DoubleCheck.provider(
            CommonTaskFeedBackPresenter_Factory.create(
                provideCommonTaskFeedBackModelProvider,
                provideCommonTaskFeedBackViewProvider,
                rxErrorHandlerProvider,
                applicationProvider,
                appManagerProvider));
  }

  /**
   * Delegates to the private injector and drops the fragment it returns.
   */
  @Override
  public void inject(CommonTaskFeedBackFragment fragment) {
    injectCommonTaskFeedBackFragment(fragment);
  }

  private CommonTaskFeedBackFragment injectCommonTaskFeedBackFragment(
      CommonTaskFeedBackFragment instance) {
    // The presenter comes from a cached provider, so every call on this component passes the same
    // object; a null from any AppComponent accessor in the chain surfaces here, on the first call,
    // as a NullPointerException.
    HBaseFragment_MembersInjector.injectMPresenter(
        instance, commonTaskFeedBackPresenterProvider.get());
    return instance;
  }

  /**
   * Collects both required inputs; setters may run in any order or be repeated, and the last value
   * wins.
   */
  public static final class Builder {
    private CommonTaskFeedBackModule commonTaskFeedBackModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * Throws IllegalStateException naming the missing type; the module is checked first, so with
     * both missing the message names the module.
     */
    public CommonTaskFeedBackComponent build() {
      if (commonTaskFeedBackModule == null) {
        throw new IllegalStateException(
            CommonTaskFeedBackModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerCommonTaskFeedBackComponent(this);
    }

    /**
     * Preconditions.checkNotNull throws NullPointerException on null right here, so build() sees
     * null only when a setter was never called.
     */
    public Builder commonTaskFeedBackModule(CommonTaskFeedBackModule commonTaskFeedBackModule) {
      this.commonTaskFeedBackModule = Preconditions.checkNotNull(commonTaskFeedBackModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  /**
   * Bridges one AppComponent accessor to a Provider: the accessor is called anew on every get(),
   * and a null result becomes a NullPointerException with the given message instead of being
   * passed on.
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
   * The same bridge for Gson; the model factory is its only reader.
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
   * Application feeds both the model and the presenter factory, so this one adapter is shared by
   * two links.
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
   * The same bridge for RxErrorHandler, read only by the presenter factory.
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
   * The same bridge for AppManager, also read only by the presenter factory.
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
