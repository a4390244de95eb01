/*
 * Builds the object graph for the user-add fragment and puts a presenter into it. The Builder
 * requires a UserAddModule and an AppComponent, and the constructor then wires the providers.
 * App-wide services (repository manager, Gson, Application, RxErrorHandler, AppManager) are read
 * from the AppComponent through small adapter classes. The model, the view binding and the
 * presenter are each wrapped in DoubleCheck, so each one is created once per component. inject()
 * hands the fragment that single presenter, and the presenter's factory pulls in the model and
 * view providers when it is first built.
 */
package com.obdedex.tsportapp.di.component.team;

import android.app.Application;
import com.google.gson.Gson;
import com.obdedex.tsportapp.di.module.team.UserAddModule;
import com.obdedex.tsportapp.di.module.team.UserAddModule_ProvideUserAddModelFactory;
import com.obdedex.tsportapp.di.module.team.UserAddModule_ProvideUserAddViewFactory;
import com.obdedex.tsportapp.mvp.contract.team.UserAddContract;
import com.obdedex.tsportapp.mvp.model.data.team.UserAddModel;
import com.obdedex.tsportapp.mvp.model.data.team.UserAddModel_Factory;
import com.obdedex.tsportapp.mvp.presenter.team.UserAddPresenter;
import com.obdedex.tsportapp.mvp.presenter.team.UserAddPresenter_Factory;
import com.obdedex.tsportapp.mvp.ui.team.fragment.UserAddFragment;
import com.xinhuamm.xinhuasdk.base.fragment.HBaseFragment_MembersInjector;
import com.xinhuamm.xinhuasdk.di.component.AppComponent;
import com.xinhuamm.xinhuasdk.integration.AppManager;
import com.xinhuamm.xinhuasdk.integration.IRepositoryManager;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class DaggerUserAddComponent implements UserAddComponent {
  /**
   * Each adapter field reads its value from the AppComponent on every get() and keeps no copy.
   * Only the DoubleCheck-wrapped providers hold instances.
   */
  private com_xinhuamm_xinhuasdk_di_component_AppComponent_repositoryManager
      repositoryManagerProvider;

  private com_xinhuamm_xinhuasdk_di_component_AppComponent_gson gsonProvider;

  private com_xinhuamm_xinhuasdk_di_component_AppComponent_application applicationProvider;

  private Provider<UserAddModel> userAddModelProvider;

  private Provider<UserAddContract.Model> provideUserAddModelProvider;

  private Provider<UserAddContract.View> provideUserAddViewProvider;

  private com_xinhuamm_xinhuasdk_di_component_AppComponent_rxErrorHandler rxErrorHandlerProvider;

  private com_xinhuamm_xinhuasdk_di_component_AppComponent_appManager appManagerProvider;

  private Provider<UserAddPresenter> userAddPresenterProvider;

  /**
   * Only Builder.build() reaches this constructor, and build() has already refused a missing
   * module or AppComponent, so initialize never sees a null input.
   */
  private DaggerUserAddComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    // Order matters here. Each factory stores the provider fields passed to it at the moment it is
    // created, so a field must be assigned before any factory that takes it. Moving the presenter
    // block above the model block would hand it still-null fields, which fail on the first get().
    this.repositoryManagerProvider =
        new com_xinhuamm_xinhuasdk_di_component_AppComponent_repositoryManager(
            builder.appComponent);
    this.gsonProvider =
        new com_xinhuamm_xinhuasdk_di_component_AppComponent_gson(builder.appComponent);
    this.applicationProvider =
        new com_xinhuamm_xinhuasdk_di_component_AppComponent_application(builder.appComponent);
    // DoubleCheck builds the model on the first get() and returns that same object afterwards,
    // even across threads. The Model binding below and the presenter therefore share one
    // UserAddModel per component.
    this.userAddModelProvider =
        DoubleCheck.provider(
            UserAddModel_Factory.create(
                repositoryManagerProvider, gsonProvider, applicationProvider));
    this.provideUserAddModelProvider =
        DoubleCheck.provider(
            UserAddModule_ProvideUserAddModelFactory.create(
                builder.userAddModule, userAddModelProvider));
    // This provider depends only on the module, so it yields whatever View object the module was
    // constructed with.
    this.provideUserAddViewProvider =
        DoubleCheck.provider(UserAddModule_ProvideUserAddViewFactory.create(builder.userAddModule));
    this.rxErrorHandlerProvider =
        new com_xinhuamm_xinhuasdk_di_component_AppComponent_rxErrorHandler(builder.appComponent);
    this.appManagerProvider =
        new com_xinhuamm_xinhuasdk_di_component_AppComponent_appManager(builder.appComponent);
    // applicationProvider is shared with the model factory, so both read the same Application from
    // the AppComponent. The first get() on this provider is what triggers creation of the model
    // and the view.
    this.userAddPresenterProvider =
        DoubleCheck.provider(
            UserAddPresenter_Factory.create(
                provideUserAddModelProvider,
                provideUserAddViewProvider,
                rxErrorHandlerProvider,
                applicationProvider,
                appManagerProvider));
  }

  @Override
  public void inject(UserAddFragment userAddFragment) {
    injectUserAddFragment(userAddFragment);
  }

  /**
   * Sets the fragment's presenter field through the base-fragment injector. The presenter provider
   * is memoized, so a second fragment injected by this same component gets the same presenter,
   * model and view as the first.
   */
  private UserAddFragment injectUserAddFragment(UserAddFragment instance) {
    HBaseFragment_MembersInjector.injectMPresenter(instance, userAddPresenterProvider.get());
    return instance;
  }

  /**
   * Collects the two required inputs. The setters throw NullPointerException at once on null and
   * may be called in any order. Calling a setter twice keeps the last value.
   */
  public static final class Builder {
    private UserAddModule userAddModule;

    private AppComponent appComponent;

    private Builder() {}

    public UserAddComponent build() {
      // A missing module fails here with IllegalStateException, for example
      // "com.obdedex.tsportapp.di.module.team.UserAddModule must be set", before any provider is
      // wired.
      if (userAddModule == null) {
        throw new IllegalStateException(UserAddModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerUserAddComponent(this);
    }

    public Builder userAddModule(UserAddModule userAddModule) {
      this.userAddModule = Preconditions.checkNotNull(userAddModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  /**
   * Adapts one AppComponent accessor to Provider. If the AppComponent returns null, get() throws
   * NullPointerException with the fixed message, so a broken parent graph shows up on first use,
   * not at build().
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
