/*
 * Screen for the route /team/userInfo that hosts a UserInfoFragment for one user. initBundle takes
 * the User and a launchBy code from the extras. initData passes both to the fragment when no
 * fragment with the same class-name tag exists yet.
 */
package com.obdedex.tsportapp.mvp.ui.team.activity;

import android.os.Bundle;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.obdedex.tsportapp.R;
import com.obdedex.tsportapp.mvp.model.entity.user.User;
import com.obdedex.tsportapp.mvp.ui.team.fragment.UserInfoFragment;
import com.xinhuamm.xinhuasdk.base.activity.HBaseActivity;
import com.xinhuamm.xinhuasdk.di.component.AppComponent;

@Route(path = "/team/userInfo")
public class UserInfoActivity extends HBaseActivity {

    private User mUser;
    private int mLaunchBy;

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
            // The user is null when the bundle lacks the key, and that null is passed on to the
            // fragment as is.
            mUser = (User) bundle.getSerializable("user");
            // launchBy is 0 when the extras do not set it.
            mLaunchBy = bundle.getInt("launchBy", 0);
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
        mFragment = findFragment(UserInfoFragment.class.getName());
        // Reuses a fragment restored under this tag so recreation does not stack a second copy.
        if (mFragment == null) {
            addFragment(R.id.rlRoot, UserInfoFragment.newInstance(mUser, mLaunchBy), UserInfoFragment.class.getName());
        }
    }
}
