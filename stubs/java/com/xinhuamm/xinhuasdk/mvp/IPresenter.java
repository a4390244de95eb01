// Stand-in for the maker's SDK (com.xinhuamm.xinhuasdk): only the members this app calls.
package com.xinhuamm.xinhuasdk.mvp;

/** What the SDK bases hold in mPresenter: they call onDestroy() when their screen is destroyed. */
public interface IPresenter {
    void onDestroy();
}
