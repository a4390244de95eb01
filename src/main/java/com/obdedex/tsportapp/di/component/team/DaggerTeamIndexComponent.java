/*
 * Creates the team-index presenter and its dependencies for a TeamCommBaseRecyclerFragment. The
 * Builder requires a TeamIndexModule and an AppComponent. initialize connects AppComponent
 * adapters to the TeamIndexModel factory, wraps the model and the module's view as
 * TeamIndexContract types, and feeds everything into the TeamIndexPresenter factory. The model,
 * view and presenter are each created once on first demand and shared for as long as this
 * component is kept.
 */
package com.obdedex.tsportapp.di.component.team;

import android.app.Application;
import com.google.gson.Gson;
import com.obdedex.tsportapp.di.module.team.TeamIndexModule;
import com.obdedex.tsportapp.di.module.team.TeamIndexModule_ProvideTeamIndexModelFactory;
import com.obdedex.tsportapp.di.module.team.TeamIndexModule_ProvideTeamIndexViewFactory;
import com.obdedex.tsportapp.mvp.contract.team.TeamIndexContract;
import com.obdedex.tsportapp.mvp.model.data.team.TeamIndexModel;
import com.obdedex.tsportapp.mvp.model.data.team.TeamIndexModel_Factory;
import com.obdedex.tsportapp.mvp.presenter.team.TeamIndexPresenter;
import com.obdedex.tsportapp.mvp.presenter.team.TeamIndexPresenter_Factory;
import com.obdedex.tsportapp.mvp.ui.team.fragment.TeamCommBaseRecyclerFragment;
import com.xinhuamm.xinhuasdk.base.fragment.HBaseFragment_MembersInjector;
import com.xinhuamm.xinhuasdk.di.component.AppComponent;
import com.xinhuamm.xinhuasdk.integration.AppManager;
import com.xinhuamm.xinhuasdk.integration.IRepositoryManager;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class DaggerTeamIndexComponent implements TeamIndexComponent {
  private com_xinhuamm_xinhuasdk_di_component_AppComponent_repositoryManager
      repositoryManagerProvider;

  private com_xinhuamm_xinhuasdk_di_component_AppComponent_gson gsonProvider;

  private com_xinhuamm_xinhuasdk_di_component_AppComponent_application applicationProvider;

  /**
   * Concrete model, memoized by DoubleCheck; read only by the contract Model provider.
   */
  private Provider<TeamIndexModel> teamIndexModelProvider;

  private Provider<TeamIndexContract.Model> provideTeamIndexModelProvider;

  private Provider<TeamIndexContract.View> provideTeamIndexViewProvider;

  private com_xinhuamm_xinhuasdk_di_component_AppComponent_rxErrorHandler rxErrorHandlerProvider;

  private com_xinhuamm_xinhuasdk_di_component_AppComponent_appManager appManagerProvider;

  private Provider<TeamIndexPresenter> teamIndexPresenterProvider;

  /**
   * Builder.build is the only caller, after both required inputs have been verified.
   */
  private DaggerTeamIndexComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order follows dependencies: the adapters first, then the model, then the contract Model and
   * View, then the remaining adapters, and the presenter last. A provider field used before its
   * assignment would still be null and would be passed as such. Only the model, view and presenter
   * providers are cached. The adapters call the AppComponent anew on each get().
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
    this.teamIndexModelProvider =
        DoubleCheck.provider(
            TeamIndexModel_Factory.create(
                repositoryManagerProvider, gsonProvider, applicationProvider));
    // Combines the module with the cached TeamIndexModel provider, so the contract Model is
    // derived from a single model instance.
    this.provideTeamIndexModelProvider =
        DoubleCheck.provider(
            TeamIndexModule_ProvideTeamIndexModelFactory.create(
                builder.teamIndexModule, teamIndexModelProvider));
    // Needs only the module; no AppComponent service takes part in producing the view.
    this.provideTeamIndexViewProvider =
        DoubleCheck.provider(
            TeamIndexModule_ProvideTeamIndexViewFactory.create(builder.teamIndexModule));
    this.rxErrorHandlerProvider =
        new com_xinhuamm_xinhuasdk_di_component_AppComponent_rxErrorHandler(builder.appComponent);
    this.appManagerProvider =
        new com_xinhuamm_xinhuasdk_di_component_AppComponent_appManager(builder.appComponent);
    // Presenter inputs: the cached contract Model and View plus RxErrorHandler, Application and
    // AppManager fetched through the adapters.
    this.teamIndexPresenterProvider =
        DoubleCheck.provider(
            TeamIndexPresenter_Factory.create(
                provideTeamIndexModelProvider,
                provideTeamIndexViewProvider,
                rxErrorHandlerProvider,
                applicationProvider,
                appManagerProvider));
  }

  @Override
  public void inject(TeamCommBaseRecyclerFragment fragment) {
    injectTeamCommBaseRecyclerFragment(fragment);
  }

  /**
   * The first call triggers creation of the presenter and everything below it. Later calls on the
   * same component, for example for another TeamCommBaseRecyclerFragment, receive that same
   * presenter.
   */
  private TeamCommBaseRecyclerFragment injectTeamCommBaseRecyclerFragment(
      TeamCommBaseRecyclerFragment instance) {
    HBaseFragment_MembersInjector.injectMPresenter(instance, teamIndexPresenterProvider.get());
    return instance;
  }

  public static final class Builder {
    private TeamIndexModule teamIndexModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * Both inputs are mandatory. If both are missing, the message names TeamIndexModule, because
     * it is checked first.
     */
    public TeamIndexComponent build() {
      if (teamIndexModule == null) {
        throw new IllegalStateException(TeamIndexModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerTeamIndexComponent(this);
    }

    /**
     * Null is rejected with a NullPointerException at this call, before build() is reached.
     */
    public Builder teamIndexModule(TeamIndexModule teamIndexModule) {
      this.teamIndexModule = Preconditions.checkNotNull(teamIndexModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  /**
   * Delegates to appComponent.repositoryManager() on every get() without caching; a null result
   * raises a NullPointerException with the message shown.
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
   * The Application from this adapter goes to both the model factory and the presenter factory.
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
