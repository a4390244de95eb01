/*
 * Wires the Tm-user-info presenter and injects it into a UserInfoFragment. Building needs a
 * TmUserInfoModule and an AppComponent. initialize chains AppComponent adapters into the
 * TmUserInfoModel factory; the module converts that model and supplies a view as
 * TmUserInfoContract types, and the presenter factory joins them with three more AppComponent
 * services. inject pulls the cached presenter, so the whole chain is built on the first call and
 * reused afterwards.
 */
package com.obdedex.tsportapp.di.component.team;

import android.app.Application;
import com.google.gson.Gson;
import com.obdedex.tsportapp.di.module.team.TmUserInfoModule;
import com.obdedex.tsportapp.di.module.team.TmUserInfoModule_ProvideTmUserInfoModelFactory;
import com.obdedex.tsportapp.di.module.team.TmUserInfoModule_ProvideTmUserInfoViewFactory;
import com.obdedex.tsportapp.mvp.contract.team.TmUserInfoContract;
import com.obdedex.tsportapp.mvp.model.data.team.TmUserInfoModel;
import com.obdedex.tsportapp.mvp.model.data.team.TmUserInfoModel_Factory;
import com.obdedex.tsportapp.mvp.presenter.team.TmUserInfoPresenter;
import com.obdedex.tsportapp.mvp.presenter.team.TmUserInfoPresenter_Factory;
import com.obdedex.tsportapp.mvp.ui.team.fragment.UserInfoFragment;
import com.xinhuamm.xinhuasdk.base.fragment.HBaseFragment_MembersInjector;
import com.xinhuamm.xinhuasdk.di.component.AppComponent;
import com.xinhuamm.xinhuasdk.integration.AppManager;
import com.xinhuamm.xinhuasdk.integration.IRepositoryManager;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class DaggerTmUserInfoComponent implements TmUserInfoComponent {
  private com_xinhuamm_xinhuasdk_di_component_AppComponent_repositoryManager
      repositoryManagerProvider;

  private com_xinhuamm_xinhuasdk_di_component_AppComponent_gson gsonProvider;

  private com_xinhuamm_xinhuasdk_di_component_AppComponent_application applicationProvider;

  /**
   * Memoized concrete model; the contract Model provider reads from this provider rather than
   * building its own.
   */
  private Provider<TmUserInfoModel> tmUserInfoModelProvider;

  private Provider<TmUserInfoContract.Model> provideTmUserInfoModelProvider;

  private Provider<TmUserInfoContract.View> provideTmUserInfoViewProvider;

  private com_xinhuamm_xinhuasdk_di_component_AppComponent_rxErrorHandler rxErrorHandlerProvider;

  private com_xinhuamm_xinhuasdk_di_component_AppComponent_appManager appManagerProvider;

  private Provider<TmUserInfoPresenter> tmUserInfoPresenterProvider;

  /**
   * Reached only via build(), so the module and AppComponent that initialize reads are already
   * known to be non-null.
   */
  private DaggerTmUserInfoComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Every factory reads provider fields at creation time, so each field must be assigned before a
   * later line uses it. Moving the presenter assignment earlier would give its factory null
   * providers. DoubleCheck makes the model, view and presenter single instances per component. The
   * AppComponent adapters forward each request without storing results.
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
    this.tmUserInfoModelProvider =
        DoubleCheck.provider(
            TmUserInfoModel_Factory.create(
                repositoryManagerProvider, gsonProvider, applicationProvider));
    // Feeds the cached TmUserInfoModel through the module's factory to produce the
    // TmUserInfoContract.Model.
    this.provideTmUserInfoModelProvider =
        DoubleCheck.provider(
            TmUserInfoModule_ProvideTmUserInfoModelFactory.create(
                builder.tmUserInfoModule, tmUserInfoModelProvider));
    // Derived from the module alone, with no AppComponent input.
    this.provideTmUserInfoViewProvider =
        DoubleCheck.provider(
            TmUserInfoModule_ProvideTmUserInfoViewFactory.create(builder.tmUserInfoModule));
    this.rxErrorHandlerProvider =
        new com_xinhuamm_xinhuasdk_di_component_AppComponent_rxErrorHandler(builder.appComponent);
    this.appManagerProvider =
        new com_xinhuamm_xinhuasdk_di_component_AppComponent_appManager(builder.appComponent);
    // The presenter takes the cached Model and View, then RxErrorHandler, Application and
    // AppManager in that argument order.
    this.tmUserInfoPresenterProvider =
        DoubleCheck.provider(
            TmUserInfoPresenter_Factory.create(
                provideTmUserInfoModelProvider,
                provideTmUserInfoViewProvider,
                rxErrorHandlerProvider,
                applicationProvider,
                appManagerProvider));
  }

  @Override
  public void inject(UserInfoFragment userInfoFragment) {
    injectUserInfoFragment(userInfoFragment);
  }

  /**
   * Assigns the fragment's presenter member. Because the provider is cached, repeated inject calls
   * on one component hand out the same presenter, and a fresh component is needed for a fresh one.
   */
  private UserInfoFragment injectUserInfoFragment(UserInfoFragment instance) {
    HBaseFragment_MembersInjector.injectMPresenter(instance, tmUserInfoPresenterProvider.get());
    return instance;
  }

  public static final class Builder {
    private TmUserInfoModule tmUserInfoModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * Throws IllegalStateException when a required input is missing; TmUserInfoModule is checked
     * before AppComponent.
     */
    public TmUserInfoComponent build() {
      if (tmUserInfoModule == null) {
        throw new IllegalStateException(TmUserInfoModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerTmUserInfoComponent(this);
    }

    /**
     * Rejects null at once with a NullPointerException and returns this, so calls can be chained.
     */
    public Builder tmUserInfoModule(TmUserInfoModule tmUserInfoModule) {
      this.tmUserInfoModule = Preconditions.checkNotNull(tmUserInfoModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  /**
   * Forwards every get() to appComponent.repositoryManager() and raises a NullPointerException
   * with the message below if it returns null.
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
   * The AppManager from this adapter goes only to the presenter factory.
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
