/*
 * Builds and injects the presenter for BindWeiboFragment. The Builder needs a BindWeiboModule and
 * the app's AppComponent before build succeeds. initialize wires the providers: repository
 * manager, Gson and application make BindWeiboModel, and the module exposes that as the contract
 * Model and also provides the View. Those two, with the error handler, application and app
 * manager, make BindWeiboPresenter. DoubleCheck wraps the model, view and presenter providers so
 * each exists once per component, and inject sets that presenter on the fragment.
 */
package com.obdedex.tsportapp.di.component;

import android.app.Application;
import com.google.gson.Gson;
import com.obdedex.tsportapp.di.module.BindWeiboModule;
import com.obdedex.tsportapp.di.module.BindWeiboModule_ProvideBindWeiboModelFactory;
import com.obdedex.tsportapp.di.module.BindWeiboModule_ProvideBindWeiboViewFactory;
import com.obdedex.tsportapp.mvp.contract.BindWeiboContract;
import com.obdedex.tsportapp.mvp.model.data.BindWeiboModel;
import com.obdedex.tsportapp.mvp.model.data.BindWeiboModel_Factory;
import com.obdedex.tsportapp.mvp.presenter.BindWeiboPresenter;
import com.obdedex.tsportapp.mvp.presenter.BindWeiboPresenter_Factory;
import com.obdedex.tsportapp.mvp.ui.setting.fragment.BindWeiboFragment;
import com.xinhuamm.xinhuasdk.base.fragment.HBaseFragment_MembersInjector;
import com.xinhuamm.xinhuasdk.di.component.AppComponent;
import com.xinhuamm.xinhuasdk.integration.AppManager;
import com.xinhuamm.xinhuasdk.integration.IRepositoryManager;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class DaggerBindWeiboComponent implements BindWeiboComponent {
  /**
   * Adapter that asks the AppComponent for its repository manager on every get.
   */
  private com_xinhuamm_xinhuasdk_di_component_AppComponent_repositoryManager
      repositoryManagerProvider;

  private com_xinhuamm_xinhuasdk_di_component_AppComponent_gson gsonProvider;

  private com_xinhuamm_xinhuasdk_di_component_AppComponent_application applicationProvider;

  /**
   * The concrete model, created once from the repository manager, Gson and application.
   */
  private Provider<BindWeiboModel> bindWeiboModelProvider;

  /**
   * The contract Model as the module gives it, built from bindWeiboModelProvider.
   */
  private Provider<BindWeiboContract.Model> provideBindWeiboModelProvider;

  /**
   * The contract View, which the module supplies without any other provider.
   */
  private Provider<BindWeiboContract.View> provideBindWeiboViewProvider;

  private com_xinhuamm_xinhuasdk_di_component_AppComponent_rxErrorHandler rxErrorHandlerProvider;

  private com_xinhuamm_xinhuasdk_di_component_AppComponent_appManager appManagerProvider;

  /**
   * Made once per component; injecting several times through one component reuses the same
   * presenter.
   */
  private Provider<BindWeiboPresenter> bindWeiboPresenterProvider;

  /**
   * Called only from Builder.build, after both inputs are known to be set.
   */
  private DaggerBindWeiboComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    // Order matters: each factory call below takes providers assigned earlier, so moving a line
    // above the providers it uses would pass null into that factory.
    this.repositoryManagerProvider =
        new com_xinhuamm_xinhuasdk_di_component_AppComponent_repositoryManager(
            builder.appComponent);
    this.gsonProvider =
        new com_xinhuamm_xinhuasdk_di_component_AppComponent_gson(builder.appComponent);
    this.applicationProvider =
        new com_xinhuamm_xinhuasdk_di_component_AppComponent_application(builder.appComponent);
    // The first get constructs the model, and DoubleCheck returns that instance from then on.
    this.bindWeiboModelProvider =
        DoubleCheck.provider(
            BindWeiboModel_Factory.create(
                repositoryManagerProvider, gsonProvider, applicationProvider));
    this.provideBindWeiboModelProvider =
        DoubleCheck.provider(
            BindWeiboModule_ProvideBindWeiboModelFactory.create(
                builder.bindWeiboModule, bindWeiboModelProvider));
    this.provideBindWeiboViewProvider =
        DoubleCheck.provider(
            BindWeiboModule_ProvideBindWeiboViewFactory.create(builder.bindWeiboModule));
    this.rxErrorHandlerProvider =
        new com_xinhuamm_xinhuasdk_di_component_AppComponent_rxErrorHandler(builder.appComponent);
    this.appManagerProvider =
        new com_xinhuamm_xinhuasdk_di_component_AppComponent_appManager(builder.appComponent);
    // Only providers are wired here. The first presenter get builds the model, the module's
    // contract model and view, and then the presenter with the three AppComponent services.
    this.bindWeiboPresenterProvider =
        DoubleCheck.provider(
            BindWeiboPresenter_Factory.create(
                provideBindWeiboModelProvider,
                provideBindWeiboViewProvider,
                rxErrorHandlerProvider,
                applicationProvider,
                appManagerProvider));
  }

  @Override
  public void inject(BindWeiboFragment bindWeiboFragment) {
    // Hands the fragment to the private injector.
    injectBindWeiboFragment(bindWeiboFragment);
  }

  private BindWeiboFragment injectBindWeiboFragment(BindWeiboFragment instance) {
    // Fetches the presenter, building the chain on the first call, and sets it through
    // HBaseFragment_MembersInjector.
    HBaseFragment_MembersInjector.injectMPresenter(instance, bindWeiboPresenterProvider.get());
    return instance;
  }

  /**
   * Holds the two required inputs; each setter throws NullPointerException at once when given
   * null.
   */
  public static final class Builder {
    private BindWeiboModule bindWeiboModule;

    private AppComponent appComponent;

    private Builder() {}

    public BindWeiboComponent build() {
      // Fails when a setter was never called. For example, build with only bindWeiboModule(...)
      // set throws IllegalStateException naming AppComponent.
      if (bindWeiboModule == null) {
        throw new IllegalStateException(BindWeiboModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerBindWeiboComponent(this);
    }

    public Builder bindWeiboModule(BindWeiboModule bindWeiboModule) {
      this.bindWeiboModule = Preconditions.checkNotNull(bindWeiboModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  /**
   * Does no caching of its own; every get calls AppComponent.repositoryManager again.
   */
  private static class com_xinhuamm_xinhuasdk_di_component_AppComponent_repositoryManager
      implements Provider<IRepositoryManager> {
    private final AppComponent appComponent;

    com_xinhuamm_xinhuasdk_di_component_AppComponent_repositoryManager(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public IRepositoryManager get() {
      // checkNotNull turns a null from the component into a NullPointerException with this
      // message.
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
   * Same pattern for the application, which feeds both the model and the presenter.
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
   * Same pattern for the error handler passed to the presenter.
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
   * Same pattern for the app manager passed to the presenter.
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
