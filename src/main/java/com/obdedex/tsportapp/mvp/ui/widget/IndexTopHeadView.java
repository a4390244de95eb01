/*
 * Home-screen header showing a circular progress value with a percentage label and two optional
 * statistic blocks. setDatas reads an IndexTopDataConfig. A non-negative percent updates the label
 * and the progress view and posts a delayed message, whose handler reveals and rotates the
 * progress view. The statistic strings control what the left and right blocks show. setNeedH and
 * setDelayMills must be called before setDatas to affect the unit suffix and the animation delay.
 */
package com.obdedex.tsportapp.mvp.ui.widget;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.text.style.StyleSpan;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.obdedex.tsportapp.R;
import com.obdedex.tsportapp.mvp.model.entity.IndexTopDataConfig;

import timber.log.Timber;

/**
 * 首页顶部头部视图
 */
public class IndexTopHeadView extends RelativeLayout {
    private Context mContext;
    private static final int START_ANIMATION = 1000;
    private ProgressViewNew progressViewNew;
    private LinearLayout ll_leftPublishLayout;
    private TextView tv_leftPublishTaskNumber;
    private TextView tv_leftPublishTaskeDescribe;
    private LinearLayout ll_rightAverageLayout;
    private TextView tv_rightAverageTime;
    private TextView tv_rightAverageDescribe;
    private LinearLayout ll_completion;
    private TextView tv_completion;
    private View vTopBannerBottom;
    private boolean isNeedH;
    private long delayMills = 0L;

