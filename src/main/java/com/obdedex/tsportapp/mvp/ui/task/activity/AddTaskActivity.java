/*
 * Hosts a four-tab pager for creating a task, with one fragment per task type, and feeds those
 * fragments an object-storage config that the presenter fetches. initBundle restores the copy type
 * and the copied task. initData builds the tabs from them, opens the matching tab, and only then
 * asks the presenter for the config. handleOssConfig stores a successful result and pushes it to
 * the visible fragment, and each later page change pushes it again to the newly selected one. The
 * back button asks the current fragment whether it holds edits before leaving.
 */
package com.obdedex.tsportapp.mvp.ui.task.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.ogaclejapan.smarttablayout.SmartTabLayout;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItemAdapter;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItems;
import com.obdedex.tsportapp.R;
import com.obdedex.tsportapp.app.utils.AppConfig;
import com.obdedex.tsportapp.di.component.task.DaggerCreateFeigeTaskComponent;
import com.obdedex.tsportapp.di.module.task.CreateFeigeTaskModule;
import com.obdedex.tsportapp.mvp.contract.CreateFeigeTaskContract;
import com.obdedex.tsportapp.mvp.model.entity.real.AliOssObjectEntity;
import com.obdedex.tsportapp.mvp.model.entity.real.Dispatched_tasks;
import com.obdedex.tsportapp.mvp.presenter.task.CreateFeigeTaskPresenter;
import com.obdedex.tsportapp.mvp.tools.ToolBarUtils;
import com.obdedex.tsportapp.mvp.ui.task.fragment.create.CreateFollowNewTaskFragment;
import com.obdedex.tsportapp.mvp.ui.task.fragment.create.CreatePublishNewTaskFragment;
import com.obdedex.tsportapp.mvp.ui.task.fragment.create.CreateTransmitNewTaskFragment;
import com.obdedex.tsportapp.mvp.ui.task.fragment.create.CreateZanNewTaskFragment;
import com.obdedex.tsportapp.mvp.ui.task.fragment.create.ICreateFragmentConfListener;
import com.obdedex.tsportapp.mvp.ui.widget.NoScrollViewPager;
import com.obdedex.tsportapp.mvp.ui.widget.dialog.ConfirmDialog;
import com.xinhuamm.xinhuasdk.base.activity.HBaseActivity;
import com.xinhuamm.xinhuasdk.di.component.AppComponent;
import com.xinhuamm.xinhuasdk.utils.Preconditions;
import com.xinhuamm.xinhuasdk.utils.UiUtils;

/**
 * @description 新建投放任务
 */
@Route(path = "/task/create_new_task")
public class AddTaskActivity extends HBaseActivity<CreateFeigeTaskPresenter> implements CreateFeigeTaskContract.View {


    @BindView(R.id.toolbar)
    Toolbar mToolBar;
    @BindView(R.id.noScrollViewPager)
    NoScrollViewPager noScrollViewPager;
    @BindView(R.id.smartTab)
    SmartTabLayout smartTab;


    //是否是拷贝建立任务
    private int mCopyTypeKey = AppConfig.TaskType.SHARE.getKey();

