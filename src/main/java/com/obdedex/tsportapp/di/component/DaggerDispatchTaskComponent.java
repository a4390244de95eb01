/*
 * Supplies DispatchTaskFragment with a DispatchTaskPresenter through Dagger. The Builder requires
 * a DispatchTaskModule and an AppComponent, and build() throws when either is absent. Before
 * anything is created, initialize() links the providers so that each factory holds the providers
 * it needs. The first inject() asks for the presenter, which builds the model from AppComponent's
 * repository manager, Gson and Application, takes the view from the module, and adds the error
 * handler, Application and AppManager. DoubleCheck caches the model, the view and the presenter
 * per component instance.
 */
package com.obdedex.tsportapp.di.component;

import android.app.Application;
import com.google.gson.Gson;
import com.obdedex.tsportapp.di.module.DispatchTaskModule;
import com.obdedex.tsportapp.di.module.DispatchTaskModule_ProvideDispatchTaskModelFactory;
import com.obdedex.tsportapp.di.module.DispatchTaskModule_ProvideDispatchTaskViewFactory;
import com.obdedex.tsportapp.mvp.contract.DispatchTaskContract;
import com.obdedex.tsportapp.mvp.model.data.DispatchTaskModel;
import com.obdedex.tsportapp.mvp.model.data.DispatchTaskModel_Factory;
import com.obdedex.tsportapp.mvp.presenter.DispatchTaskPresenter;
import com.obdedex.tsportapp.mvp.presenter.DispatchTaskPresenter_Factory;
import com.obdedex.tsportapp.mvp.ui.task.fragment.DispatchTaskFragment;
import com.xinhuamm.xinhuasdk.base.fragment.HBaseFragment_MembersInjector;
import com.xinhuamm.xinhuasdk.di.component.AppComponent;
import com.xinhuamm.xinhuasdk.integration.AppManager;
import com.xinhuamm.xinhuasdk.integration.IRepositoryManager;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class DaggerDispatchTaskComponent implements DispatchTaskComponent {
  /**
   * Holds no value; each get() goes back to AppComponent.repositoryManager().
   */
  private com_xinhuamm_xinhuasdk_di_component_AppComponent_repositoryManager
      repositoryManagerProvider;

  private com_xinhuamm_xinhuasdk_di_component_AppComponent_gson gsonProvider;

  /**
   * Passed to both the model factory and the presenter factory.
   */
  private com_xinhuamm_xinhuasdk_di_component_AppComponent_application applicationProvider;

  /**
   * Cached by DoubleCheck, so this component builds at most one model.
   */
  private Provider<DispatchTaskModel> dispatchTaskModelProvider;

  /**
   * The module exposes the cached model as the contract's Model type, and that result is also
   * cached.
   */
  private Provider<DispatchTaskContract.Model> provideDispatchTaskModelProvider;

  private Provider<DispatchTaskContract.View> provideDispatchTaskViewProvider;

  private com_xinhuamm_xinhuasdk_di_component_AppComponent_rxErrorHandler rxErrorHandlerProvider;

  private com_xinhuamm_xinhuasdk_di_component_AppComponent_appManager appManagerProvider;

  /**
   * The presenter provider inject() reads; after its first get() it keeps returning the same
   * presenter.
   */
  private Provider<DispatchTaskPresenter> dispatchTaskPresenterProvider;

  /**
   * Only Builder.build() calls this, once the module and the AppComponent have both been checked.
   */
  private DaggerDispatchTaskComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    // Steps follow dependency order, since a factory created before its input provider was
    // assigned would capture null.
    this.repositoryManagerProvider =
        new com_xinhuamm_xinhuasdk_di_component_AppComponent_repositoryManager(
            builder.appComponent);
    this.gsonProvider =
        new com_xinhuamm_xinhuasdk_di_component_AppComponent_gson(builder.appComponent);
    this.applicationProvider =
        new com_xinhuamm_xinhuasdk_di_component_AppComponent_application(builder.appComponent);
    this.dispatchTaskModelProvider =
        DoubleCheck.provider(
            DispatchTaskModel_Factory.create(
                repositoryManagerProvider, gsonProvider, applicationProvider));
    this.provideDispatchTaskModelProvider =
        DoubleCheck.provider(
            DispatchTaskModule_ProvideDispatchTaskModelFactory.create(
                builder.dispatchTaskModule, dispatchTaskModelProvider));
    // The view is built from the module alone.
    this.provideDispatchTaskViewProvider =
        DoubleCheck.provider(
            DispatchTaskModule_ProvideDispatchTaskViewFactory.create(builder.dispatchTaskModule));
    this.rxErrorHandlerProvider =
        new com_xinhuamm_xinhuasdk_di_component_AppComponent_rxErrorHandler(builder.appComponent);
    this.appManagerProvider =
        new com_xinhuamm_xinhuasdk_di_component_AppComponent_appManager(builder.appComponent);
    // Gives the presenter factory the model, view, error handler, Application and AppManager
    // providers, in that order.
    this.dispatchTaskPresenterProvider =
        DoubleCheck.provider(
            DispatchTaskPresenter_Factory.create(
                provideDispatchTaskModelProvider,
                provideDispatchTaskViewProvider,
                rxErrorHandlerProvider,
                applicationProvider,
                appManagerProvider));
  }

  @Override
  public void inject(DispatchTaskFragment dispatchFragment) {
    injectDispatchTaskFragment(dispatchFragment);
  }

  private DispatchTaskFragment injectDispatchTaskFragment(DispatchTaskFragment instance) {
    // The first get() creates the model, view and presenter; two fragments injected by one
    // component share that presenter, while each new component makes its own.
    HBaseFragment_MembersInjector.injectMPresenter(instance, dispatchTaskPresenterProvider.get());
    return instance;
  }

  public static final class Builder {
    private DispatchTaskModule dispatchTaskModule;

    private AppComponent appComponent;

    private Builder() {}

    public DispatchTaskComponent build() {
      // Tested before the AppComponent, so the module's name appears when both are missing.
      if (dispatchTaskModule == null) {
        throw new IllegalStateException(
            DispatchTaskModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerDispatchTaskComponent(this);
    }

    public Builder dispatchTaskModule(DispatchTaskModule dispatchTaskModule) {
      // A null module throws NullPointerException at once; a later call replaces the stored
      // module.
      this.dispatchTaskModule = Preconditions.checkNotNull(dispatchTaskModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      // Same immediate null rejection for the AppComponent.
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  /**
   * Wraps AppComponent.repositoryManager() as an uncached Provider; the remaining adapters do the
   * same for their accessors.
   */
  private static class com_xinhuamm_xinhuasdk_di_component_AppComponent_repositoryManager
      implements Provider<IRepositoryManager> {
    private final AppComponent appComponent;

    com_xinhuamm_xinhuasdk_di_component_AppComponent_repositoryManager(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public IRepositoryManager get() {
      // A null result becomes a NullPointerException with this message, raised on the first model
      // build.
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
      // A null AppManager fails here only when the presenter is first created.
      return Preconditions.checkNotNull(
          appComponent.appManager(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
