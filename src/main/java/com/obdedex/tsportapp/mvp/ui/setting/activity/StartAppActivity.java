/*
 * Routed start screen that reads an optional push item from the bundle and an optional task id
 * from the launch URI. It passes both into the start-app fragment. It also reports true for the
 * gesture-block check interface. No dependency injection or widget setup is done.
 */
package com.obdedex.tsportapp.mvp.ui.setting.activity;

import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.obdedex.tsportapp.R;
import com.obdedex.tsportapp.mvp.model.entity.push.PushItem;
import com.obdedex.tsportapp.mvp.tools.listener.IBlockGestureCheck;
import com.obdedex.tsportapp.mvp.ui.setting.fragment.StartAppFragment;
import com.xinhuamm.xinhuasdk.base.activity.HBaseActivity;
import com.xinhuamm.xinhuasdk.di.component.AppComponent;

@Route(path = "/main/start_app")
public class StartAppActivity extends HBaseActivity implements IBlockGestureCheck {
    /**
     * Stays null unless the bundle carries a PushItem under "KEY_PUSH_ITEM".
     */
    PushItem pushItem = null;
    /**
     * Zero means no task. It is replaced only by a numeric task_id from the launch URI.
     */
    private long taskId = 0;


    @Override
    public int getContentView() {
        return R.layout.activity_start_app;
    }

    @Override
    protected boolean initBundle(Bundle bundle) {
        if (bundle != null) {
            pushItem = (PushItem) bundle.getSerializable("KEY_PUSH_ITEM");

        }
        return super.initBundle(bundle);
    }

    @Override
    protected void initWidget(Bundle savedInstanceState) {

    }

    /**
     * Unlike the other screens here, this one does not call super.initData before attaching its
     * fragment.
     */
    @Override
    public void initData(Bundle savedInstanceState) {
        Uri uri= getIntent().getData();
        if (uri != null) {
            // Example: a URI ending in "?task_id=42" sets taskId to 42. A URI without the
            // parameter, or with an empty value, leaves it at 0.
            String query_taskId = uri.getQueryParameter("task_id");
            if(!TextUtils.isEmpty(query_taskId)){
                // A non-numeric task_id is ignored: taskId stays 0, so no task is opened.
                try {
                    taskId =Long.valueOf(query_taskId);
                } catch (NumberFormatException e) {
                    taskId = 0;
                }
            }

        }

        mFragment = findFragment(StartAppFragment.class.getName());
        if (mFragment == null) {
            // Both values are fixed into the fragment when it is first created. A restored
            // fragment keeps its own copies.
            addFragment(R.id.fragment_login, StartAppFragment.newInstance(pushItem,taskId), StartAppFragment.class.getName());
        }

    }

    @Override
    public void setupActivityComponent(AppComponent appComponent) {

    }

    @Override
    public boolean isMatch() {
        // Always answers true to the IBlockGestureCheck query.
        return true;
    }
}
