/*
 * Injects a HomePresenter into a HomeNewFragment for Dagger. The provider is kept from
 * construction, and every injectMembers call fetches one presenter from it and passes it, with the
 * fragment, to the base-fragment injector that sets the presenter field.
 */
package com.obdedex.tsportapp.mvp.ui.main.fragment;

import com.obdedex.tsportapp.mvp.presenter.HomePresenter;
import com.xinhuamm.xinhuasdk.base.fragment.HBaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings("ALL")
public final class HomeNewFragment_MembersInjector implements MembersInjector<HomeNewFragment> {
    private final Provider<HomePresenter> mPresenterProvider;

    public HomeNewFragment_MembersInjector(Provider<HomePresenter> mPresenterProvider) {
        this.mPresenterProvider = mPresenterProvider;
    }

    public static MembersInjector<HomeNewFragment> create(Provider<HomePresenter> mPresenterProvider) {
        return new HomeNewFragment_MembersInjector(mPresenterProvider);
    }

    @Override
    public void injectMembers(HomeNewFragment instance) {
        HBaseFragment_MembersInjector.injectMPresenter(instance, this.mPresenterProvider.get());
    }
};
