/*
 * Injects a KnowledgeDBPresenter into a KnowledgeDBRecycViewFragment for Dagger. The provider is
 * held from construction, and each injectMembers call takes one presenter from it and hands it,
 * together with the fragment, to the base-fragment injector, which sets the fragment's presenter
 * field.
 */
package com.obdedex.tsportapp.mvp.ui.main.fragment;

import com.obdedex.tsportapp.mvp.presenter.KnowledgeDBPresenter;
import com.xinhuamm.xinhuasdk.base.fragment.HBaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings("ALL")
public final class KnowledgeDBRecycViewFragment_MembersInjector implements MembersInjector<KnowledgeDBRecycViewFragment> {
    private final Provider<KnowledgeDBPresenter> mPresenterProvider;

    public KnowledgeDBRecycViewFragment_MembersInjector(Provider<KnowledgeDBPresenter> mPresenterProvider) {
        this.mPresenterProvider = mPresenterProvider;
    }

    public static MembersInjector<KnowledgeDBRecycViewFragment> create(Provider<KnowledgeDBPresenter> mPresenterProvider) {
        return new KnowledgeDBRecycViewFragment_MembersInjector(mPresenterProvider);
    }

    @Override
    public void injectMembers(KnowledgeDBRecycViewFragment instance) {
        HBaseFragment_MembersInjector.injectMPresenter(instance, this.mPresenterProvider.get());
    }
};
