/*
 * Dagger members injector for TeamCommBaseRecyclerFragment: injectMembers takes a presenter from
 * the held provider and hands it to the base fragment's injector, which sets mPresenter.
 */
package com.obdedex.tsportapp.mvp.ui.team.fragment;

import com.obdedex.tsportapp.mvp.presenter.team.TeamIndexPresenter;
import com.xinhuamm.xinhuasdk.base.fragment.HBaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TeamCommBaseRecyclerFragment_MembersInjector implements MembersInjector<TeamCommBaseRecyclerFragment> {
    private final Provider<TeamIndexPresenter> mPresenterProvider;

    public TeamCommBaseRecyclerFragment_MembersInjector(Provider<TeamIndexPresenter> mPresenterProvider) {
        this.mPresenterProvider = mPresenterProvider;
    }

    public static MembersInjector<TeamCommBaseRecyclerFragment> create(Provider<TeamIndexPresenter> mPresenterProvider) {
        return new TeamCommBaseRecyclerFragment_MembersInjector(mPresenterProvider);
    }

    @Override
    public void injectMembers(TeamCommBaseRecyclerFragment instance) {
        // Each injection calls get(), so whether fragments share a presenter depends on the
        // provider's scope.
        HBaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    }

}
