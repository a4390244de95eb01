/*
 * Supplies a GestureFragment with its GesturePresenter. The Builder collects a GestureModule and
 * an AppComponent, and the private constructor passes both to initialize. initialize links
 * providers from the AppComponent services through GestureModel and the module's bindings up to
 * the presenter, and inject then puts the presenter on the fragment. At build time only providers
 * are wired. The model, view and presenter are first constructed on the first inject call, and
 * DoubleCheck then keeps each one for the life of this component.
 */
package com.obdedex.tsportapp.di.component;

import android.app.Application;
import com.google.gson.Gson;
import com.obdedex.tsportapp.di.module.GestureModule;
import com.obdedex.tsportapp.di.module.GestureModule_ProvideGestureModelFactory;
import com.obdedex.tsportapp.di.module.GestureModule_ProvideGestureViewFactory;
import com.obdedex.tsportapp.mvp.contract.GestureContract;
import com.obdedex.tsportapp.mvp.model.data.GestureModel;
import com.obdedex.tsportapp.mvp.model.data.GestureModel_Factory;
import com.obdedex.tsportapp.mvp.presenter.GesturePresenter;
import com.obdedex.tsportapp.mvp.presenter.GesturePresenter_Factory;
import com.obdedex.tsportapp.mvp.ui.login.fragment.GestureFragment;
import com.xinhuamm.xinhuasdk.base.fragment.HBaseFragment_MembersInjector;
import com.xinhuamm.xinhuasdk.di.component.AppComponent;
import com.xinhuamm.xinhuasdk.integration.AppManager;
import com.xinhuamm.xinhuasdk.integration.IRepositoryManager;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * One instance per fragment graph: fragments injected through the same instance share its
 * presenter, model and view.
 */
public final class DaggerGestureComponent implements GestureComponent {
  /**
   * The AppComponent adapters are not cached here; they are only queried when a
   * DoubleCheck-wrapped model or presenter is built for the first time.
   */
  private com_xinhuamm_xinhuasdk_di_component_AppComponent_repositoryManager
      repositoryManagerProvider;

  private com_xinhuamm_xinhuasdk_di_component_AppComponent_gson gsonProvider;

  private com_xinhuamm_xinhuasdk_di_component_AppComponent_application applicationProvider;

  private Provider<GestureModel> gestureModelProvider;

  private Provider<GestureContract.Model> provideGestureModelProvider;

  private Provider<GestureContract.View> provideGestureViewProvider;

  private com_xinhuamm_xinhuasdk_di_component_AppComponent_rxErrorHandler rxErrorHandlerProvider;

  private com_xinhuamm_xinhuasdk_di_component_AppComponent_appManager appManagerProvider;

  private Provider<GesturePresenter> gesturePresenterProvider;

  /**
   * Private so that only Builder.build, after checking its inputs, can create an instance.
   */
  private DaggerGestureComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters because each create call keeps the provider references it is given: a provider
   * assigned after the factory that uses it would leave that factory holding null.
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
    // DoubleCheck keeps the first GestureModel built, so every later request on this component
    // gets that same object.
    this.gestureModelProvider =
        DoubleCheck.provider(
            GestureModel_Factory.create(
                repositoryManagerProvider, gsonProvider, applicationProvider));
    this.provideGestureModelProvider =
        DoubleCheck.provider(
            GestureModule_ProvideGestureModelFactory.create(
                builder.gestureModule, gestureModelProvider));
    // The view binding depends on the module alone; it is cached too, so repeated gets return one
    // View.
    this.provideGestureViewProvider =
        DoubleCheck.provider(GestureModule_ProvideGestureViewFactory.create(builder.gestureModule));
    this.rxErrorHandlerProvider =
        new com_xinhuamm_xinhuasdk_di_component_AppComponent_rxErrorHandler(builder.appComponent);
    this.appManagerProvider =
        new com_xinhuamm_xinhuasdk_di_component_AppComponent_appManager(builder.appComponent);
    // Arguments go in the parameter order of GesturePresenter_Factory.create; because this
    // provider is cached, one presenter instance serves every fragment injected through this
    // component.
    this.gesturePresenterProvider =
        DoubleCheck.provider(
            GesturePresenter_Factory.create(
                provideGestureModelProvider,
                provideGestureViewProvider,
                rxErrorHandlerProvider,
                applicationProvider,
                appManagerProvider));
  }

  /**
   * Calling inject again, on the same or another fragment, stores the same cached presenter rather
   * than a new one.
   */
  @Override
  public void inject(GestureFragment bindWeiboFragment) {
    injectGestureFragment(bindWeiboFragment);
  }

  private GestureFragment injectGestureFragment(GestureFragment instance) {
    HBaseFragment_MembersInjector.injectMPresenter(instance, gesturePresenterProvider.get());
    return instance;
  }

  public static final class Builder {
    private GestureModule gestureModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * Both inputs are required; a missing one fails here with IllegalStateException naming its
     * canonical class, before any provider is wired. Each build call returns a separate component
     * with its own caches.
     */
    public GestureComponent build() {
      if (gestureModule == null) {
        throw new IllegalStateException(GestureModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerGestureComponent(this);
    }

    /**
     * checkNotNull rejects null at once with a NullPointerException; calling a setter again
     * replaces the earlier value.
     */
    public Builder gestureModule(GestureModule gestureModule) {
      this.gestureModule = Preconditions.checkNotNull(gestureModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  /**
   * Each get() calls appComponent.repositoryManager() afresh; a null result becomes a
   * NullPointerException with the quoted message instead of reaching GestureModel.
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

  /**
   * Queried only when the presenter is first built, since the presenter provider above is cached.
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
