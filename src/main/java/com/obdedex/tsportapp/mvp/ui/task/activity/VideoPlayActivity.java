/*
 * Plays a video through a VideoPlayFragment at the route /task/video_look and, for remote videos,
 * offers saving the file to the device. initBundle reads the video url, poster url and local flag.
 * initData hands them to the fragment and stores the url as the tag of the more button. Tapping
 * that button builds a bottom popup whose save action checks or requests storage permission before
 * downloading. The download shows progress in a dialog and registers the finished file with the
 * gallery; its subscription sits in a CompositeDisposable that onDestroy disposes.
 */
package com.obdedex.tsportapp.mvp.ui.task.activity;

import android.Manifest;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.obdedex.tsportapp.R;
import com.obdedex.tsportapp.mvp.tools.DensityUtil;
import com.obdedex.tsportapp.mvp.tools.VideoFileUtil;
import com.obdedex.tsportapp.mvp.tools.WebFileUtil;
import com.obdedex.tsportapp.mvp.ui.task.fragment.VideoPlayFragment;
import com.obdedex.tsportapp.mvp.ui.widget.dialog.UpdateDialog;
import com.xinhuamm.xinhuasdk.base.activity.HBaseActivity;
import com.xinhuamm.xinhuasdk.di.component.AppComponent;
import com.xinhuamm.xinhuasdk.utils.HToast;
import com.zyyoona7.lib.EasyPopup;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

import java.io.File;

import zlc.season.rxdownload2.RxDownload;
import zlc.season.rxdownload2.entity.DownloadStatus;

@Route(path = "/task/video_look")
public class VideoPlayActivity extends HBaseActivity {

    @BindView(R.id.ivLeft)
    ImageView ivLeft;
    @BindView(R.id.ivMore)
    ImageView ivMore;
    /**
     * Created lazily by initVideoPercentDig and reused for every download; the download callbacks
     * touch it after saveVideo has created it.
     */
    UpdateDialog mProgressDialog;
    /**
     * Built on the first more-tap with a non-empty url and then reused; its button listeners are
     * rebound on every such tap with the current url.
     */
    EasyPopup mSavePopup;
    /**
     * Starts empty, so without a launch bundle the more button's tag is an empty string and a tap
     * only shows the empty-address toast.
     */
    String mVideoUrl = "";
    String picUrl = "";
    /**
     * True for a file already on the device: its path is not prefixed and the more button is
     * hidden, so no save is offered.
     */
    boolean mLocalVideo = false;
    /**
     * Holds download subscriptions so onDestroy can stop them all in one call.
     */
    private final CompositeDisposable mDownloadDisposables = new CompositeDisposable();

    @Override
    protected int getContentView() {
        return R.layout.activity_video_play;
    }

    @Override
    public void setupActivityComponent(AppComponent appComponent) {

    }

    @Override
    public boolean initBundle(Bundle bundle) {
        if (bundle != null) {
            mLocalVideo = bundle.getBoolean("localVideo");
            mVideoUrl = bundle.getString("videoUrl");
            // Only remote urls get the web prefix, while local paths are used as given; the poster
            // url is prefixed in both cases.
            if (!mLocalVideo) {
                mVideoUrl = WebFileUtil.addFilePrefix(mVideoUrl);
            }
            picUrl = WebFileUtil.addFilePrefix(bundle.getString("picUrl"));
        }

        return super.initBundle(bundle);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        mFragment = findFragment(VideoPlayFragment.class.getName());
        if (mFragment == null) {
            addFragment(R.id.fragment_video, VideoPlayFragment.newInstance(mVideoUrl, picUrl),
                    VideoPlayFragment.class.getName());
        }
        // The url travels through the view tag to onViewClicked, which reads it back with
        // toString.
        ivMore.setTag(mVideoUrl);
        if (mLocalVideo) {
            ivMore.setVisibility(View.GONE);
        }

    }

