/*
 * Wires a KnowledgeDBPresenter into a KnowledgeDBRecycViewFragment. Callers set a
 * KnowledgeDBModule and an AppComponent on the Builder and call build(). initialize then links
 * pass-through providers over the AppComponent services to KnowledgeDBModel, then to the module's
 * Model and View bindings and the presenter factory. The chain is lazy: inject is what first calls
 * get(), which builds the model, view and presenter in one pass. DoubleCheck keeps each one, so
 * later injections from the same component receive the same presenter.
 */
package com.obdedex.tsportapp.di.component;

import android.app.Application;
import com.google.gson.Gson;
import com.obdedex.tsportapp.di.module.KnowledgeDBModule;
import com.obdedex.tsportapp.di.module.KnowledgeDBModule_ProvideKnowledgeDBModelFactory;
import com.obdedex.tsportapp.di.module.KnowledgeDBModule_ProvideKnowledgeDBViewFactory;
import com.obdedex.tsportapp.mvp.contract.KnowledgeDBContract;
import com.obdedex.tsportapp.mvp.model.data.KnowledgeDBModel;
import com.obdedex.tsportapp.mvp.model.data.KnowledgeDBModel_Factory;
import com.obdedex.tsportapp.mvp.presenter.KnowledgeDBPresenter;
import com.obdedex.tsportapp.mvp.presenter.KnowledgeDBPresenter_Factory;
import com.obdedex.tsportapp.mvp.ui.main.fragment.KnowledgeDBRecycViewFragment;
import com.xinhuamm.xinhuasdk.base.fragment.HBaseFragment_MembersInjector;
import com.xinhuamm.xinhuasdk.di.component.AppComponent;
import com.xinhuamm.xinhuasdk.integration.AppManager;
import com.xinhuamm.xinhuasdk.integration.IRepositoryManager;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class DaggerKnowledgeDBComponent implements KnowledgeDBComponent {
  /**
   * Pass-through adapters over AppComponent; each get() calls the matching AppComponent method
   * with no caching of its own.
   */
  private com_xinhuamm_xinhuasdk_di_component_AppComponent_repositoryManager
      repositoryManagerProvider;

  private com_xinhuamm_xinhuasdk_di_component_AppComponent_gson gsonProvider;

  private com_xinhuamm_xinhuasdk_di_component_AppComponent_application applicationProvider;

  /**
   * Concrete model; it is cached, then exposed to the presenter only through
   * provideKnowledgeDBModelProvider.
   */
  private Provider<KnowledgeDBModel> knowledgeDBModelProvider;

  private Provider<KnowledgeDBContract.Model> provideKnowledgeDBModelProvider;

  /**
   * View binding from KnowledgeDBModule, cached after its first get().
   */
  private Provider<KnowledgeDBContract.View> provideKnowledgeDBViewProvider;

  private com_xinhuamm_xinhuasdk_di_component_AppComponent_rxErrorHandler rxErrorHandlerProvider;

  private com_xinhuamm_xinhuasdk_di_component_AppComponent_appManager appManagerProvider;

  private Provider<KnowledgeDBPresenter> knowledgeDBPresenterProvider;

  private DaggerKnowledgeDBComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Providers are assigned strictly before their consumers because each create call keeps the
   * references it receives; for example, moving the gsonProvider assignment below
   * knowledgeDBModelProvider would leave the model factory holding null.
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
    this.knowledgeDBModelProvider =
        DoubleCheck.provider(
            KnowledgeDBModel_Factory.create(
                repositoryManagerProvider, gsonProvider, applicationProvider));
    // Wraps the cached model in the module's Model binding; the module is the Builder's instance,
    // already checked non-null.
    this.provideKnowledgeDBModelProvider =
        DoubleCheck.provider(
            KnowledgeDBModule_ProvideKnowledgeDBModelFactory.create(
                builder.knowledgeDBModule, knowledgeDBModelProvider));
    this.provideKnowledgeDBViewProvider =
        DoubleCheck.provider(
            KnowledgeDBModule_ProvideKnowledgeDBViewFactory.create(builder.knowledgeDBModule));
    this.rxErrorHandlerProvider =
        new com_xinhuamm_xinhuasdk_di_component_AppComponent_rxErrorHandler(builder.appComponent);
    this.appManagerProvider =
        new com_xinhuamm_xinhuasdk_di_component_AppComponent_appManager(builder.appComponent);
    // Five inputs in KnowledgeDBPresenter_Factory.create's parameter order; applicationProvider is
    // reused from the model wiring.
    this.knowledgeDBPresenterProvider =
        DoubleCheck.provider(
            KnowledgeDBPresenter_Factory.create(
                provideKnowledgeDBModelProvider,
                provideKnowledgeDBViewProvider,
                rxErrorHandlerProvider,
                applicationProvider,
                appManagerProvider));
  }

  @Override
  public void inject(KnowledgeDBRecycViewFragment fragment) {
    injectKnowledgeDBRecycViewFragment(fragment);
  }

  /**
   * Sets mPresenter through HBaseFragment_MembersInjector; the first call builds the whole chain,
   * and later calls for any fragment on this component reuse the cached presenter.
   */
  private KnowledgeDBRecycViewFragment injectKnowledgeDBRecycViewFragment(
      KnowledgeDBRecycViewFragment instance) {
    HBaseFragment_MembersInjector.injectMPresenter(instance, knowledgeDBPresenterProvider.get());
    return instance;
  }

  /**
   * Collects the two inputs; build() must come after both setters.
   */
  public static final class Builder {
    private KnowledgeDBModule knowledgeDBModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * Fails fast with IllegalStateException if either input was never set, checking the module
     * first; a valid call always returns a new, separately cached component.
     */
    public KnowledgeDBComponent build() {
      if (knowledgeDBModule == null) {
        throw new IllegalStateException(
            KnowledgeDBModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerKnowledgeDBComponent(this);
    }

    /**
     * A null argument throws NullPointerException here; calling again overwrites the earlier
     * module.
     */
    public Builder knowledgeDBModule(KnowledgeDBModule knowledgeDBModule) {
      this.knowledgeDBModule = Preconditions.checkNotNull(knowledgeDBModule);
      return this;
    }

    /**
     * Same null rejection for the AppComponent, which every adapter below reads from.
     */
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  /**
   * Turns AppComponent.repositoryManager() into a Provider; a null result raises
   * NullPointerException with the quoted message before it can reach KnowledgeDBModel.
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

  /**
   * Read by both the model and presenter factories; the null check runs on each read.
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
   * Consumed only by the presenter factory, so it is read when the presenter is first built.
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
   * Likewise read only for the presenter, with the same null check.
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
