/*
 * Binds a flat, mixed list of team-directory rows to six layouts chosen by each entity's item
 * type: 0 member, 1 group indicator, 2 structure row, 3 department, 4 divider, 5 search-result
 * member. convert dispatches on the type to protected bind methods that subclasses may override.
 * Member rows share bindUser, which sets the name and department, an image avatar or a
 * two-character text badge, and a disabled marker. mIsAppendDpName, changed through its setter,
 * makes empty department names fall back to the logged-in user's department.
 */
package com.obdedex.tsportapp.mvp.ui.team.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.obdedex.tsportapp.R;
import com.obdedex.tsportapp.app.WEApplication;
import com.obdedex.tsportapp.mvp.model.entity.team.IndexTeamMembereEntity;
import com.obdedex.tsportapp.mvp.model.entity.user.User;
import com.obdedex.tsportapp.mvp.tools.FeigeUtil;
import com.xinhuamm.xinhuasdk.imageloader.loader.ImageLoader;

import java.util.List;

/**
 *
 * 联系人的Adapter
 */

public class TmUsersAdapter extends BaseMultiItemQuickAdapter<IndexTeamMembereEntity, BaseViewHolder> {

    protected Context mContext;
    protected boolean mIsAppendDpName = false;

    public TmUsersAdapter(Context context, List<IndexTeamMembereEntity> indexTeamMembereEntities) {
        super(indexTeamMembereEntities);
        mContext = context;

        // These type ids must match the values returned by getItemType and the cases in convert.
        addItemType(0, R.layout.recycle_item_team_member);
        addItemType(3, R.layout.recycle_item_team_department);
        addItemType(2, R.layout.recycle_item_team_struct);
        addItemType(1, R.layout.recycle_item_team_group_indicator);
        addItemType(4, R.layout.recycle_item_team_dp_users_divider);
        addItemType(5, R.layout.recycle_item_team_search_user);
    }

    @Override
    protected void convert(BaseViewHolder helper, IndexTeamMembereEntity item) {
        // A null row sets nothing, so the recycled view keeps whatever it last showed.
        if(item == null) return;

        // Types outside 0 to 5 match no case and bind nothing.
        switch(item.getItemType()) {
            case 0:
                bindUser(helper, item, false);
                break;
            case 3:
                bindDepartment(helper, item);
                break;
            case 2:
                bindSeeDepartUser();
                break;
            case 1:
                bindIndicator(helper, item);
                break;
            case 4:
                bindDivider();
                break;
            case 5:
                bindSearchedUser(helper, item);
                break;
        }
    }

    // item type = 2; empty by default, subclasses may override
    protected void bindSeeDepartUser() {
    }

    protected void bindSearchedUser(BaseViewHolder helper, IndexTeamMembereEntity item) {
        // Passing true leaves the name color alone for disabled users; only the badge and the
        // forbidden icon change.
        bindUser(helper, item, true);
        helper.setText(R.id.tvPhone, item.getLogin_name());
    }

