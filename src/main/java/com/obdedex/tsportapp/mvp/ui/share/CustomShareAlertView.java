package com.obdedex.tsportapp.mvp.ui.share;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.obdedex.tsportapp.R;

/**
 * 分享面板
 * <p>
 * The share sheet ShareUtils shows at the bottom of the screen: the targets 微信好友 (tvWeiFriend),
 * 朋友圈 (tvWeiCircle), QQ (tvQQ), QQ空间 (tvQZone), 新浪微博 (tvSina), 复制链接 (tvCopyLink)
 * and 取消 (tvCancel), inside the root rlRoot. ShareUtils finds them by these ids and sets
 * their clicks.
 */
public class CustomShareAlertView extends Dialog {

    private final Context mContext;

    public CustomShareAlertView(Context context) {
        super(context, R.style.user_default_dialog);
        this.mContext = context;
        initView();
    }

    private int dp(float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                mContext.getResources().getDisplayMetrics());
    }

    private void initView() {
        RelativeLayout rlRoot = new RelativeLayout(mContext);
        rlRoot.setId(R.id.rlRoot);

        LinearLayout panel = new LinearLayout(mContext);
        panel.setOrientation(LinearLayout.VERTICAL);
        panel.setBackgroundColor(Color.WHITE);
        // The panel takes its own clicks, so a tap on it does not reach rlRoot (which closes).
        panel.setClickable(true);
        RelativeLayout.LayoutParams panelParams = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        panelParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        rlRoot.addView(panel, panelParams);

        TextView tvTitle = new TextView(mContext);
        tvTitle.setText("分享到");
        tvTitle.setGravity(Gravity.CENTER);
        tvTitle.setTextColor(Color.parseColor("#999999"));
        tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        panel.addView(tvTitle, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp(44)));

        LinearLayout rowOne = createRow();
        rowOne.addView(createTarget(R.id.tvWeiFriend, "微信好友"), targetParams());
        rowOne.addView(createTarget(R.id.tvWeiCircle, "朋友圈"), targetParams());
        rowOne.addView(createTarget(R.id.tvQQ, "QQ"), targetParams());
        panel.addView(rowOne);
        LinearLayout rowTwo = createRow();
        rowTwo.addView(createTarget(R.id.tvQZone, "QQ空间"), targetParams());
        rowTwo.addView(createTarget(R.id.tvSina, "新浪微博"), targetParams());
        rowTwo.addView(createTarget(R.id.tvCopyLink, "复制链接"), targetParams());
        panel.addView(rowTwo);

        View line = new View(mContext);
        line.setBackgroundColor(Color.parseColor("#E5E5E5"));
        LinearLayout.LayoutParams lineParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1);
        lineParams.topMargin = dp(10);
        panel.addView(line, lineParams);

        TextView tvCancel = new TextView(mContext);
        tvCancel.setId(R.id.tvCancel);
        tvCancel.setText("取消");
        tvCancel.setGravity(Gravity.CENTER);
        tvCancel.setTextColor(Color.parseColor("#333333"));
        tvCancel.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        panel.addView(tvCancel, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp(48)));

        setContentView(rlRoot);
    }

    private LinearLayout createRow() {
        LinearLayout row = new LinearLayout(mContext);
        row.setOrientation(LinearLayout.HORIZONTAL);
        row.setPadding(dp(10), dp(6), dp(10), dp(6));
        return row;
    }

    private LinearLayout.LayoutParams targetParams() {
        return new LinearLayout.LayoutParams(0, dp(56), 1);
    }

    private TextView createTarget(int id, String text) {
        TextView target = new TextView(mContext);
        target.setId(id);
        target.setText(text);
        target.setGravity(Gravity.CENTER);
        target.setTextColor(Color.parseColor("#333333"));
        target.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        return target;
    }
}
