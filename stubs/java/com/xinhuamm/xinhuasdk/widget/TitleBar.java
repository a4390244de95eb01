// Stand-in for the maker's SDK (com.xinhuamm.xinhuasdk): only the members this app calls.
package com.xinhuamm.xinhuasdk.widget;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * The title bar of the SDK's title/list bases (their mTitleBar): a centred title, a left button
 * and a right button, each button an optional icon followed by optional text. A button stays
 * hidden until it is set.
 */
public class TitleBar extends RelativeLayout {
    private final TextView mTitle;
    private final LinearLayout mLeftBtn;
    private final ImageView mLeftIcon;
    private final TextView mLeftText;
    private final LinearLayout mRightBtn;
    private final ImageView mRightIcon;
    private final TextView mRightText;

    public TitleBar(Context context) {
        this(context, null);
    }

    public TitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        int height = dp(48);
        setMinimumHeight(height);

        mTitle = new TextView(context);
        mTitle.setId(com.xinhuamm.xinhuasdk.R.id.sdk_title_bar_title);
        mTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        mTitle.setTextColor(Color.parseColor("#333333"));
        mTitle.setSingleLine(true);
        mTitle.setEllipsize(TextUtils.TruncateAt.END);
        mTitle.setGravity(Gravity.CENTER);
        LayoutParams tlp = new LayoutParams(LayoutParams.WRAP_CONTENT, height);
        tlp.addRule(CENTER_IN_PARENT);
        tlp.leftMargin = dp(64);
        tlp.rightMargin = dp(64);
        addView(mTitle, tlp);

        mLeftBtn = new LinearLayout(context);
        mLeftBtn.setId(com.xinhuamm.xinhuasdk.R.id.sdk_title_bar_left);
        mLeftIcon = new ImageView(context);
        mLeftText = new TextView(context);
        buildButton(mLeftBtn, mLeftIcon, mLeftText);
        LayoutParams llp = new LayoutParams(LayoutParams.WRAP_CONTENT, height);
        llp.addRule(ALIGN_PARENT_LEFT);
        llp.addRule(CENTER_VERTICAL);
        addView(mLeftBtn, llp);

        mRightBtn = new LinearLayout(context);
        mRightBtn.setId(com.xinhuamm.xinhuasdk.R.id.sdk_title_bar_right);
        mRightIcon = new ImageView(context);
        mRightText = new TextView(context);
        buildButton(mRightBtn, mRightIcon, mRightText);
        LayoutParams rlp = new LayoutParams(LayoutParams.WRAP_CONTENT, height);
        rlp.addRule(ALIGN_PARENT_RIGHT);
        rlp.addRule(CENTER_VERTICAL);
        addView(mRightBtn, rlp);
    }

    private void buildButton(LinearLayout btn, ImageView icon, TextView text) {
        btn.setOrientation(LinearLayout.HORIZONTAL);
        btn.setGravity(Gravity.CENTER_VERTICAL);
        btn.setPadding(dp(12), 0, dp(12), 0);
        btn.setVisibility(GONE);
        icon.setVisibility(GONE);
        text.setVisibility(GONE);
        text.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        text.setTextColor(Color.parseColor("#333333"));
        btn.addView(icon, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT));
        btn.addView(text, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT));
    }

    private int dp(int v) {
        return Math.round(v * getResources().getDisplayMetrics().density);
    }

    public void setTitle(String title) {
        mTitle.setText(title);
    }

    public void setTitle(int resId) {
        mTitle.setText(resId);
    }

    /** The title's TextView. */
    public TextView getTitle() {
        return mTitle;
    }

    /** Shows the left button with this text (null for none) and icon (0 for none). */
    public void setLeftBtn(String text, int iconRes, View.OnClickListener listener) {
        setButton(mLeftBtn, mLeftIcon, mLeftText, text, iconRes, listener);
    }

    /** Shows the right button with this text resource (0 for none) and icon (0 for none). */
    public void setRightBtn(int textRes, int iconRes, View.OnClickListener listener) {
        setButton(mRightBtn, mRightIcon, mRightText, textRes == 0 ? null : getContext().getString(textRes),
                iconRes, listener);
    }

    public void setRightBtnTextColor(int color) {
        mRightText.setTextColor(color);
    }

    private void setButton(LinearLayout btn, ImageView icon, TextView textView, String text, int iconRes,
                           View.OnClickListener listener) {
        if (iconRes != 0) {
            icon.setImageResource(iconRes);
            icon.setVisibility(VISIBLE);
        } else {
            icon.setVisibility(GONE);
        }
        if (!TextUtils.isEmpty(text)) {
            textView.setText(text);
            textView.setVisibility(VISIBLE);
        } else {
            textView.setVisibility(GONE);
        }
        btn.setOnClickListener(listener);
        btn.setVisibility(iconRes != 0 || !TextUtils.isEmpty(text) ? VISIBLE : GONE);
    }
}
