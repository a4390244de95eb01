/*
 * Builds the object graph for the user-modify fragment and supplies its presenter. Builder.build()
 * insists on a UserModModule and an AppComponent before wiring anything. Five shared services are
 * fetched from the AppComponent through adapter providers each time they are asked for. The model,
 * the view and the presenter are memoized with DoubleCheck, so one component yields exactly one of
 * each. inject() sets that presenter on the fragment, and creating it pulls the model and view
 * through their providers.
 */
package com.obdedex.tsportapp.di.component.team;

import android.app.Application;
import com.google.gson.Gson;
import com.obdedex.tsportapp.di.module.team.UserModModule;
import com.obdedex.tsportapp.di.module.team.UserModModule_ProvideUserModModelFactory;
import com.obdedex.tsportapp.di.module.team.UserModModule_ProvideUserModViewFactory;
import com.obdedex.tsportapp.mvp.contract.team.UserModContract;
import com.obdedex.tsportapp.mvp.model.data.team.UserModModel;
import com.obdedex.tsportapp.mvp.model.data.team.UserModModel_Factory;
import com.obdedex.tsportapp.mvp.presenter.team.UserModPresenter;
import com.obdedex.tsportapp.mvp.presenter.team.UserModPresenter_Factory;
import com.obdedex.tsportapp.mvp.ui.team.fragment.UserModFragment;
import com.xinhuamm.xinhuasdk.base.fragment.HBaseFragment_MembersInjector;
import com.xinhuamm.xinhuasdk.di.component.AppComponent;
import com.xinhuamm.xinhuasdk.integration.AppManager;
import com.xinhuamm.xinhuasdk.integration.IRepositoryManager;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class DaggerUserModComponent implements UserModComponent {
  /**
   * The adapter fields cache nothing; every get() goes back to the AppComponent, and caching
   * happens only in the DoubleCheck-wrapped fields.
   */
  private com_xinhuamm_xinhuasdk_di_component_AppComponent_repositoryManager
      repositoryManagerProvider;

  private com_xinhuamm_xinhuasdk_di_component_AppComponent_gson gsonProvider;

  private com_xinhuamm_xinhuasdk_di_component_AppComponent_application applicationProvider;

  private Provider<UserModModel> userModModelProvider;

  private Provider<UserModContract.Model> provideUserModModelProvider;

  private Provider<UserModContract.View> provideUserModViewProvider;

  private com_xinhuamm_xinhuasdk_di_component_AppComponent_rxErrorHandler rxErrorHandlerProvider;

  private com_xinhuamm_xinhuasdk_di_component_AppComponent_appManager appManagerProvider;

  private Provider<UserModPresenter> userModPresenterProvider;

  /**
   * Private, so a component exists only after build() has checked that both inputs are present.
   */
  private DaggerUserModComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    // The assignment order is required. Factories capture the provider fields passed to create()
    // at that moment, so the adapters and the model provider must be set before the factories that
    // take them. Otherwise a factory would hold null and fail when first used.
    this.repositoryManagerProvider =
        new com_xinhuamm_xinhuasdk_di_component_AppComponent_repositoryManager(
            builder.appComponent);
    this.gsonProvider =
        new com_xinhuamm_xinhuasdk_di_component_AppComponent_gson(builder.appComponent);
    this.applicationProvider =
        new com_xinhuamm_xinhuasdk_di_component_AppComponent_application(builder.appComponent);
    // Memoized, so the contract-level Model binding and the presenter both receive the same
    // UserModModel for this component's lifetime.
    this.userModModelProvider =
        DoubleCheck.provider(
            UserModModel_Factory.create(
                repositoryManagerProvider, gsonProvider, applicationProvider));
    this.provideUserModModelProvider =
        DoubleCheck.provider(
            UserModModule_ProvideUserModModelFactory.create(
                builder.userModModule, userModModelProvider));
    // The View is whatever object the module was built with. It needs nothing from the
    // AppComponent.
    this.provideUserModViewProvider =
        DoubleCheck.provider(UserModModule_ProvideUserModViewFactory.create(builder.userModModule));
    this.rxErrorHandlerProvider =
        new com_xinhuamm_xinhuasdk_di_component_AppComponent_rxErrorHandler(builder.appComponent);
    this.appManagerProvider =
        new com_xinhuamm_xinhuasdk_di_component_AppComponent_appManager(builder.appComponent);
    // Reuses applicationProvider from the model wiring. Nothing is created until the first get(),
    // which first builds the model, then the view, then the presenter.
    this.userModPresenterProvider =
        DoubleCheck.provider(
            UserModPresenter_Factory.create(
                provideUserModModelProvider,
                provideUserModViewProvider,
                rxErrorHandlerProvider,
                applicationProvider,
                appManagerProvider));
  }

  @Override
  public void inject(UserModFragment userModFragment) {
    injectUserModFragment(userModFragment);
  }

  /**
   * Assigns the presenter through the base-fragment injector. Since the provider is memoized,
   * injecting another fragment with the same component shares one presenter, model and view.
   */
  private UserModFragment injectUserModFragment(UserModFragment instance) {
    HBaseFragment_MembersInjector.injectMPresenter(instance, userModPresenterProvider.get());
    return instance;
  }

  /**
   * Holds the two inputs until build(). Passing null to a setter throws NullPointerException
   * immediately. Setters can be chained in either order, and a repeated call overwrites the
   * earlier value.
   */
  public static final class Builder {
    private UserModModule userModModule;

    private AppComponent appComponent;

    private Builder() {}

    public UserModComponent build() {
      // Without a module, build() throws IllegalStateException whose message is the module's
      // canonical class name followed by " must be set".
      if (userModModule == null) {
        throw new IllegalStateException(UserModModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerUserModComponent(this);
    }

    public Builder userModModule(UserModModule userModModule) {
      this.userModModule = Preconditions.checkNotNull(userModModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  /**
   * Wraps one AppComponent accessor as a Provider. A null result becomes a NullPointerException
   * with the fixed message at first lookup, not at build time.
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
