/*
 * Wires a CountySendTaskPresenter into MiddleSendTaskListFragment with Dagger. The Builder
 * collects a CountySendTaskModule and an AppComponent, and build() rejects either one if it is
 * missing. The constructor's initialize() only links providers together and creates no object yet.
 * When inject() runs, asking the presenter provider for its value builds the presenter from the
 * model, the view, the error handler, the Application and the AppManager. The model itself is
 * built from the repository manager, Gson and the Application taken from AppComponent. Model, view
 * and presenter are each held once per component instance, so every fragment injected by one
 * component shares them.
 */
package com.obdedex.tsportapp.di.component;

import android.app.Application;
import com.google.gson.Gson;
import com.obdedex.tsportapp.di.module.CountySendTaskModule;
import com.obdedex.tsportapp.di.module.CountySendTaskModule_ProvideCountySendTaskModelFactory;
import com.obdedex.tsportapp.di.module.CountySendTaskModule_ProvideCountySendTaskViewFactory;
import com.obdedex.tsportapp.mvp.contract.CountySendTaskContract;
import com.obdedex.tsportapp.mvp.model.data.CountySendTaskModel;
import com.obdedex.tsportapp.mvp.model.data.CountySendTaskModel_Factory;
import com.obdedex.tsportapp.mvp.presenter.CountySendTaskPresenter;
import com.obdedex.tsportapp.mvp.presenter.CountySendTaskPresenter_Factory;
import com.obdedex.tsportapp.mvp.ui.task.fragment.MiddleSendTaskListFragment;
import com.xinhuamm.xinhuasdk.base.fragment.HBaseFragment_MembersInjector;
import com.xinhuamm.xinhuasdk.di.component.AppComponent;
import com.xinhuamm.xinhuasdk.integration.AppManager;
import com.xinhuamm.xinhuasdk.integration.IRepositoryManager;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class DaggerCountySendTaskComponent implements CountySendTaskComponent {
  /**
   * Adapter over AppComponent.repositoryManager() that stores no value, so each get() asks
   * AppComponent again.
   */
  private com_xinhuamm_xinhuasdk_di_component_AppComponent_repositoryManager
      repositoryManagerProvider;

  private com_xinhuamm_xinhuasdk_di_component_AppComponent_gson gsonProvider;

  /**
   * Handed to both the model factory and the presenter factory, so both receive whatever
   * AppComponent.application() returns when they are built.
   */
  private com_xinhuamm_xinhuasdk_di_component_AppComponent_application applicationProvider;

  /**
   * Wrapped in DoubleCheck, so the first get() builds the model and every later get() on this
   * component returns that same instance.
   */
  private Provider<CountySendTaskModel> countySendTaskModelProvider;

  /**
   * The module's provide method receives the cached model and exposes it as the contract's Model
   * type, and this result is cached too.
   */
  private Provider<CountySendTaskContract.Model> provideCountySendTaskModelProvider;

  private Provider<CountySendTaskContract.View> provideCountySendTaskViewProvider;

  private com_xinhuamm_xinhuasdk_di_component_AppComponent_rxErrorHandler rxErrorHandlerProvider;

  private com_xinhuamm_xinhuasdk_di_component_AppComponent_appManager appManagerProvider;

  /**
   * Cached presenter provider; inject() reads only this one, and its first get() triggers creation
   * of everything it depends on.
   */
  private Provider<CountySendTaskPresenter> countySendTaskPresenterProvider;

  /**
   * Only Builder.build() calls this, after it has confirmed that the module and the AppComponent
   * are both non-null.
   */
  private DaggerCountySendTaskComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    // Assignments run in dependency order, because each provider passed to a factory below must
    // already be set; a field read before its assignment would hand null to that factory.
    this.repositoryManagerProvider =
        new com_xinhuamm_xinhuasdk_di_component_AppComponent_repositoryManager(
            builder.appComponent);
    this.gsonProvider =
        new com_xinhuamm_xinhuasdk_di_component_AppComponent_gson(builder.appComponent);
    this.applicationProvider =
        new com_xinhuamm_xinhuasdk_di_component_AppComponent_application(builder.appComponent);
    this.countySendTaskModelProvider =
        DoubleCheck.provider(
            CountySendTaskModel_Factory.create(
                repositoryManagerProvider, gsonProvider, applicationProvider));
    this.provideCountySendTaskModelProvider =
        DoubleCheck.provider(
            CountySendTaskModule_ProvideCountySendTaskModelFactory.create(
                builder.countySendTaskModule, countySendTaskModelProvider));
    // The view provider depends only on the module and never touches AppComponent.
    this.provideCountySendTaskViewProvider =
        DoubleCheck.provider(
            CountySendTaskModule_ProvideCountySendTaskViewFactory.create(
                builder.countySendTaskModule));
    this.rxErrorHandlerProvider =
        new com_xinhuamm_xinhuasdk_di_component_AppComponent_rxErrorHandler(builder.appComponent);
    this.appManagerProvider =
        new com_xinhuamm_xinhuasdk_di_component_AppComponent_appManager(builder.appComponent);
    // Passes the model, view, error handler, Application and AppManager providers, in that order,
    // to the presenter factory.
    this.countySendTaskPresenterProvider =
        DoubleCheck.provider(
            CountySendTaskPresenter_Factory.create(
                provideCountySendTaskModelProvider,
                provideCountySendTaskViewProvider,
                rxErrorHandlerProvider,
                applicationProvider,
                appManagerProvider));
  }

  @Override
  public void inject(MiddleSendTaskListFragment fragment) {
    injectMiddleSendTaskListFragment(fragment);
  }

  private MiddleSendTaskListFragment injectMiddleSendTaskListFragment(
      MiddleSendTaskListFragment instance) {
    // This get() is where the model, view and presenter are first created; a second inject() on
    // the same component passes the identical presenter, while a second component would create its
    // own.
    HBaseFragment_MembersInjector.injectMPresenter(instance, countySendTaskPresenterProvider.get());
    return instance;
  }

  public static final class Builder {
    private CountySendTaskModule countySendTaskModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * The module is checked first, so when both values are missing the exception names
     * CountySendTaskModule.
     */
    public CountySendTaskComponent build() {
      if (countySendTaskModule == null) {
        throw new IllegalStateException(
            CountySendTaskModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerCountySendTaskComponent(this);
    }

    public Builder countySendTaskModule(CountySendTaskModule countySendTaskModule) {
      // checkNotNull throws NullPointerException at once for a null module, so build() can only
      // see null if this setter was never called; calling it again replaces the earlier module.
      this.countySendTaskModule = Preconditions.checkNotNull(countySendTaskModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  /**
   * Bridges one AppComponent accessor to a Provider; the four classes below follow the same
   * pattern for their own accessors.
   */
  private static class com_xinhuamm_xinhuasdk_di_component_AppComponent_repositoryManager
      implements Provider<IRepositoryManager> {
    private final AppComponent appComponent;

    com_xinhuamm_xinhuasdk_di_component_AppComponent_repositoryManager(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public IRepositoryManager get() {
      // A null from repositoryManager() raises NullPointerException with this message instead of
      // reaching the model.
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
      // A null from rxErrorHandler() fails here when the presenter is first built, not when the
      // component is built.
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
