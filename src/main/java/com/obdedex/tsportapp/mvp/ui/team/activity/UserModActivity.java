/*
 * Screen for the route /team/modUser that hosts a UserModFragment. initBundle reads the User to
 * edit and a modification type from the extras. initData passes both to the fragment when no
 * fragment with that class-name tag exists yet.
 */
package com.obdedex.tsportapp.mvp.ui.team.activity;

import android.os.Bundle;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.obdedex.tsportapp.R;
import com.obdedex.tsportapp.mvp.model.entity.user.User;
import com.obdedex.tsportapp.mvp.ui.team.fragment.UserModFragment;
import com.xinhuamm.xinhuasdk.base.activity.HBaseActivity;
import com.xinhuamm.xinhuasdk.di.component.AppComponent;

@Route(path = "/team/modUser")
public class UserModActivity extends HBaseActivity {

    private User mUser;
    /**
     * The type is 1 both when no bundle arrives and when the type key is missing, since the bundle
     * default is also 1.
     */
    private int mModType = 1;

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
            // The user is null when the key is absent.
            mUser = (User) bundle.getSerializable("user");
            mModType = bundle.getInt("type", 1);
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
        mFragment = findFragment(UserModFragment.class.getName());
        // Reuses a restored fragment under this tag instead of adding another.
        if (mFragment == null) {
            addFragment(R.id.rlRoot, UserModFragment.newInstance(mModType, mUser), UserModFragment.class.getName());
        }
    }
}
