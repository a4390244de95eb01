/*
 * Builds the object graph that gives a TkDetailFragment its TaskDetailPresenter. Services are read
 * from an AppComponent through small Provider adapters. The repository manager, Gson and
 * Application build a TaskDetailModel, which the TaskDetailModule turns into the contract Model
 * alongside the contract View. The presenter combines that model and view with the RxErrorHandler,
 * Application and AppManager. Callers go through builder(), set both the module and the
 * AppComponent, call build(), and only then call inject.
 */
package com.obdedex.tsportapp.di.component;

import android.app.Application;
import com.google.gson.Gson;
import com.obdedex.tsportapp.di.module.TaskDetailModule;
import com.obdedex.tsportapp.di.module.TaskDetailModule_ProvideTaskDetailModelFactory;
import com.obdedex.tsportapp.di.module.TaskDetailModule_ProvideTaskDetailViewFactory;
import com.obdedex.tsportapp.mvp.contract.TaskDetailContract;
import com.obdedex.tsportapp.mvp.model.data.TaskDetailModel;
import com.obdedex.tsportapp.mvp.model.data.TaskDetailModel_Factory;
import com.obdedex.tsportapp.mvp.presenter.TaskDetailPresenter;
import com.obdedex.tsportapp.mvp.presenter.TaskDetailPresenter_Factory;
import com.obdedex.tsportapp.mvp.ui.taskdetail.fragment.TkDetailFragment;
import com.xinhuamm.xinhuasdk.base.fragment.HBaseFragment_MembersInjector;
import com.xinhuamm.xinhuasdk.di.component.AppComponent;
import com.xinhuamm.xinhuasdk.integration.AppManager;
import com.xinhuamm.xinhuasdk.integration.IRepositoryManager;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class DaggerTaskDetailComponent implements TaskDetailComponent {
  /**
   * Forwards to the AppComponent on every get() and keeps no copy of its own.
   */
  private com_xinhuamm_xinhuasdk_di_component_AppComponent_repositoryManager
      repositoryManagerProvider;

  private com_xinhuamm_xinhuasdk_di_component_AppComponent_gson gsonProvider;

  private com_xinhuamm_xinhuasdk_di_component_AppComponent_application applicationProvider;

  /**
   * Wrapped in DoubleCheck, so one TaskDetailModel is created on first demand and reused for the
   * life of this component.
   */
  private Provider<TaskDetailModel> taskDetailModelProvider;

  private Provider<TaskDetailContract.Model> provideTaskDetailModelProvider;

  private Provider<TaskDetailContract.View> provideTaskDetailViewProvider;

  private com_xinhuamm_xinhuasdk_di_component_AppComponent_rxErrorHandler rxErrorHandlerProvider;

  private com_xinhuamm_xinhuasdk_di_component_AppComponent_appManager appManagerProvider;

  /**
   * Root of the graph; because it is memoized, every fragment injected through this component
   * receives the same presenter.
   */
  private Provider<TaskDetailPresenter> taskDetailPresenterProvider;

  /**
   * Private, so instances come only from Builder.build, which has already confirmed that both
   * inputs are set.
   */
  private DaggerTaskDetailComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Assigns providers in dependency order. Each field is passed to a later factory right after it
   * is set, so moving an assignment below its first use would hand that factory a null provider.
   * No task objects are built here; they are created on the first get().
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
    // DoubleCheck caches the first result, so the model's three dependencies are fetched once,
    // when the model is first needed.
    this.taskDetailModelProvider =
        DoubleCheck.provider(
            TaskDetailModel_Factory.create(
                repositoryManagerProvider, gsonProvider, applicationProvider));
    // The module method receives the concrete model provider, and its result is cached again, so
    // every get() returns the same contract Model.
    this.provideTaskDetailModelProvider =
        DoubleCheck.provider(
            TaskDetailModule_ProvideTaskDetailModelFactory.create(
                builder.taskDetailModule, taskDetailModelProvider));
    this.provideTaskDetailViewProvider =
        DoubleCheck.provider(
            TaskDetailModule_ProvideTaskDetailViewFactory.create(builder.taskDetailModule));
    this.rxErrorHandlerProvider =
        new com_xinhuamm_xinhuasdk_di_component_AppComponent_rxErrorHandler(builder.appComponent);
    this.appManagerProvider =
        new com_xinhuamm_xinhuasdk_di_component_AppComponent_appManager(builder.appComponent);
    // Comes last because it reads five providers assigned above; applicationProvider is shared
    // with the model factory.
    this.taskDetailPresenterProvider =
        DoubleCheck.provider(
            TaskDetailPresenter_Factory.create(
                provideTaskDetailModelProvider,
                provideTaskDetailViewProvider,
                rxErrorHandlerProvider,
                applicationProvider,
                appManagerProvider));
  }

  @Override
  public void inject(TkDetailFragment tkDetailFragment) {
    injectTkDetailFragment(tkDetailFragment);
  }

  private TkDetailFragment injectTkDetailFragment(TkDetailFragment instance) {
    // The first call triggers the whole chain (presenter, model, view and AppComponent services),
    // and later calls reuse the cached presenter.
    HBaseFragment_MembersInjector.injectMPresenter(instance, taskDetailPresenterProvider.get());
    return instance;
  }

  public static final class Builder {
    private TaskDetailModule taskDetailModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * Example: builder().appComponent(c).build() without a module throws IllegalStateException
     * with the TaskDetailModule canonical name plus " must be set". The module is checked first,
     * so when both are missing only the module is named.
     */
    public TaskDetailComponent build() {
      if (taskDetailModule == null) {
        throw new IllegalStateException(TaskDetailModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerTaskDetailComponent(this);
    }

    /**
     * checkNotNull rejects null at once, so a null never gets as far as build's unset check; a
     * second call replaces the first value.
     */
    public Builder taskDetailModule(TaskDetailModule taskDetailModule) {
      this.taskDetailModule = Preconditions.checkNotNull(taskDetailModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  /**
   * Each adapter below forwards get() to one AppComponent method without caching. A null result
   * becomes a NullPointerException with the message shown, so a missing service fails when it is
   * first requested, not at build time.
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
