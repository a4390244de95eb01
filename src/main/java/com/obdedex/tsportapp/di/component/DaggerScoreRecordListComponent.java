/*
 * Wires the score record list screen, giving ScoreRecordListFragment a ScoreRecordListPresenter.
 * The Builder must be given a ScoreRecordListModule and an AppComponent. initialize then builds
 * the providers from the leaves up: AppComponent adapters first, then the cached concrete model,
 * the module's model and view bindings, and lastly the cached presenter. Injection reads that
 * presenter and sets it on the fragment through HBaseFragment_MembersInjector.
 */
package com.obdedex.tsportapp.di.component;

import android.app.Application;
import com.google.gson.Gson;
import com.obdedex.tsportapp.di.module.ScoreRecordListModule;
import com.obdedex.tsportapp.di.module.ScoreRecordListModule_ProvideScoreRecordListModelFactory;
import com.obdedex.tsportapp.di.module.ScoreRecordListModule_ProvideScoreRecordListViewFactory;
import com.obdedex.tsportapp.mvp.contract.ScoreRecordListContract;
import com.obdedex.tsportapp.mvp.model.data.ScoreRecordListModel;
import com.obdedex.tsportapp.mvp.model.data.ScoreRecordListModel_Factory;
import com.obdedex.tsportapp.mvp.presenter.ScoreRecordListPresenter;
import com.obdedex.tsportapp.mvp.presenter.ScoreRecordListPresenter_Factory;
import com.obdedex.tsportapp.mvp.ui.setting.fragment.ScoreRecordListFragment;
import com.xinhuamm.xinhuasdk.base.fragment.HBaseFragment_MembersInjector;
import com.xinhuamm.xinhuasdk.di.component.AppComponent;
import com.xinhuamm.xinhuasdk.integration.AppManager;
import com.xinhuamm.xinhuasdk.integration.IRepositoryManager;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class DaggerScoreRecordListComponent implements ScoreRecordListComponent {
  /**
   * Forwards to AppComponent.repositoryManager() on every get() without storing the result; the
   * cached model above it is what keeps a single reference.
   */
  private com_xinhuamm_xinhuasdk_di_component_AppComponent_repositoryManager
      repositoryManagerProvider;

  private com_xinhuamm_xinhuasdk_di_component_AppComponent_gson gsonProvider;

  private com_xinhuamm_xinhuasdk_di_component_AppComponent_application applicationProvider;

  /**
   * Cached with DoubleCheck, so one ScoreRecordListModel is built per component, from the
   * repository manager, Gson and Application, at the first request.
   */
  private Provider<ScoreRecordListModel> scoreRecordListModelProvider;

  private Provider<ScoreRecordListContract.Model> provideScoreRecordListModelProvider;

  private Provider<ScoreRecordListContract.View> provideScoreRecordListViewProvider;

  private com_xinhuamm_xinhuasdk_di_component_AppComponent_rxErrorHandler rxErrorHandlerProvider;

  private com_xinhuamm_xinhuasdk_di_component_AppComponent_appManager appManagerProvider;

  /**
   * Returns one presenter per component. Injecting the fragment again, for example after it is
   * recreated, through the same component hands it the earlier presenter.
   */
  private Provider<ScoreRecordListPresenter> scoreRecordListPresenterProvider;

  private DaggerScoreRecordListComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    // Leaf providers are assigned first because the factories below keep the provider references
    // they receive; reordering these steps would give a factory a null provider.
    this.repositoryManagerProvider =
        new com_xinhuamm_xinhuasdk_di_component_AppComponent_repositoryManager(
            builder.appComponent);
    this.gsonProvider =
        new com_xinhuamm_xinhuasdk_di_component_AppComponent_gson(builder.appComponent);
    this.applicationProvider =
        new com_xinhuamm_xinhuasdk_di_component_AppComponent_application(builder.appComponent);
    this.scoreRecordListModelProvider =
        DoubleCheck.provider(
            ScoreRecordListModel_Factory.create(
                repositoryManagerProvider, gsonProvider, applicationProvider));
    // The module adapts the cached concrete model to ScoreRecordListContract.Model, so the
    // presenter and any other consumer share that one instance.
    this.provideScoreRecordListModelProvider =
        DoubleCheck.provider(
            ScoreRecordListModule_ProvideScoreRecordListModelFactory.create(
                builder.scoreRecordListModule, scoreRecordListModelProvider));
    this.provideScoreRecordListViewProvider =
        DoubleCheck.provider(
            ScoreRecordListModule_ProvideScoreRecordListViewFactory.create(
                builder.scoreRecordListModule));
    this.rxErrorHandlerProvider =
        new com_xinhuamm_xinhuasdk_di_component_AppComponent_rxErrorHandler(builder.appComponent);
    this.appManagerProvider =
        new com_xinhuamm_xinhuasdk_di_component_AppComponent_appManager(builder.appComponent);
    // Combines the cached model and view with three AppComponent adapters; those adapters are
    // queried only when this cached provider builds its first presenter.
    this.scoreRecordListPresenterProvider =
        DoubleCheck.provider(
            ScoreRecordListPresenter_Factory.create(
                provideScoreRecordListModelProvider,
                provideScoreRecordListViewProvider,
                rxErrorHandlerProvider,
                applicationProvider,
                appManagerProvider));
  }

  @Override
  public void inject(ScoreRecordListFragment ScoreRecordListFragment) {
    injectScoreRecordListFragment(ScoreRecordListFragment);
  }

  private ScoreRecordListFragment injectScoreRecordListFragment(ScoreRecordListFragment instance) {
    // The first get() creates the presenter, model and view in one pass, and a null from any
    // AppComponent method fails here with NullPointerException.
    HBaseFragment_MembersInjector.injectMPresenter(
        instance, scoreRecordListPresenterProvider.get());
    return instance;
  }

  public static final class Builder {
    private ScoreRecordListModule scoreRecordListModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * Checks the module before the AppComponent, so with neither set the exception names only the
     * module; each successful call returns a new component with fresh cached objects.
     */
    public ScoreRecordListComponent build() {
      if (scoreRecordListModule == null) {
        throw new IllegalStateException(
            ScoreRecordListModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerScoreRecordListComponent(this);
    }

    public Builder scoreRecordListModule(ScoreRecordListModule scoreRecordListModule) {
      // checkNotNull rejects a null module right away with NullPointerException, before build() is
      // reached.
      this.scoreRecordListModule = Preconditions.checkNotNull(scoreRecordListModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  /**
   * Every get() calls AppComponent.repositoryManager() and fails with NullPointerException and the
   * message below if it returns null.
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
   * AppManager follows the same rule: no caching here, and a null from appManager() is reported
   * through the message below.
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
