// Stand-in for the maker's SDK (com.xinhuamm.xinhuasdk): only the members this app calls.
package com.xinhuamm.xinhuasdk.widget;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * The placeholder a list shows instead of its rows. setErrorType picks the state:
 * <ul>
 * <li>{@link #NETWORK_ERROR} 1: the error image and the error message (default: a network error text);</li>
 * <li>{@link #NETWORK_LOADING} 2: a spinner and a "loading" text;</li>
 * <li>{@link #NODATA} 3 and {@link #NODATA_ENABLE_CLICK} 5: "no data": the no-data image (else the
 * error image) and the no-data text (else the error message, else a default text);</li>
 * <li>{@link #HIDE_LAYOUT} 4: the layout is hidden (GONE).</li>
 * </ul>
 * setErrorType makes the layout VISIBLE for types 1, 2, 3 and 5 and GONE for 4. Setting a text or
 * image updates what the current type shows without changing the visibility.
 */
public class EmptyLayout extends LinearLayout {
    public static final int NETWORK_ERROR = 1;
    public static final int NETWORK_LOADING = 2;
    public static final int NODATA = 3;
    public static final int HIDE_LAYOUT = 4;
    public static final int NODATA_ENABLE_CLICK = 5;

    private final ProgressBar mProgress;
    private final ImageView mImage;
    private final TextView mText;

    private int mErrorType = HIDE_LAYOUT;
    private String mErrorMessage;
    private String mNoDataContent;
    private int mErrorImage;
    private int mNoDataImage;

    public EmptyLayout(Context context) {
        this(context, null);
    }

    public EmptyLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        int pad = Math.round(24 * getResources().getDisplayMetrics().density);
        setPadding(pad, pad, pad, pad);
        setClickable(true);

        mProgress = new ProgressBar(context);
        mProgress.setIndeterminate(true);
        addView(mProgress, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));

        mImage = new ImageView(context);
        addView(mImage, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));

        mText = new TextView(context);
        mText.setId(com.xinhuamm.xinhuasdk.R.id.sdk_empty_text);
        mText.setGravity(Gravity.CENTER);
        mText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        mText.setTextColor(Color.parseColor("#999999"));
        LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        lp.topMargin = pad / 2;
        addView(mText, lp);

        render();
        setVisibility(GONE);
    }

    public void setErrorType(int type) {
        mErrorType = type;
        render();
        setVisibility(type == NETWORK_ERROR || type == NETWORK_LOADING || type == NODATA
                || type == NODATA_ENABLE_CLICK ? VISIBLE : GONE);
    }

    public int getErrorType() {
        return mErrorType;
    }

    public void setErrorMessage(String message) {
        mErrorMessage = message;
        render();
    }

    public void setNoDataContent(String content) {
        mNoDataContent = content;
        render();
    }

    public void setErrorImag(int resId) {
        mErrorImage = resId;
        render();
    }

    public void setDrawableNoData(int resId) {
        mNoDataImage = resId;
        render();
    }

    /** The text the current type shows ("" for HIDE_LAYOUT). */
    public CharSequence getShownText() {
        return mText.getText();
    }

    private void render() {
        String text;
        int image;
        switch (mErrorType) {
            case NETWORK_ERROR:
                text = !TextUtils.isEmpty(mErrorMessage) ? mErrorMessage
                        : getContext().getString(com.xinhuamm.xinhuasdk.R.string.sdk_net_error);
                image = mErrorImage;
                show(false, image, text);
                break;
            case NETWORK_LOADING:
                show(true, 0, getContext().getString(com.xinhuamm.xinhuasdk.R.string.sdk_loading));
                break;
            case NODATA:
            case NODATA_ENABLE_CLICK:
                text = !TextUtils.isEmpty(mNoDataContent) ? mNoDataContent
                        : !TextUtils.isEmpty(mErrorMessage) ? mErrorMessage
                        : getContext().getString(com.xinhuamm.xinhuasdk.R.string.sdk_no_data);
                image = mNoDataImage != 0 ? mNoDataImage : mErrorImage;
                show(false, image, text);
                break;
            case HIDE_LAYOUT:
            default:
                show(false, 0, "");
                break;
        }
    }

    private void show(boolean loading, int image, String text) {
        mProgress.setVisibility(loading ? VISIBLE : GONE);
        if (image != 0) {
            mImage.setImageResource(image);
            mImage.setVisibility(VISIBLE);
        } else {
            mImage.setImageDrawable(null);
            mImage.setVisibility(GONE);
        }
        mText.setText(text);
    }
}
