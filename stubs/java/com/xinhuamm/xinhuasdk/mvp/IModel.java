// Stand-in for the maker's SDK (com.xinhuamm.xinhuasdk): only the members this app calls.
package com.xinhuamm.xinhuasdk.mvp;

/** The model side of a contract. */
public interface IModel {
    void onDestroy();
}
