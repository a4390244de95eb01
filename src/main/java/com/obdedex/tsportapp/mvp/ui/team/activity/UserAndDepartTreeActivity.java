/*
 * Screen for the route /team/showDpUser that hosts a UserAndDepartTreeFragment. The launch extras
 * give a parent department's id and name, its child departments and a tree depth. initBundle
 * stores these values and initData passes them to the fragment. The fragment is created only when
 * none with its class-name tag exists yet.
 */
package com.obdedex.tsportapp.mvp.ui.team.activity;

import android.os.Bundle;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.obdedex.tsportapp.R;
import com.obdedex.tsportapp.mvp.model.entity.user.Department;
import com.obdedex.tsportapp.mvp.ui.team.fragment.UserAndDepartTreeFragment;
import com.xinhuamm.xinhuasdk.base.activity.HBaseActivity;
import com.xinhuamm.xinhuasdk.di.component.AppComponent;

import java.util.ArrayList;

@Route(path = "/team/showDpUser")
public class UserAndDepartTreeActivity extends HBaseActivity {

    /*选中的部门的信息*/
    private long mParentDpId = 0;
    private ArrayList<Department> mChildDps;
    private String mParentDpName;
    private int mTreeDeepth = -1;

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
            mParentDpId = bundle.getLong("parentDpId", 0);
            // getSerializable returns null when the key is absent, and the cast to a list of
            // Department is not checked element by element.
            mChildDps =(ArrayList<Department>) bundle.getSerializable("childs");
            mParentDpName = bundle.getString("parentDpName", "");
            // The -1 default matches the field's own initial value, so the depth is -1 both with
            // no bundle and with no key.
            mTreeDeepth = bundle.getInt("treeDeepth",-1);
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
        mFragment = findFragment(UserAndDepartTreeFragment.class.getName());
        // Reuses a fragment restored under this tag instead of adding a duplicate on recreation.
        if (mFragment == null) {
            addFragment(R.id.rlRoot, UserAndDepartTreeFragment.newInstance(mParentDpId,mChildDps,mParentDpName,mTreeDeepth), UserAndDepartTreeFragment.class.getName());
        }
    }
}
