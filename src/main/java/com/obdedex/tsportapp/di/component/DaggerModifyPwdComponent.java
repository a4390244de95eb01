/*
 * Prepares the modify-password screen by creating its presenter and assigning it to a
 * ModifyPwdFragment. A Builder gathers a ModifyPwdModule and an AppComponent, and build() refuses
 * to continue unless both were given. The constructor calls initialize, which links providers so
 * that AppComponent services produce ModifyPwdModel. The module then exposes that model as
 * ModifyPwdContract.Model and supplies the View, and the presenter factory joins them with the
 * error handler, Application and AppManager. All module and factory providers are cached, so one
 * component instance hands the same presenter to every fragment it injects.
 */
package com.obdedex.tsportapp.di.component;

import android.app.Application;
import com.google.gson.Gson;
import com.obdedex.tsportapp.di.module.ModifyPwdModule;
import com.obdedex.tsportapp.di.module.ModifyPwdModule_ProvideModifyPwdModelFactory;
import com.obdedex.tsportapp.di.module.ModifyPwdModule_ProvideModifyPwdViewFactory;
import com.obdedex.tsportapp.mvp.contract.ModifyPwdContract;
import com.obdedex.tsportapp.mvp.model.data.ModifyPwdModel;
import com.obdedex.tsportapp.mvp.model.data.ModifyPwdModel_Factory;
import com.obdedex.tsportapp.mvp.presenter.ModifyPwdPresenter;
import com.obdedex.tsportapp.mvp.presenter.ModifyPwdPresenter_Factory;
import com.obdedex.tsportapp.mvp.ui.login.fragment.ModifyPwdFragment;
import com.xinhuamm.xinhuasdk.base.fragment.HBaseFragment_MembersInjector;
import com.xinhuamm.xinhuasdk.di.component.AppComponent;
import com.xinhuamm.xinhuasdk.integration.AppManager;
import com.xinhuamm.xinhuasdk.integration.IRepositoryManager;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class DaggerModifyPwdComponent implements ModifyPwdComponent {
  /**
   * Each AppComponent adapter field re-reads its service from the AppComponent on every get().
   */
  private com_xinhuamm_xinhuasdk_di_component_AppComponent_repositoryManager
      repositoryManagerProvider;

  private com_xinhuamm_xinhuasdk_di_component_AppComponent_gson gsonProvider;

  private com_xinhuamm_xinhuasdk_di_component_AppComponent_application applicationProvider;

  /**
   * The cached concrete model that the module's Model provider consumes.
   */
  private Provider<ModifyPwdModel> modifyPwdModelProvider;

  /**
   * The module's contract-typed Model, cached so that the module method is invoked once per
   * component.
   */
  private Provider<ModifyPwdContract.Model> provideModifyPwdModelProvider;

  private Provider<ModifyPwdContract.View> provideModifyPwdViewProvider;

  private com_xinhuamm_xinhuasdk_di_component_AppComponent_rxErrorHandler rxErrorHandlerProvider;

  private com_xinhuamm_xinhuasdk_di_component_AppComponent_appManager appManagerProvider;

  /**
   * The cached presenter provider; every inject through this component gets the same presenter.
   */
  private Provider<ModifyPwdPresenter> modifyPwdPresenterProvider;

  /**
   * Private, so instances only come from Builder.build(), after both inputs have passed the null
   * checks.
   */
  private DaggerModifyPwdComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Providers must be assigned before any factory that uses them, because each create call stores
   * the references it is given. Placing a factory line earlier would store null. No object is
   * built here; everything is created on the first inject.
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
    // DoubleCheck stores the factory's first result, so the model is made once from the repository
    // manager, Gson and Application and then reused.
    this.modifyPwdModelProvider =
        DoubleCheck.provider(
            ModifyPwdModel_Factory.create(
                repositoryManagerProvider, gsonProvider, applicationProvider));
    this.provideModifyPwdModelProvider =
        DoubleCheck.provider(
            ModifyPwdModule_ProvideModifyPwdModelFactory.create(
                builder.modifyPwdModule, modifyPwdModelProvider));
    // The View needs only the module, and the cache keeps one View per component.
    this.provideModifyPwdViewProvider =
        DoubleCheck.provider(
            ModifyPwdModule_ProvideModifyPwdViewFactory.create(builder.modifyPwdModule));
    this.rxErrorHandlerProvider =
        new com_xinhuamm_xinhuasdk_di_component_AppComponent_rxErrorHandler(builder.appComponent);
    this.appManagerProvider =
        new com_xinhuamm_xinhuasdk_di_component_AppComponent_appManager(builder.appComponent);
    // applicationProvider is passed to both the model and the presenter factories. Each gets the
    // Application from AppComponent when its own object is first built.
    this.modifyPwdPresenterProvider =
        DoubleCheck.provider(
            ModifyPwdPresenter_Factory.create(
                provideModifyPwdModelProvider,
                provideModifyPwdViewProvider,
                rxErrorHandlerProvider,
                applicationProvider,
                appManagerProvider));
  }

  /**
   * Delegates to the helper and drops the fragment it returns.
   */
  @Override
  public void inject(ModifyPwdFragment newModifyPwdFragment) {
    injectModifyPwdFragment(newModifyPwdFragment);
  }

  private ModifyPwdFragment injectModifyPwdFragment(ModifyPwdFragment instance) {
    // The first get() builds the model, view and presenter in that dependency order; later
    // injections through this component reuse the cached presenter.
    HBaseFragment_MembersInjector.injectMPresenter(instance, modifyPwdPresenterProvider.get());
    return instance;
  }

  /**
   * Stores the two required inputs; a later setter call overwrites an earlier one.
   */
  public static final class Builder {
    private ModifyPwdModule modifyPwdModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * Example: build() on a fresh builder throws IllegalStateException for ModifyPwdModule,
     * because that check precedes the AppComponent one. Setting only the module leads to the
     * AppComponent message instead.
     */
    public ModifyPwdComponent build() {
      if (modifyPwdModule == null) {
        throw new IllegalStateException(ModifyPwdModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerModifyPwdComponent(this);
    }

    /**
     * checkNotNull throws NullPointerException on a null argument, so a stored field is never null
     * once its setter has returned.
     */
    public Builder modifyPwdModule(ModifyPwdModule modifyPwdModule) {
      this.modifyPwdModule = Preconditions.checkNotNull(modifyPwdModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  /**
   * Forwards to AppComponent.repositoryManager() on every get(); the other adapters below do the
   * same for their own service.
   */
  private static class com_xinhuamm_xinhuasdk_di_component_AppComponent_repositoryManager
      implements Provider<IRepositoryManager> {
    private final AppComponent appComponent;

    com_xinhuamm_xinhuasdk_di_component_AppComponent_repositoryManager(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public IRepositoryManager get() {
      // Converts a null result into a NullPointerException with this message instead of passing
      // null to the model.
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
