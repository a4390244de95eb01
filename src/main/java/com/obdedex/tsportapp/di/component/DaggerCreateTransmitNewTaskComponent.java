/*
 * Injects a CreateNewTaskPresenter into CreateTransmitNewTaskFragment with Dagger. The Builder
 * needs both a CreateNewTaskModule and an AppComponent; build() throws if either is absent, then
 * initialize() chains providers without building anything. On the first inject(), the presenter
 * provider builds the presenter from the model, the view, the error handler, the Application and
 * the AppManager. The model draws its repository manager, Gson and Application from AppComponent,
 * and the view comes from the module. Every object built through DoubleCheck is kept, so one
 * component instance yields exactly one model, view and presenter however many times inject()
 * runs.
 */
package com.obdedex.tsportapp.di.component;

import android.app.Application;
import com.google.gson.Gson;
import com.obdedex.tsportapp.di.module.CreateNewTaskModule;
import com.obdedex.tsportapp.di.module.CreateNewTaskModule_ProvideCreateNewTaskModelFactory;
import com.obdedex.tsportapp.di.module.CreateNewTaskModule_ProvideCreateNewTaskViewFactory;
import com.obdedex.tsportapp.mvp.contract.CreateNewTaskContract;
import com.obdedex.tsportapp.mvp.model.data.CreateNewTaskModel;
import com.obdedex.tsportapp.mvp.model.data.CreateNewTaskModel_Factory;
import com.obdedex.tsportapp.mvp.presenter.CreateNewTaskPresenter;
import com.obdedex.tsportapp.mvp.presenter.CreateNewTaskPresenter_Factory;
import com.obdedex.tsportapp.mvp.ui.task.fragment.create.CreateTransmitNewTaskFragment;
import com.xinhuamm.xinhuasdk.base.fragment.HBaseFragment_MembersInjector;
import com.xinhuamm.xinhuasdk.di.component.AppComponent;
import com.xinhuamm.xinhuasdk.integration.AppManager;
import com.xinhuamm.xinhuasdk.integration.IRepositoryManager;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class DaggerCreateTransmitNewTaskComponent implements CreateTransmitNewTaskComponent {
  /**
   * Fetches from AppComponent.repositoryManager() on each get(), keeping nothing between calls.
   */
  private com_xinhuamm_xinhuasdk_di_component_AppComponent_repositoryManager
      repositoryManagerProvider;

  private com_xinhuamm_xinhuasdk_di_component_AppComponent_gson gsonProvider;

  /**
   * Feeds both the model factory and the presenter factory.
   */
  private com_xinhuamm_xinhuasdk_di_component_AppComponent_application applicationProvider;

  /**
   * Memoized by DoubleCheck, so the model is built at most once for this component.
   */
  private Provider<CreateNewTaskModel> createNewTaskModelProvider;

  /**
   * The module's method receives the cached model and returns it as the contract's Model type, and
   * that result is memoized too.
   */
  private Provider<CreateNewTaskContract.Model> provideCreateNewTaskModelProvider;

  private Provider<CreateNewTaskContract.View> provideCreateNewTaskViewProvider;

  private com_xinhuamm_xinhuasdk_di_component_AppComponent_rxErrorHandler rxErrorHandlerProvider;

  private com_xinhuamm_xinhuasdk_di_component_AppComponent_appManager appManagerProvider;

  /**
   * Memoized presenter; inject() reads nothing else, so its first get() is what starts all
   * creation.
   */
  private Provider<CreateNewTaskPresenter> createNewTaskPresenterProvider;

  /**
   * Called only from Builder.build() after both required values have passed their checks.
   */
  private DaggerCreateTransmitNewTaskComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    // Providers are assigned before any factory that takes them is created; reversing two of these
    // steps would pass a still-null field into a factory.
    this.repositoryManagerProvider =
        new com_xinhuamm_xinhuasdk_di_component_AppComponent_repositoryManager(
            builder.appComponent);
    this.gsonProvider =
        new com_xinhuamm_xinhuasdk_di_component_AppComponent_gson(builder.appComponent);
    this.applicationProvider =
        new com_xinhuamm_xinhuasdk_di_component_AppComponent_application(builder.appComponent);
    this.createNewTaskModelProvider =
        DoubleCheck.provider(
            CreateNewTaskModel_Factory.create(
                repositoryManagerProvider, gsonProvider, applicationProvider));
    this.provideCreateNewTaskModelProvider =
        DoubleCheck.provider(
            CreateNewTaskModule_ProvideCreateNewTaskModelFactory.create(
                builder.createNewTaskModule, createNewTaskModelProvider));
    // The view depends only on the module.
    this.provideCreateNewTaskViewProvider =
        DoubleCheck.provider(
            CreateNewTaskModule_ProvideCreateNewTaskViewFactory.create(
                builder.createNewTaskModule));
    this.rxErrorHandlerProvider =
        new com_xinhuamm_xinhuasdk_di_component_AppComponent_rxErrorHandler(builder.appComponent);
    this.appManagerProvider =
        new com_xinhuamm_xinhuasdk_di_component_AppComponent_appManager(builder.appComponent);
    // Hands the model, view, error handler, Application and AppManager providers to the presenter
    // factory, in that order.
    this.createNewTaskPresenterProvider =
        DoubleCheck.provider(
            CreateNewTaskPresenter_Factory.create(
                provideCreateNewTaskModelProvider,
                provideCreateNewTaskViewProvider,
                rxErrorHandlerProvider,
                applicationProvider,
                appManagerProvider));
  }

  @Override
  public void inject(CreateTransmitNewTaskFragment fragment) {
    injectCreateTransmitNewTaskFragment(fragment);
  }

  private CreateTransmitNewTaskFragment injectCreateTransmitNewTaskFragment(
      CreateTransmitNewTaskFragment instance) {
    // The first get() builds the model, view and presenter; later inject() calls on this component
    // reuse that presenter, and a fresh component builds another.
    HBaseFragment_MembersInjector.injectMPresenter(instance, createNewTaskPresenterProvider.get());
    return instance;
  }

  public static final class Builder {
    private CreateNewTaskModule createNewTaskModule;

    private AppComponent appComponent;

    private Builder() {}

    public CreateTransmitNewTaskComponent build() {
      // Checked before the AppComponent, so when both are unset the exception message names
      // CreateNewTaskModule.
      if (createNewTaskModule == null) {
        throw new IllegalStateException(
            CreateNewTaskModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerCreateTransmitNewTaskComponent(this);
    }

    public Builder createNewTaskModule(CreateNewTaskModule createNewTaskModule) {
      // Rejects null right away with NullPointerException; setting it twice keeps only the second
      // module.
      this.createNewTaskModule = Preconditions.checkNotNull(createNewTaskModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      // Likewise throws immediately for a null AppComponent.
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  /**
   * Adapts AppComponent.repositoryManager() to a Provider with no caching; the adapters below
   * repeat this for their accessors.
   */
  private static class com_xinhuamm_xinhuasdk_di_component_AppComponent_repositoryManager
      implements Provider<IRepositoryManager> {
    private final AppComponent appComponent;

    com_xinhuamm_xinhuasdk_di_component_AppComponent_repositoryManager(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public IRepositoryManager get() {
      // A null result throws NullPointerException carrying this message instead of reaching the
      // model.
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
      // A null error handler is detected only when the presenter is first built.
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
