/*
 * Supplies OpinionReportFragment's presenter through Dagger. create wraps a presenter Provider,
 * and injectMembers takes one presenter from it for each call and passes it with the fragment to
 * HBaseFragment_MembersInjector.injectMPresenter.
 */
package com.obdedex.tsportapp.mvp.ui.account.opinion.fragment;

import com.obdedex.tsportapp.mvp.presenter.OpinionReportPresenter;
import com.xinhuamm.xinhuasdk.base.fragment.HBaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings("all")
public final class OpinionReportFragment_MembersInjector implements MembersInjector<OpinionReportFragment> {
    private final Provider<OpinionReportPresenter> mPresenterProvider;

    public OpinionReportFragment_MembersInjector(Provider<OpinionReportPresenter> mPresenterProvider) {
        this.mPresenterProvider = mPresenterProvider;
    }

    public static MembersInjector<OpinionReportFragment> create(Provider<OpinionReportPresenter> mPresenterProvider) {
        return new OpinionReportFragment_MembersInjector(mPresenterProvider);
    }

    @Override
    public void injectMembers(OpinionReportFragment instance) {
        // The provider is asked again on every call, so whether injections share a presenter
        // depends on the provider's scope.
        HBaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    }

}
