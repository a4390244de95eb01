/*
 * Plays one video in a JZVideoPlayerStandard with a preview image. newInstance stores the video
 * and image URLs as arguments, and initBundle reads them back before initData gives them to the
 * player and to the image loader. Back presses go to the player first, and pausing releases all
 * players.
 */
package com.obdedex.tsportapp.mvp.ui.task.fragment;

import android.os.Bundle;

import butterknife.BindView;

import cn.jzvd.JZVideoPlayerStandard;

import com.obdedex.tsportapp.R;
import com.xinhuamm.xinhuasdk.base.fragment.HBaseFragment;
import com.xinhuamm.xinhuasdk.di.component.AppComponent;
import com.xinhuamm.xinhuasdk.imageloader.loader.ImageLoader;

/**
 * 视频播放Fragment
 */
public class VideoPlayFragment extends HBaseFragment {

    @BindView(R.id.jcVideoPlayerStandard)
    JZVideoPlayerStandard jcVideoPlayerStandard;


    private String mVideoUrl;
    private String picUrl; // 视频截图

    public static VideoPlayFragment newInstance(String videoUrl, String picUrl) {
        VideoPlayFragment fragment = new VideoPlayFragment();
        Bundle bundle = new Bundle();
        bundle.putString("videoUrl", videoUrl);
        bundle.putString("picUrl", picUrl);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void initBundle(Bundle bundle) {
        // Without a bundle both URLs stay null and are still passed on to the player and loader.
        if (bundle != null) {
            mVideoUrl = bundle.getString("videoUrl");
            picUrl = bundle.getString("picUrl");
        }
        // The fields are read before the base handling runs, so they are set before initData uses
        // them.
        super.initBundle(bundle);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_video_play;
    }

    @Override
    public void setupFragmentComponent(AppComponent appComponent) {

    }

    @Override
    public void setData(Object data) {

    }


    @Override
    protected void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        jcVideoPlayerStandard.setUp(mVideoUrl, 0, "");
        // The image is loaded into the player's own thumbnail view, so it shows until playback
        // starts.
        ImageLoader.with(mContext).load(picUrl).into(jcVideoPlayerStandard.thumbImageView);
    }

    @Override
    public boolean onBackPressed() {
        // If the player consumes the back press, the fragment reports it handled; otherwise the
        // base class decides.
        if(JZVideoPlayerStandard.backPress()){
            return true;
        }
        return super.onBackPressed();
    }

    @Override
    public void onPause() {
        super.onPause();
        // releaseAllVideos is static and stops every JZ player, not only this fragment's one.
        JZVideoPlayerStandard.releaseAllVideos();
    }

}
