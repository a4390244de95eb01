/*
 * Department-based recipient picker at the ARouter path /receiver/selectByDepart, hosting a
 * SelectTaskObjFragment. initBundle stores the launch bundle, and initData passes it to the
 * fragment when it is first added, so the two hooks must run in that order. The toolbar's save
 * text merges the fragment's selected users with its dissociation list, returns them with
 * RESULT_OK, and finishes. The result keys match those used by SelectGroupsActivity.
 */
package com.obdedex.tsportapp.mvp.ui.task.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.obdedex.tsportapp.R;
import com.obdedex.tsportapp.mvp.model.entity.DepartmentUserTreeBean;
import com.obdedex.tsportapp.mvp.tools.ToolBarUtils;
import com.obdedex.tsportapp.mvp.ui.task.fragment.SelectTaskObjFragment;
import com.xinhuamm.xinhuasdk.base.activity.HBaseActivity;
import com.xinhuamm.xinhuasdk.di.component.AppComponent;

import java.util.ArrayList;

@Route(path = "/receiver/selectByDepart")
public class SelectTaskObjActivity extends HBaseActivity {
    @BindView(R.id.toolbar)
    Toolbar mToolBar;
    /**
     * Launch extras saved for the fragment's factory method in initData; null when initBundle
     * received none.
     */
    private Bundle bundle;




    @Override
    protected int getContentView() {
        return R.layout.activity_select_task_obj;
    }

    @Override
    protected boolean initBundle(Bundle bundle) {
        this.bundle = bundle;
        return super.initBundle(bundle);
    }

    @Override
    public void setupActivityComponent(AppComponent appComponent) {

    }


    @Override
    protected void initWidget(Bundle savedInstanceState) {
        super.initWidget(savedInstanceState);
        setSupportActionBar(mToolBar);
        setTitle("任务对象");
        ToolBarUtils.setToolBar(this, mToolBar, R.mipmap.ic_back);
        ToolBarUtils.setToolBarRightTxt(mToolBar, "保存", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tap is ignored while no fragment is attached, leaving the screen open with no
                // result set.
                if(mFragment != null){
                    //将选择的用户返回至上一页面
                    ArrayList<DepartmentUserTreeBean> departmentUserTreeBeanList = ((SelectTaskObjFragment) mFragment).get_selected_users();
                    if(departmentUserTreeBeanList != null){
                        // Dissociation users are added after the selected ones, and only when the
                        // selected list is non-null and the dissociation list is non-null and
                        // non-empty.
                        ArrayList<DepartmentUserTreeBean> dissociation_user_list = ((SelectTaskObjFragment)mFragment).getDissociationDatas();
                        if(dissociation_user_list != null && dissociation_user_list.size() > 0){
                            departmentUserTreeBeanList.addAll(dissociation_user_list);
                        }
                    }
                    Intent data = new Intent();
                    // The list is nested twice: under "result_user_list" inside a Bundle that is
                    // itself the "bundle" extra, so the caller must unwrap both levels.
                    Bundle bundle = new Bundle();
                    bundle.putParcelableArrayList("result_user_list",departmentUserTreeBeanList);
                    data.putExtra("bundle",bundle);
                    setResult(RESULT_OK,data);
                    finish();
                }

            }
        });
    }


    @Override
    protected void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // A fragment already attached under the class-name tag is reused, so it is not added
        // again.
        mFragment = findFragment(SelectTaskObjFragment.class.getName());
        if (mFragment == null) {
            addFragment(R.id.fragment_select_task_obj, SelectTaskObjFragment.newInstance(this.bundle),
                    SelectTaskObjFragment.class.getName());
        }
    }




}
