/*
 * Dagger members injector for NotifyDetailFragment: create wraps a presenter provider, and
 * injectMembers takes an OpinionDetailPresenter from it and stores it through the base fragment's
 * injector, which is how mPresenter gets set.
 */
package com.obdedex.tsportapp.mvp.ui.account.notice.fragment;

import com.obdedex.tsportapp.mvp.presenter.OpinionDetailPresenter;
import com.xinhuamm.xinhuasdk.base.fragment.HBaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NotifyDetailFragment_MembersInjector implements MembersInjector<NotifyDetailFragment> {
    private final Provider<OpinionDetailPresenter> mPresenterProvider;


    public NotifyDetailFragment_MembersInjector(Provider<OpinionDetailPresenter> mPresenterProvider) {
        this.mPresenterProvider = mPresenterProvider;
    }

    public static MembersInjector<NotifyDetailFragment> create(Provider<OpinionDetailPresenter> mPresenterProvider) {
        return new NotifyDetailFragment_MembersInjector(mPresenterProvider);
    }

    @Override
    public void injectMembers(NotifyDetailFragment instance) {
        // get is called on every injection, so the provider alone decides whether the same
        // presenter or a new one is handed over.
        HBaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    }
}
