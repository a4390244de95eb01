// Stand-in for the maker's SDK (com.xinhuamm.xinhuasdk): only the members this app calls.
package com.xinhuamm.xinhuasdk.base.fragment;

import com.xinhuamm.xinhuasdk.mvp.IPresenter;

/** Dagger's members injection for HBaseFragment's @Inject field, called by the app's injectors. */
public final class HBaseFragment_MembersInjector {
    private HBaseFragment_MembersInjector() {
    }

    public static <P extends IPresenter> void injectMPresenter(HBaseFragment<P> instance, P mPresenter) {
        instance.mPresenter = mPresenter;
    }
}
