/*
 * Lets the user pick task recipients through a SelectGroupsFragment, reached via the ARouter path
 * /receiver/selectByDiy. The launch bundle captured in initBundle is handed to the fragment when
 * it is first added in initData, so initBundle has to run before initData for the fragment to get
 * its arguments. A "save" text placed on the toolbar merges the fragment's selected users with its
 * separate dissociation list. It returns them to the caller with RESULT_OK and closes the screen.
 */
package com.obdedex.tsportapp.mvp.ui.task.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.obdedex.tsportapp.R;
import com.obdedex.tsportapp.mvp.model.entity.DepartmentUserTreeBean;
import com.obdedex.tsportapp.mvp.tools.ToolBarUtils;
import com.obdedex.tsportapp.mvp.ui.task.fragment.SelectGroupsFragment;
import com.xinhuamm.xinhuasdk.base.activity.HBaseActivity;
import com.xinhuamm.xinhuasdk.di.component.AppComponent;

import java.util.ArrayList;

@Route(path = "/receiver/selectByDiy")
public class SelectGroupsActivity extends HBaseActivity {

    @BindView(R.id.toolbar)
    Toolbar mToolBar;
    @BindView(R.id.tv_right)
    TextView tvRight;

    /**
     * Launch extras kept only so initData can pass them to SelectGroupsFragment.newInstance; null
     * if initBundle never stored one.
     */
    private Bundle bundle;

    @Override
    protected int getContentView() {
        return R.layout.activity_select_groups;
    }

    @Override
    public void setupActivityComponent(AppComponent appComponent) {

    }

    @Override
    protected boolean initBundle(Bundle bundle) {
        this.bundle = bundle;
        return super.initBundle(this.bundle);
    }

    @Override
    protected void initWidget(Bundle savedInstanceState) {
        super.initWidget(savedInstanceState);
        setSupportActionBar(mToolBar);
        setTitle("任务对象");
        // The layout's own right text view starts hidden; the visible save action is the text
        // added by ToolBarUtils below, and hideRightText/showRightText toggle tv_right later.
        tvRight.setVisibility(View.GONE);
        ToolBarUtils.setToolBar(this,mToolBar,R.mipmap.ic_back);
        ToolBarUtils.setToolBarRightTxt(mToolBar, "保存", new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // With no fragment attached there is nothing to return, so the tap does nothing
                // and the screen stays open.
                if(mFragment != null){
                    //将选择的用户返回至上一页面
                    ArrayList<DepartmentUserTreeBean> departmentUserTreeBeanList = ((SelectGroupsFragment) mFragment).get_selected_users();
                    if(departmentUserTreeBeanList != null){
                        // Dissociation entries are appended after the selected users only when the
                        // selected list exists and the extra list is non-empty; if
                        // get_selected_users gives null, that null is what gets packed into the
                        // result.
                        ArrayList<DepartmentUserTreeBean> dissociation_user_list = ((SelectGroupsFragment)mFragment).getDissociationDatas();
                        if(dissociation_user_list != null && dissociation_user_list.size() > 0){
                            departmentUserTreeBeanList.addAll(dissociation_user_list);
                        }
                    	 }
                    Intent data = new Intent();
                    // This local shadows the bundle field; the caller must read the Intent extra
                    // "bundle" and then the parcelable list "result_user_list" inside it.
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
        // Reuses a fragment already attached under the class-name tag rather than adding a
        // duplicate.
        mFragment = findFragment(SelectGroupsFragment.class.getName());
        if (mFragment == null) {
            addFragment(R.id.fragment_select_groups, SelectGroupsFragment.newInstance(this.bundle),
                    SelectGroupsFragment.class.getName());
        }

    }

    /**
     * Public visibility toggles for tv_right, callable from outside this class; they change
     * nothing else.
     */
    public void hideRightText(){
        tvRight.setVisibility(View.GONE);
    }
    public void showRightText(){
        tvRight.setVisibility(View.VISIBLE);
    }

}
