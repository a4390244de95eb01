/*
 * Builds the objects behind the version-record screen and hands their presenter to a
 * VersionRecordRecyclerFragment. The Builder collects a VersionRecordModule and the shared
 * AppComponent. initialize then wires providers in dependency order. Five small adapters pull the
 * repository manager, Gson, Application, RxErrorHandler and AppManager out of the AppComponent;
 * these feed the model factory, the module turns that model into the contract Model and supplies
 * the contract View, and all of them feed the presenter factory. After build, inject is the only
 * entry point, and nothing is created until it first asks for the presenter.
 */
package com.obdedex.tsportapp.di.component.setting;

import android.app.Application;
import com.google.gson.Gson;
import com.obdedex.tsportapp.di.module.setting.VersionRecordModule;
import com.obdedex.tsportapp.di.module.setting.VersionRecordModule_ProvideVersionRecordModelFactory;
import com.obdedex.tsportapp.di.module.setting.VersionRecordModule_ProvideVersionRecordViewFactory;
import com.obdedex.tsportapp.mvp.contract.setting.VersionRecordContract;
import com.obdedex.tsportapp.mvp.model.data.setting.VersionRecordModel;
import com.obdedex.tsportapp.mvp.model.data.setting.VersionRecordModel_Factory;
import com.obdedex.tsportapp.mvp.presenter.setting.VersionRecordPresenter;
import com.obdedex.tsportapp.mvp.presenter.setting.VersionRecordPresenter_Factory;
import com.obdedex.tsportapp.mvp.ui.setting.fragment.VersionRecordRecyclerFragment;
import com.xinhuamm.xinhuasdk.base.fragment.HBaseFragment_MembersInjector;
import com.xinhuamm.xinhuasdk.di.component.AppComponent;
import com.xinhuamm.xinhuasdk.integration.AppManager;
import com.xinhuamm.xinhuasdk.integration.IRepositoryManager;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class DaggerVersionRecordComponent implements VersionRecordComponent {
  private com_xinhuamm_xinhuasdk_di_component_AppComponent_repositoryManager
      repositoryManagerProvider;

  private com_xinhuamm_xinhuasdk_di_component_AppComponent_gson gsonProvider;

  private com_xinhuamm_xinhuasdk_di_component_AppComponent_application applicationProvider;

  /**
   * Holds the concrete model. The contract Model provider below reads from this one, so the model
   * factory runs at most once per component.
   */
  private Provider<VersionRecordModel> versionRecordModelProvider;

  private Provider<VersionRecordContract.Model> provideVersionRecordModelProvider;

  private Provider<VersionRecordContract.View> provideVersionRecordViewProvider;

  private com_xinhuamm_xinhuasdk_di_component_AppComponent_rxErrorHandler rxErrorHandlerProvider;

  private com_xinhuamm_xinhuasdk_di_component_AppComponent_appManager appManagerProvider;

  private Provider<VersionRecordPresenter> versionRecordPresenterProvider;

  /**
   * Private, so instances come only from Builder.build, which has already checked that both inputs
   * are set.
   */
  private DaggerVersionRecordComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Each assignment reads fields set by earlier ones, so the order matters: moving the presenter
   * line above the model or view lines would hand null providers to its factory. DoubleCheck wraps
   * the model, view and presenter, so each is created once and then reused for this component's
   * lifetime. The AppComponent adapters are not wrapped and query the AppComponent on every get().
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
    this.versionRecordModelProvider =
        DoubleCheck.provider(
            VersionRecordModel_Factory.create(
                repositoryManagerProvider, gsonProvider, applicationProvider));
    // Passes the module and the cached concrete-model provider to the module's factory, which
    // yields the object the presenter sees as VersionRecordContract.Model.
    this.provideVersionRecordModelProvider =
        DoubleCheck.provider(
            VersionRecordModule_ProvideVersionRecordModelFactory.create(
                builder.versionRecordModule, versionRecordModelProvider));
    // The view depends only on the module given to the Builder and takes no AppComponent input.
    this.provideVersionRecordViewProvider =
        DoubleCheck.provider(
            VersionRecordModule_ProvideVersionRecordViewFactory.create(
                builder.versionRecordModule));
    this.rxErrorHandlerProvider =
        new com_xinhuamm_xinhuasdk_di_component_AppComponent_rxErrorHandler(builder.appComponent);
    this.appManagerProvider =
        new com_xinhuamm_xinhuasdk_di_component_AppComponent_appManager(builder.appComponent);
    // The Application adapter is shared with the model factory, while RxErrorHandler and
    // AppManager are used only by the presenter.
    this.versionRecordPresenterProvider =
        DoubleCheck.provider(
            VersionRecordPresenter_Factory.create(
                provideVersionRecordModelProvider,
                provideVersionRecordViewProvider,
                rxErrorHandlerProvider,
                applicationProvider,
                appManagerProvider));
  }

  @Override
  public void inject(VersionRecordRecyclerFragment fragment) {
    injectVersionRecordRecyclerFragment(fragment);
  }

  /**
   * Calling get() on the cached provider builds the whole chain, model included, on the first
   * inject. A second fragment injected through the same component receives that same presenter
   * instance. The returned instance is not used by inject.
   */
  private VersionRecordRecyclerFragment injectVersionRecordRecyclerFragment(
      VersionRecordRecyclerFragment instance) {
    HBaseFragment_MembersInjector.injectMPresenter(instance, versionRecordPresenterProvider.get());
    return instance;
  }

  public static final class Builder {
    private VersionRecordModule versionRecordModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * The module is checked before AppComponent, so when neither is set the exception names
     * VersionRecordModule.
     */
    public VersionRecordComponent build() {
      if (versionRecordModule == null) {
        throw new IllegalStateException(
            VersionRecordModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerVersionRecordComponent(this);
    }

    /**
     * checkNotNull rejects null here, so a null argument fails at this call with a
     * NullPointerException rather than later at build().
     */
    public Builder versionRecordModule(VersionRecordModule versionRecordModule) {
      this.versionRecordModule = Preconditions.checkNotNull(versionRecordModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  /**
   * Adapts one AppComponent method to a Provider. get() calls through each time without caching
   * and throws a NullPointerException with the given message if the AppComponent returns null.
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
