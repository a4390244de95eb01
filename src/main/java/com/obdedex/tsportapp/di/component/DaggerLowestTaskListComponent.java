/*
 * Supplies TkListFragment_primary with a CommonTaskMainPresenter built from a provider chain. The
 * builder collects a CommonTaskMainModule and an AppComponent. initialize links AppComponent's
 * repository manager, Gson and Application into CommonTaskMainModel, then passes that through the
 * module's model and view factories. Those results are combined with RxErrorHandler and AppManager
 * to make the presenter. The model, contract model, view and presenter are cached by DoubleCheck
 * per component instance, and none of them is created until inject runs.
 */
package com.obdedex.tsportapp.di.component;

import android.app.Application;
import com.google.gson.Gson;
import com.obdedex.tsportapp.di.module.CommonTaskMainModule;
import com.obdedex.tsportapp.di.module.CommonTaskMainModule_ProvideCommonTaskMainModelFactory;
import com.obdedex.tsportapp.di.module.CommonTaskMainModule_ProvideCommonTaskMainViewFactory;
import com.obdedex.tsportapp.mvp.contract.CommonTaskMainContract;
import com.obdedex.tsportapp.mvp.model.data.CommonTaskMainModel;
import com.obdedex.tsportapp.mvp.model.data.CommonTaskMainModel_Factory;
import com.obdedex.tsportapp.mvp.presenter.CommonTaskMainPresenter;
import com.obdedex.tsportapp.mvp.presenter.CommonTaskMainPresenter_Factory;
import com.obdedex.tsportapp.mvp.ui.task.fragment.TkListFragment_primary;
import com.xinhuamm.xinhuasdk.base.fragment.HBaseFragment_MembersInjector;
import com.xinhuamm.xinhuasdk.di.component.AppComponent;
import com.xinhuamm.xinhuasdk.integration.AppManager;
import com.xinhuamm.xinhuasdk.integration.IRepositoryManager;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class DaggerLowestTaskListComponent implements LowestTaskListComponent {
  /**
   * Adapter providers that delegate to AppComponent on each get() without caching.
   */
  private com_xinhuamm_xinhuasdk_di_component_AppComponent_repositoryManager
      repositoryManagerProvider;

  private com_xinhuamm_xinhuasdk_di_component_AppComponent_gson gsonProvider;

  private com_xinhuamm_xinhuasdk_di_component_AppComponent_application applicationProvider;

  /**
   * Concrete model provider, consumed only by the module's model factory below.
   */
  private Provider<CommonTaskMainModel> commonTaskMainModelProvider;

  private Provider<CommonTaskMainContract.Model> provideCommonTaskMainModelProvider;

  /**
   * The view comes from CommonTaskMainModule and is cached for the life of this component.
   */
  private Provider<CommonTaskMainContract.View> provideCommonTaskMainViewProvider;

  private com_xinhuamm_xinhuasdk_di_component_AppComponent_rxErrorHandler rxErrorHandlerProvider;

  private com_xinhuamm_xinhuasdk_di_component_AppComponent_appManager appManagerProvider;

  /**
   * A scoped presenter: repeated injects on one component share it.
   */
  private Provider<CommonTaskMainPresenter> commonTaskMainPresenterProvider;

  private DaggerLowestTaskListComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Nothing is instantiated here. Each create call captures the provider fields already assigned,
   * so the statements mirror dependency order: adapters, then model, contract model and view, with
   * the presenter last.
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
    // On the first get(), DoubleCheck calls the factory once and keeps the model. Later calls
    // return the same instance, even from other threads.
    this.commonTaskMainModelProvider =
        DoubleCheck.provider(
            CommonTaskMainModel_Factory.create(
                repositoryManagerProvider, gsonProvider, applicationProvider));
    this.provideCommonTaskMainModelProvider =
        DoubleCheck.provider(
            CommonTaskMainModule_ProvideCommonTaskMainModelFactory.create(
                builder.commonTaskMainModule, commonTaskMainModelProvider));
    this.provideCommonTaskMainViewProvider =
        DoubleCheck.provider(
            CommonTaskMainModule_ProvideCommonTaskMainViewFactory.create(
                builder.commonTaskMainModule));
    this.rxErrorHandlerProvider =
        new com_xinhuamm_xinhuasdk_di_component_AppComponent_rxErrorHandler(builder.appComponent);
    this.appManagerProvider =
        new com_xinhuamm_xinhuasdk_di_component_AppComponent_appManager(builder.appComponent);
    // The presenter takes five inputs: two backed by the module and three from AppComponent.
    // applicationProvider is the same adapter object given to the model factory.
    this.commonTaskMainPresenterProvider =
        DoubleCheck.provider(
            CommonTaskMainPresenter_Factory.create(
                provideCommonTaskMainModelProvider,
                provideCommonTaskMainViewProvider,
                rxErrorHandlerProvider,
                applicationProvider,
                appManagerProvider));
  }

  /**
   * The interface method only delegates to the private injector.
   */
  @Override
  public void inject(TkListFragment_primary commerTkListFragment) {
    injectTkListFragment_primary(commerTkListFragment);
  }

  /**
   * Sets mPresenter through the base fragment's members injector, calling get() each time. The
   * first call builds the chain, and later calls return the cached presenter.
   */
  private TkListFragment_primary injectTkListFragment_primary(TkListFragment_primary instance) {
    HBaseFragment_MembersInjector.injectMPresenter(instance, commonTaskMainPresenterProvider.get());
    return instance;
  }

  /**
   * Both fields start null and must be set before build.
   */
  public static final class Builder {
    private CommonTaskMainModule commonTaskMainModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * Throws IllegalStateException naming CommonTaskMainModule if it is unset, and only then
     * checks AppComponent.
     */
    public LowestTaskListComponent build() {
      if (commonTaskMainModule == null) {
        throw new IllegalStateException(
            CommonTaskMainModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerLowestTaskListComponent(this);
    }

    /**
     * Null is refused here with NullPointerException, so build's checks only catch a setter that
     * was never called.
     */
    public Builder commonTaskMainModule(CommonTaskMainModule commonTaskMainModule) {
      this.commonTaskMainModule = Preconditions.checkNotNull(commonTaskMainModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  /**
   * Wraps AppComponent.repositoryManager() as a Provider. The nested classes that follow wrap
   * gson, application, rxErrorHandler and appManager in the same way.
   */
  private static class com_xinhuamm_xinhuasdk_di_component_AppComponent_repositoryManager
      implements Provider<IRepositoryManager> {
    private final AppComponent appComponent;

    com_xinhuamm_xinhuasdk_di_component_AppComponent_repositoryManager(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public IRepositoryManager get() {
      // Turns a null result from AppComponent into a NullPointerException with the given message.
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
