/*
 * Supplies the ImageGalleryContract.View binding by reading the view stored in an
 * ImageGalleryModule and rejecting null with a NullPointerException carrying the given message.
 * create gives a reusable factory, and proxyProvideImageGalleryView does the lookup once on a
 * module.
 */
package com.obdedex.tsportapp.di.module;

import com.obdedex.tsportapp.mvp.contract.ImageGalleryContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ImageGalleryModule_ProvideImageGalleryViewFactory
    implements Factory<ImageGalleryContract.View> {
  private final ImageGalleryModule module;

  public ImageGalleryModule_ProvideImageGalleryViewFactory(ImageGalleryModule module) {
    this.module = module;
  }

  @Override
  public ImageGalleryContract.View get() {
    return Preconditions.checkNotNull(
        module.provideImageGalleryView(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ImageGalleryModule_ProvideImageGalleryViewFactory create(
      ImageGalleryModule module) {
    return new ImageGalleryModule_ProvideImageGalleryViewFactory(module);
  }

  public static ImageGalleryContract.View proxyProvideImageGalleryView(
      ImageGalleryModule instance) {
    return Preconditions.checkNotNull(
        instance.provideImageGalleryView(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
