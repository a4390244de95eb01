// Stand-in for the maker's SDK (com.xinhuamm.xinhuasdk): only the members this app calls.
package com.xinhuamm.xinhuasdk.base.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.xinhuamm.xinhuasdk.base.App;
import com.xinhuamm.xinhuasdk.di.component.AppComponent;
import com.xinhuamm.xinhuasdk.mvp.IPresenter;

import org.simple.eventbus.EventBus;

import javax.inject.Inject;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Base of the app's fragments. mContext is the host activity (from onAttach). onCreate calls
 * setupFragmentComponent(appComponent) (the Dagger component injects mPresenter) and then
 * initBundle(getArguments()). onCreateView inflates getLayoutId(), binds ButterKnife and
 * registers with the event bus; onViewCreated then calls initWidget and initData with the saved
 * state (again each time the view is made anew). onDestroy unregisters, unbinds and calls
 * mPresenter.onDestroy() (the bound fields stay set until then, so late results find views).
 */
public abstract class HBaseFragment<P extends IPresenter> extends Fragment {
    @Inject
    protected P mPresenter;

    /** The host activity. */
    protected Context mContext;

    /** The inflated layout. */
    protected View mRootView;

    private Unbinder mUnbinder;
    private boolean mRegistered;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mContext = context;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Context app = getActivity() != null ? getActivity().getApplication() : null;
        if (app == null && mContext != null) {
            app = mContext.getApplicationContext();
        }
        if (app instanceof App) {
            AppComponent component = ((App) app).getAppComponent();
            if (component != null) {
                setupFragmentComponent(component);
            }
        }
        initBundle(getArguments());
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        mRootView = createView(inflater, container, savedInstanceState);
        if (mUnbinder != null) {
            mUnbinder.unbind();
        }
        mUnbinder = ButterKnife.bind(this, mRootView);
        onViewBound(mRootView);
        if (!mRegistered) {
            EventBus.getDefault().register(this);
            mRegistered = true;
        }
        return mRootView;
    }

    /** Inflates the fragment's view; by default the layout getLayoutId() names. */
    View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(getLayoutId(), container, false);
    }

    /** Runs after binding and before initWidget; the list base sets up its list here. */
    void onViewBound(View root) {
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initWidget(savedInstanceState);
        initData(savedInstanceState);
    }

    /** Injects this fragment's dependencies (mPresenter) from the application component. */
    public abstract void setupFragmentComponent(AppComponent appComponent);

    /** The layout of this fragment. */
    protected abstract int getLayoutId();

    /** Reads the arguments (null without arguments). */
    protected void initBundle(Bundle bundle) {
    }

    /** Sets up the views (bound by then). */
    protected void initWidget(Bundle savedInstanceState) {
    }

    /** Loads the fragment's data, after initWidget. */
    protected void initData(Bundle savedInstanceState) {
    }

    /** Hands data to the fragment from outside. */
    public void setData(Object data) {
    }

    /** Back was pressed in the host; true when this fragment consumed it. */
    public boolean onBackPressed() {
        return false;
    }

    /** A view of this fragment's layout, or null. */
    public <T extends View> T findViewById(int id) {
        return mRootView == null ? null : mRootView.<T>findViewById(id);
    }

    /** A child fragment added under this tag, or null. */
    public Fragment findFragment(String tag) {
        return getChildFragmentManager().findFragmentByTag(tag);
    }

    @Override
    public void onDestroy() {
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
