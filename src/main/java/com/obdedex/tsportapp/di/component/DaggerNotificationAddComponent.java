/*
 * Connects the notification screens to their presenter by assigning it to a
 * NotificationAddFragment or a NotificationListFragment. The Builder requires a
 * NotificationAddModule and an AppComponent before build() will create the component. initialize
 * then chains providers: AppComponent services build NotificationAddModel, the module exposes it
 * as NotificationAddContract.Model and supplies the View, and the presenter factory combines those
 * with the error handler, Application and AppManager. Both inject methods read the same cached
 * presenter provider. Fragments of either type injected through one component therefore receive
 * the same NotificationAddPresenter, bound to the single View the module supplied.
 */
package com.obdedex.tsportapp.di.component;

import android.app.Application;
import com.google.gson.Gson;
import com.obdedex.tsportapp.di.module.NotificationAddModule;
import com.obdedex.tsportapp.di.module.NotificationAddModule_ProvideNotificationAddModelFactory;
import com.obdedex.tsportapp.di.module.NotificationAddModule_ProvideNotificationAddViewFactory;
import com.obdedex.tsportapp.mvp.contract.NotificationAddContract;
import com.obdedex.tsportapp.mvp.model.data.NotificationAddModel;
import com.obdedex.tsportapp.mvp.model.data.NotificationAddModel_Factory;
import com.obdedex.tsportapp.mvp.presenter.NotificationAddPresenter;
import com.obdedex.tsportapp.mvp.presenter.NotificationAddPresenter_Factory;
import com.obdedex.tsportapp.mvp.ui.account.notice.fragment.NotificationAddFragment;
import com.obdedex.tsportapp.mvp.ui.account.notice.fragment.NotificationListFragment;
import com.xinhuamm.xinhuasdk.base.fragment.HBaseFragment_MembersInjector;
import com.xinhuamm.xinhuasdk.di.component.AppComponent;
import com.xinhuamm.xinhuasdk.integration.AppManager;
import com.xinhuamm.xinhuasdk.integration.IRepositoryManager;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class DaggerNotificationAddComponent implements NotificationAddComponent {
  /**
   * The AppComponent adapters cache nothing; each get() asks the AppComponent again.
   */
  private com_xinhuamm_xinhuasdk_di_component_AppComponent_repositoryManager
      repositoryManagerProvider;

  private com_xinhuamm_xinhuasdk_di_component_AppComponent_gson gsonProvider;

  private com_xinhuamm_xinhuasdk_di_component_AppComponent_application applicationProvider;

  /**
   * The concrete model, cached so that the module always receives one instance.
   */
  private Provider<NotificationAddModel> notificationAddModelProvider;

  /**
   * The module's contract Model, cached so that the module provide method runs at most once for
   * this component.
   */
  private Provider<NotificationAddContract.Model> provideNotificationAddModelProvider;

  /**
   * A single cached View for the whole component, whichever fragment type is being injected.
   */
  private Provider<NotificationAddContract.View> provideNotificationAddViewProvider;

  private com_xinhuamm_xinhuasdk_di_component_AppComponent_rxErrorHandler rxErrorHandlerProvider;

  private com_xinhuamm_xinhuasdk_di_component_AppComponent_appManager appManagerProvider;

  /**
   * The only presenter provider here; both inject overloads draw from it.
   */
  private Provider<NotificationAddPresenter> notificationAddPresenterProvider;

  /**
   * Reachable only from Builder.build(), which has already ensured both fields are non-null.
   */
  private DaggerNotificationAddComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Assignments follow dependency order because each create call captures the provider fields as
   * they stand at that moment. A factory placed above its inputs would capture null. Objects are
   * created lazily on the first inject, not here.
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
    // DoubleCheck keeps the factory's first result, so the model is built once from the repository
    // manager, Gson and Application.
    this.notificationAddModelProvider =
        DoubleCheck.provider(
            NotificationAddModel_Factory.create(
                repositoryManagerProvider, gsonProvider, applicationProvider));
    this.provideNotificationAddModelProvider =
        DoubleCheck.provider(
            NotificationAddModule_ProvideNotificationAddModelFactory.create(
                builder.notificationAddModule, notificationAddModelProvider));
    // The View depends only on the module, so its cache fixes it for the component's lifetime.
    this.provideNotificationAddViewProvider =
        DoubleCheck.provider(
            NotificationAddModule_ProvideNotificationAddViewFactory.create(
                builder.notificationAddModule));
    this.rxErrorHandlerProvider =
        new com_xinhuamm_xinhuasdk_di_component_AppComponent_rxErrorHandler(builder.appComponent);
    this.appManagerProvider =
        new com_xinhuamm_xinhuasdk_di_component_AppComponent_appManager(builder.appComponent);
    // The Application adapter is shared with the model factory above. Once the presenter is
    // cached, AppComponent is not consulted again for the presenter.
    this.notificationAddPresenterProvider =
        DoubleCheck.provider(
            NotificationAddPresenter_Factory.create(
                provideNotificationAddModelProvider,
                provideNotificationAddViewProvider,
                rxErrorHandlerProvider,
                applicationProvider,
                appManagerProvider));
  }

  /**
   * Overload for the add screen; it forwards to its helper and ignores the returned fragment.
   */
  @Override
  public void inject(NotificationAddFragment NewNotificationAddFragment) {
    injectNotificationAddFragment(NewNotificationAddFragment);
  }

  /**
   * Overload for the list screen; Java chooses between these overloads by the argument's static
   * type.
   */
  @Override
  public void inject(NotificationListFragment NotificationListFragment) {
    injectNotificationListFragment(NotificationListFragment);
  }

  private NotificationAddFragment injectNotificationAddFragment(NotificationAddFragment instance) {
    // The first get() on this component builds the model, view and presenter; later calls from
    // either fragment type reuse them.
    HBaseFragment_MembersInjector.injectMPresenter(
        instance, notificationAddPresenterProvider.get());
    return instance;
  }

  private NotificationListFragment injectNotificationListFragment(
      NotificationListFragment instance) {
    // This reads notificationAddPresenterProvider, the same provider the add fragment uses. If
    // both fragments are injected by one component, they hold the same presenter object.
    HBaseFragment_MembersInjector.injectMPresenter(
        instance, notificationAddPresenterProvider.get());
    return instance;
  }

  /**
   * Stores the two required inputs; calling a setter again replaces the earlier value.
   */
  public static final class Builder {
    private NotificationAddModule notificationAddModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * Example: builder().notificationAddModule(m).build() throws IllegalStateException with
     * AppComponent's canonical name followed by " must be set". With nothing set, the module check
     * fails first.
     */
    public NotificationAddComponent build() {
      if (notificationAddModule == null) {
        throw new IllegalStateException(
            NotificationAddModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerNotificationAddComponent(this);
    }

    public Builder notificationAddModule(NotificationAddModule notificationAddModule) {
      // checkNotNull throws NullPointerException for a null argument, so build() only has to
      // detect setters that were never called.
      this.notificationAddModule = Preconditions.checkNotNull(notificationAddModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  /**
   * Each get() forwards to AppComponent.repositoryManager(), and the adapters below repeat this
   * for gson, application, rxErrorHandler and appManager.
   */
  private static class com_xinhuamm_xinhuasdk_di_component_AppComponent_repositoryManager
      implements Provider<IRepositoryManager> {
    private final AppComponent appComponent;

    com_xinhuamm_xinhuasdk_di_component_AppComponent_repositoryManager(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public IRepositoryManager get() {
      // A null return becomes a NullPointerException carrying this message, so the model factory
      // never sees null.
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
