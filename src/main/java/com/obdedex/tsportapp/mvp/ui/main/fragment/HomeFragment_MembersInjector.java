/*
 * Injects a HomePresenter into a HomeFragment for Dagger. The provider is held from construction,
 * and each injectMembers call takes one presenter from it and passes it, with the fragment, to the
 * base-fragment injector that sets the presenter field.
 */
package com.obdedex.tsportapp.mvp.ui.main.fragment;

import com.obdedex.tsportapp.mvp.presenter.HomePresenter;
import com.xinhuamm.xinhuasdk.base.fragment.HBaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings("ALL")
public final class HomeFragment_MembersInjector implements MembersInjector<HomeFragment> {
    private final Provider<HomePresenter> mPresenterProvider;

    public HomeFragment_MembersInjector(Provider<HomePresenter> mPresenterProvider) {
        this.mPresenterProvider = mPresenterProvider;
    }

    public static MembersInjector<HomeFragment> create(Provider<HomePresenter> mPresenterProvider) {
        return new HomeFragment_MembersInjector(mPresenterProvider);
    }

    @Override
    public void injectMembers(HomeFragment instance) {
        HBaseFragment_MembersInjector.injectMPresenter(instance, this.mPresenterProvider.get());
    }
};
