// Stand-in for the maker's SDK (com.xinhuamm.xinhuasdk): only the members this app calls.
package com.xinhuamm.xinhuasdk.base.activity;

import com.xinhuamm.xinhuasdk.mvp.IPresenter;

/** Dagger's members injection for HBaseActivity's @Inject field, called by the app's injectors. */
public final class HBaseActivity_MembersInjector {
    private HBaseActivity_MembersInjector() {
    }

    public static <P extends IPresenter> void injectMPresenter(HBaseActivity<P> instance, P mPresenter) {
        instance.mPresenter = mPresenter;
    }
}
