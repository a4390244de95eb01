/*
 * Wires the message detail screen by building a presenter and storing it on a
 * MessageDetailFragment. It needs two inputs, a MessageDetailModule and a shared AppComponent; the
 * Builder collects both and build() checks that each is present. The private constructor then runs
 * initialize once to chain providers. AppComponent adapters feed the model factory, the module
 * turns that model into the contract's Model and supplies the View, and those two plus the error
 * handler, Application and AppManager feed the presenter factory. Because every provider is cached
 * per component instance, one component yields one presenter however many fragments it injects.
 */
package com.obdedex.tsportapp.di.component;

import android.app.Application;
import com.google.gson.Gson;
import com.obdedex.tsportapp.di.module.MessageDetailModule;
import com.obdedex.tsportapp.di.module.MessageDetailModule_ProvideMessageDetailModelFactory;
import com.obdedex.tsportapp.di.module.MessageDetailModule_ProvideMessageDetailViewFactory;
import com.obdedex.tsportapp.mvp.contract.MessageDetailContract;
import com.obdedex.tsportapp.mvp.model.data.MessageDetailModel;
import com.obdedex.tsportapp.mvp.model.data.MessageDetailModel_Factory;
import com.obdedex.tsportapp.mvp.presenter.MessageDetailPresenter;
import com.obdedex.tsportapp.mvp.presenter.MessageDetailPresenter_Factory;
import com.obdedex.tsportapp.mvp.ui.account.message.fragment.MessageDetailFragment;
import com.xinhuamm.xinhuasdk.base.fragment.HBaseFragment_MembersInjector;
import com.xinhuamm.xinhuasdk.di.component.AppComponent;
import com.xinhuamm.xinhuasdk.integration.AppManager;
import com.xinhuamm.xinhuasdk.integration.IRepositoryManager;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class DaggerMessageDetailComponent implements MessageDetailComponent {
  /**
   * Each AppComponent adapter asks the AppComponent again on every get() and holds no cached value
   * of its own.
   */
  private com_xinhuamm_xinhuasdk_di_component_AppComponent_repositoryManager
      repositoryManagerProvider;

  private com_xinhuamm_xinhuasdk_di_component_AppComponent_gson gsonProvider;

  private com_xinhuamm_xinhuasdk_di_component_AppComponent_application applicationProvider;

  /**
   * The concrete model is cached so that the module's Model provider below always receives the
   * same instance.
   */
  private Provider<MessageDetailModel> messageDetailModelProvider;

  /**
   * This is the contract-typed Model returned by the module. It has its own cache, so the module
   * method runs at most once per component.
   */
  private Provider<MessageDetailContract.Model> provideMessageDetailModelProvider;

  private Provider<MessageDetailContract.View> provideMessageDetailViewProvider;

  private com_xinhuamm_xinhuasdk_di_component_AppComponent_rxErrorHandler rxErrorHandlerProvider;

  private com_xinhuamm_xinhuasdk_di_component_AppComponent_appManager appManagerProvider;

  /**
   * Its cache means every inject call on this component receives the same presenter object.
   */
  private Provider<MessageDetailPresenter> messageDetailPresenterProvider;

  /**
   * Only Builder.build() reaches this constructor, and it has already confirmed both inputs are
   * non-null, so initialize reads them without checks.
   */
  private DaggerMessageDetailComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Assignment order matters because each factory captures provider fields at the moment it is
   * created. Moving a line above the providers it uses would make it capture null instead of a
   * provider. Nothing is instantiated here; the model, view and presenter are created lazily on
   * the first inject.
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
    // DoubleCheck.provider keeps the first object the factory returns, using double-checked
    // locking. The model is therefore built once, on first demand, from the repository manager,
    // Gson and Application.
    this.messageDetailModelProvider =
        DoubleCheck.provider(
            MessageDetailModel_Factory.create(
                repositoryManagerProvider, gsonProvider, applicationProvider));
    this.provideMessageDetailModelProvider =
        DoubleCheck.provider(
            MessageDetailModule_ProvideMessageDetailModelFactory.create(
                builder.messageDetailModule, messageDetailModelProvider));
    // The View depends only on the module instance and is cached in the same way as the model.
    this.provideMessageDetailViewProvider =
        DoubleCheck.provider(
            MessageDetailModule_ProvideMessageDetailViewFactory.create(
                builder.messageDetailModule));
    this.rxErrorHandlerProvider =
        new com_xinhuamm_xinhuasdk_di_component_AppComponent_rxErrorHandler(builder.appComponent);
    this.appManagerProvider =
        new com_xinhuamm_xinhuasdk_di_component_AppComponent_appManager(builder.appComponent);
    // applicationProvider is shared with the model factory above. The adapter fetches from
    // AppComponent on each call, but the cached presenter asks for it only once.
    this.messageDetailPresenterProvider =
        DoubleCheck.provider(
            MessageDetailPresenter_Factory.create(
                provideMessageDetailModelProvider,
                provideMessageDetailViewProvider,
                rxErrorHandlerProvider,
                applicationProvider,
                appManagerProvider));
  }

  /**
   * The helper's returned fragment is discarded here; only the side effect on the fragment's
   * presenter field matters.
   */
  @Override
  public void inject(MessageDetailFragment messageDetailFragment) {
    injectMessageDetailFragment(messageDetailFragment);
  }

  private MessageDetailFragment injectMessageDetailFragment(MessageDetailFragment instance) {
    // This get() triggers the lazy chain. The first call builds the model, view and presenter;
    // later calls on the same component return that same presenter.
    HBaseFragment_MembersInjector.injectMPresenter(instance, messageDetailPresenterProvider.get());
    return instance;
  }

  /**
   * Setters may be called more than once, and the last value set wins.
   */
  public static final class Builder {
    private MessageDetailModule messageDetailModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * Example: builder().appComponent(app).build() with no module throws IllegalStateException;
     * its message is the module's canonical class name followed by " must be set". The module is
     * checked first, so when both inputs are missing the module message is the one reported.
     */
    public MessageDetailComponent build() {
      if (messageDetailModule == null) {
        throw new IllegalStateException(
            MessageDetailModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerMessageDetailComponent(this);
    }

    /**
     * checkNotNull rejects null immediately with a NullPointerException, so build() fails only
     * when a setter was never called.
     */
    public Builder messageDetailModule(MessageDetailModule messageDetailModule) {
      this.messageDetailModule = Preconditions.checkNotNull(messageDetailModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  /**
   * Bridges AppComponent.repositoryManager() into a Provider; the gson, application,
   * rxErrorHandler and appManager adapters below follow the same pattern.
   */
  private static class com_xinhuamm_xinhuasdk_di_component_AppComponent_repositoryManager
      implements Provider<IRepositoryManager> {
    private final AppComponent appComponent;

    com_xinhuamm_xinhuasdk_di_component_AppComponent_repositoryManager(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public IRepositoryManager get() {
      // A null from the AppComponent becomes a NullPointerException with this message instead of
      // reaching the model factory.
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
