// Stand-in for the maker's SDK (com.xinhuamm.xinhuasdk): only the members this app calls.
package com.xinhuamm.xinhuasdk.mvp;

import android.content.Intent;
import android.support.annotation.NonNull;

/** The view side of a contract: the presenters call these five methods on their mRootView. */
public interface IView {
    void showLoading();

    void hideLoading();

    void showMessage(@NonNull String message);

    void launchActivity(@NonNull Intent intent);

    void killMyself();
}