    @OnClick({R.id.ivLeft, R.id.ivMore})
    void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ivLeft:
                onBackPressed();
                break;
            case R.id.ivMore:
                if (view.getTag() != null) {
                    String url = view.getTag().toString();
                    onMoreClick(url);
                    // the popup is only created for a non-empty url
                    if (mSavePopup != null) {
                        mSavePopup.showAtLocation(view, Gravity.BOTTOM, 0, 0);
                    }
                }
                break;
        }
    }

    private void onMoreClick(String url) {
        // An empty url returns before the popup is built, so on a first tap mSavePopup stays null
        // and onViewClicked skips showing it.
        if (TextUtils.isEmpty(url)) {
            HToast.showShort("视频地址为空");
            return;
        }
        initSavePictureEasyPopup(url);
    }

    private void initSavePictureEasyPopup(String url) {
        // The popup view is inflated once; later calls only replace the click listeners, so the
        // save button always captures the latest url.
        if (mSavePopup == null) {
            mSavePopup = new EasyPopup(this)
                    .setContentView(R.layout.popup_save_picture)
                    .setWidth(DensityUtil.getScreenWidth(this))
                    //是否允许点击PopupWindow之外的地方消失
                    .setFocusAndOutsideEnable(true)
                    //允许背景变暗
                    .setBackgroundDimEnable(true)
                    //pop进入退出动画
                    .setAnimationStyle(R.style.bottom_in_anim)
                    .createPopup();
        }
        TextView tvSave = (TextView) mSavePopup.getView(R.id.tvSavePicture);
        tvSave.setText("保存视频");
        TextView tvCancel = (TextView) mSavePopup.getView(R.id.tvCancel);
        tvSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // If permission is already granted the download starts at once; otherwise the
                // request result decides, and a denial only shows a toast. The popup is dismissed
                // right after either path without waiting for the user's answer.
                RxPermissions rxp = new RxPermissions(VideoPlayActivity.this);
                if (rxp.isGranted(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                    saveVideo(url);
                } else {
                    rxp.request(Manifest.permission.WRITE_EXTERNAL_STORAGE).subscribe(new Observer<Boolean>() {
                        @Override
                        public void onSubscribe(Disposable d) {

                        }

                        @Override
                        public void onNext(Boolean aBoolean) {
                            if (!aBoolean) {
                                HToast.showShort("读取内存卡权限被拒绝");
                            } else {
                                saveVideo(url);
                            }
                        }

                        @Override
                        public void onError(Throwable e) {

                        }

                        @Override
                        public void onComplete() {

                        }
                    });
                }
                mSavePopup.dismiss();
            }
        });
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mSavePopup.dismiss();
            }
        });
    }

    private void saveVideo(String url) {
        initVideoPercentDig();
        // Files go into the public Pictures directory, created here if missing. The name is
        // whatever follows the last slash, so ".../v/clip.mp4" gives clip.mp4, and a url with no
        // slash keeps its whole text because lastIndexOf returns -1.
        String fileDir = Environment.getExternalStoragePublicDirectory(
                Environment.DIRECTORY_PICTURES).getAbsolutePath();
        if (!new File(fileDir).exists()) {
            new File(fileDir).mkdirs();
        }
        // savePath is built from the same directory and name passed to the download, so onComplete
        // can check for the finished file.
        final String savePath = fileDir + "/" + url.substring(url.lastIndexOf("/") + 1);
        // The download runs on the io scheduler and reports on the main thread, where the dialog
        // and toasts are touched; the subscription is kept in mDownloadDisposables for disposal.
        mDownloadDisposables.add(RxDownload.getInstance(this).download(url, url.substring(url.lastIndexOf("/") + 1),
                Environment.getExternalStoragePublicDirectory(
                        Environment.DIRECTORY_PICTURES).getAbsolutePath()).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableObserver<DownloadStatus>() {
                    @Override
                    public void onNext(DownloadStatus downloadStatus) {

                        // Each progress event updates the bar and calls show, so the dialog first
                        // appears with the first status; the percent is narrowed to int for
                        // setProgressBar.
                        if (downloadStatus != null && mProgressDialog != null) {
                            mProgressDialog.setProgressBar((int) downloadStatus.getPercentNumber());
                            mProgressDialog.show();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        HToast.showShort("下载出错!");
                        mProgressDialog.dismiss();
                    }

                    @Override
                    public void onComplete() {
                        HToast.showShort("视频已保存到" + Environment.getExternalStoragePublicDirectory(
                                Environment.DIRECTORY_PICTURES).getAbsolutePath() + "路径");
                        mProgressDialog.dismiss();
                        // Only a file actually present at savePath is handed to VideoFileUtil to
                        // be added to the device's video album.
                        if (new File(savePath).exists()) {
                            VideoFileUtil.insertVideo2Ablumn(VideoPlayActivity.this, new File(savePath));
                        }
                    }
                }));

    }

    @Override
    protected void onDestroy() {
        // Disposing cancels any running download subscription before the activity goes away; a
        // disposed CompositeDisposable also disposes anything added to it later.
        mDownloadDisposables.dispose();
        super.onDestroy();
    }

    private void initVideoPercentDig() {
        // One dialog is reused across downloads, and its settings are reapplied each time. It is
        // made non-cancelable and its confirm button is hidden, leaving the dismiss calls in
        // onError and onComplete to close it.
        if (mProgressDialog == null) {
            mProgressDialog = new UpdateDialog(this);
        }
        mProgressDialog.setTvTitle("下载进度");
        mProgressDialog.setCanceledOnTouchOutside(false);
        mProgressDialog.setCancelable(false);
        mProgressDialog.setSureBtnVisiable(View.GONE);
    }
}
