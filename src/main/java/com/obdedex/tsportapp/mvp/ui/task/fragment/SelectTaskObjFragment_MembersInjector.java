/*
 * Dagger injector that gives SelectTaskObjFragment its presenter: create wraps a presenter
 * provider, and injectMembers asks that provider for an instance and stores it in the fragment's
 * mPresenter through the base fragment's injector.
 */
package com.obdedex.tsportapp.mvp.ui.task.fragment;

import com.obdedex.tsportapp.mvp.presenter.SelectTaskObjPresenter;
import com.xinhuamm.xinhuasdk.base.fragment.HBaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SelectTaskObjFragment_MembersInjector implements MembersInjector<SelectTaskObjFragment> {
    private final Provider<SelectTaskObjPresenter> mPresenterProvider;

    public SelectTaskObjFragment_MembersInjector(
    Provider<SelectTaskObjPresenter> mPresenterProvider) {
        this.mPresenterProvider = mPresenterProvider;
    }

    public static MembersInjector<SelectTaskObjFragment> create(
            Provider<SelectTaskObjPresenter> mPresenterProvider) {
        return new SelectTaskObjFragment_MembersInjector(mPresenterProvider);
    }

    @Override
    public void injectMembers(SelectTaskObjFragment instance) {
        // Must run before initData, which calls mPresenter.
        HBaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    }
}
