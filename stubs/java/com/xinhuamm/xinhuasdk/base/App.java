// Stand-in for the maker's SDK (com.xinhuamm.xinhuasdk): only the members this app calls.
package com.xinhuamm.xinhuasdk.base;

import com.xinhuamm.xinhuasdk.di.component.AppComponent;

/** Implemented by the app's Application; the SDK bases get the AppComponent through it. */
public interface App {
    AppComponent getAppComponent();
}
