/*
 * Shows the user's own page: an avatar, name and department header, and a menu of rows that open
 * other screens through ARouter paths. setupFragmentComponent injects a UserInfoPresenter through
 * Dagger. Each onResume asks that presenter for the current user's info and applies the role-based
 * menu visibility again. The answer comes back through handleUserInfo, which fills the header
 * through loadLocalUsers. The rows are included layouts, each with child views whose ids are icon
 * and text. Their icons and labels are set once in initWidget.
 */
package com.obdedex.tsportapp.mvp.ui.main.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.obdedex.tsportapp.R;
import com.obdedex.tsportapp.app.WEApplication;
import com.obdedex.tsportapp.app.utils.UserRoleEnum;
import com.obdedex.tsportapp.di.component.DaggerUserInfoComponent;
import com.obdedex.tsportapp.di.module.UserInfoModule;
import com.obdedex.tsportapp.mvp.contract.UserInfoContract;
import com.obdedex.tsportapp.mvp.model.entity.real.AliOssObjectEntity;
import com.obdedex.tsportapp.mvp.model.entity.real.BaseResult;
import com.obdedex.tsportapp.mvp.model.entity.user.User;
import com.obdedex.tsportapp.mvp.presenter.UserInfoPresenter;
import com.xinhuamm.xinhuasdk.base.fragment.HBaseFragment;
import com.xinhuamm.xinhuasdk.di.component.AppComponent;
import com.xinhuamm.xinhuasdk.imageloader.loader.ImageLoader;
import com.xinhuamm.xinhuasdk.utils.DataHelper;

import de.hdodenhof.circleimageview.CircleImageView;

/***
 * 我的Fragment 主页面
 */
public class MyFragment extends HBaseFragment<UserInfoPresenter> implements UserInfoContract.View {

    /**
     * Tapping the avatar opens the user-info screen, and onResume reloads the header when this
     * page comes back to the front.
     */
    @BindView(R.id.iv_user_header)
    CircleImageView iv_user_header;
    @BindView(R.id.inc_my_item_score)
    RelativeLayout inc_my_item_score;

    @BindView(R.id.inc_my_item1)
    RelativeLayout inc_my_item1;
    @BindView(R.id.inc_my_item2)
    RelativeLayout inc_my_item2;
    @BindView(R.id.inc_my_item3)
    RelativeLayout inc_my_item3;
    @BindView(R.id.inc_my_media)
    RelativeLayout inc_my_media;
    @BindView(R.id.inc_my_item4)
    RelativeLayout inc_my_item4;
    @BindView(R.id.inc_my_item5)
    RelativeLayout inc_my_item5;

    @BindView(R.id.llNoticeLayout)
    LinearLayout llNoticeLayout;
    @BindView(R.id.llScoreLayout)
    LinearLayout llScoreLayout;
    @BindView(R.id.llOpinionLayout)
    LinearLayout llOpinionLayout;
    @BindView(R.id.llMediaLayout)
    LinearLayout llMediaLayout;
    @BindView(R.id.llSettingLayout)
    LinearLayout llSettingLayout;

    @BindView(R.id.tv_username)
    TextView tv_username;
    @BindView(R.id.tv_department)
    TextView tv_department;
    @BindView(R.id.rl_header)
    RelativeLayout rl_header;

    public MyFragment() {
    }

    public static MyFragment newInstance() {
        MyFragment fragment = new MyFragment();
        return fragment;
    }

