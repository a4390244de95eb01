/*
 * A settings page that turns gesture-password login on or off for the current user and opens
 * GestureActivity to set or change the gesture. Two DataHelper entries are keyed by appending the
 * user id from WEApplication.instance. "gesture_open_status" plus the id holds the on/off flag,
 * and "user_login_ges" plus the id holds the stored gesture. The in-memory gestureEnabled mirrors
 * the flag and is reloaded in onResume. updateGestureState keeps the switch and the modify row in
 * step with it. The SettingContract.View callbacks are left empty.
 */
package com.obdedex.tsportapp.mvp.ui.login.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.Switch;

import butterknife.BindView;
import butterknife.OnClick;

import com.obdedex.tsportapp.R;
import com.obdedex.tsportapp.app.WEApplication;
import com.obdedex.tsportapp.di.component.DaggerSettingComponent;
import com.obdedex.tsportapp.di.module.SettingModule;
import com.obdedex.tsportapp.mvp.contract.setting.SettingContract;
import com.obdedex.tsportapp.mvp.model.entity.real.BaseResult;
import com.obdedex.tsportapp.mvp.model.entity.realext.BaseResult_exBindThird;
import com.obdedex.tsportapp.mvp.model.entity.realext.VersionCheckResult;
import com.obdedex.tsportapp.mvp.model.entity.user.User;
import com.obdedex.tsportapp.mvp.presenter.setting.SettingPresenter;
import com.obdedex.tsportapp.mvp.ui.login.activity.GestureActivity;
import com.obdedex.tsportapp.mvp.ui.widget.dialog.ConfirmDialog;
import com.xinhuamm.xinhuasdk.base.fragment.HBaseFragment;
import com.xinhuamm.xinhuasdk.di.component.AppComponent;
import com.xinhuamm.xinhuasdk.utils.DataHelper;
import com.xinhuamm.xinhuasdk.utils.Preconditions;
import com.xinhuamm.xinhuasdk.utils.UiUtils;

/**
 * 手势密码设置
 */
public class SettingGestureFragment extends HBaseFragment<SettingPresenter> implements SettingContract.View {

    @BindView(R.id.switchView)
    Switch switchView;
    @BindView(R.id.rl_mod_gesture)
    RelativeLayout rl_mod_gesture;

    /**
     * Cached copy of the stored open flag. It is read back from DataHelper in onResume, so
     * whatever is stored replaces it each time the page returns.
     */
    private boolean gestureEnabled = false;

    public static SettingGestureFragment newInstance() {
        return new SettingGestureFragment();
    }

    @Override
    public void setupFragmentComponent(AppComponent appComponent) {
        DaggerSettingComponent.builder().appComponent(appComponent)
                .settingModule(new SettingModule(this))
                .build()
                .inject(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_setting_gesture;

    }

    @Override
    protected void initWidget(Bundle savedInstanceState) {
        super.initWidget(savedInstanceState);
        // Turning on goes through the confirmation dialog before anything changes. Turning off
        // flips the flag, writes false for this user and refreshes the views at once.
        switchView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(gestureEnabled == false){
                    showGestureDialog();
                }else{
                    gestureEnabled = !gestureEnabled;
                    DataHelper.setBooleanSF(mContext, "gesture_open_status" + WEApplication.instance.getUserid(),false);
                    updateGestureState(gestureEnabled);

                }
            }
        });

    }

    private void showGestureDialog(){
        final ConfirmDialog dialog = new ConfirmDialog(mContext);
        // The single button confirms enabling. The stored gesture for this user is cleared, and
        // GestureActivity opens in "first" mode with title type 1. The open flag is not written as
        // true here. onResume rereads it when the page comes back, so the switch then shows
        // whatever is stored.
        dialog.setDigShowOneBtn("","开启手势密码,可以直接使用手势密码进行登录","我知道了",new View.OnClickListener(){

            @Override
            public void onClick(View view) {
                gestureEnabled = !gestureEnabled;
                updateGestureState(gestureEnabled);
                if(gestureEnabled){
                    DataHelper.setStringSF(mContext, "user_login_ges" + WEApplication.instance.getUserid(), "");
                    startGestureActivity("first", 1);
                }else{
                    DataHelper.setBooleanSF(mContext, "gesture_open_status" + WEApplication.instance.getUserid(), false);
                }

                dialog.dismiss();
            }
        });
        dialog.show();

    }


    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);

    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads the flag for the current user each time the page resumes, which also picks up
        // anything written while GestureActivity was on top. The default is false when no entry
        // exists.
        gestureEnabled   = DataHelper.getBooleanSF(mContext, "gesture_open_status" + WEApplication.instance.getUserid(),false);
        updateGestureState(gestureEnabled);
    }

    @Override
    public void setData(Object o) {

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

    }

    @Override
    public void handleLogout(BaseResult baseResult) {

    }

    @Override
    public void handleVersionCheck(VersionCheckResult versionCheckResult) {

    }

    @Override
    public void handBindThird(BaseResult_exBindThird baseResult_exBindThird) {

    }

    @Override
    public void handUnBindThird(BaseResult_exBindThird baseResult_exBindThird) {

    }

    @Override
    public void handleUserInfo(BaseResult<User> userBaseResult) {

    }

    private void updateGestureState(boolean gestureEnabled) {
        // The modify row shows only while gestures are on. It uses GONE so it takes no space when
        // off.
        rl_mod_gesture.setVisibility(gestureEnabled ? View.VISIBLE : View.GONE);
        this.switchView.setChecked(gestureEnabled);
    }

    @OnClick({R.id.rl_mod_gesture})
    public void onClick(View v) {
        switch (v.getId()){

            case R.id.rl_mod_gesture:
                startGestureActivity("modify", 2);
                break;
        }

    }

    /**
     * Passes the mode, the title type and a marker that the launch came from this settings page.
     * Only "reset" mode is started for a result, with request code 1000, which onActivityResult
     * checks. The null check keeps a null mode on the plain startActivity path.
     */
    private void startGestureActivity(String mod, int titleType) {
        Intent intent = new Intent();

        intent.setClass(mContext, GestureActivity.class);
        intent.putExtra("gesture_set_mode", mod);
        intent.putExtra("title_type", titleType);
        intent.putExtra("isFromGestureSetting",true);
        if(mod!=null && mod.equals("reset")){
            startActivityForResult(intent,1000);
        }else{
            startActivity(intent);
        }
    }

    @Override
    public void onActivityResult(int requestCode,int resultCode,Intent intent){
        super.onActivityResult(requestCode,resultCode,intent);
        // After a successful reset, the flag is derived from whether a gesture is stored: an empty
        // string gives false and anything else gives true. That value is written back as the open
        // status.
        if(requestCode==1000 && resultCode==Activity.RESULT_OK){
            String ges_psd = DataHelper.getStringSF(mContext, "user_login_ges"+WEApplication.instance.getUserid(), "");
            gestureEnabled = !TextUtils.isEmpty(ges_psd);
            updateGestureState(gestureEnabled);
            DataHelper.setBooleanSF(mContext, "gesture_open_status" + WEApplication.instance.getUserid(), gestureEnabled);
        }
    }


}