    /**
     * Built without a Looper argument, so messages are handled on the thread that constructs the
     * view; only START_ANIMATION is acted on.
     */
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == START_ANIMATION) {
                // The progress view stays GONE from init until the first animation message
                // arrives.
                progressViewNew.setVisibility(VISIBLE);
                // 加载动画
                Animation operatingAnim = AnimationUtils.loadAnimation(getContext(), R.anim.rotate);
                // 添加匀速转动动画
                LinearInterpolator lin = new LinearInterpolator();
                operatingAnim.setInterpolator(lin);
                operatingAnim.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {
                        Timber.d("");
                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {
                        progressViewNew.setAnimationSuccess(true);
                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {
                    }
                });
                progressViewNew.startAnimation(operatingAnim);
            }
        }
    };


    public IndexTopHeadView(Context context) {
        this(context, null);
    }

    public IndexTopHeadView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public IndexTopHeadView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        init();
    }

    private void init() {
        View view = LayoutInflater.from(mContext).inflate(R.layout.index_top_view, this, true);
        progressViewNew = (ProgressViewNew) view.findViewById(R.id.pv_circlePorgress);

        ll_leftPublishLayout = (LinearLayout) view.findViewById(R.id.ll_leftPublishTaskNumber);
        tv_leftPublishTaskNumber = (TextView) view.findViewById(R.id.tv_leftPublishTaskNumber);
        tv_leftPublishTaskeDescribe = (TextView) view.findViewById(R.id.tv_leftPublishTaskeDescribe);
        ll_rightAverageLayout = (LinearLayout) view.findViewById(R.id.ll_rightAverageTime);
        tv_rightAverageTime = (TextView) view.findViewById(R.id.tv_rightAverageTime);
        tv_rightAverageDescribe = (TextView) view.findViewById(R.id.tv_rightAverageDescribe);
        ll_completion = (LinearLayout) view.findViewById(R.id.ll_completion);
        tv_completion = (TextView) view.findViewById(R.id.tv_completion);
        vTopBannerBottom = view.findViewById(R.id.vTopBannerBottom);
        // Both blocks start INVISIBLE rather than GONE, so they keep their space in the layout
        // before data arrives.
        ll_leftPublishLayout.setVisibility(View.INVISIBLE);
        ll_rightAverageLayout.setVisibility(View.INVISIBLE);
        progressViewNew.setVisibility(View.GONE);
    }

    public void setDatas(IndexTopDataConfig indexTopDataConfig) {
        if (indexTopDataConfig == null) {
            return;
        }
        // A negative percent skips the circle entirely, leaving the previous progress, label and
        // animation as they were.
        float circleValue = indexTopDataConfig.getPercentValue();
        if (circleValue >= 0) {
            setCircleProgress(circleValue);
        }
        String leftStatistic = indexTopDataConfig.getLeftStatistic();
        String leftDescribe = indexTopDataConfig.getLeftDescribe();
        String rightStatistic = indexTopDataConfig.getRightStatistic();
        String rightDescribe = indexTopDataConfig.getRightDescribe();

        // A block is hidden only when both of its strings are empty; an empty string leaves the
        // previous text in its TextView rather than clearing it.
        if (TextUtils.isEmpty(leftStatistic) && TextUtils.isEmpty(leftDescribe)) {
            ll_leftPublishLayout.setVisibility(View.INVISIBLE);
        } else {
            ll_leftPublishLayout.setVisibility(View.VISIBLE);
            if (!TextUtils.isEmpty(leftStatistic)) {
                tv_leftPublishTaskNumber.setText(leftStatistic);
            }
            if (!TextUtils.isEmpty(leftDescribe)) {
                tv_leftPublishTaskeDescribe.setText(leftDescribe);
            }
        }

        if (TextUtils.isEmpty(rightStatistic) && TextUtils.isEmpty(rightDescribe)) {
            ll_rightAverageLayout.setVisibility(View.INVISIBLE);
        } else {
            ll_rightAverageLayout.setVisibility(View.VISIBLE);
            if (!TextUtils.isEmpty(rightStatistic)) {
                tv_rightAverageTime.setText(generateSignSpannableText(rightStatistic, indexTopDataConfig.isShowRightUnit()));
            }
            if (!TextUtils.isEmpty(rightDescribe)) {
                tv_rightAverageDescribe.setText(rightDescribe);
            }
        }
    }

    @TargetApi(Build.VERSION_CODES.ECLAIR)
    private void setCircleProgress(float currentProgress) {
        ll_completion.setVisibility(VISIBLE);
        progressViewNew.setCurrentCount(currentProgress);
        // The value is truncated, not rounded, so 72.8 shows as "72%", and only the "%" sign is
        // sized to 20 dp.
        String textProgres = (int) currentProgress + "%";
        SpannableString spannableString = new SpannableString(textProgres);
        spannableString.setSpan(new AbsoluteSizeSpan(20, true), textProgres.length() - 1, textProgres.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tv_completion.setText(spannableString);


        // Each call posts another message, so every setDatas with a non-negative percent starts
        // the rotation again; even with the default delay of 0 it runs later, from the handler's
        // queue.
        mHandler.sendEmptyMessageDelayed(START_ANIMATION, delayMills);
    }

    /**
     * Styles only the last character of the result. With isNeedH set and the unit on, "3.5"
     * becomes "3.5 h", with the "h" at 0.4 times size, the given colour and normal style. With the
     * unit off, the styled character is a trailing space. When isNeedH is false the text is
     * returned as is, and empty or null text gives "".
     */
    private CharSequence generateSignSpannableText(String text, boolean isShowRightUnit) {
        CharSequence sequence;
        if (!TextUtils.isEmpty(text) && isNeedH) {
            String showText;
            if (isShowRightUnit) {
                showText = text + " h";
            } else {
                showText = text + "  ";
            }
            sequence = new SpannableString(showText);
            final SpannableString ss = (SpannableString) sequence;
            ss.setSpan(new RelativeSizeSpan(0.4f), showText.length() - 1, showText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            ss.setSpan(new ForegroundColorSpan(Color.parseColor("#66FFFFFF")), showText.length() - 1, showText.length(), 0);
            ss.setSpan(new StyleSpan(android.graphics.Typeface.NORMAL), showText.length() - 1, showText.length(), 0);
        } else {
            sequence = TextUtils.isEmpty(text) ? "" : text;
        }
        return sequence;
    }

    public boolean isNeedH() {
        return isNeedH;
    }

    public void setNeedH(boolean needH) {
        isNeedH = needH;
    }

    public long getDelayMills() {
        return delayMills;
    }

    public void setDelayMills(long delayMills) {
        this.delayMills = delayMills;
    }

    /**
     * Shows or hides the spacer below the top banner; init leaves it as inflated.
     */
    public void setTopBannerBottomVisible() {
        vTopBannerBottom.setVisibility(VISIBLE);
    }

    public void setTopBannerBottomGone() {
        vTopBannerBottom.setVisibility(GONE);
    }
}