    /**
     * Task being copied; when set, it is handed to every tab fragment under "dispatched_tasks" and
     * the back button leaves without asking about unsaved edits.
     */
    private Dispatched_tasks mCopyTask;

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        // Builds the component around a module holding this view, then injects the presenter into
        // this activity.
        DaggerCreateFeigeTaskComponent
                .builder()
                .appComponent(appComponent)
                .createFeigeTaskModule(new CreateFeigeTaskModule(this))
                .build()
                .inject(this);
    }

    @Override
    public int getContentView() {
        return R.layout.activity_create_new_task;
    }

    @Override
    protected boolean initBundle(Bundle savedInstanceState) {
        // Only a saved state is read here; on a first launch the key stays at the SHARE default
        // and no copied task is set, so initData opens tab 0 and passes a null task to the
        // fragments.
        if (null != savedInstanceState) {
            mCopyTypeKey = savedInstanceState.getInt("type", AppConfig.TaskType.SHARE.getKey());
            mCopyTask = (Dispatched_tasks) savedInstanceState.getSerializable("dispatched_tasks");
        }
        return super.initBundle(savedInstanceState);
    }

    @Override
    protected void initWidget(Bundle savedInstanceState) {
        super.initWidget(savedInstanceState);
        setSupportActionBar(mToolBar);
        setTitle("发布任务");
        ToolBarUtils.setToolBar(this, mToolBar, R.mipmap.ic_back, new ToolBarUtils.OnHandleBackEvent() {
            @Override
            public void onBackEvent(View v) {
                // A copy session exits straight away with the slide-out finish and skips the edit
                // check.
                if (null != mCopyTask) {
                    scrollToFinishActivity();
                } else {
                    if (null != adapter && null != noScrollViewPager) {
                        int position = noScrollViewPager.getCurrentItem();
                        Fragment fragment = adapter.getPage(position);
                        boolean result = false;
                        // Pages that do not implement the listener count as unedited, so back
                        // finishes immediately.
                        if (fragment instanceof ICreateFragmentConfListener) {
                            result = ((ICreateFragmentConfListener) fragment).isEdit();
                        }
                        if (result) {
                            showExitDialog();
                        } else {
                            finish();
                        }
                    } else {
                        finish();
                    }
                }
            }
        });
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showMessage(@NonNull String message) {
        Preconditions.checkNotNull(message);
        UiUtils.snackbarText(message);
    }

    @Override
    public void launchActivity(@NonNull Intent intent) {
        Preconditions.checkNotNull(intent);
        UiUtils.startActivity(intent);
    }

    @Override
    public void killMyself() {
        finish();
    }


    @Override
    public void handleOssConfig(AliOssObjectEntity obj) {
        // Only a status code of 200 is accepted; a null or any other reply leaves the previous
        // config in place and notifies no fragment.
        if (null != obj && 200 == obj.getStatusCode()) {
            mOssConfig = obj;
            // Pushes only to the tab showing now; other tabs get the config later through
            // onPageSelected.
            notifConfig2Fragment(noScrollViewPager.getCurrentItem());
        }
    }

    /**
     * Created in initData; notifConfig2Fragment reads it without a null check, which holds because
     * the config request is only sent after the adapter exists.
     */
    FragmentPagerItemAdapter adapter;
    /**
     * Last successful config, kept so it can be sent again on each tab switch.
     */
    AliOssObjectEntity mOssConfig;

    private void notifConfig2Fragment(int position) {
        // Before the first successful reply nothing is sent; the current fragment receives the
        // config when it arrives.
        if (null != mOssConfig) {
            Fragment fragment = adapter.getPage(position);
            if (fragment instanceof ICreateFragmentConfListener) {
                ((ICreateFragmentConfListener) fragment).aliConfigDataSucc(mOssConfig);
            }
        }
    }

    private void showExitDialog() {
        final ConfirmDialog dialog = new ConfirmDialog(this);
        dialog.setDigViewTxt("提示", "退出后已填信息将被清除，是否结束新建？", "确认", "取消");
        dialog.setActionBtnClickListener(new ConfirmDialog.OnActionBtnClickListener() {
            @Override
            public void onSure() {
                finish();
            }

            @Override
            public void onCancel() {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        Bundle args = createBundle();
        AppConfig.TaskType tabType = createCopyType();

        // All four pages share the same args bundle, so each gets the same copied task (or null).
        // The add order fixes the tab indices that getDetaultTabId returns.
        adapter = new FragmentPagerItemAdapter(
                getSupportFragmentManager(), FragmentPagerItems.with(this)
                .add(AppConfig.TaskType.SHARE.toString(), CreateTransmitNewTaskFragment.class, args)
                .add(AppConfig.TaskType.COMMENT.toString(), CreateFollowNewTaskFragment.class, args)
                .add(AppConfig.TaskType.ADD_LOVE.toString(), CreateZanNewTaskFragment.class, args)
                .add(AppConfig.TaskType.SEND_ARTICLE.toString(), CreatePublishNewTaskFragment.class, args)
                .create());

        // With four pages, a limit of 4 keeps every page alive instead of letting the pager
        // destroy off-screen ones, so each fragment keeps its entered data and isEdit state across
        // tab switches.
        noScrollViewPager.setOffscreenPageLimit(4);
        noScrollViewPager.setAdapter(adapter);
        smartTab.setViewPager(noScrollViewPager);

        smartTab.setOnTabClickListener(new SmartTabLayout.OnTabClickListener() {
            @Override
            public void onTabClicked(int position) {

            }
        });

        smartTab.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                notifConfig2Fragment(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        // Runs after the page listener is attached; the config request on the next line is sent
        // last so its reply finds the adapter and pager ready.
        noScrollViewPager.setCurrentItem(getDetaultTabId(tabType));
        mPresenter.ossConfig();
    }

    private Bundle createBundle() {
        Bundle args = new Bundle();
        args.putSerializable("dispatched_tasks", mCopyTask);
        return args;
    }

    /**
     * Maps the saved key back to a type, and a key matching none of the four falls back to SHARE.
     * For example, the COMMENT key gives COMMENT, which opens tab 1.
     */
    private AppConfig.TaskType createCopyType() {
        AppConfig.TaskType type = AppConfig.TaskType.SHARE;
        if (mCopyTypeKey == AppConfig.TaskType.SHARE.getKey()) {
            type = AppConfig.TaskType.SHARE;
        } else if (mCopyTypeKey == AppConfig.TaskType.COMMENT.getKey()) {
            type = AppConfig.TaskType.COMMENT;
        } else if (mCopyTypeKey == AppConfig.TaskType.ADD_LOVE.getKey()) {
            type = AppConfig.TaskType.ADD_LOVE;
        } else if (mCopyTypeKey == AppConfig.TaskType.SEND_ARTICLE.getKey()) {
            type = AppConfig.TaskType.SEND_ARTICLE;
        }
        return type;
    }

    /**
     * Returns the pager index of the given type, following the order pages are added in initData:
     * SHARE 0, COMMENT 1, ADD_LOVE 2, SEND_ARTICLE 3.
     */
    private int getDetaultTabId(AppConfig.TaskType type) {
        int detaultTabId = 0;
        switch (type) {
            case SHARE:
                detaultTabId = 0;
                break;
            case COMMENT:
                detaultTabId = 1;
                break;
            case ADD_LOVE:
                detaultTabId = 2;
                break;
            case SEND_ARTICLE:
                detaultTabId = 3;
                break;
        }
        return detaultTabId;
    }


}
