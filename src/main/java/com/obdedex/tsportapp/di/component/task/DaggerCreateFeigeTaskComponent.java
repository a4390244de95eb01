/*
 * Assembles the create-Feige-task screen's presenter and injects it into an AddTaskActivity. A
 * Builder takes a CreateFeigeTaskModule and the app-wide AppComponent. initialize links providers
 * so that AppComponent services flow into CreateFeigeTaskModel, the module exposes that model and
 * a view as contract types, and the presenter factory combines them with the error handler,
 * Application and AppManager. The component must be built before inject is called, and every
 * object behind the presenter is created lazily on the first inject.
 */
package com.obdedex.tsportapp.di.component.task;

import android.app.Application;
import com.google.gson.Gson;
import com.obdedex.tsportapp.di.module.task.CreateFeigeTaskModule;
import com.obdedex.tsportapp.di.module.task.CreateFeigeTaskModule_ProvideCreateFeigeTaskModelFactory;
import com.obdedex.tsportapp.di.module.task.CreateFeigeTaskModule_ProvideCreateFeigeTaskViewFactory;
import com.obdedex.tsportapp.mvp.contract.CreateFeigeTaskContract;
import com.obdedex.tsportapp.mvp.model.data.task.CreateFeigeTaskModel;
import com.obdedex.tsportapp.mvp.model.data.task.CreateFeigeTaskModel_Factory;
import com.obdedex.tsportapp.mvp.presenter.task.CreateFeigeTaskPresenter;
import com.obdedex.tsportapp.mvp.presenter.task.CreateFeigeTaskPresenter_Factory;
import com.obdedex.tsportapp.mvp.ui.task.activity.AddTaskActivity;
import com.xinhuamm.xinhuasdk.base.activity.HBaseActivity_MembersInjector;
import com.xinhuamm.xinhuasdk.di.component.AppComponent;
import com.xinhuamm.xinhuasdk.integration.AppManager;
import com.xinhuamm.xinhuasdk.integration.IRepositoryManager;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class DaggerCreateFeigeTaskComponent implements CreateFeigeTaskComponent {
  private com_xinhuamm_xinhuasdk_di_component_AppComponent_repositoryManager
      repositoryManagerProvider;

  private com_xinhuamm_xinhuasdk_di_component_AppComponent_gson gsonProvider;

  private com_xinhuamm_xinhuasdk_di_component_AppComponent_application applicationProvider;

  /**
   * Cached provider of the concrete model, read by the contract Model provider, so only one
   * CreateFeigeTaskModel exists per component.
   */
  private Provider<CreateFeigeTaskModel> createFeigeTaskModelProvider;

  private Provider<CreateFeigeTaskContract.Model> provideCreateFeigeTaskModelProvider;

  private Provider<CreateFeigeTaskContract.View> provideCreateFeigeTaskViewProvider;

  private com_xinhuamm_xinhuasdk_di_component_AppComponent_rxErrorHandler rxErrorHandlerProvider;

  private com_xinhuamm_xinhuasdk_di_component_AppComponent_appManager appManagerProvider;

  private Provider<CreateFeigeTaskPresenter> createFeigeTaskPresenterProvider;

  /**
   * Only reachable through build(), so builder.createFeigeTaskModule and builder.appComponent are
   * never null when initialize reads them.
   */
  private DaggerCreateFeigeTaskComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Fields are read at the moment each factory is created, so an earlier line must assign every
   * provider a later line uses. Swapping, for example, the model and contract-model assignments
   * would pass null into the module factory. DoubleCheck caches the first result of the model,
   * view and presenter providers. The AppComponent adapters stay uncached and simply delegate.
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
    this.createFeigeTaskModelProvider =
        DoubleCheck.provider(
            CreateFeigeTaskModel_Factory.create(
                repositoryManagerProvider, gsonProvider, applicationProvider));
    // Routes the cached concrete model through the module's factory to obtain the
    // CreateFeigeTaskContract.Model the presenter needs.
    this.provideCreateFeigeTaskModelProvider =
        DoubleCheck.provider(
            CreateFeigeTaskModule_ProvideCreateFeigeTaskModelFactory.create(
                builder.createFeigeTaskModule, createFeigeTaskModelProvider));
    // Built from the module alone; the presenter later receives this cached View.
    this.provideCreateFeigeTaskViewProvider =
        DoubleCheck.provider(
            CreateFeigeTaskModule_ProvideCreateFeigeTaskViewFactory.create(
                builder.createFeigeTaskModule));
    this.rxErrorHandlerProvider =
        new com_xinhuamm_xinhuasdk_di_component_AppComponent_rxErrorHandler(builder.appComponent);
    this.appManagerProvider =
        new com_xinhuamm_xinhuasdk_di_component_AppComponent_appManager(builder.appComponent);
    // Five inputs, in the order the presenter factory takes them: contract Model, contract View,
    // RxErrorHandler, Application, AppManager.
    this.createFeigeTaskPresenterProvider =
        DoubleCheck.provider(
            CreateFeigeTaskPresenter_Factory.create(
                provideCreateFeigeTaskModelProvider,
                provideCreateFeigeTaskViewProvider,
                rxErrorHandlerProvider,
                applicationProvider,
                appManagerProvider));
  }

  @Override
  public void inject(AddTaskActivity addTaskActivity) {
    injectAddTaskActivity(addTaskActivity);
  }

  /**
   * Sets the activity's presenter member from the cached provider. Injecting a recreated activity
   * through the same component therefore reuses the earlier presenter, while building a new
   * component yields a new one.
   */
  private AddTaskActivity injectAddTaskActivity(AddTaskActivity instance) {
    HBaseActivity_MembersInjector.injectMPresenter(
        instance, createFeigeTaskPresenterProvider.get());
    return instance;
  }

  public static final class Builder {
    private CreateFeigeTaskModule createFeigeTaskModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * Fails with IllegalStateException naming the first missing input, checking the module before
     * AppComponent.
     */
    public CreateFeigeTaskComponent build() {
      if (createFeigeTaskModule == null) {
        throw new IllegalStateException(
            CreateFeigeTaskModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerCreateFeigeTaskComponent(this);
    }

    /**
     * A null module throws a NullPointerException immediately; the setter returns this so calls
     * can be chained before build().
     */
    public Builder createFeigeTaskModule(CreateFeigeTaskModule createFeigeTaskModule) {
      this.createFeigeTaskModule = Preconditions.checkNotNull(createFeigeTaskModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  /**
   * Each get() forwards to appComponent.repositoryManager() with no caching and turns a null
   * result into a NullPointerException carrying the message below.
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
   * Same pattern for Gson; the model factory is its only consumer here.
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