    @Override
    public void setupFragmentComponent(AppComponent appComponent) {
        // Builds the Dagger component with this fragment as the contract view, and then injects
        // mPresenter, which onResume uses.
        DaggerUserInfoComponent
                .builder()
                .appComponent(appComponent)
                .userInfoModule(new UserInfoModule(this))
                .build()
                .inject(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_my;
    }

    @Override
    public void initBundle(Bundle bundle) {
        super.initBundle(bundle);
    }

    @Override
    public void initWidget(Bundle savedInstanceState) {
        super.initWidget(savedInstanceState);
        setIconTexts4Items();
    }


    /**
     * Each included row gets its icon and label through its own icon and text child views.
     * inc_my_item1 is not filled here, so it keeps what its layout defines.
     */
    private void setIconTexts4Items() {
        ((ImageView) inc_my_item_score.findViewById(R.id.icon)).setImageResource(R.mipmap.ic_my_sum_score);
        ((TextView) inc_my_item_score.findViewById(R.id.text)).setText(getString(R.string.setting_item_score));

        ((ImageView) inc_my_item2.findViewById(R.id.icon)).setImageResource(R.mipmap.ic_my_common_talk);
        ((TextView) inc_my_item2.findViewById(R.id.text)).setText(getString(R.string.setting_item_2));

        ((ImageView) inc_my_item3.findViewById(R.id.icon)).setImageResource(R.mipmap.ic_my_notify);
        ((TextView) inc_my_item3.findViewById(R.id.text)).setText(getString(R.string.setting_item_3));
        ((ImageView) inc_my_media.findViewById(R.id.icon)).setImageResource(R.mipmap.ic_setting_media);
        ((TextView) inc_my_media.findViewById(R.id.text)).setText("媒体服务");

        ((ImageView) inc_my_item4.findViewById(R.id.icon)).setImageResource(R.mipmap.ic_my_setting);
        ((TextView) inc_my_item4.findViewById(R.id.text)).setText(getString(R.string.setting_item_4));

        ((ImageView) inc_my_item5.findViewById(R.id.icon)).setImageResource(R.mipmap.ic_my_sum_score);
        ((TextView) inc_my_item5.findViewById(R.id.text)).setText("查看已调试接口");
    }

    /**
     * Grassroots roles (ROLE_LOWEST and ROLE_LOW_GROUPER) see the score row, but they lose the
     * add-notice row, the media row, and the notice and media sections. Every other role sees the
     * add-notice and media rows, with the score row and score section hidden.
     */
    private void initMenuByRole(UserRoleEnum.RoleTypeNew roleType) {
        if (roleType == UserRoleEnum.RoleTypeNew.ROLE_LOWEST || roleType == UserRoleEnum.RoleTypeNew.ROLE_LOW_GROUPER) {//基层，组长， 分发通知 、积分
            inc_my_item_score.setVisibility(View.VISIBLE);
            inc_my_item3.setVisibility(View.GONE);
            inc_my_media.setVisibility(View.GONE);
        } else {
            inc_my_item_score.setVisibility(View.GONE);

            inc_my_item3.setVisibility(View.VISIBLE);
            inc_my_media.setVisibility(View.VISIBLE);

            llScoreLayout.setVisibility(View.GONE);
        }

        // The notice and media sections are hidden only for grassroots roles, and nothing here
        // shows them again.
        if (roleType == UserRoleEnum.RoleTypeNew.ROLE_LOWEST || roleType == UserRoleEnum.RoleTypeNew.ROLE_LOW_GROUPER) {//基层，组长 删除消息通知Layout
            llNoticeLayout.setVisibility(View.GONE);
            llMediaLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The request is sent on every resume, so the header shows fresh data each time the page
        // returns. The reply arrives in handleUserInfo.
        mPresenter.userInfo(mContext, WEApplication.instance.getUserid());

        // The role is read again on each resume instead of once at creation.
        initMenuByRole(WEApplication.instance.getRoleType());
    }

    @Override
    public void setData(Object data) {

    }

    @OnClick({R.id.iv_user_header, R.id.inc_my_item1, R.id.inc_my_item2
            , R.id.inc_my_item3, R.id.inc_my_item4, R.id.inc_my_item5, R.id.inc_my_item_score, R.id.inc_my_media})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_user_header:
                ARouter.getInstance().build("/user/user_info").navigation(mContext);
                break;
            case R.id.inc_my_item1://消息通知
                ARouter.getInstance().build("/user/gotoNoticeList").navigation(mContext);
                break;
            case R.id.inc_my_item_score://我的积分
                ARouter.getInstance().build("/user/score_lsit").navigation(mContext);
                break;
            case R.id.inc_my_item2://意见反馈 及 常用语
                ARouter.getInstance().build("/user/opinion_list").navigation(mContext);
                break;
            case R.id.inc_my_item3://添加通知
                ARouter.getInstance().build("/user/notify_add").navigation(mContext);

                break;
            case R.id.inc_my_media://跳转到媒体服务
                // The media link comes from shared preferences under "media_service_url". When it
                // is null or empty, the tap does nothing.
                final String mediaServiceUrl = DataHelper.getStringSF(mContext, "media_service_url");
                if(!TextUtils.isEmpty(mediaServiceUrl))
                    ARouter.getInstance().build("/task/appWapActivity")
                        .withString("link", mediaServiceUrl)
                        .withString("title", "媒体服务")
                        .navigation(mContext);
                break;
            case R.id.inc_my_item4://设置
                ARouter.getInstance().build("/user/setting").navigation(mContext);
                break;
            default:
                break;
        }
    }

    @Override
    public void showLoading() {
    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showMessage(String message) {

    }

    @Override
    public void launchActivity(Intent intent) {

    }

    @Override
    public void killMyself() {

    }

    /**
     * A null user leaves the header unchanged.
     */
    private void loadLocalUsers(User user){
        if(user!=null){
            String url = "";
            // A relative photo path is given the image prefix. For example, "head/1.jpg" becomes
            // the prefix followed by "head/1.jpg". A value that already starts with "http",
            // including "https", is used as is. An empty path leaves url as an empty string.
            if (!TextUtils.isEmpty(user.getHead_photo())) {
                url = user.getHead_photo();
                if (!url.startsWith("http")) {
                    url = WEApplication.instance.getUrl_prefix_img_file() + url;
                }
            }
            ImageLoader.with(mContext).url(url).scale(2).placeHolder(R.mipmap.ic_header_default).asCircle().into(iv_user_header);
            // Shows the real name when it is present, and otherwise falls back to the login name.
            tv_username.setText(!TextUtils.isEmpty(user.getReal_name()) ? user.getReal_name() : user.getLogin_name());
            tv_department.setText(user.getShowDepartName());
        }

    }

    @Override
    public void handleUserInfo(BaseResult<User> baseResult) {
        // A null or failed result is ignored, so the header keeps its last content.
        if(baseResult!=null && baseResult.isSuccess()){
            loadLocalUsers(baseResult.getData());
        }
    }

    @Override
    public void handleUserModPwd(BaseResult baseResult) {

    }

    @Override
    public void handleUserUpdate(BaseResult baseResult) {

    }

    @Override
    public void handleOssConfig(AliOssObjectEntity aliOssObjectEntity) {

    }

}
