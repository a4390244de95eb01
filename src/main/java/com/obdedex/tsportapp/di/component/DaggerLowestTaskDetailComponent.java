/*
 * Assembles the common task-detail stack for TkDetailCommerFragment. A builder takes a
 * CommonTaskDetailModule and an AppComponent, and initialize chains providers from AppComponent's
 * shared services to CommonTaskDetailModel, the module's contract model and view, and
 * CommonTaskDetailPresenter. The model, view and presenter providers are DoubleCheck-wrapped, so
 * each is built at most once per component, on the first inject. The component type is
 * LowestTaskDetailComponent, but every binding it uses comes from the CommonTaskDetail module,
 * model and presenter.
 */
package com.obdedex.tsportapp.di.component;

import android.app.Application;
import com.google.gson.Gson;
import com.obdedex.tsportapp.di.module.CommonTaskDetailModule;
import com.obdedex.tsportapp.di.module.CommonTaskDetailModule_ProvideCommonTaskDetailModelFactory;
import com.obdedex.tsportapp.di.module.CommonTaskDetailModule_ProvideCommonTaskDetailViewFactory;
import com.obdedex.tsportapp.mvp.contract.CommonTaskDetailContract;
import com.obdedex.tsportapp.mvp.model.data.CommonTaskDetailModel;
import com.obdedex.tsportapp.mvp.model.data.CommonTaskDetailModel_Factory;
import com.obdedex.tsportapp.mvp.presenter.CommonTaskDetailPresenter;
import com.obdedex.tsportapp.mvp.presenter.CommonTaskDetailPresenter_Factory;
import com.obdedex.tsportapp.mvp.ui.taskdetail.fragment.TkDetailCommerFragment;
import com.xinhuamm.xinhuasdk.base.fragment.HBaseFragment_MembersInjector;
import com.xinhuamm.xinhuasdk.di.component.AppComponent;
import com.xinhuamm.xinhuasdk.integration.AppManager;
import com.xinhuamm.xinhuasdk.integration.IRepositoryManager;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class DaggerLowestTaskDetailComponent implements LowestTaskDetailComponent {
  /**
   * Uncached adapters; each get() calls the matching AppComponent method.
   */
  private com_xinhuamm_xinhuasdk_di_component_AppComponent_repositoryManager
      repositoryManagerProvider;

  private com_xinhuamm_xinhuasdk_di_component_AppComponent_gson gsonProvider;

  private com_xinhuamm_xinhuasdk_di_component_AppComponent_application applicationProvider;

  /**
   * Built from the repository manager, Gson and Application, then passed into the module's model
   * factory.
   */
  private Provider<CommonTaskDetailModel> commonTaskDetailModelProvider;

  /**
   * The contract-typed model that the presenter receives, produced by the module from the
   * concrete-model provider.
   */
  private Provider<CommonTaskDetailContract.Model> provideCommonTaskDetailModelProvider;

  private Provider<CommonTaskDetailContract.View> provideCommonTaskDetailViewProvider;

  private com_xinhuamm_xinhuasdk_di_component_AppComponent_rxErrorHandler rxErrorHandlerProvider;

  private com_xinhuamm_xinhuasdk_di_component_AppComponent_appManager appManagerProvider;

  /**
   * DoubleCheck gives one presenter per component instance.
   */
  private Provider<CommonTaskDetailPresenter> commonTaskDetailPresenterProvider;

  /**
   * Reachable only through Builder.build, after its null checks.
   */
  private DaggerLowestTaskDetailComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Wires providers only. Each create captures the providers passed to it, so every field must be
   * assigned before the factory that uses it, or the factory would capture null.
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
    this.commonTaskDetailModelProvider =
        DoubleCheck.provider(
            CommonTaskDetailModel_Factory.create(
                repositoryManagerProvider, gsonProvider, applicationProvider));
    this.provideCommonTaskDetailModelProvider =
        DoubleCheck.provider(
            CommonTaskDetailModule_ProvideCommonTaskDetailModelFactory.create(
                builder.commonTaskDetailModule, commonTaskDetailModelProvider));
    // Depends solely on the module instance passed to the builder, and the result is cached after
    // the first call.
    this.provideCommonTaskDetailViewProvider =
        DoubleCheck.provider(
            CommonTaskDetailModule_ProvideCommonTaskDetailViewFactory.create(
                builder.commonTaskDetailModule));
    this.rxErrorHandlerProvider =
        new com_xinhuamm_xinhuasdk_di_component_AppComponent_rxErrorHandler(builder.appComponent);
    this.appManagerProvider =
        new com_xinhuamm_xinhuasdk_di_component_AppComponent_appManager(builder.appComponent);
    // applicationProvider is the same adapter the model uses. Being uncached, each consumer asks
    // AppComponent on its own.
    this.commonTaskDetailPresenterProvider =
        DoubleCheck.provider(
            CommonTaskDetailPresenter_Factory.create(
                provideCommonTaskDetailModelProvider,
                provideCommonTaskDetailViewProvider,
                rxErrorHandlerProvider,
                applicationProvider,
                appManagerProvider));
  }

  /**
   * TkDetailCommerFragment is the only type this component can inject.
   */
  @Override
  public void inject(TkDetailCommerFragment TkDetailMinistryFragment) {
    injectTkDetailCommerFragment(TkDetailMinistryFragment);
  }

  /**
   * The first call triggers construction of the model, view and presenter. Injecting a second
   * fragment through this component hands it the same presenter.
   */
  private TkDetailCommerFragment injectTkDetailCommerFragment(TkDetailCommerFragment instance) {
    HBaseFragment_MembersInjector.injectMPresenter(
        instance, commonTaskDetailPresenterProvider.get());
    return instance;
  }

  /**
   * Holds the two required inputs; the setters reject null and build rejects anything unset.
   */
  public static final class Builder {
    private CommonTaskDetailModule commonTaskDetailModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * commonTaskDetailModule is checked before appComponent, so an empty builder reports the
     * module first with an IllegalStateException.
     */
    public LowestTaskDetailComponent build() {
      if (commonTaskDetailModule == null) {
        throw new IllegalStateException(
            CommonTaskDetailModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerLowestTaskDetailComponent(this);
    }

    /**
     * Returns this for chaining, and a null argument throws NullPointerException immediately.
     */
    public Builder commonTaskDetailModule(CommonTaskDetailModule commonTaskDetailModule) {
      this.commonTaskDetailModule = Preconditions.checkNotNull(commonTaskDetailModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  /**
   * Adapts AppComponent.repositoryManager(). The classes after it follow the same pattern for the
   * other AppComponent services.
   */
  private static class com_xinhuamm_xinhuasdk_di_component_AppComponent_repositoryManager
      implements Provider<IRepositoryManager> {
    private final AppComponent appComponent;

    com_xinhuamm_xinhuasdk_di_component_AppComponent_repositoryManager(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public IRepositoryManager get() {
      // A null from AppComponent becomes a NullPointerException with this message.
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
