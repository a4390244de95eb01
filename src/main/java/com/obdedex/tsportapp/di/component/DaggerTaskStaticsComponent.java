/*
 * Supplies a TkStaticsFragment with its TaskStaticsPresenter. Forwarding Provider adapters read
 * five services from an AppComponent. The repository manager, Gson and Application build a
 * TaskStaticsModel, and the TaskStaticsModule presents that model as the contract Model and
 * supplies the contract View. The presenter is assembled from those two plus the RxErrorHandler,
 * Application and AppManager. Construction goes through builder(), which needs both the module and
 * the AppComponent set before build(); inject is called on the built component.
 */
package com.obdedex.tsportapp.di.component;

import android.app.Application;
import com.google.gson.Gson;
import com.obdedex.tsportapp.di.module.TaskStaticsModule;
import com.obdedex.tsportapp.di.module.TaskStaticsModule_ProvideTaskStaticsModelFactory;
import com.obdedex.tsportapp.di.module.TaskStaticsModule_ProvideTaskStaticsViewFactory;
import com.obdedex.tsportapp.mvp.contract.TaskStaticsContract;
import com.obdedex.tsportapp.mvp.model.data.TaskStaticsModel;
import com.obdedex.tsportapp.mvp.model.data.TaskStaticsModel_Factory;
import com.obdedex.tsportapp.mvp.presenter.TaskStaticsPresenter;
import com.obdedex.tsportapp.mvp.presenter.TaskStaticsPresenter_Factory;
import com.obdedex.tsportapp.mvp.ui.task.fragment.TkStaticsFragment;
import com.xinhuamm.xinhuasdk.base.fragment.HBaseFragment_MembersInjector;
import com.xinhuamm.xinhuasdk.di.component.AppComponent;
import com.xinhuamm.xinhuasdk.integration.AppManager;
import com.xinhuamm.xinhuasdk.integration.IRepositoryManager;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class DaggerTaskStaticsComponent implements TaskStaticsComponent {
  /**
   * Asks the AppComponent anew on every get() instead of storing the repository manager.
   */
  private com_xinhuamm_xinhuasdk_di_component_AppComponent_repositoryManager
      repositoryManagerProvider;

  private com_xinhuamm_xinhuasdk_di_component_AppComponent_gson gsonProvider;

  private com_xinhuamm_xinhuasdk_di_component_AppComponent_application applicationProvider;

  /**
   * Memoized with DoubleCheck: the first get() builds the model and later calls return that same
   * object.
   */
  private Provider<TaskStaticsModel> taskStaticsModelProvider;

  private Provider<TaskStaticsContract.Model> provideTaskStaticsModelProvider;

  /**
   * View supplied by the module, cached so it is created once per component.
   */
  private Provider<TaskStaticsContract.View> provideTaskStaticsViewProvider;

  private com_xinhuamm_xinhuasdk_di_component_AppComponent_rxErrorHandler rxErrorHandlerProvider;

  private com_xinhuamm_xinhuasdk_di_component_AppComponent_appManager appManagerProvider;

  /**
   * Single presenter per component; each fragment passed to inject on this instance gets the same
   * one.
   */
  private Provider<TaskStaticsPresenter> taskStaticsPresenterProvider;

  private DaggerTaskStaticsComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Fields are set in the order their factories need them; any field read before its assignment
   * would still be null and be passed on as such. Object creation is deferred until the presenter
   * is first requested.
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
    // Reads its three AppComponent services only on the first build of the model; the DoubleCheck
    // wrapper reuses the result.
    this.taskStaticsModelProvider =
        DoubleCheck.provider(
            TaskStaticsModel_Factory.create(
                repositoryManagerProvider, gsonProvider, applicationProvider));
    // Exposes the cached concrete model through the module as the contract Model, cached once more
    // so identity holds across reads.
    this.provideTaskStaticsModelProvider =
        DoubleCheck.provider(
            TaskStaticsModule_ProvideTaskStaticsModelFactory.create(
                builder.taskStaticsModule, taskStaticsModelProvider));
    this.provideTaskStaticsViewProvider =
        DoubleCheck.provider(
            TaskStaticsModule_ProvideTaskStaticsViewFactory.create(builder.taskStaticsModule));
    this.rxErrorHandlerProvider =
        new com_xinhuamm_xinhuasdk_di_component_AppComponent_rxErrorHandler(builder.appComponent);
    this.appManagerProvider =
        new com_xinhuamm_xinhuasdk_di_component_AppComponent_appManager(builder.appComponent);
    // Needs all five providers assigned above, which is why it is last; applicationProvider is
    // also used by the model.
    this.taskStaticsPresenterProvider =
        DoubleCheck.provider(
            TaskStaticsPresenter_Factory.create(
                provideTaskStaticsModelProvider,
                provideTaskStaticsViewProvider,
                rxErrorHandlerProvider,
                applicationProvider,
                appManagerProvider));
  }

  @Override
  public void inject(TkStaticsFragment tkStaticsFragment) {
    injectTkStaticsFragment(tkStaticsFragment);
  }

  private TkStaticsFragment injectTkStaticsFragment(TkStaticsFragment instance) {
    // The first injection builds presenter, model and view together; later ones only read the
    // cached presenter.
    HBaseFragment_MembersInjector.injectMPresenter(instance, taskStaticsPresenterProvider.get());
    return instance;
  }

  public static final class Builder {
    private TaskStaticsModule taskStaticsModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * Example: with neither input set, build() throws IllegalStateException naming
     * TaskStaticsModule, the first check. After the module is set, the same call names
     * AppComponent instead.
     */
    public TaskStaticsComponent build() {
      if (taskStaticsModule == null) {
        throw new IllegalStateException(
            TaskStaticsModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerTaskStaticsComponent(this);
    }

    /**
     * A null module is rejected right here with a NullPointerException; setting it twice keeps the
     * second value.
     */
    public Builder taskStaticsModule(TaskStaticsModule taskStaticsModule) {
      this.taskStaticsModule = Preconditions.checkNotNull(taskStaticsModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  /**
   * The adapters below all forward get() to one AppComponent method each, every time, with no
   * caching. A null return is turned into a NullPointerException with the shown message, raised at
   * first use rather than by build.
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
