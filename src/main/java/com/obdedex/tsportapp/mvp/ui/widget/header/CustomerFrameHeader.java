/*
 * Builds a pull-to-refresh header in code, with no layout file: a horizontal, centred row holding
 * an indeterminate spinner that starts hidden and a text label that starts on the pull text. The
 * refresh layout drives it only through the overridden callbacks, and each callback sets both
 * children. onPulling hides the spinner and picks the pull or release text, onRefreshStart shows
 * the spinner, and onRefreshFinish hides it again with the success or failure text. The two colour
 * setters only restyle the header and can be called at any time.
 */
package com.obdedex.tsportapp.mvp.ui.widget.header;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

/**
 * The app's pull-to-refresh header: a spinner and a line of text that follows the pull
 * (下拉刷新 / 松开刷新 / 正在刷新 / 刷新完成). Its background (setPrimaryColor) and text colour
 * (setHeaderTextColor) match the page it sits on.
 */
public class CustomerFrameHeader extends LinearLayout implements RefreshHeader {

    public static final String TEXT_PULLING = "下拉刷新";
    public static final String TEXT_RELEASE = "松开刷新";
    public static final String TEXT_REFRESHING = "正在刷新...";
    public static final String TEXT_FINISH = "刷新完成";
    public static final String TEXT_FAILED = "刷新失败";

    private final ProgressBar mProgressView;
    private final TextView mTitleText;

    public CustomerFrameHeader(Context context) {
        this(context, null);
    }

    public CustomerFrameHeader(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = context.getResources().getDisplayMetrics().density;
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
        // The header is at least 60dp tall; at density 3 that is 180px.
        setMinimumHeight((int) (60 * density));

        int spinnerSize = (int) (20 * density);
        mProgressView = new ProgressBar(context);
        mProgressView.setIndeterminate(true);
        // The spinner takes no space until a refresh starts, so while pulling the label alone is
        // centred.
        mProgressView.setVisibility(View.GONE);
        LayoutParams spinnerParams = new LayoutParams(spinnerSize, spinnerSize);
        spinnerParams.rightMargin = (int) (8 * density);
        addView(mProgressView, spinnerParams);

        mTitleText = new TextView(context);
        // This grey stays until setHeaderTextColor replaces it; the state callbacks change only
        // the text, never the colour.
        mTitleText.setTextColor(Color.parseColor("#999999"));
        mTitleText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        mTitleText.setText(TEXT_PULLING);
        addView(mTitleText, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    /**
     * Background colour of the header.
     */
    public void setPrimaryColor(int color) {
        setBackgroundColor(color);
    }

    public void setHeaderTextColor(int color) {
        mTitleText.setTextColor(color);
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public void onPulling(float percent) {
        mProgressView.setVisibility(View.GONE);
        // A percent of 1 or more means the pull has passed the trigger height, so 0.8 shows the
        // pull text and 1.2 shows the release text. The spinner is hidden here too, in case a new
        // pull follows an earlier refresh.
        mTitleText.setText(percent >= 1f ? TEXT_RELEASE : TEXT_PULLING);
    }

    @Override
    public void onRefreshStart(RefreshLayout layout) {
        mProgressView.setVisibility(View.VISIBLE);
        mTitleText.setText(TEXT_REFRESHING);
    }

    @Override
    public void onRefreshFinish(RefreshLayout layout, boolean success) {
        mProgressView.setVisibility(View.GONE);
        // A false success shows TEXT_FAILED; the spinner is hidden either way.
        mTitleText.setText(success ? TEXT_FINISH : TEXT_FAILED);
    }
}
