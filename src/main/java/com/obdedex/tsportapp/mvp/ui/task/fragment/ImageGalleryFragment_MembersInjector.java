/*
 * Fills the presenter field of an ImageGalleryFragment: the Provider passed to the constructor or
 * create is kept, and injectMembers asks it for an ImageGalleryPresenter for each fragment
 * injected.
 */
package com.obdedex.tsportapp.mvp.ui.task.fragment;

import com.obdedex.tsportapp.mvp.presenter.ImageGalleryPresenter;
import com.xinhuamm.xinhuasdk.base.fragment.HBaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ImageGalleryFragment_MembersInjector
    implements MembersInjector<ImageGalleryFragment> {
  private final Provider<ImageGalleryPresenter> mPresenterProvider;

  public ImageGalleryFragment_MembersInjector(Provider<ImageGalleryPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ImageGalleryFragment> create(
      Provider<ImageGalleryPresenter> mPresenterProvider) {
    return new ImageGalleryFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ImageGalleryFragment instance) {
    // The presenter is stored through the base fragment's injector. Whether each get() yields a
    // new or a shared presenter depends on the provider's binding.
    HBaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
