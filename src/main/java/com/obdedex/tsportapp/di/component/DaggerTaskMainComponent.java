/*
 * Connects a TaskMainPresenter to a TkListFragment_senior. An AppComponent supplies the repository
 * manager, Gson, Application, RxErrorHandler and AppManager through forwarding Provider adapters.
 * The first three build a TaskMainModel, which the TaskMainModule hands back as the contract
 * Model, and the module also supplies the contract View. The presenter takes that model and view
 * with the remaining services. Use builder(), set both the module and the AppComponent, call
 * build(), then call inject.
 */
package com.obdedex.tsportapp.di.component;

import android.app.Application;
import com.google.gson.Gson;
import com.obdedex.tsportapp.di.module.TaskMainModule;
import com.obdedex.tsportapp.di.module.TaskMainModule_ProvideTaskMainModelFactory;
import com.obdedex.tsportapp.di.module.TaskMainModule_ProvideTaskMainViewFactory;
import com.obdedex.tsportapp.mvp.contract.TaskMainContract;
import com.obdedex.tsportapp.mvp.model.data.TaskMainModel;
import com.obdedex.tsportapp.mvp.model.data.TaskMainModel_Factory;
import com.obdedex.tsportapp.mvp.presenter.TaskMainPresenter;
import com.obdedex.tsportapp.mvp.presenter.TaskMainPresenter_Factory;
import com.obdedex.tsportapp.mvp.ui.task.fragment.TkListFragment_senior;
import com.xinhuamm.xinhuasdk.base.fragment.HBaseFragment_MembersInjector;
import com.xinhuamm.xinhuasdk.di.component.AppComponent;
import com.xinhuamm.xinhuasdk.integration.AppManager;
import com.xinhuamm.xinhuasdk.integration.IRepositoryManager;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class DaggerTaskMainComponent implements TaskMainComponent {
  /**
   * Reads through to the AppComponent on each get(); the adapter itself holds only the
   * AppComponent reference.
   */
  private com_xinhuamm_xinhuasdk_di_component_AppComponent_repositoryManager
      repositoryManagerProvider;

  private com_xinhuamm_xinhuasdk_di_component_AppComponent_gson gsonProvider;

  private com_xinhuamm_xinhuasdk_di_component_AppComponent_application applicationProvider;

  /**
   * DoubleCheck-wrapped, so exactly one TaskMainModel exists per component, created when first
   * asked for.
   */
  private Provider<TaskMainModel> taskMainModelProvider;

  private Provider<TaskMainContract.Model> provideTaskMainModelProvider;

  private Provider<TaskMainContract.View> provideTaskMainViewProvider;

  private com_xinhuamm_xinhuasdk_di_component_AppComponent_rxErrorHandler rxErrorHandlerProvider;

  private com_xinhuamm_xinhuasdk_di_component_AppComponent_appManager appManagerProvider;

  /**
   * Cached like the model, so all fragments injected by one component share a single presenter.
   */
  private Provider<TaskMainPresenter> taskMainPresenterProvider;

  /**
   * Reachable only from Builder.build, after both required inputs have been checked.
   */
  private DaggerTaskMainComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Each provider is assigned before any later factory takes it as an argument; reordering so a
   * field is read before it is set would pass null into that factory. Only providers are created
   * here, and the real objects wait for the first get().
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
    // The repository manager, Gson and Application are requested only when this provider first
    // runs; the cached model is returned afterwards.
    this.taskMainModelProvider =
        DoubleCheck.provider(
            TaskMainModel_Factory.create(
                repositoryManagerProvider, gsonProvider, applicationProvider));
    // The module wraps the concrete model as the contract type; caching again means the presenter
    // and any other reader see one Model.
    this.provideTaskMainModelProvider =
        DoubleCheck.provider(
            TaskMainModule_ProvideTaskMainModelFactory.create(
                builder.taskMainModule, taskMainModelProvider));
    // Depends on nothing but the module passed to the builder.
    this.provideTaskMainViewProvider =
        DoubleCheck.provider(
            TaskMainModule_ProvideTaskMainViewFactory.create(builder.taskMainModule));
    this.rxErrorHandlerProvider =
        new com_xinhuamm_xinhuasdk_di_component_AppComponent_rxErrorHandler(builder.appComponent);
    this.appManagerProvider =
        new com_xinhuamm_xinhuasdk_di_component_AppComponent_appManager(builder.appComponent);
    // Built last because it needs five providers from above; applicationProvider is reused from
    // the model step.
    this.taskMainPresenterProvider =
        DoubleCheck.provider(
            TaskMainPresenter_Factory.create(
                provideTaskMainModelProvider,
                provideTaskMainViewProvider,
                rxErrorHandlerProvider,
                applicationProvider,
                appManagerProvider));
  }

  @Override
  public void inject(TkListFragment_senior tkListFragment_senior) {
    injectTkListFragment_senior(tkListFragment_senior);
  }

  private TkListFragment_senior injectTkListFragment_senior(TkListFragment_senior instance) {
    // The first call forces the whole graph into existence; later calls on this component hand out
    // the already-built presenter.
    HBaseFragment_MembersInjector.injectMPresenter(instance, taskMainPresenterProvider.get());
    return instance;
  }

  public static final class Builder {
    private TaskMainModule taskMainModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * Example: builder().taskMainModule(m).build() throws IllegalStateException with the
     * AppComponent canonical name plus " must be set"; the module check runs first, so with
     * neither set only the module is named.
     */
    public TaskMainComponent build() {
      if (taskMainModule == null) {
        throw new IllegalStateException(TaskMainModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerTaskMainComponent(this);
    }

    public Builder taskMainModule(TaskMainModule taskMainModule) {
      this.taskMainModule = Preconditions.checkNotNull(taskMainModule);
      return this;
    }

    /**
     * checkNotNull turns a null argument into an immediate NullPointerException; repeated calls
     * keep the last component.
     */
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  /**
   * Each adapter below forwards get() to one AppComponent method with no caching. A null return
   * becomes a NullPointerException carrying the message shown, raised when the service is first
   * needed instead of during build.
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
