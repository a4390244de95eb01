/*
 * Wires the knowledge-detail screen. A builder collects an AppComponent and a
 * KnowledgeDetailModule, and the component turns them into a chain of providers that ends in a
 * KnowledgeDetailPresenter. Shared services (repository manager, Gson, Application,
 * RxErrorHandler, AppManager) come from AppComponent through small adapter providers. The model,
 * contract model, contract view and presenter are each wrapped in DoubleCheck, so each is built at
 * most once per component. Nothing is constructed during setup; the first inject call pulls the
 * presenter and, through it, the whole chain.
 */
package com.obdedex.tsportapp.di.component;

import android.app.Application;
import com.google.gson.Gson;
import com.obdedex.tsportapp.di.module.KnowledgeDetailModule;
import com.obdedex.tsportapp.di.module.KnowledgeDetailModule_ProvideKnowledgeDetailModelFactory;
import com.obdedex.tsportapp.di.module.KnowledgeDetailModule_ProvideKnowledgeDetailViewFactory;
import com.obdedex.tsportapp.mvp.contract.KnowledgeDetailContract;
import com.obdedex.tsportapp.mvp.model.data.KnowledgeDetailModel;
import com.obdedex.tsportapp.mvp.model.data.KnowledgeDetailModel_Factory;
import com.obdedex.tsportapp.mvp.presenter.KnowledgeDetailPresenter;
import com.obdedex.tsportapp.mvp.presenter.KnowledgeDetailPresenter_Factory;
import com.obdedex.tsportapp.mvp.ui.main.activity.KnowledgeDetailActivity;
import com.xinhuamm.xinhuasdk.base.activity.HBaseActivity_MembersInjector;
import com.xinhuamm.xinhuasdk.di.component.AppComponent;
import com.xinhuamm.xinhuasdk.integration.AppManager;
import com.xinhuamm.xinhuasdk.integration.IRepositoryManager;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class DaggerKnowledgeDetailComponent implements KnowledgeDetailComponent {
  /**
   * Adapter providers over AppComponent. They cache nothing, so every get() asks AppComponent
   * again, and callers see whatever lifetime AppComponent gives those objects.
   */
  private com_xinhuamm_xinhuasdk_di_component_AppComponent_repositoryManager
      repositoryManagerProvider;

  private com_xinhuamm_xinhuasdk_di_component_AppComponent_gson gsonProvider;

  private com_xinhuamm_xinhuasdk_di_component_AppComponent_application applicationProvider;

  /**
   * The concrete model and the contract-facing model are separate providers. The module factory is
   * handed the concrete-model provider, and its result is what the presenter receives as
   * KnowledgeDetailContract.Model.
   */
  private Provider<KnowledgeDetailModel> knowledgeDetailModelProvider;

  private Provider<KnowledgeDetailContract.Model> provideKnowledgeDetailModelProvider;

  private Provider<KnowledgeDetailContract.View> provideKnowledgeDetailViewProvider;

  private com_xinhuamm_xinhuasdk_di_component_AppComponent_rxErrorHandler rxErrorHandlerProvider;

  private com_xinhuamm_xinhuasdk_di_component_AppComponent_appManager appManagerProvider;

  /**
   * DoubleCheck scopes the presenter, so every activity injected through this component instance
   * receives the same presenter object.
   */
  private Provider<KnowledgeDetailPresenter> knowledgeDetailPresenterProvider;

  /**
   * The constructor is private, so instances come only from Builder.build, which has already
   * checked that both inputs are set.
   */
  private DaggerKnowledgeDetailComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Only creates provider objects; no model, view or presenter is built here. Order matters
   * because each factory's create captures the provider fields assigned above it; moving the
   * presenter statement earlier would hand it null providers.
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
    // DoubleCheck caches the first get() result. One KnowledgeDetailModel therefore exists per
    // component, built from the repository manager, Gson and Application obtained on that first
    // call.
    this.knowledgeDetailModelProvider =
        DoubleCheck.provider(
            KnowledgeDetailModel_Factory.create(
                repositoryManagerProvider, gsonProvider, applicationProvider));
    this.provideKnowledgeDetailModelProvider =
        DoubleCheck.provider(
            KnowledgeDetailModule_ProvideKnowledgeDetailModelFactory.create(
                builder.knowledgeDetailModule, knowledgeDetailModelProvider));
    // The view depends only on the module instance given to the builder and is cached after the
    // first call.
    this.provideKnowledgeDetailViewProvider =
        DoubleCheck.provider(
            KnowledgeDetailModule_ProvideKnowledgeDetailViewFactory.create(
                builder.knowledgeDetailModule));
    this.rxErrorHandlerProvider =
        new com_xinhuamm_xinhuasdk_di_component_AppComponent_rxErrorHandler(builder.appComponent);
    this.appManagerProvider =
        new com_xinhuamm_xinhuasdk_di_component_AppComponent_appManager(builder.appComponent);
    // applicationProvider is the same adapter object given to the model factory. Because it is
    // uncached, the model and the presenter each query AppComponent separately.
    this.knowledgeDetailPresenterProvider =
        DoubleCheck.provider(
            KnowledgeDetailPresenter_Factory.create(
                provideKnowledgeDetailModelProvider,
                provideKnowledgeDetailViewProvider,
                rxErrorHandlerProvider,
                applicationProvider,
                appManagerProvider));
  }

  @Override
  public void inject(KnowledgeDetailActivity activity) {
    injectKnowledgeDetailActivity(activity);
  }

  /**
   * This get() is where the chain is first built. For example, the first inject builds the model,
   * view and presenter, and a second inject on the same component reuses all three.
   */
  private KnowledgeDetailActivity injectKnowledgeDetailActivity(KnowledgeDetailActivity instance) {
    HBaseActivity_MembersInjector.injectMPresenter(
        instance, knowledgeDetailPresenterProvider.get());
    return instance;
  }

  /**
   * Collects the two required inputs. The setters can be called in any order, and the last value
   * set wins.
   */
  public static final class Builder {
    private KnowledgeDetailModule knowledgeDetailModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * Throws IllegalStateException naming the missing type if an input was never set. The module
     * is checked first, so an empty builder reports KnowledgeDetailModule.
     */
    public KnowledgeDetailComponent build() {
      if (knowledgeDetailModule == null) {
        throw new IllegalStateException(
            KnowledgeDetailModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerKnowledgeDetailComponent(this);
    }

    /**
     * Preconditions.checkNotNull throws NullPointerException at once, so a null surfaces at the
     * setter rather than at build.
     */
    public Builder knowledgeDetailModule(KnowledgeDetailModule knowledgeDetailModule) {
      this.knowledgeDetailModule = Preconditions.checkNotNull(knowledgeDetailModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  /**
   * Adapts AppComponent.repositoryManager() to Provider. The nested classes below do the same for
   * gson, application, rxErrorHandler and appManager.
   */
  private static class com_xinhuamm_xinhuasdk_di_component_AppComponent_repositoryManager
      implements Provider<IRepositoryManager> {
    private final AppComponent appComponent;

    com_xinhuamm_xinhuasdk_di_component_AppComponent_repositoryManager(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public IRepositoryManager get() {
      // If AppComponent returns null, this fails with a NullPointerException carrying the message
      // below instead of passing null into the model.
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
