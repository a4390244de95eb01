/*
 * Wraps a ConvenientBanner carousel together with a background view and a bottom spacer, all taken
 * from an inflated layout. init turns off automatic page turning and sets the page indicator.
 * setConvenientBanner then either hides the whole view on empty data or sets the indicator, spacer
 * and pages for the list. After empty data the background stays hidden until showBg is called.
 */
package com.obdedex.tsportapp.mvp.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import com.obdedex.tsportapp.R;
import com.obdedex.tsportapp.mvp.ui.main.fragment.BannerTestBean;
import com.obdedex.tsportapp.mvp.ui.widget.fgbanner.CBViewHolderCreator;
import com.obdedex.tsportapp.mvp.ui.widget.fgbanner.CarouselHolderView;
import com.obdedex.tsportapp.mvp.ui.widget.fgbanner.ConvenientBanner;

import java.util.List;

/**
 * 首页banner轮播包装类
 */
public class IndexTopBannerView extends RelativeLayout {

    private Context mContext;

    private ConvenientBanner convenientHeadBanner;
    private View bg_banner;
    private View vBannerBottomEmpty;

    public IndexTopBannerView(Context context) {
        this(context, null);
    }

    public IndexTopBannerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public IndexTopBannerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        init();
    }

    private void init() {
        View view = LayoutInflater.from(mContext).inflate(R.layout.index_top_banner, this, true);
        convenientHeadBanner = (ConvenientBanner) view.findViewById(R.id.cb_completionBanner);
        bg_banner = view.findViewById(R.id.bg_banner);
        vBannerBottomEmpty = view.findViewById(R.id.vBannerBottomEmpty);
        //设置轮播非自动切换
        convenientHeadBanner.stopTurning();
        //设置指示器
        convenientHeadBanner.setPageIndicator(new int[]{R.mipmap.rectangle_dark, R.mipmap.rectangle_light});
        convenientHeadBanner.setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.CENTER_HORIZONTAL);
    }

    public void setConvenientBanner(List<BannerTestBean> datas) {
        // Null or empty data hides the view and its background. Non-empty data sets this view back
        // to VISIBLE.
        if (datas == null || datas.size() <= 0) {
            setVisibility(GONE);
            bg_banner.setVisibility(GONE);
            return;
        }
        setVisibility(VISIBLE);
        // A single page hides the indicator dots and the bottom spacer, while more pages show
        // both; looping is off in both cases.
        if (datas.size() == 1) {
            convenientHeadBanner.setPointViewVisible(false);
            convenientHeadBanner.setCanLoop(false);
            vBannerBottomEmpty.setVisibility(View.GONE);
        } else {
            convenientHeadBanner.setPointViewVisible(true);
            convenientHeadBanner.setCanLoop(false);
            vBannerBottomEmpty.setVisibility(View.VISIBLE);
        }
        // The whole list is handed to the banner, with each page shown through a
        // CarouselHolderView from this creator.
        convenientHeadBanner.setPages(new CBViewHolderCreator<CarouselHolderView>() {
            @Override
            public CarouselHolderView createHolder() {
                return new CarouselHolderView();
            }
        }, datas);
    }

    /**
     * This is the only place the background is made visible, because setConvenientBanner never
     * shows it.
     */
    public void showBg() {
        bg_banner.setVisibility(View.VISIBLE);
    }
}