    protected void bindUser(BaseViewHolder helper, IndexTeamMembereEntity item, boolean isSearchUser) {
        helper.setText(R.id.tvName, item.getReal_name());
        helper.setText(R.id.tvDepartment, appendMyDepart2User(item.getShowDepartName()));
        // An image avatar is used only when a photo path exists and is not the
        // default_head_photo.png placeholder; the path is appended to the app's image URL prefix.
        boolean hasLogo = !TextUtils.isEmpty(item.getHead_photo()) && !item.getHead_photo().contains("default_head_photo.png");
        if(hasLogo) {
            ImageLoader.with(mContext).placeHolder(R.mipmap.ic_header_default).load(WEApplication.instance.getUrl_prefix_img_file() + item.getHead_photo()).asCircle().into(helper.<ImageView>getView(R.id.ivLogo));
            helper.getView(R.id.ivLogo).setVisibility(View.VISIBLE);
            helper.getView(R.id.tvLogo).setVisibility(View.INVISIBLE);
        }else {
            helper.getView(R.id.ivLogo).setVisibility(View.GONE);
            helper.getView(R.id.tvLogo).setVisibility(View.VISIBLE);
            // A sex value of 2 picks the female badge; null or any other value gets the male one.
            boolean isFamale = item.getSex() != null && item.getSex() == 2;
            TextView tvLogo = helper.<TextView>getView(R.id.tvLogo);
            tvLogo.setBackgroundResource( isFamale ? R.drawable.bg_team_female : R.drawable.bg_team_male);
            String logoTxt = "";
            if (!TextUtils.isEmpty(item.getReal_name())) {
                // The badge shows the last two characters of the name, e.g. "ABCD" gives "CD";
                // names of one or two characters are shown whole, and an empty or null name leaves
                // the badge blank.
                logoTxt = item.getReal_name().length() <= 2 ? item.getReal_name() : item.getReal_name().substring(item.getReal_name().length() -2 );
            }
            tvLogo.setText(logoTxt);
        }

        // An enabled value of 0 marks a disabled account; any other value counts as enabled.
        if(isSearchUser) {
            setForbiddenSearchUser(item.getEnabled() == 0, helper.<ImageView>getView(R.id.ivForbidden), (TextView) helper.getView(R.id.tvLogo));
        }else {
            setForbiddenUser(item.getEnabled() == 0, helper.<ImageView>getView(R.id.ivForbidden), (TextView) helper.getView(R.id.tvLogo), (TextView) helper.getView(R.id.tvName));
        }
    }

    private String appendMyDepart2User(String remoteDepartment) {
        // The fallback applies only when the flag is on and the row has no department; if no user
        // is stored, the empty value is returned unchanged.
        if(mIsAppendDpName && TextUtils.isEmpty(remoteDepartment)) {
            User user = FeigeUtil.getUser(mContext);
            if(user != null) {
                remoteDepartment = user.getShowDepartName();
            }
        }
        return remoteDepartment;
    }

    private void setForbiddenUser(boolean isForbidden, ImageView ivStatus, TextView tvLogo, TextView tvName) {
        setForbiddenSearchUser(isForbidden, ivStatus, tvLogo);
        // The color is set in both branches so a recycled view does not keep a previous row's
        // disabled color.
        tvName.setTextColor(isForbidden ? mContext.getResources().getColor(R.color.team_username_forbidden_color) : mContext.getResources().getColor(R.color.team_username_normal_color));
    }


    private void setForbiddenSearchUser(boolean isForbidden, ImageView ivStatus, TextView tvLogo) {
        ivStatus.setVisibility(isForbidden ? View.VISIBLE : View.GONE);
        // Only the disabled case replaces the badge background; otherwise the sex-based background
        // chosen earlier in bindUser stays, so bindUser must set it first.
        if(isForbidden) {
            tvLogo.setBackgroundResource(R.drawable.bg_team_forbidden);
        }
    }

    // item type = 1
    protected void bindIndicator(BaseViewHolder helper, IndexTeamMembereEntity item) {
        helper.setText(R.id.tvIndicator, item.getIndicatorName());
    }

    // item type = 3
    protected void bindDepartment(BaseViewHolder helper, IndexTeamMembereEntity item) {
        // A missing department shows a blank name and "(0)"; otherwise the count comes from
        // getDepartUserCount, e.g. 12 shows as "(12)".
        if(item.getDepartment() != null) {
            helper.setText(R.id.tvName, item.getDepartment() != null ? item.getDepartment().getName() : "");
            helper.setText(R.id.tvCount, "(" + item.getDepartUserCount() +")");
        }else {
            helper.setText(R.id.tvName, "");
            helper.setText(R.id.tvCount, "(0)");
        }
    }

    // item type = 4
    protected void bindDivider() {
    }

    public boolean isIsAppendDpName() {
        return mIsAppendDpName;
    }

    /**
     * Affects only rows bound after the call.
     */
    public void setIsAppendDpName(boolean isAppendDpName) {
        mIsAppendDpName = isAppendDpName;
    }

}
