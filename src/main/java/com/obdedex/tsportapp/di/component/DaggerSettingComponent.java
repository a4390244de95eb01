/*
 * Provides the settings screens with their presenter. One component serves both
 * SettingGestureFragment and SettingFragment from a single cached SettingPresenter, so two
 * fragments injected by the same component instance share that presenter. The Builder demands a
 * SettingModule and an AppComponent. initialize links the AppComponent's services, through
 * uncached adapters, to DoubleCheck-wrapped model, view and presenter providers. The graph is
 * built lazily the first time either inject method asks for the presenter.
 */
package com.obdedex.tsportapp.di.component;

import android.app.Application;
import com.google.gson.Gson;
import com.obdedex.tsportapp.di.module.SettingModule;
import com.obdedex.tsportapp.di.module.SettingModule_ProvideSettingModelFactory;
import com.obdedex.tsportapp.di.module.SettingModule_ProvideSettingViewFactory;
import com.obdedex.tsportapp.mvp.contract.setting.SettingContract;
import com.obdedex.tsportapp.mvp.model.data.setting.SettingModel;
import com.obdedex.tsportapp.mvp.model.data.setting.SettingModel_Factory;
import com.obdedex.tsportapp.mvp.presenter.setting.SettingPresenter;
import com.obdedex.tsportapp.mvp.presenter.setting.SettingPresenter_Factory;
import com.obdedex.tsportapp.mvp.ui.login.fragment.SettingGestureFragment;
import com.obdedex.tsportapp.mvp.ui.setting.fragment.SettingFragment;
import com.xinhuamm.xinhuasdk.base.fragment.HBaseFragment_MembersInjector;
import com.xinhuamm.xinhuasdk.di.component.AppComponent;
import com.xinhuamm.xinhuasdk.integration.AppManager;
import com.xinhuamm.xinhuasdk.integration.IRepositoryManager;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class DaggerSettingComponent implements SettingComponent {
  /**
   * Uncached bridge to AppComponent.repositoryManager(); each get() calls the AppComponent again.
   */
  private com_xinhuamm_xinhuasdk_di_component_AppComponent_repositoryManager
      repositoryManagerProvider;

  private com_xinhuamm_xinhuasdk_di_component_AppComponent_gson gsonProvider;

  private com_xinhuamm_xinhuasdk_di_component_AppComponent_application applicationProvider;

  /**
   * Cached SettingModel, created once from the repository manager, Gson and Application adapters.
   */
  private Provider<SettingModel> settingModelProvider;

  /**
   * Contract-typed model obtained through the SettingModule from the provider above and kept as a
   * single instance.
   */
  private Provider<SettingContract.Model> provideSettingModelProvider;

  /**
   * The view comes from the module and is cached. Because both fragment types use this same
   * provider, the presenter always gets the one view the module returns, whichever fragment was
   * injected.
   */
  private Provider<SettingContract.View> provideSettingViewProvider;

  private com_xinhuamm_xinhuasdk_di_component_AppComponent_rxErrorHandler rxErrorHandlerProvider;

  private com_xinhuamm_xinhuasdk_di_component_AppComponent_appManager appManagerProvider;

  /**
   * Shared by both inject methods; once created, the same presenter goes to every fragment this
   * component injects.
   */
  private Provider<SettingPresenter> settingPresenterProvider;

  /**
   * Reached only via Builder.build, after both required inputs have been null-checked.
   */
  private DaggerSettingComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Providers must be assigned before they are passed to a factory, since each factory keeps the
   * reference it is given. The three service adapters therefore come first, then the model chain,
   * then the view, with the presenter last.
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
    this.settingModelProvider =
        DoubleCheck.provider(
            SettingModel_Factory.create(
                repositoryManagerProvider, gsonProvider, applicationProvider));
    // The module object stored in the Builder is handed over directly and decides which
    // SettingContract.Model is exposed.
    this.provideSettingModelProvider =
        DoubleCheck.provider(
            SettingModule_ProvideSettingModelFactory.create(
                builder.settingModule, settingModelProvider));
    this.provideSettingViewProvider =
        DoubleCheck.provider(SettingModule_ProvideSettingViewFactory.create(builder.settingModule));
    this.rxErrorHandlerProvider =
        new com_xinhuamm_xinhuasdk_di_component_AppComponent_rxErrorHandler(builder.appComponent);
    this.appManagerProvider =
        new com_xinhuamm_xinhuasdk_di_component_AppComponent_appManager(builder.appComponent);
    // Depends on five providers set above; the Application adapter here is the same object already
    // given to the model factory.
    this.settingPresenterProvider =
        DoubleCheck.provider(
            SettingPresenter_Factory.create(
                provideSettingModelProvider,
                provideSettingViewProvider,
                rxErrorHandlerProvider,
                applicationProvider,
                appManagerProvider));
  }

  @Override
  public void inject(SettingGestureFragment settingGestureFragment) {
    injectSettingGestureFragment(settingGestureFragment);
  }

  @Override
  public void inject(SettingFragment settingFragment) {
    injectSettingFragment(settingFragment);
  }

  /**
   * The first get() on the presenter provider, from either fragment type, builds the chain. A
   * later call for the other fragment reuses that presenter. A null AppComponent service surfaces
   * here as a NullPointerException.
   */
  private SettingGestureFragment injectSettingGestureFragment(SettingGestureFragment instance) {
    HBaseFragment_MembersInjector.injectMPresenter(instance, settingPresenterProvider.get());
    return instance;
  }

  /**
   * Same presenter source as the gesture fragment above, so the two fragments never receive
   * different presenters from one component.
   */
  private SettingFragment injectSettingFragment(SettingFragment instance) {
    HBaseFragment_MembersInjector.injectMPresenter(instance, settingPresenterProvider.get());
    return instance;
  }

  /**
   * Gathers the module and the AppComponent; setters can be called in either order and overwrite
   * earlier values.
   */
  public static final class Builder {
    private SettingModule settingModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * Checks the module first, so with nothing set the IllegalStateException names SettingModule.
     */
    public SettingComponent build() {
      if (settingModule == null) {
        throw new IllegalStateException(SettingModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerSettingComponent(this);
    }

    /**
     * Null is refused at once by checkNotNull, before build runs.
     */
    public Builder settingModule(SettingModule settingModule) {
      this.settingModule = Preconditions.checkNotNull(settingModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  /**
   * Each get() asks the AppComponent anew and raises a NullPointerException with the message below
   * on null; the next four adapters share this behaviour.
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

  /**
   * Gson adapter used by the model factory.
   */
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
   * Application adapter shared by the model and presenter factories.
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
   * RxErrorHandler adapter used by the presenter factory.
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
   * AppManager adapter used by the presenter factory.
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
