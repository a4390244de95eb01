/*
 * Dagger members injector for the scan activity. It holds a presenter provider and, on
 * injectMembers, takes a presenter from it and hands it to the base activity's presenter
 * injection.
 */
package com.obdedex.tsportapp.mvp.ui.setting.activity;

import com.obdedex.tsportapp.mvp.presenter.CaptureScanPresenter;
import com.xinhuamm.xinhuasdk.base.activity.HBaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ScanQrActivity_MembersInjector implements MembersInjector<ScanQrActivity> {
  private final Provider<CaptureScanPresenter> mPresenterProvider;

  public ScanQrActivity_MembersInjector(Provider<CaptureScanPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ScanQrActivity> create(
      Provider<CaptureScanPresenter> mPresenterProvider) {
    return new ScanQrActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ScanQrActivity instance) {
    // Calls get() on every injection, so whether instances are shared depends on the provider's
    // scope.
    HBaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }

}
