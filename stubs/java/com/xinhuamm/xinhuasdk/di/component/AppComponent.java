// Stand-in for the maker's SDK (com.xinhuamm.xinhuasdk): only the members this app calls.
package com.xinhuamm.xinhuasdk.di.component;

import android.app.Application;

import com.google.gson.Gson;
import com.xinhuamm.xinhuasdk.imageloader.loader.ImageLoader;
import com.xinhuamm.xinhuasdk.integration.AppManager;
import com.xinhuamm.xinhuasdk.integration.IRepositoryManager;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * The application-wide objects the app's screen components depend on. The Application
 * (com.xinhuamm.xinhuasdk.base.App) builds one and hands it out through getAppComponent().
 */
public interface AppComponent {
    Application application();

    IRepositoryManager repositoryManager();

    RxErrorHandler rxErrorHandler();

    AppManager appManager();

    Gson gson();

    ImageLoader imageLoader();
}
