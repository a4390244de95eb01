/*
 * Screen for the route /team/addUser that hosts a UserAddFragment in a plain container layout.
 * initBundle reads the selected department's id, type and name from the launch extras. initData
 * passes those values to a new fragment, so they reach it only if initBundle has already run. The
 * fragment is added only when none with its class-name tag exists yet.
 */
package com.obdedex.tsportapp.mvp.ui.team.activity;

import android.os.Bundle;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.obdedex.tsportapp.R;
import com.obdedex.tsportapp.mvp.model.entity.user.Department;
import com.obdedex.tsportapp.mvp.ui.team.fragment.UserAddFragment;
import com.xinhuamm.xinhuasdk.base.activity.HBaseActivity;
import com.xinhuamm.xinhuasdk.di.component.AppComponent;

import java.util.ArrayList;

@Route(path = "/team/addUser")
public class UserAddActivity extends HBaseActivity {

    /*选中的部门的信息*/
    private long mDpId = 0;
    /**
     * This default of 2 applies only when no bundle arrives; a bundle that lacks departmentType
     * sets the type to 0 instead.
     */
    private int mDepartmentType = 2;
    private String departmentName;
    private ArrayList<Department> mChildDps;
    private int parentDeepth = -1;

    @Override
    public void setupActivityComponent(AppComponent appComponent) {

    }

    @Override
    public int getContentView() {
        return R.layout.activity_no_title_fragmt_container;
    }

    @Override
    protected boolean initBundle(Bundle bundle) {
        if (bundle != null) {
            // Each extra falls back to 0 or an empty name when its key is missing.
            mDpId = bundle.getLong("departmentId", 0);
            mDepartmentType = bundle.getInt("departmentType",0);
            departmentName = bundle.getString("departmentName","");
        }
        return super.initBundle(bundle);
    }

    @Override
    protected void initWidget(Bundle savedInstanceState) {
        super.initWidget(savedInstanceState);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        //查找fragment
        mFragment = findFragment(UserAddFragment.class.getName());
        // A fragment already restored under this tag, for example after the activity is recreated,
        // is reused instead of being added a second time.
        if (mFragment == null) {
            addFragment(R.id.rlRoot, UserAddFragment.newInstance(mDpId,departmentName,mDepartmentType,-1), UserAddFragment.class.getName());
        }
    }
}
