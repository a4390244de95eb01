/*
 * Wires the opinion detail screen and injects an OpinionDetailPresenter into either
 * OpinionDetailFragment or NotifyDetailFragment. A Builder collects an OpinionDetailModule and an
 * AppComponent, refuses to build without both, and passes itself to the private constructor, which
 * creates every provider once in initialize. App-wide services are read from the AppComponent on
 * demand. The model, the view binding and the presenter are cached for the life of this component.
 * Injection only sets the fragment's presenter through HBaseFragment_MembersInjector.
 */
package com.obdedex.tsportapp.di.component;

import android.app.Application;
import com.google.gson.Gson;
import com.obdedex.tsportapp.di.module.OpinionDetailModule;
import com.obdedex.tsportapp.di.module.OpinionDetailModule_ProvideOpinionDetailModelFactory;
import com.obdedex.tsportapp.di.module.OpinionDetailModule_ProvideOpinionDetailViewFactory;
import com.obdedex.tsportapp.mvp.contract.OpinionDetailContract;
import com.obdedex.tsportapp.mvp.model.data.OpinionDetailModel;
import com.obdedex.tsportapp.mvp.model.data.OpinionDetailModel_Factory;
import com.obdedex.tsportapp.mvp.presenter.OpinionDetailPresenter;
import com.obdedex.tsportapp.mvp.presenter.OpinionDetailPresenter_Factory;
import com.obdedex.tsportapp.mvp.ui.account.notice.fragment.NotifyDetailFragment;
import com.obdedex.tsportapp.mvp.ui.account.opinion.fragment.OpinionDetailFragment;
import com.xinhuamm.xinhuasdk.base.fragment.HBaseFragment_MembersInjector;
import com.xinhuamm.xinhuasdk.di.component.AppComponent;
import com.xinhuamm.xinhuasdk.integration.AppManager;
import com.xinhuamm.xinhuasdk.integration.IRepositoryManager;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class DaggerOpinionDetailComponent implements OpinionDetailComponent {
  /**
   * Adapter over AppComponent.repositoryManager() with no cache of its own, so each get() asks the
   * AppComponent again; only the DoubleCheck wrappers built on it keep results.
   */
  private com_xinhuamm_xinhuasdk_di_component_AppComponent_repositoryManager
      repositoryManagerProvider;

  private com_xinhuamm_xinhuasdk_di_component_AppComponent_gson gsonProvider;

  private com_xinhuamm_xinhuasdk_di_component_AppComponent_application applicationProvider;

  /**
   * Wrapped in DoubleCheck, so the first get() builds one OpinionDetailModel from the repository
   * manager, Gson and Application, and later calls on this component return that object.
   */
  private Provider<OpinionDetailModel> opinionDetailModelProvider;

  private Provider<OpinionDetailContract.Model> provideOpinionDetailModelProvider;

  private Provider<OpinionDetailContract.View> provideOpinionDetailViewProvider;

  private com_xinhuamm_xinhuasdk_di_component_AppComponent_rxErrorHandler rxErrorHandlerProvider;

  private com_xinhuamm_xinhuasdk_di_component_AppComponent_appManager appManagerProvider;

  /**
   * Cached per component: fragments injected through one DaggerOpinionDetailComponent share one
   * presenter, while a component from a new Builder makes its own.
   */
  private Provider<OpinionDetailPresenter> opinionDetailPresenterProvider;

  private DaggerOpinionDetailComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    // The AppComponent adapters come first because the factories below capture these field values
    // when created; moving a factory above a provider it takes would hand it null.
    this.repositoryManagerProvider =
        new com_xinhuamm_xinhuasdk_di_component_AppComponent_repositoryManager(
            builder.appComponent);
    this.gsonProvider =
        new com_xinhuamm_xinhuasdk_di_component_AppComponent_gson(builder.appComponent);
    this.applicationProvider =
        new com_xinhuamm_xinhuasdk_di_component_AppComponent_application(builder.appComponent);
    this.opinionDetailModelProvider =
        DoubleCheck.provider(
            OpinionDetailModel_Factory.create(
                repositoryManagerProvider, gsonProvider, applicationProvider));
    // The module's provide method is fed the cached concrete model, so the
    // OpinionDetailContract.Model binding yields that same instance rather than a second one.
    this.provideOpinionDetailModelProvider =
        DoubleCheck.provider(
            OpinionDetailModule_ProvideOpinionDetailModelFactory.create(
                builder.opinionDetailModule, opinionDetailModelProvider));
    this.provideOpinionDetailViewProvider =
        DoubleCheck.provider(
            OpinionDetailModule_ProvideOpinionDetailViewFactory.create(
                builder.opinionDetailModule));
    this.rxErrorHandlerProvider =
        new com_xinhuamm_xinhuasdk_di_component_AppComponent_rxErrorHandler(builder.appComponent);
    this.appManagerProvider =
        new com_xinhuamm_xinhuasdk_di_component_AppComponent_appManager(builder.appComponent);
    // applicationProvider is also used by the model factory; since the adapter does not cache,
    // each consumer gets whatever AppComponent.application() returns when that consumer is first
    // built.
    this.opinionDetailPresenterProvider =
        DoubleCheck.provider(
            OpinionDetailPresenter_Factory.create(
                provideOpinionDetailModelProvider,
                provideOpinionDetailViewProvider,
                rxErrorHandlerProvider,
                applicationProvider,
                appManagerProvider));
  }

  @Override
  public void inject(OpinionDetailFragment OpinionDetailFragment) {
    injectOpinionDetailFragment(OpinionDetailFragment);
  }

  @Override
  public void inject(NotifyDetailFragment NotifyDetailFragment) {
    injectNotifyDetailFragment(NotifyDetailFragment);
  }

  private OpinionDetailFragment injectOpinionDetailFragment(OpinionDetailFragment instance) {
    // The first get() runs the whole chain: presenter, model contract, concrete model, then the
    // AppComponent services. Later injections reuse the cached presenter without calling any
    // factory.
    HBaseFragment_MembersInjector.injectMPresenter(instance, opinionDetailPresenterProvider.get());
    return instance;
  }

  private NotifyDetailFragment injectNotifyDetailFragment(NotifyDetailFragment instance) {
    // NotifyDetailFragment receives the same cached OpinionDetailPresenter as the detail fragment,
    // so injecting both through one component makes them share one presenter.
    HBaseFragment_MembersInjector.injectMPresenter(instance, opinionDetailPresenterProvider.get());
    return instance;
  }

  public static final class Builder {
    private OpinionDetailModule opinionDetailModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * Both parts are required. For example, calling build() after only appComponent(...) throws
     * IllegalStateException with the module's canonical name followed by " must be set".
     */
    public OpinionDetailComponent build() {
      if (opinionDetailModule == null) {
        throw new IllegalStateException(
            OpinionDetailModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerOpinionDetailComponent(this);
    }

    public Builder opinionDetailModule(OpinionDetailModule opinionDetailModule) {
      // checkNotNull throws NullPointerException, so a null module fails here at the setter
      // instead of at the check in build().
      this.opinionDetailModule = Preconditions.checkNotNull(opinionDetailModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  /**
   * A null from repositoryManager() surfaces as a NullPointerException with the message below,
   * raised when a dependent object is first built, not at build() time.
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
