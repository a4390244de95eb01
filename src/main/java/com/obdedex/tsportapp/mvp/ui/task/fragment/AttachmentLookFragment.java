/*
 * Full-screen viewer that pages through a list of image URLs with zoomable PhotoViews. A caller
 * sets the URLs, the start position and the enabled flag through the setters; initData then sets
 * up the pager and jumps to the start position. Remote URLs show a loading spinner until the image
 * loader reports success or failure, and when enabled is 0 every page shows an extra overlay
 * image.
 */
package com.obdedex.tsportapp.mvp.ui.task.fragment;

import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;

import com.github.ybq.android.spinkit.SpinKitView;
import com.obdedex.tsportapp.R;
import com.obdedex.tsportapp.mvp.ui.widget.PhotoViewPager;
import com.xinhuamm.xinhuasdk.base.fragment.HBaseFragment;
import com.xinhuamm.xinhuasdk.di.component.AppComponent;
import com.xinhuamm.xinhuasdk.imageloader.config.SingleConfig;
import com.xinhuamm.xinhuasdk.imageloader.loader.ImageLoader;

import java.util.ArrayList;
import java.util.List;

import uk.co.senab.photoview.PhotoView;

public class AttachmentLookFragment extends HBaseFragment {

    public static AttachmentLookFragment newInstance() {
        AttachmentLookFragment fragment = new AttachmentLookFragment();
        return fragment;
    }

    /**
     * Replaces the whole list with this single URL.
     */
    public void setPicUrl(String picUrl) {
        if (mPicUrls == null) {
            mPicUrls = new ArrayList<>();
        }
        mPicUrls.clear();
        mPicUrls.add(picUrl);
    }

    public void setPicUrls(List<String> picUrls) {
        if (mPicUrls == null) {
            mPicUrls = new ArrayList<>();
        }
        mPicUrls.clear();
        mPicUrls.addAll(picUrls);
    }

    /**
     * Read only once, in initData, so it must be set before the fragment's data is initialised to
     * take effect.
     */
    public void setCurrentPos(int position) {
        currentPos = position;
    }

    /**
     * Read each time a page is built, so it affects pages created after the call.
     */
    public void setEnabled(int enabled) {
        this.enabled = enabled;
    }

    @BindView(R.id.viewPage)
    PhotoViewPager viewPage;
    private List<String> mPicUrls = new ArrayList<>();
    private int currentPos = 0;
    private int enabled = 1;//1:有效 0：无效


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_attachment_look;
    }

    @Override
    public void setupFragmentComponent(AppComponent appComponent) {

    }

    @Override
    public void setData(Object data) {

    }


    @Override
    protected void initWidget(Bundle savedInstanceState) {
        super.initWidget(savedInstanceState);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);

        // Converts 15 density-independent pixels to pixels; at density 2.0 the gap between pages
        // is 30 px.
        int pageMargin = (int) (15 * getResources().getDisplayMetrics().density);
        viewPage.setPageMargin(pageMargin);

        viewPage.setAdapter(new PagerAdapter() {

            @Override
            public int getCount() {
                // getCount reads the list live, so the number of pages always follows its current
                // size.
                return mPicUrls != null ? mPicUrls.size() : 0;
            }

            @Override
            public boolean isViewFromObject(View view, Object o) {
                return view == o;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                View view;
                view = LayoutInflater.from(mContext).inflate(R.layout.item_photo_view, null);

                PhotoView mPhotoView = view.findViewById(R.id.photoView);
                ImageView iv_useless_flag = view.findViewById(R.id.iv_useless_flag);
                SpinKitView spinKitView = view.findViewById(R.id.spinKitView);


                // The lower-casing makes the test case-insensitive, so both http and https URLs
                // take this branch; every other string is loaded without a spinner and with a
                // different error image.
                if (mPicUrls.get(position).toLowerCase().startsWith("http")) {
                    spinKitView.setVisibility(View.VISIBLE);
                    ImageLoader.with(mContext).
                            url(mPicUrls.get(position)).
                            listener(new SingleConfig.RequestListener() {
                                @Override
                                public void onSuccess() {
                                    // The spinner is hidden on both outcomes, so it never stays
                                    // visible after the load finishes.
                                    spinKitView.setVisibility(View.GONE);
                                }

                                @Override
                                public void onFail() {
                                    spinKitView.setVisibility(View.GONE);
                                }
                            }).
                            scale(2).
                            error(R.mipmap.ic_auto_load_failed).
                            into(mPhotoView);
                } else {
                    ImageLoader.with(mContext).
                            url(mPicUrls.get(position)).
                            scale(2).
                            error(R.mipmap.ic_load_failed_big).
                            into(mPhotoView);
                }

                // The inflated page is returned as the key object, which is why isViewFromObject
                // compares by identity and destroyItem can cast it back to View.
                container.addView(view);

                if (enabled == 0) {
                    iv_useless_flag.setVisibility(View.VISIBLE);
                } else {
                    iv_useless_flag.setVisibility(View.GONE);
                }

                return view;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });

        // Called after the adapter is set, so the pager already has pages to move to.
        viewPage.setCurrentItem(currentPos);
    }


}
