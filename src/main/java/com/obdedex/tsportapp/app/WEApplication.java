/*
 * Starts the app's shared services when the process starts and keeps the signed-in user's state
 * for the rest of the code. onCreate sets the static instance and plants debug logging. It then
 * builds the AppComponent by hand from a Retrofit client whose cookies go to a pref, an RxCache,
 * an error handler that logs and toasts, an AppManager and an ImageLoader. After that it registers
 * the router tables, starts the router and installs GestureCheck, which counts started activities
 * to tell when the app returns from the background. The user fields are plain values that other
 * code sets through the setters; nothing here loads or persists them.
 */
package com.obdedex.tsportapp.app;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.widget.Toast;

import com.alibaba.android.arouter.core.LogisticsCenter;
import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.Gson;
import com.obdedex.tsportapp.app.utils.UserRoleEnum;
import com.obdedex.tsportapp.mvp.model.api.Api;
import com.obdedex.tsportapp.mvp.model.entity.realext.BaseResult_exUser;
import com.obdedex.tsportapp.mvp.tools.listener.IBlockGestureCheck;
import com.xinhuamm.xinhuasdk.base.App;
import com.xinhuamm.xinhuasdk.di.component.AppComponent;
import com.xinhuamm.xinhuasdk.imageloader.loader.ImageLoader;
import com.xinhuamm.xinhuasdk.integration.AppManager;
import com.xinhuamm.xinhuasdk.integration.IRepositoryManager;
import com.xinhuamm.xinhuasdk.integration.RepositoryManager;
import com.xinhuamm.xinhuasdk.utils.DataHelper;

import java.io.File;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import io.rx_cache2.internal.RxCache;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import okhttp3.Cookie;
import okhttp3.CookieJar;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import timber.log.Timber;

/**
 * The application: sets up the SDK's component (Retrofit services, Gson, error handler, screens,
 * images), the router, and the gesture lock check; holds the signed-in user's state.
 */
public class WEApplication extends Application implements App {

    /** System property that points the app at another server than Api.APP_DOMAIN. */
    public static final String SERVER_PROPERTY = "tsport.server";

    /**
     * Set in onCreate, so it is null until the application has been created.
     */
    public static WEApplication instance;

    private AppComponent appComponent;
    private UserRoleEnum.RoleTypeNew roleType;
    /**
     * Stays 0 until setUserid is called. GestureCheck treats 0 as no user and skips the check;
     * otherwise it builds the pref key of the gesture switch from this id.
     */
    private long userid;
    private BaseResult_exUser addAccountExuser;
    private boolean showGtDialog;
    private boolean is_succ_init_startApp;
    private String url_prefix_img_file;
    private boolean showOfUpdateDialog;

    /**
     * Counts activities that are started but not yet stopped; 0 means no screen of the app is
     * visible.
     */
    private int startedActivities;
    /**
     * True after the count fell to 0 through a real stop, not a configuration change. It is
     * cleared by the next start, so the check fires once per return.
     */
    private boolean wasInBackground;

    @Override
    public void onCreate() {
        super.onCreate();
        // Set first, so anything reached from the later steps can already use it.
        instance = this;
        Timber.plant(new Timber.DebugTree());
        appComponent = createAppComponent();
        // Must run before ARouter.init, so the tables are registered by the time the router loads
        // them.
        registerRoutes();
        ARouter.init(this);
        // Registered in onCreate so the callbacks see the start and stop of every activity from
        // the first screen on.
        registerActivityLifecycleCallbacks(new GestureCheck());
    }

    private AppComponent createAppComponent() {
        final Gson gson = new Gson();
        // Every service from this Retrofit shares one client, so all requests go through the same
        // PrefCookieJar and session.
        OkHttpClient client = new OkHttpClient.Builder().cookieJar(new PrefCookieJar()).build();
        // Uses Api.APP_DOMAIN unless the tsport.server system property has been set before
        // onCreate runs.
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(System.getProperty(SERVER_PROPERTY, Api.APP_DOMAIN))
                .client(client)
                .addConverterFactory(GsonConverterFactory.create(gson))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
        // The cache lives in the rxcache folder under the app's cache dir.
        RxCache rxCache = new RxCache.Builder().persistence(new File(getCacheDir(), "rxcache"));
        final IRepositoryManager repositoryManager = new RepositoryManager(retrofit, rxCache);
        final RxErrorHandler errorHandler = RxErrorHandler.builder().with(this)
                .responseErrorListener((context, t) -> {
                    Timber.w(t);
                    Toast.makeText(context, "网络请求失败", Toast.LENGTH_SHORT).show();
                }).build();
        final AppManager appManager = new AppManager(this);
        final ImageLoader imageLoader = new ImageLoader();
        // Each method returns the same instance built above. Every screen's component therefore
        // shares one repository manager, Gson, error handler, app manager and image loader.
        return new AppComponent() {
            @Override
            public Application application() {
                return WEApplication.this;
            }

            @Override
            public IRepositoryManager repositoryManager() {
                return repositoryManager;
            }

            @Override
            public RxErrorHandler rxErrorHandler() {
                return errorHandler;
            }

            @Override
            public AppManager appManager() {
                return appManager;
            }

            @Override
            public Gson gson() {
                return gson;
            }

            @Override
            public ImageLoader imageLoader() {
                return imageLoader;
            }
        };
    }

