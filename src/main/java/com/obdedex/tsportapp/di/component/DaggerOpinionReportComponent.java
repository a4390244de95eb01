/*
 * Wires the opinion report screen so that OpinionReportFragment receives an
 * OpinionReportPresenter. The Builder requires an OpinionReportModule and an AppComponent before
 * constructing, and initialize then links the providers in dependency order. Shared services come
 * from the AppComponent through small adapter classes. The report model, its contract binding, the
 * view and the presenter are each held in DoubleCheck, so one instance of each exists per
 * component.
 */
package com.obdedex.tsportapp.di.component;

import android.app.Application;
import com.google.gson.Gson;
import com.obdedex.tsportapp.di.module.OpinionReportModule;
import com.obdedex.tsportapp.di.module.OpinionReportModule_ProvideOpinionReportModelFactory;
import com.obdedex.tsportapp.di.module.OpinionReportModule_ProvideOpinionReportViewFactory;
import com.obdedex.tsportapp.mvp.contract.OpinionReportContract;
import com.obdedex.tsportapp.mvp.model.data.OpinionReportModel;
import com.obdedex.tsportapp.mvp.model.data.OpinionReportModel_Factory;
import com.obdedex.tsportapp.mvp.presenter.OpinionReportPresenter;
import com.obdedex.tsportapp.mvp.presenter.OpinionReportPresenter_Factory;
import com.obdedex.tsportapp.mvp.ui.account.opinion.fragment.OpinionReportFragment;
import com.xinhuamm.xinhuasdk.base.fragment.HBaseFragment_MembersInjector;
import com.xinhuamm.xinhuasdk.di.component.AppComponent;
import com.xinhuamm.xinhuasdk.integration.AppManager;
import com.xinhuamm.xinhuasdk.integration.IRepositoryManager;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class DaggerOpinionReportComponent implements OpinionReportComponent {
  /**
   * Not cached itself: every get() calls through to the AppComponent, and the value is kept only
   * by the DoubleCheck-wrapped model that consumes it.
   */
  private com_xinhuamm_xinhuasdk_di_component_AppComponent_repositoryManager
      repositoryManagerProvider;

  private com_xinhuamm_xinhuasdk_di_component_AppComponent_gson gsonProvider;

  private com_xinhuamm_xinhuasdk_di_component_AppComponent_application applicationProvider;

  /**
   * Holds the single OpinionReportModel for this component, built on first use from the repository
   * manager, Gson and Application providers.
   */
  private Provider<OpinionReportModel> opinionReportModelProvider;

  private Provider<OpinionReportContract.Model> provideOpinionReportModelProvider;

  private Provider<OpinionReportContract.View> provideOpinionReportViewProvider;

  private com_xinhuamm_xinhuasdk_di_component_AppComponent_rxErrorHandler rxErrorHandlerProvider;

  private com_xinhuamm_xinhuasdk_di_component_AppComponent_appManager appManagerProvider;

  /**
   * Returns the same presenter on every get(), so calling inject on two OpinionReportFragment
   * instances with one component gives both the same presenter object.
   */
  private Provider<OpinionReportPresenter> opinionReportPresenterProvider;

  /**
   * Only Builder.build calls this, after both builder fields have been checked, so initialize
   * never sees a null module or AppComponent.
   */
  private DaggerOpinionReportComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    // Order matters here: each factory stores the provider fields it is given, so every provider
    // must be assigned before the line that passes it on.
    this.repositoryManagerProvider =
        new com_xinhuamm_xinhuasdk_di_component_AppComponent_repositoryManager(
            builder.appComponent);
    this.gsonProvider =
        new com_xinhuamm_xinhuasdk_di_component_AppComponent_gson(builder.appComponent);
    this.applicationProvider =
        new com_xinhuamm_xinhuasdk_di_component_AppComponent_application(builder.appComponent);
    this.opinionReportModelProvider =
        DoubleCheck.provider(
            OpinionReportModel_Factory.create(
                repositoryManagerProvider, gsonProvider, applicationProvider));
    // Routes the contract-typed Model binding through the module, giving it the already cached
    // OpinionReportModel, so both providers yield one object.
    this.provideOpinionReportModelProvider =
        DoubleCheck.provider(
            OpinionReportModule_ProvideOpinionReportModelFactory.create(
                builder.opinionReportModule, opinionReportModelProvider));
    // The view comes solely from the module passed to the Builder and is cached, so the presenter
    // sees the view the module was constructed with.
    this.provideOpinionReportViewProvider =
        DoubleCheck.provider(
            OpinionReportModule_ProvideOpinionReportViewFactory.create(
                builder.opinionReportModule));
    this.rxErrorHandlerProvider =
        new com_xinhuamm_xinhuasdk_di_component_AppComponent_rxErrorHandler(builder.appComponent);
    this.appManagerProvider =
        new com_xinhuamm_xinhuasdk_di_component_AppComponent_appManager(builder.appComponent);
    // The presenter takes the cached model and view plus three uncached AppComponent adapters,
    // which are only read when the presenter is first created.
    this.opinionReportPresenterProvider =
        DoubleCheck.provider(
            OpinionReportPresenter_Factory.create(
                provideOpinionReportModelProvider,
                provideOpinionReportViewProvider,
                rxErrorHandlerProvider,
                applicationProvider,
                appManagerProvider));
  }

  @Override
  public void inject(OpinionReportFragment OpinionReportFragment) {
    injectOpinionReportFragment(OpinionReportFragment);
  }

  private OpinionReportFragment injectOpinionReportFragment(OpinionReportFragment instance) {
    // The first call builds the presenter and, through it, the model and view. Any null returned
    // by the AppComponent surfaces here as a NullPointerException.
    HBaseFragment_MembersInjector.injectMPresenter(instance, opinionReportPresenterProvider.get());
    return instance;
  }

  public static final class Builder {
    private OpinionReportModule opinionReportModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * Each missing part throws IllegalStateException naming its class. A Builder can be reused,
     * but every build() makes a separate component with its own cached objects.
     */
    public OpinionReportComponent build() {
      if (opinionReportModule == null) {
        throw new IllegalStateException(
            OpinionReportModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerOpinionReportComponent(this);
    }

    public Builder opinionReportModule(OpinionReportModule opinionReportModule) {
      // Rejects null at once with NullPointerException, so a successful build() guarantees a real
      // module.
      this.opinionReportModule = Preconditions.checkNotNull(opinionReportModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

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
   * The same non-null rule applies to AppComponent.appManager(); the check runs whenever get() is
   * called, which here is when the presenter is built.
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
