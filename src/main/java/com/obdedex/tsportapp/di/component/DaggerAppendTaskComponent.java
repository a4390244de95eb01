/*
 * Builds and injects the presenter for AppendTaskFragment. A Builder takes an AppendTaskModule and
 * the app's AppComponent, and both are required. initialize then chains providers: AppComponent
 * services feed AppendTaskModel, the module turns it into the contract Model and supplies the
 * View, and those together with the error handler, application and app manager build
 * AppendTaskPresenter. The model, view and presenter providers are wrapped in DoubleCheck, so each
 * is made once per component instance and then reused. inject hands the presenter to the fragment.
 */
package com.obdedex.tsportapp.di.component;

import android.app.Application;
import com.google.gson.Gson;
import com.obdedex.tsportapp.di.module.AppendTaskModule;
import com.obdedex.tsportapp.di.module.AppendTaskModule_ProvideAppendTaskModelFactory;
import com.obdedex.tsportapp.di.module.AppendTaskModule_ProvideAppendTaskViewFactory;
import com.obdedex.tsportapp.mvp.contract.AppendTaskContract;
import com.obdedex.tsportapp.mvp.model.data.AppendTaskModel;
import com.obdedex.tsportapp.mvp.model.data.AppendTaskModel_Factory;
import com.obdedex.tsportapp.mvp.presenter.AppendTaskPresenter;
import com.obdedex.tsportapp.mvp.presenter.AppendTaskPresenter_Factory;
import com.obdedex.tsportapp.mvp.ui.task.fragment.create.AppendTaskFragment;
import com.xinhuamm.xinhuasdk.base.fragment.HBaseFragment_MembersInjector;
import com.xinhuamm.xinhuasdk.di.component.AppComponent;
import com.xinhuamm.xinhuasdk.integration.AppManager;
import com.xinhuamm.xinhuasdk.integration.IRepositoryManager;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class DaggerAppendTaskComponent implements AppendTaskComponent {
  /**
   * This and the other AppComponent adapters fetch their service from the AppComponent on every
   * get and fail if it returns null.
   */
  private com_xinhuamm_xinhuasdk_di_component_AppComponent_repositoryManager
      repositoryManagerProvider;

  private com_xinhuamm_xinhuasdk_di_component_AppComponent_gson gsonProvider;

  private com_xinhuamm_xinhuasdk_di_component_AppComponent_application applicationProvider;

  /**
   * The concrete model, made once from the repository manager, Gson and application.
   */
  private Provider<AppendTaskModel> appendTaskModelProvider;

  /**
   * The model as the contract type, which the module provides from appendTaskModelProvider.
   */
  private Provider<AppendTaskContract.Model> provideAppendTaskModelProvider;

  /**
   * The view as the module supplies it, taking no other provider.
   */
  private Provider<AppendTaskContract.View> provideAppendTaskViewProvider;

  private com_xinhuamm_xinhuasdk_di_component_AppComponent_rxErrorHandler rxErrorHandlerProvider;

  private com_xinhuamm_xinhuasdk_di_component_AppComponent_appManager appManagerProvider;

  /**
   * Made once per component, so repeated injects through this component get the same presenter.
   */
  private Provider<AppendTaskPresenter> appendTaskPresenterProvider;

  /**
   * Reachable only through Builder.build, which has already checked both inputs.
   */
  private DaggerAppendTaskComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    // Providers are assigned in dependency order because each factory below receives providers
    // assigned above it. A field read before its assignment would hand a null provider to the
    // factory.
    this.repositoryManagerProvider =
        new com_xinhuamm_xinhuasdk_di_component_AppComponent_repositoryManager(
            builder.appComponent);
    this.gsonProvider =
        new com_xinhuamm_xinhuasdk_di_component_AppComponent_gson(builder.appComponent);
    this.applicationProvider =
        new com_xinhuamm_xinhuasdk_di_component_AppComponent_application(builder.appComponent);
    // DoubleCheck makes the first get build the model and every later get return that same
    // instance.
    this.appendTaskModelProvider =
        DoubleCheck.provider(
            AppendTaskModel_Factory.create(
                repositoryManagerProvider, gsonProvider, applicationProvider));
    this.provideAppendTaskModelProvider =
        DoubleCheck.provider(
            AppendTaskModule_ProvideAppendTaskModelFactory.create(
                builder.appendTaskModule, appendTaskModelProvider));
    this.provideAppendTaskViewProvider =
        DoubleCheck.provider(
            AppendTaskModule_ProvideAppendTaskViewFactory.create(builder.appendTaskModule));
    this.rxErrorHandlerProvider =
        new com_xinhuamm_xinhuasdk_di_component_AppComponent_rxErrorHandler(builder.appComponent);
    this.appManagerProvider =
        new com_xinhuamm_xinhuasdk_di_component_AppComponent_appManager(builder.appComponent);
    // Nothing is built at this point. The first presenter get pulls the whole chain: the model
    // from the repository manager, Gson and application, then the module's model and view, then
    // the AppComponent services.
    this.appendTaskPresenterProvider =
        DoubleCheck.provider(
            AppendTaskPresenter_Factory.create(
                provideAppendTaskModelProvider,
                provideAppendTaskViewProvider,
                rxErrorHandlerProvider,
                applicationProvider,
                appManagerProvider));
  }

  @Override
  public void inject(AppendTaskFragment appendTaskFragment) {
    // Delegates to the private method, which also returns the same instance.
    injectAppendTaskFragment(appendTaskFragment);
  }

  private AppendTaskFragment injectAppendTaskFragment(AppendTaskFragment instance) {
    // Gets the presenter, building it and its model on the first call, and sets it through
    // HBaseFragment_MembersInjector.
    HBaseFragment_MembersInjector.injectMPresenter(instance, appendTaskPresenterProvider.get());
    return instance;
  }

  /**
   * Collects the two inputs; each setter rejects null at once with a NullPointerException.
   */
  public static final class Builder {
    private AppendTaskModule appendTaskModule;

    private AppComponent appComponent;

    private Builder() {}

    public AppendTaskComponent build() {
      // A setter that was never called leaves its field null. For example, build after only
      // appComponent(...) throws IllegalStateException naming AppendTaskModule.
      if (appendTaskModule == null) {
        throw new IllegalStateException(AppendTaskModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerAppendTaskComponent(this);
    }

    public Builder appendTaskModule(AppendTaskModule appendTaskModule) {
      this.appendTaskModule = Preconditions.checkNotNull(appendTaskModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  /**
   * Reads AppComponent.repositoryManager on each get rather than caching it; the DoubleCheck
   * around the model keeps what the model received.
   */
  private static class com_xinhuamm_xinhuasdk_di_component_AppComponent_repositoryManager
      implements Provider<IRepositoryManager> {
    private final AppComponent appComponent;

    com_xinhuamm_xinhuasdk_di_component_AppComponent_repositoryManager(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public IRepositoryManager get() {
      // A null from the component counts as an error: checkNotNull throws NullPointerException
      // with this message.
      return Preconditions.checkNotNull(
          appComponent.repositoryManager(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Same pattern for the Gson service.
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
   * Same pattern for the error handler, which the presenter factory receives directly.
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
   * Same pattern for the app manager, which also goes straight to the presenter factory.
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
