/*
 * Builds the object graph that gives an ImageGalleryFragment its ImageGalleryPresenter. A Builder
 * takes an ImageGalleryModule and an AppComponent. initialize wraps the AppComponent services in
 * pass-through providers, feeds them to ImageGalleryModel and routes the model and a view through
 * the module's bindings. It then combines these with the error handler, Application and AppManager
 * into the presenter provider. inject is the only entry point that resolves anything, and the
 * DoubleCheck wrappers make the model, view and presenter single instances per component.
 */
package com.obdedex.tsportapp.di.component;

import android.app.Application;
import com.google.gson.Gson;
import com.obdedex.tsportapp.di.module.ImageGalleryModule;
import com.obdedex.tsportapp.di.module.ImageGalleryModule_ProvideImageGalleryModelFactory;
import com.obdedex.tsportapp.di.module.ImageGalleryModule_ProvideImageGalleryViewFactory;
import com.obdedex.tsportapp.mvp.contract.ImageGalleryContract;
import com.obdedex.tsportapp.mvp.model.data.ImageGalleryModel;
import com.obdedex.tsportapp.mvp.model.data.ImageGalleryModel_Factory;
import com.obdedex.tsportapp.mvp.presenter.ImageGalleryPresenter;
import com.obdedex.tsportapp.mvp.presenter.ImageGalleryPresenter_Factory;
import com.obdedex.tsportapp.mvp.ui.task.fragment.ImageGalleryFragment;
import com.xinhuamm.xinhuasdk.base.fragment.HBaseFragment_MembersInjector;
import com.xinhuamm.xinhuasdk.di.component.AppComponent;
import com.xinhuamm.xinhuasdk.integration.AppManager;
import com.xinhuamm.xinhuasdk.integration.IRepositoryManager;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Build one instance per fragment that needs its own presenter: a second inject through the same
 * instance reuses the first presenter.
 */
public final class DaggerImageGalleryComponent implements ImageGalleryComponent {
  private com_xinhuamm_xinhuasdk_di_component_AppComponent_repositoryManager
      repositoryManagerProvider;

  private com_xinhuamm_xinhuasdk_di_component_AppComponent_gson gsonProvider;

  /**
   * Shared by the model factory and the presenter factory, each of which receives the same
   * adapter.
   */
  private com_xinhuamm_xinhuasdk_di_component_AppComponent_application applicationProvider;

  private Provider<ImageGalleryModel> imageGalleryModelProvider;

  /**
   * The module's Model binding of imageGalleryModelProvider; this is what the presenter actually
   * receives.
   */
  private Provider<ImageGalleryContract.Model> provideImageGalleryModelProvider;

  private Provider<ImageGalleryContract.View> provideImageGalleryViewProvider;

  private com_xinhuamm_xinhuasdk_di_component_AppComponent_rxErrorHandler rxErrorHandlerProvider;

  private com_xinhuamm_xinhuasdk_di_component_AppComponent_appManager appManagerProvider;

  private Provider<ImageGalleryPresenter> imageGalleryPresenterProvider;

  /**
   * Reachable only from Builder.build, after both inputs are checked.
   */
  private DaggerImageGalleryComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Each provider is assigned before the factory that receives it, because create stores the
   * references it is given at that moment; moving a line below its consumer would pass null.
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
    // Cached so that the repository manager, Gson and Application are read from AppComponent only
    // once for the model.
    this.imageGalleryModelProvider =
        DoubleCheck.provider(
            ImageGalleryModel_Factory.create(
                repositoryManagerProvider, gsonProvider, applicationProvider));
    this.provideImageGalleryModelProvider =
        DoubleCheck.provider(
            ImageGalleryModule_ProvideImageGalleryModelFactory.create(
                builder.imageGalleryModule, imageGalleryModelProvider));
    // Depends on the module alone; cached like the model binding.
    this.provideImageGalleryViewProvider =
        DoubleCheck.provider(
            ImageGalleryModule_ProvideImageGalleryViewFactory.create(builder.imageGalleryModule));
    this.rxErrorHandlerProvider =
        new com_xinhuamm_xinhuasdk_di_component_AppComponent_rxErrorHandler(builder.appComponent);
    this.appManagerProvider =
        new com_xinhuamm_xinhuasdk_di_component_AppComponent_appManager(builder.appComponent);
    // Argument order must match ImageGalleryPresenter_Factory.create; caching this provider is
    // what makes the presenter a single instance per component.
    this.imageGalleryPresenterProvider =
        DoubleCheck.provider(
            ImageGalleryPresenter_Factory.create(
                provideImageGalleryModelProvider,
                provideImageGalleryViewProvider,
                rxErrorHandlerProvider,
                applicationProvider,
                appManagerProvider));
  }

  /**
   * Returns nothing; the fragment is filled in place with the cached presenter.
   */
  @Override
  public void inject(ImageGalleryFragment mImageDetailFragment) {
    injectImageGalleryFragment(mImageDetailFragment);
  }

  /**
   * The first get() here builds the presenter and everything beneath it; any later call returns
   * the same object, which is then set as mPresenter.
   */
  private ImageGalleryFragment injectImageGalleryFragment(ImageGalleryFragment instance) {
    HBaseFragment_MembersInjector.injectMPresenter(instance, imageGalleryPresenterProvider.get());
    return instance;
  }

  public static final class Builder {
    private ImageGalleryModule imageGalleryModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * Checks run in field order, so with both inputs missing the reported one is
     * ImageGalleryModule; each successful call creates an independent component.
     */
    public ImageGalleryComponent build() {
      if (imageGalleryModule == null) {
        throw new IllegalStateException(
            ImageGalleryModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerImageGalleryComponent(this);
    }

    /**
     * checkNotNull throws NullPointerException for a null module here, so build() only ever sees
     * it unset, never explicitly null.
     */
    public Builder imageGalleryModule(ImageGalleryModule imageGalleryModule) {
      this.imageGalleryModule = Preconditions.checkNotNull(imageGalleryModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  /**
   * Not cached: every get() asks AppComponent.repositoryManager() again, and a null answer
   * surfaces as NullPointerException with the quoted message.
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
   * Read by both the model and the presenter factories; the null check applies to each read.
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

  /**
   * Same forwarding pattern for AppManager, consumed only by the presenter factory.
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
