/*
 * Wires the task-object selection screen: a SelectTaskObjFragment receives a
 * SelectTaskObjPresenter assembled from a SelectTaskObjModule and services of an AppComponent. The
 * Builder validates both inputs. initialize chains providers so the presenter depends on the
 * module's model and view, and the model depends on the repository manager, Gson and Application.
 * DoubleCheck wrappers turn model, view and presenter into one instance each per component, while
 * AppComponent services are fetched through uncached adapters. Construction is deferred until
 * inject calls get on the presenter provider.
 */
package com.obdedex.tsportapp.di.component;

import android.app.Application;
import com.google.gson.Gson;
import com.obdedex.tsportapp.di.module.SelectTaskObjModule;
import com.obdedex.tsportapp.di.module.SelectTaskObjModule_ProvideSelectTaskObjModelFactory;
import com.obdedex.tsportapp.di.module.SelectTaskObjModule_ProvideSelectTaskObjViewFactory;
import com.obdedex.tsportapp.mvp.contract.SelectTaskObjContract;
import com.obdedex.tsportapp.mvp.model.data.SelectTaskObjModel;
import com.obdedex.tsportapp.mvp.model.data.SelectTaskObjModel_Factory;
import com.obdedex.tsportapp.mvp.presenter.SelectTaskObjPresenter;
import com.obdedex.tsportapp.mvp.presenter.SelectTaskObjPresenter_Factory;
import com.obdedex.tsportapp.mvp.ui.task.fragment.SelectTaskObjFragment;
import com.xinhuamm.xinhuasdk.base.fragment.HBaseFragment_MembersInjector;
import com.xinhuamm.xinhuasdk.di.component.AppComponent;
import com.xinhuamm.xinhuasdk.integration.AppManager;
import com.xinhuamm.xinhuasdk.integration.IRepositoryManager;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class DaggerSelectTaskObjComponent implements SelectTaskObjComponent {
  /**
   * Adapter that forwards to AppComponent.repositoryManager() on every get(); it caches nothing
   * itself.
   */
  private com_xinhuamm_xinhuasdk_di_component_AppComponent_repositoryManager
      repositoryManagerProvider;

  private com_xinhuamm_xinhuasdk_di_component_AppComponent_gson gsonProvider;

  private com_xinhuamm_xinhuasdk_di_component_AppComponent_application applicationProvider;

  /**
   * Caches the concrete SelectTaskObjModel, so the module's provision method always receives the
   * same instance from this component.
   */
  private Provider<SelectTaskObjModel> selectTaskObjModelProvider;

  /**
   * Model as the contract type, produced by the module from the provider above; DoubleCheck keeps
   * it to one instance.
   */
  private Provider<SelectTaskObjContract.Model> provideSelectTaskObjModelProvider;

  /**
   * View from the module, held once per component.
   */
  private Provider<SelectTaskObjContract.View> provideSelectTaskObjViewProvider;

  private com_xinhuamm_xinhuasdk_di_component_AppComponent_rxErrorHandler rxErrorHandlerProvider;

  private com_xinhuamm_xinhuasdk_di_component_AppComponent_appManager appManagerProvider;

  /**
   * Consumed by inject; because it is cached, every fragment injected through one component gets
   * the same presenter.
   */
  private Provider<SelectTaskObjPresenter> selectTaskObjPresenterProvider;

  /**
   * Only Builder.build calls this, and only after confirming neither builder field is null.
   */
  private DaggerSelectTaskObjComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Each step may use only providers assigned before it, because the factories hold on to the
   * references they receive. With the presenter step moved above the model step, for instance, it
   * would be handed null for provideSelectTaskObjModelProvider.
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
    this.selectTaskObjModelProvider =
        DoubleCheck.provider(
            SelectTaskObjModel_Factory.create(
                repositoryManagerProvider, gsonProvider, applicationProvider));
    // The SelectTaskObjModule from the Builder is passed directly, so that instance controls what
    // model object is exposed.
    this.provideSelectTaskObjModelProvider =
        DoubleCheck.provider(
            SelectTaskObjModule_ProvideSelectTaskObjModelFactory.create(
                builder.selectTaskObjModule, selectTaskObjModelProvider));
    this.provideSelectTaskObjViewProvider =
        DoubleCheck.provider(
            SelectTaskObjModule_ProvideSelectTaskObjViewFactory.create(
                builder.selectTaskObjModule));
    this.rxErrorHandlerProvider =
        new com_xinhuamm_xinhuasdk_di_component_AppComponent_rxErrorHandler(builder.appComponent);
    this.appManagerProvider =
        new com_xinhuamm_xinhuasdk_di_component_AppComponent_appManager(builder.appComponent);
    // Combines the cached model and view with three uncached adapters; applicationProvider is the
    // same adapter object the model factory already holds.
    this.selectTaskObjPresenterProvider =
        DoubleCheck.provider(
            SelectTaskObjPresenter_Factory.create(
                provideSelectTaskObjModelProvider,
                provideSelectTaskObjViewProvider,
                rxErrorHandlerProvider,
                applicationProvider,
                appManagerProvider));
  }

  @Override
  public void inject(SelectTaskObjFragment selectTaskObjFragment) {
    injectSelectTaskObjFragment(selectTaskObjFragment);
  }

  /**
   * The get() call is where construction actually happens on first use. If the AppComponent
   * returns null for a service, the NullPointerException is raised here rather than in build. The
   * return value is discarded by inject.
   */
  private SelectTaskObjFragment injectSelectTaskObjFragment(SelectTaskObjFragment instance) {
    HBaseFragment_MembersInjector.injectMPresenter(instance, selectTaskObjPresenterProvider.get());
    return instance;
  }

  /**
   * Accepts the two required inputs in any order; calling a setter again overwrites the earlier
   * value.
   */
  public static final class Builder {
    private SelectTaskObjModule selectTaskObjModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * Verifies the module before the AppComponent, so when both are missing the
     * IllegalStateException mentions SelectTaskObjModule.
     */
    public SelectTaskObjComponent build() {
      if (selectTaskObjModule == null) {
        throw new IllegalStateException(
            SelectTaskObjModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerSelectTaskObjComponent(this);
    }

    /**
     * Fails fast on a null module through checkNotNull, before build is reached.
     */
    public Builder selectTaskObjModule(SelectTaskObjModule selectTaskObjModule) {
      this.selectTaskObjModule = Preconditions.checkNotNull(selectTaskObjModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  /**
   * get() re-queries the AppComponent each time and converts a null answer into a
   * NullPointerException with the fixed message; the other adapters below work identically.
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
   * Gson supplier for the model factory.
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
   * Application supplier shared by the model and presenter factories.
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
   * RxErrorHandler supplier for the presenter factory.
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
   * AppManager supplier for the presenter factory.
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