    /**
     * The router finds its tables by scanning the installed dex files, or, when a build plugin
     * did that at build time, through LogisticsCenter.register. Registering the tables that the
     * annotation processor made (the app's and the router's own) before the router starts works
     * in both cases, also where no dex file exists.
     */
    private void registerRoutes() {
        try {
            // The register method is looked up reflectively and made accessible, so it can be
            // called even when it is not public.
            Method register = LogisticsCenter.class.getDeclaredMethod("register", String.class);
            register.setAccessible(true);
            for (String module : new String[]{"app", "arouterapi"}) {
                for (String kind : new String[]{"Root", "Providers", "Interceptors"}) {
                    // For example, module app with kind Root gives
                    // com.alibaba.android.arouter.routes.ARouter$$Root$$app; six names are tried
                    // in all.
                    String name = "com.alibaba.android.arouter.routes.ARouter$$" + kind + "$$" + module;
                    try {
                        // A table the annotation processor did not make, such as one for a module
                        // without interceptors, is skipped instead of ending the loop.
                        Class.forName(name);
                    } catch (ClassNotFoundException e) {
                        continue;
                    }
                    // register is static, so the receiver is null.
                    register.invoke(null, name);
                }
            }
        } catch (Exception e) {
            // Any reflection failure is only logged, so onCreate still goes on to ARouter.init.
            Timber.e(e, "route tables");
        }
    }

    /**
     * When the app comes back to the front with the gesture lock on, asks for the gesture first,
     * except over screens that block the check.
     */
    private class GestureCheck implements ActivityLifecycleCallbacks {
        @Override
        public void onActivityStarted(Activity activity) {
            // The count is post-incremented, so the branch runs only when this start takes the
            // count from 0 to 1 after a background stop. The first launch asks for nothing because
            // wasInBackground starts false.
            if (startedActivities++ == 0 && wasInBackground) {
                wasInBackground = false;
                // A screen that implements IBlockGestureCheck and whose isMatch returns true is
                // let through without the check.
                boolean blocked = activity instanceof IBlockGestureCheck && ((IBlockGestureCheck) activity).isMatch();
                // The lock is kept per user: for userid 42 the key is gesture_open_status42, and
                // an unset key reads as false.
                if (!blocked && userid != 0
                        && DataHelper.getBooleanSF(activity, "gesture_open_status" + userid, false)) {
                    // Opens the gesture screen in check mode on top of the activity that has just
                    // started.
                    ARouter.getInstance().build("/main/gesture")
                            .withString("gesture_set_mode", "check")
                            .navigation(activity);
                }
            }
        }

        @Override
        public void onActivityStopped(Activity activity) {
            // The count is pre-decremented, so the last stop brings it to 0. A rotation stops and
            // restarts the activity, but isChangingConfigurations is true then, so it is not taken
            // as going to the background.
            if (--startedActivities == 0 && !activity.isChangingConfigurations()) {
                wasInBackground = true;
            }
        }

        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        }

        @Override
        public void onActivityResumed(Activity activity) {
        }

        @Override
        public void onActivityPaused(Activity activity) {
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        }

        @Override
        public void onActivityDestroyed(Activity activity) {
        }
    }

    /**
     * Keeps the server's session cookies and writes them to the pref "cookie", which pages
     * opened in the web view send on.
     */
    private class PrefCookieJar implements CookieJar {
        /**
         * Held in memory only and keyed by name. A new cookie whose name is already held replaces
         * the old one, whatever its domain or path.
         */
        private final Map<String, Cookie> cookies = new HashMap<>();

        @Override
        public synchronized void saveFromResponse(HttpUrl url, List<Cookie> list) {
            for (Cookie cookie : list) {
                cookies.put(cookie.name(), cookie);
            }
            // The pref string is rebuilt from every held cookie, not only the new ones. For
            // example, a=1 held and b=2 received give a=1; b=2, in the map's iteration order.
            StringBuilder value = new StringBuilder();
            for (Cookie cookie : cookies.values()) {
                if (value.length() > 0) {
                    value.append("; ");
                }
                value.append(cookie.name()).append('=').append(cookie.value());
            }
            DataHelper.setStringSF(WEApplication.this, "cookie", value.toString());
        }

        @Override
        public synchronized List<Cookie> loadForRequest(HttpUrl url) {
            List<Cookie> list = new ArrayList<>();
            for (Cookie cookie : cookies.values()) {
                // Only cookies whose domain, path and secure flag fit the request URL are sent
                // with it.
                if (cookie.matches(url)) {
                    list.add(cookie);
                }
            }
            return list;
        }
    }

    @Override
    public AppComponent getAppComponent() {
        return appComponent;
    }

    public UserRoleEnum.RoleTypeNew getRoleType() {
        // Returns null until setRoleType is called.
        return roleType;
    }

    public void setRoleType(UserRoleEnum.RoleTypeNew roleType) {
        this.roleType = roleType;
    }

    public long getUserid() {
        return userid;
    }

    public void setUserid(long userid) {
        this.userid = userid;
    }

    public BaseResult_exUser getAddAccountExuser() {
        return addAccountExuser;
    }

    public void setAddAccount(BaseResult_exUser addAccountExuser) {
        this.addAccountExuser = addAccountExuser;
    }

    public boolean isShowGtDialog() {
        return showGtDialog;
    }

    public void setShowGtDialog(boolean showGtDialog) {
        this.showGtDialog = showGtDialog;
    }

    public boolean isIs_succ_init_startApp() {
        return is_succ_init_startApp;
    }

    public void setIs_succ_init_startApp(boolean is_succ_init_startApp) {
        this.is_succ_init_startApp = is_succ_init_startApp;
    }

    public String getUrl_prefix_img_file() {
        return url_prefix_img_file;
    }

    public void setUrl_prefix_img_file(String url_prefix_img_file) {
        this.url_prefix_img_file = url_prefix_img_file;
    }

    public void setShowOfUpdateDialog(boolean showOfUpdateDialog) {
        this.showOfUpdateDialog = showOfUpdateDialog;
    }
}
