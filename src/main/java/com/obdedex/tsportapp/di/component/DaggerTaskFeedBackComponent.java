/*
 * Wires a TaskFeedBackPresenter into a TkFeedbackFragment. Five application services come from an
 * AppComponent through forwarding Provider adapters. Three of them (repository manager, Gson,
 * Application) build a TaskFeedBackModel, which the TaskFeedBackModule exposes as the contract
 * Model next to the contract View. The presenter is assembled from that model and view plus the
 * RxErrorHandler, Application and AppManager. An instance is obtained only through builder(); both
 * the module and the AppComponent must be set before build(), and inject is called afterwards.
 */
package com.obdedex.tsportapp.di.component;

import android.app.Application;
import com.google.gson.Gson;
import com.obdedex.tsportapp.di.module.TaskFeedBackModule;
import com.obdedex.tsportapp.di.module.TaskFeedBackModule_ProvideTaskFeedBackModelFactory;
import com.obdedex.tsportapp.di.module.TaskFeedBackModule_ProvideTaskFeedBackViewFactory;
import com.obdedex.tsportapp.mvp.contract.TaskFeedBackContract;
import com.obdedex.tsportapp.mvp.model.data.TaskFeedBackModel;
import com.obdedex.tsportapp.mvp.model.data.TaskFeedBackModel_Factory;
import com.obdedex.tsportapp.mvp.presenter.TaskFeedBackPresenter;
import com.obdedex.tsportapp.mvp.presenter.TaskFeedBackPresenter_Factory;
import com.obdedex.tsportapp.mvp.ui.task.fragment.TkFeedbackFragment;
import com.xinhuamm.xinhuasdk.base.fragment.HBaseFragment_MembersInjector;
import com.xinhuamm.xinhuasdk.di.component.AppComponent;
import com.xinhuamm.xinhuasdk.integration.AppManager;
import com.xinhuamm.xinhuasdk.integration.IRepositoryManager;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class DaggerTaskFeedBackComponent implements TaskFeedBackComponent {
  /**
   * Adapter fields such as this one ask the AppComponent each time they are read and hold no
   * cached value.
   */
  private com_xinhuamm_xinhuasdk_di_component_AppComponent_repositoryManager
      repositoryManagerProvider;

  private com_xinhuamm_xinhuasdk_di_component_AppComponent_gson gsonProvider;

  private com_xinhuamm_xinhuasdk_di_component_AppComponent_application applicationProvider;

  /**
   * Memoized through DoubleCheck, so the model is built once per component, on first request.
   */
  private Provider<TaskFeedBackModel> taskFeedBackModelProvider;

  private Provider<TaskFeedBackContract.Model> provideTaskFeedBackModelProvider;

  /**
   * View from the module, cached so the presenter and any later reader get one instance.
   */
  private Provider<TaskFeedBackContract.View> provideTaskFeedBackViewProvider;

  private com_xinhuamm_xinhuasdk_di_component_AppComponent_rxErrorHandler rxErrorHandlerProvider;

  private com_xinhuamm_xinhuasdk_di_component_AppComponent_appManager appManagerProvider;

  /**
   * Shared by every TkFeedbackFragment injected through this component instance, since the
   * provider caches its first result.
   */
  private Provider<TaskFeedBackPresenter> taskFeedBackPresenterProvider;

  private DaggerTaskFeedBackComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters: later factories take earlier fields as arguments, so a field still unassigned
   * when read would pass null into a factory. Nothing is constructed yet; objects appear lazily
   * when the presenter is first requested.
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
    // Its three inputs are read from the AppComponent only when the model is first built, then
    // never again, because of the DoubleCheck wrapper.
    this.taskFeedBackModelProvider =
        DoubleCheck.provider(
            TaskFeedBackModel_Factory.create(
                repositoryManagerProvider, gsonProvider, applicationProvider));
    // Feeds the concrete model provider to the module method; the cached result keeps the contract
    // Model a single instance.
    this.provideTaskFeedBackModelProvider =
        DoubleCheck.provider(
            TaskFeedBackModule_ProvideTaskFeedBackModelFactory.create(
                builder.taskFeedBackModule, taskFeedBackModelProvider));
    this.provideTaskFeedBackViewProvider =
        DoubleCheck.provider(
            TaskFeedBackModule_ProvideTaskFeedBackViewFactory.create(builder.taskFeedBackModule));
    this.rxErrorHandlerProvider =
        new com_xinhuamm_xinhuasdk_di_component_AppComponent_rxErrorHandler(builder.appComponent);
    this.appManagerProvider =
        new com_xinhuamm_xinhuasdk_di_component_AppComponent_appManager(builder.appComponent);
    // Assigned after all five inputs exist; applicationProvider is the same adapter the model
    // factory uses.
    this.taskFeedBackPresenterProvider =
        DoubleCheck.provider(
            TaskFeedBackPresenter_Factory.create(
                provideTaskFeedBackModelProvider,
                provideTaskFeedBackViewProvider,
                rxErrorHandlerProvider,
                applicationProvider,
                appManagerProvider));
  }

  @Override
  public void inject(TkFeedbackFragment tkFeedbackFragment) {
    injectTkFeedbackFragment(tkFeedbackFragment);
  }

  private TkFeedbackFragment injectTkFeedbackFragment(TkFeedbackFragment instance) {
    // The first call builds presenter, model and view in one pass; a second fragment injected by
    // the same component gets the same presenter.
    HBaseFragment_MembersInjector.injectMPresenter(instance, taskFeedBackPresenterProvider.get());
    return instance;
  }

  public static final class Builder {
    private TaskFeedBackModule taskFeedBackModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * Example: calling build() right after builder() throws IllegalStateException naming
     * TaskFeedBackModule, because the module is tested before the AppComponent; only once the
     * module is set is a missing AppComponent reported.
     */
    public TaskFeedBackComponent build() {
      if (taskFeedBackModule == null) {
        throw new IllegalStateException(
            TaskFeedBackModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerTaskFeedBackComponent(this);
    }

    /**
     * Null is refused at once by checkNotNull with a NullPointerException; calling it again simply
     * overwrites the previous module.
     */
    public Builder taskFeedBackModule(TaskFeedBackModule taskFeedBackModule) {
      this.taskFeedBackModule = Preconditions.checkNotNull(taskFeedBackModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  /**
   * The adapters below each hold the AppComponent and forward get() to one of its methods every
   * time. If that method returns null, checkNotNull throws a NullPointerException with the message
   * shown, at first use rather than during build.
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
