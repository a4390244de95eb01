/*
 * Hosts a GestureFragment that either sets up or checks a gesture password, and shapes the toolbar
 * from bundle extras. initBundle reads gesture_set_mode, isFromGestureSetting and addAccount, and
 * initWidget picks the back icon, reset text, skip link and title from them. initData reads
 * title_type from the intent, adds the fragment if none is attached, and registers it as the reset
 * listener. The fragment reaches back through the public tv_back_for_fragment view, setCommonTitle
 * and OnResetClickListener. In "check" mode the back key is refused with a toast.
 */
package com.obdedex.tsportapp.mvp.ui.login.activity;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.obdedex.tsportapp.R;
import com.obdedex.tsportapp.mvp.tools.ToolBarUtils;
import com.obdedex.tsportapp.mvp.tools.listener.IBlockGestureCheck;
import com.obdedex.tsportapp.mvp.ui.login.fragment.GestureFragment;
import com.xinhuamm.xinhuasdk.base.activity.HBaseActivity;
import com.xinhuamm.xinhuasdk.di.component.AppComponent;
import com.xinhuamm.xinhuasdk.utils.HToast;

/**
 * 手势
 */
@Route(path = "/main/gesture")
public class GestureActivity extends HBaseActivity implements IBlockGestureCheck {
    @BindView(R.id.toolbar)
    Toolbar mToolBar;

    @BindView(R.id.tv_toolbar_title)
    TextView tvTitle;
    @BindView(R.id.tv_back)
    TextView tv_back;

    /**
     * Null when there is no bundle or no such key. Every comparison below tolerates null, and any
     * value other than "first" or "check" gets the plain toolbar with a back button.
     */
    private String gesture_set_mode = null;// first 首次设置手势密码，check 验证手势密码
    private boolean isFromGestureSetting = false;//判断是否是从手势设置进来的，用来判断右边是否显示跳过文字
    private boolean addAccount = false;

    @Override
    protected boolean initBundle(Bundle bundle) {
        if (bundle != null) {
            gesture_set_mode = bundle.getString("gesture_set_mode");
            isFromGestureSetting = bundle.getBoolean("isFromGestureSetting", false);
            addAccount = bundle.getBoolean("addAccount", false);
        }
        return super.initBundle(bundle);
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_gesture;
    }

    @Override
    protected void initWidget(Bundle savedInstanceState) {
        super.initWidget(savedInstanceState);
        setSupportActionBar(mToolBar);

        // Gives the fragment a handle to the toolbar's left text view, which starts INVISIBLE in
        // "first" mode.
        tv_back_for_fragment = tv_back;

        setTitle("手势设置");
        // In "first" mode the back arrow is hidden and tv_back becomes a hidden 重置 button. The
        // listener field is read at click time, so it may be assigned after this method runs, as
        // initData does.
        if (null != gesture_set_mode && gesture_set_mode.equals("first")) {
            ToolBarUtils.setBackVisible(this, mToolBar, false);//首次进入界面需要隐藏返回按钮
            tv_back.setText("重置");
            tv_back.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (null != resetClickListener) {
                        resetClickListener.onResetClick(view);
                    }
                }
            });
            tv_back.setVisibility(View.INVISIBLE);
        } else {
            ToolBarUtils.setBackVisible(this, mToolBar, true);
        }
        // Runs in both branches. In "check" mode the back icon is hidden below.
        ToolBarUtils.setToolBar(this, mToolBar, R.mipmap.ic_back);

        //    是设置手势密码进来和修改密码进来的判断
        if (null != gesture_set_mode && "first".equals(gesture_set_mode) && !isFromGestureSetting) {
            //设置跳过
            ToolBarUtils.setToolBarRightTxt(mToolBar, "跳过", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The skip link exists only in "first" mode when the screen was not opened
                    // from gesture settings. A tap does nothing if no fragment is held.
                    if (mFragment != null) {
                        ((GestureFragment) mFragment).skip2NextPage();
                    }
                }
            });
        }

        // Comes after the setup above, so "check" mode ends with no back icon and the 手势登录 title.
        if (null != gesture_set_mode && gesture_set_mode.equals("check")) {
            ToolBarUtils.setBackVisible(this, mToolBar, false);
            setTitle("手势登录");
        }

    }

    /**
     * Changed only from the intent extra in initData, and stays 0 when that extra is missing. A
     * value outside 0 to 2 leaves the earlier title unchanged but is still passed to the fragment.
     */
    private int title_type = 0;// 标题状态 0：手势设置。1：设置手势密码。2：验证手势密码

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);

        // When present, the title_type extra sets the title again. For example, title_type 2 sets
        // 验证手势密码 regardless of mode.
        if (getIntent().hasExtra("title_type")) {
            title_type = getIntent().getIntExtra("title_type", 0);
            if (title_type == 0) {
                setTitle("手势设置");
            } else if (title_type == 1) {
                setTitle("设置手势密码");
            } else if (title_type == 2) {
                setTitle("验证手势密码");
            }
        }

        // A fragment already attached under this tag is reused. A new one is added only when none
        // exists.
        mFragment = findFragment(GestureFragment.class.getName());
        if (mFragment == null) {
            addFragment(R.id.fragment_login, GestureFragment.newInstance(gesture_set_mode, title_type, addAccount),
                    GestureFragment.class.getName());
        }
        // Registers whatever mFragment holds. The reset handler in initWidget checks for null
        // before calling it.
        setResetClickListener((GestureFragment) mFragment);
    }

    @Override
    public void setupActivityComponent(AppComponent appComponent) {

    }

    @Override
    public boolean isBackPressed() {
        // In "check" mode this returns false with a reminder toast instead of deferring to the
        // base class.
        if ("check".equals(gesture_set_mode)) {
            HToast.showShort("请输入手势密码");
            return false;
        } else {
            return super.isBackPressed();
        }
    }

    public void setCommonTitle(String str) {
        tvTitle.setText(str);
    }

    /**
     * Public so the fragment can reach the toolbar's left text view. It is assigned in initWidget.
     */
    public TextView tv_back_for_fragment;

    private OnResetClickListener resetClickListener;

    public OnResetClickListener getResetClickListener() {
        return resetClickListener;
    }

    public void setResetClickListener(OnResetClickListener resetClickListener) {
        this.resetClickListener = resetClickListener;
    }

    /**
     * The cast in initData only compiles because GestureFragment implements this interface.
     */
    public interface OnResetClickListener {
        void onResetClick(View view);
    }

    @Override
    public boolean isMatch() {
        return true;
    }
    
}
