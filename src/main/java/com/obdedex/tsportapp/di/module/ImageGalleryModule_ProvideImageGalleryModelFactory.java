/*
 * Supplies the ImageGalleryContract.Model binding by fetching an ImageGalleryModel from the
 * provider and passing it through ImageGalleryModule.provideImageGalleryModel, which returns it
 * unchanged. A null result makes Preconditions.checkNotNull throw a NullPointerException with the
 * given message. create only wraps the constructor, and proxyProvideImageGalleryModel applies the
 * same call and check to a model passed in directly.
 */
package com.obdedex.tsportapp.di.module;

import com.obdedex.tsportapp.mvp.contract.ImageGalleryContract;
import com.obdedex.tsportapp.mvp.model.data.ImageGalleryModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ImageGalleryModule_ProvideImageGalleryModelFactory
    implements Factory<ImageGalleryContract.Model> {
  private final ImageGalleryModule module;

  private final Provider<ImageGalleryModel> modelProvider;

  public ImageGalleryModule_ProvideImageGalleryModelFactory(
      ImageGalleryModule module, Provider<ImageGalleryModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public ImageGalleryContract.Model get() {
    return Preconditions.checkNotNull(
        module.provideImageGalleryModel(modelProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ImageGalleryModule_ProvideImageGalleryModelFactory create(
      ImageGalleryModule module, Provider<ImageGalleryModel> modelProvider) {
    return new ImageGalleryModule_ProvideImageGalleryModelFactory(module, modelProvider);
  }

  public static ImageGalleryContract.Model proxyProvideImageGalleryModel(
      ImageGalleryModule instance, ImageGalleryModel model) {
    return Preconditions.checkNotNull(
        instance.provideImageGalleryModel(model),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
