// Stand-in for the maker's SDK (com.xinhuamm.xinhuasdk): only the members this app calls.
package com.xinhuamm.xinhuasdk.base.activity;

import android.app.Application;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;

import com.xinhuamm.xinhuasdk.base.App;
import com.xinhuamm.xinhuasdk.base.fragment.HBaseFragment;
import com.xinhuamm.xinhuasdk.di.component.AppComponent;
import com.xinhuamm.xinhuasdk.mvp.IPresenter;

import org.simple.eventbus.EventBus;

import javax.inject.Inject;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Base of the app's activities. onCreate runs, in this order:
 * <ol>
 * <li>setupActivityComponent(appComponent), with the AppComponent of the Application (an
 * {@link App}); the subclass's Dagger component injects mPresenter here;</li>
 * <li>initBundle(getIntent().getExtras()); false finishes the activity and stops here;</li>
 * <li>setContentView(getContentView()), then ButterKnife.bind(this), then registration with the
 * event bus (org.simple.eventbus @Subscriber methods);</li>
 * <li>initWidget(savedInstanceState), then initData(savedInstanceState).</li>
 * </ol>
 * onDestroy unregisters, unbinds and calls mPresenter.onDestroy(). Back asks isBackPressed() and
 * then mFragment (when it is an HBaseFragment) before closing.
 */
public abstract class HBaseActivity<P extends IPresenter> extends AppCompatActivity {
    @Inject
    protected P mPresenter;

    /** The hosted fragment: addFragment stores it; subclasses set it from findFragment. */
    protected Fragment mFragment;

    private Unbinder mUnbinder;
    private boolean mRegistered;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Application app = getApplication();
        if (app instanceof App) {
            AppComponent component = ((App) app).getAppComponent();
            if (component != null) {
                setupActivityComponent(component);
            }
        }
        if (!initBundle(getIntent() == null ? null : getIntent().getExtras())) {
            finish();
            return;
        }
        initContentView();
        mUnbinder = ButterKnife.bind(this);
        EventBus.getDefault().register(this);
        mRegistered = true;
        initWidget(savedInstanceState);
        initData(savedInstanceState);
    }

    /** Sets the content view; by default the layout getContentView() names. */
    protected void initContentView() {
        int layout = getContentView();
        if (layout != 0) {
            setContentView(layout);
        }
    }

    /** Injects this activity's dependencies (mPresenter) from the application component. */
    public abstract void setupActivityComponent(AppComponent appComponent);

    /** The layout of this screen. */
    protected abstract int getContentView();

    /** Reads the intent extras (null without extras); returning false closes the screen. */
    protected boolean initBundle(Bundle bundle) {
        return true;
    }

    /** Sets up the views (bound by then). */
    protected void initWidget(Bundle savedInstanceState) {
    }

    /** Loads the screen's data, after initWidget. */
    protected void initData(Bundle savedInstanceState) {
    }

    /** Whether Back may close this screen (false keeps it open). */
    public boolean isBackPressed() {
        return true;
    }

    @Override
    public void onBackPressed() {
        if (!isBackPressed()) {
            return;
        }
        if (mFragment instanceof HBaseFragment && ((HBaseFragment) mFragment).onBackPressed()) {
            return;
        }
        super.onBackPressed();
    }

    /** The fragment added under this tag, or null. */
    public Fragment findFragment(String tag) {
        return getSupportFragmentManager().findFragmentByTag(tag);
    }

    /** Adds the fragment into the container under the tag and makes it mFragment. */
    public void addFragment(int containerId, Fragment fragment, String tag) {
        mFragment = fragment;
        getSupportFragmentManager().beginTransaction().add(containerId, fragment, tag).commit();
    }

    /** Closes this screen (the swipe-back close of the real SDK). */
    public void scrollToFinishActivity() {
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mRegistered) {
            EventBus.getDefault().unregister(this);
            mRegistered = false;
        }
        if (mUnbinder != null) {
            mUnbinder.unbind();
        }
        mUnbinder = null;
        if (mPresenter != null) {
            mPresenter.onDestroy();
        }
        mPresenter = null;
    }
}
