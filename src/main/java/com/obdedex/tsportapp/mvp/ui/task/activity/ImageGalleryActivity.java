/*
 * Shows a screenshot gallery hosted in ImageGalleryFragment, with a "more" icon on the toolbar
 * that opens the fragment's popup. initData reads the intent extras and passes them to the
 * fragment's factory only when no fragment with the class-name tag exists yet. hideRight and
 * showRight let other code toggle that icon.
 */
package com.obdedex.tsportapp.mvp.ui.task.activity;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.obdedex.tsportapp.R;
import com.obdedex.tsportapp.mvp.tools.ToolBarUtils;
import com.obdedex.tsportapp.mvp.ui.task.fragment.ImageGalleryFragment;
import com.xinhuamm.xinhuasdk.base.activity.HBaseActivity;
import com.xinhuamm.xinhuasdk.di.component.AppComponent;

@Route(path = "/task/task_image_gallery")
public class ImageGalleryActivity extends HBaseActivity {


    @BindView(R.id.toolbar)
    Toolbar mToolBar;
    @BindView(R.id.iv_right)
    ImageView ivRight;
    /**
     * Defaults used when the extras are absent: enabled 0, mission_id -1, from null.
     */
    private int enabled = 0;
    private long mission_id = -1;
    private String from;

    @Override
    protected int getContentView() {
        return R.layout.activity_image_gallery;
    }

    @Override
    protected void initWidget(Bundle savedInstanceState) {
        super.initWidget(savedInstanceState);
        setSupportActionBar(mToolBar);
        setTitle("查看截图");
        ToolBarUtils.setToolBar(this, mToolBar, R.mipmap.ic_back);
        ivRight.setImageResource(R.mipmap.ic_more_gray);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        enabled = getIntent().getIntExtra("enabled", 0);
        mission_id = getIntent().getLongExtra("mission_id", -1);
        from = getIntent().getStringExtra("from");
        mFragment = findFragment(ImageGalleryFragment.class.getName());
        if (null == mFragment) {
            // task_id and department_id are read straight from the intent, defaulting to -1, and
            // are not kept in fields. When a fragment is found by tag, no new values are passed to
            // it.
            addFragment(R.id.fragment_image_gallery, ImageGalleryFragment.newInstance(
                    getIntent().getLongExtra("task_id", -1),
                    getIntent().getLongExtra("department_id", -1), enabled, mission_id,from),
                    ImageGalleryFragment.class.getName());
        }

    }


    @Override
    public void setupActivityComponent(AppComponent appComponent) {

    }

    @OnClick({R.id.iv_right})
    void onViewClicked(View view) {
        switch (view.getId()) {
            // The tapped icon view is passed to the fragment's popup method; the cast needs
            // mFragment to be the ImageGalleryFragment.
            case R.id.iv_right:
                ((ImageGalleryFragment) mFragment).showRightEasyPopup(view);
                break;
            default:
                break;
        }
    }

    /**
     * Public so code holding this activity can hide or show the more icon; neither method changes
     * its click binding.
     */
    public void hideRight() {
        ivRight.setVisibility(View.GONE);
    }

    public void showRight() {
        ivRight.setVisibility(View.VISIBLE);
    }
}
