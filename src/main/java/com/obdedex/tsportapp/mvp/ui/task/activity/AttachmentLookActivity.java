/*
 * Shows one or more attachment images through an AttachmentLookFragment that is set up from intent
 * extras. When both the url and isShowSave extras are present, a bottom popup offers to save that
 * url's image to the shared Pictures folder. Saving first asks for write-storage permission
 * through RxPermissions. If it is granted, a DownLoadImageThread fetches the image through Glide's
 * download cache on a background thread, copies it to a timestamped file, registers it with the
 * media store and scanner, and reports back through a callback whose toasts are posted to the UI
 * thread. The popup is built in initWidget, so it exists before initData wires the toolbar button
 * to it.
 */
package com.obdedex.tsportapp.mvp.ui.task.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.FutureTarget;
import com.bumptech.glide.request.target.Target;
import com.luck.picture.lib.tools.ScreenUtils;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.obdedex.tsportapp.R;
import com.obdedex.tsportapp.mvp.tools.ToolBarUtils;
import com.obdedex.tsportapp.mvp.tools.downloadimage.DownLoadImageCallBack;
import com.obdedex.tsportapp.mvp.ui.task.fragment.AttachmentLookFragment;
import com.xinhuamm.xinhuasdk.base.activity.HBaseActivity;
import com.xinhuamm.xinhuasdk.di.component.AppComponent;
import com.xinhuamm.xinhuasdk.utils.HToast;
import com.zyyoona7.lib.EasyPopup;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.ref.WeakReference;

/**
 * @description: 查看图片
 */
@Route(path = "/task/pic_look")
public class AttachmentLookActivity extends HBaseActivity {


    /**
     * Default popup width, used only until initWidget replaces it with the measured screen width;
     * initSavePictureEasyPopup reads it, so the measurement must happen first.
     */
    private int screenWidth = 720;
    private EasyPopup savePictureEasyPopup;
    /**
     * Single image url from the url extra; stays empty when the extra is absent, and is what the
     * save action downloads.
     */
    private String url = "";
    /**
     * Subfolder created under the public Pictures directory for saved images; it is passed to the
     * thread as fileName, where it names the directory before that field is reused for the file
     * name.
     */
    private String fileDirName = "飞鸽";
    @BindView(R.id.toolbar)
    Toolbar mToolBar;
    @BindView(R.id.iv_right)
    ImageView ivRight;
    @Override
    protected int getContentView() {
        return R.layout.activity_attachment_look;
    }

    @Override
    protected void initWidget(Bundle savedInstanceState) {
        super.initWidget(savedInstanceState);
        setSupportActionBar(mToolBar);
        setTitle("查看附件");
        ToolBarUtils.setToolBar(this, mToolBar, R.mipmap.ic_back);
        // Must run before initSavePictureEasyPopup, which sizes the popup to this width.
        screenWidth = ScreenUtils.getScreenWidth(this);
        initSavePictureEasyPopup();
    }



    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // Reuses a fragment already registered under the class-name tag instead of adding a second
        // one.
        mFragment= findFragment(AttachmentLookFragment.class.getName());
        if(mFragment==null){
            addFragment(R.id.fragment_attachment, AttachmentLookFragment.newInstance(),
                    AttachmentLookFragment.class.getName());
        }
        // Each extra is applied on its own, so a caller may pass a single url, a urls list, or
        // both; the save menu can only appear when url is present, because isShowSave is checked
        // inside this branch.
        if (getIntent().hasExtra("url")){
            this.url = getIntent().getStringExtra("url");
            ((AttachmentLookFragment)mFragment).setPicUrl(getIntent().getStringExtra("url"));
            if (getIntent().hasExtra("isShowSave")){
                // Unless isShowSave is passed, the right toolbar icon keeps its layout default and
                // gets no click handler.
                ivRight.setImageResource(R.mipmap.ic_more_gray);
                //显示保存图片的菜单
                ivRight.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Anchors the popup to the bottom of the window with no offset.
                        savePictureEasyPopup.showAtLocation(view, Gravity.BOTTOM, 0, 0);
                    }
                });
            }
        }

        if (getIntent().hasExtra("urls")){
            ((AttachmentLookFragment)mFragment).setPicUrls(getIntent().getStringArrayListExtra("urls"));
        }
        // An empty title extra keeps the title set in initWidget.
        if (getIntent().hasExtra("title")&&!TextUtils.isEmpty(getIntent().getStringExtra("title"))){
            setTitle(getIntent().getStringExtra("title"));
        }
        // hasExtra already covers a missing key, so the defaults 0 here and 1 for enabled apply
        // only when the extra exists but is not an int.
        if (getIntent().hasExtra("position")){
            ((AttachmentLookFragment)mFragment).setCurrentPos(getIntent().getIntExtra("position",0));
        }
        if (getIntent().hasExtra("enabled")){
            ((AttachmentLookFragment)mFragment).setEnabled(getIntent().getIntExtra("enabled",1));
        }
    }

    @Override
    public void setupActivityComponent(AppComponent appComponent) {

    }
    /**
     * Holds the most recent save thread; each save creates a new one, so saves started in quick
     * succession run side by side.
     */
    private DownLoadImageThread downLoadImageThread;


    /**
     * fileName here is the directory name under Pictures, not the final file name, which the
     * thread builds from the url suffix and the current time.
     */
    private void savePicture(String fileName,String url){
        RxPermissions rxPermissions = new RxPermissions(this);
        rxPermissions.request(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe(new Observer<Boolean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(Boolean aBoolean) {
                        // false means the user denied WRITE_EXTERNAL_STORAGE; nothing is
                        // downloaded and a toast reports the denial.
                        if (aBoolean){
                            downLoadImageThread = new DownLoadImageThread(AttachmentLookActivity.this, url, true, fileName, new DownLoadImageCallBack() {
                                @Override
                                public void onDownLoadSuccess(File file) {
                                    // The callbacks are called on the download thread, so each
                                    // toast is posted to the UI thread.
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            HToast.showShort("保存成功");
                                        }
                                    });
                                }

                                @Override
                                public void onDownLoadFailed() {
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            HToast.showShort("保存失败");
                                        }
                                    });
                                }
                            });
                            downLoadImageThread.start();
                        }else{
                            HToast.showShort("读取内存卡权限被拒绝");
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

    /**
     * The null check builds the popup only once, but the click listeners are set again on every
     * call.
     */
    private void initSavePictureEasyPopup() {
        if (savePictureEasyPopup == null) {
            savePictureEasyPopup = new EasyPopup(this)
                    .setContentView(R.layout.popup_save_picture)
                    .setWidth(screenWidth)
                    .setFocusAndOutsideEnable(true)
                    .setBackgroundDimEnable(true)
                    .setAnimationStyle(R.style.bottom_in_anim)
                    .createPopup();
        }
        TextView tvSavePicture = (TextView) savePictureEasyPopup.getView(R.id.tvSavePicture);
        TextView tvCancel = (TextView) savePictureEasyPopup.getView(R.id.tvCancel);
        tvSavePicture.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reads url at click time, so it sees the value set in initData even though this
                // listener is created earlier, in initWidget.
                savePicture(fileDirName,url);
                savePictureEasyPopup.dismiss();
            }
        });
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                savePictureEasyPopup.dismiss();
            }
        });
    }

    /**
     * Static and holding the activity only through a WeakReference, so the running thread does not
     * keep the activity strongly reachable.
     */
    static class DownLoadImageThread extends Thread {
        private String url;
        /**
         * When true, the saved file is also inserted into the MediaStore images table, on top of
         * the scanner broadcast.
         */
        private boolean isSetMediaStore;
        /**
         * Starts as the directory name and is overwritten in run with the generated file name,
         * which setMediaDtore later uses as the image title.
         */
        private String fileName;
        private DownLoadImageCallBack callBack;
        WeakReference<AttachmentLookActivity> mThreadActivityRef;

        public DownLoadImageThread(AttachmentLookActivity activity, String url, boolean isSetMediaStore, String fileName,DownLoadImageCallBack callBack) {
            this.mThreadActivityRef = new WeakReference<>(activity);
            this.url = url;
            this.callBack = callBack;
            this.isSetMediaStore = isSetMediaStore;
            this.fileName = fileName;
        }

        @Override
        public void run() {
            super.run();
            if (mThreadActivityRef != null) {
                FileInputStream fis = null;
                FileOutputStream fos = null;
                File dstFile = null;
                try {
                    FutureTarget<File> target = Glide.with(mThreadActivityRef.get())
                            .load(url)
                            .downloadOnly(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL);
                    // Blocks this thread until Glide has the full-size original in its disk cache,
                    // then returns that cache file; failures arrive as exceptions handled in the
                    // catch below.
                    File cacheFile = target.get();
                    File pictureParentFile = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).getAbsoluteFile();
                    File dstFileDir = new File(pictureParentFile, fileName);
                    // If the folder still cannot be created, the FileOutputStream below throws and
                    // the catch branch leads to a failure report.
                    if (!dstFileDir.exists()) {
                        dstFileDir.mkdirs();
                    }
                    //根据链接后缀决定保存的文件扩展名
                    if (url.endsWith("gif") || url.endsWith("GIF")) {
                        // Only the raw end of the url is matched, so a url with a query string
                        // after the extension, or with mixed case like Jpg, falls through to .png;
                        // for example a url ending in photo.JPG with current millis 1000 yields
                        // 1000.jpg.
                        fileName = System.currentTimeMillis() + ".gif";
                    } else if (url.endsWith("jpeg") || url.endsWith("JPEG")) {
                        fileName = System.currentTimeMillis() + ".jpeg";
                    } else if (url.endsWith("jpg") || url.endsWith("JPG")) {
                        fileName = System.currentTimeMillis() + ".jpg";
                    } else if (url.endsWith("webp") || url.endsWith("WEBP")) {
                        fileName = System.currentTimeMillis() + ".webp";
                    } else {
                        fileName = System.currentTimeMillis() + ".png";
                    }
                    dstFile = new File(dstFileDir, fileName);
                    //输入流
                    fis = new FileInputStream(cacheFile);
                    fos = new FileOutputStream(dstFile);
                    // Copies in 1024-byte chunks; read returns -1 at end of stream, and len limits
                    // each write to the bytes actually read.
                    byte[] buffer = new byte[1024];
                    int len = -1;
                    while ((len = fis.read(buffer, 0, 1024)) != -1) {
                        fos.write(buffer, 0, len);
                        fos.flush();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    // Removes a partly written output so no truncated image stays in the folder.
                    if (dstFile != null) {
                        dstFile.delete();
                        dstFile = null;
                    }
                } finally {
                    // Success is judged by whether dstFile exists; a copy interrupted after the
                    // output file was created has cleared dstFile, so it reaches the failure
                    // branch. Both callbacks run before the streams below are closed.
                    if (dstFile != null && dstFile.exists()) {
                        // Registers the file with MediaStore and the scanner before the success
                        // callback, using whatever activity the weak reference still holds.
                        saveImageToGallery(mThreadActivityRef.get(), dstFile);
                        callBack.onDownLoadSuccess(dstFile);
                    }else{
                        callBack.onDownLoadFailed();
                    }
                    if (fos != null) {
                        try {
                            fos.close();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                    if (fis != null) {
                        try {
                            fis.close();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
        }

        /**
         * The scanner broadcast is sent whether or not isSetMediaStore is set.
         */
        private void saveImageToGallery(Context context, File photo) {
            if (isSetMediaStore) {
                setMediaDtore(context, photo, fileName);
            }
            Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(new File(photo.getPath())));
            context.sendBroadcast(intent);
        }

        private void setMediaDtore(Context context, File photo, String fileName) {
            try {
                // fileName by now holds the generated timestamped name and becomes the image
                // title; the description is null.
                MediaStore.Images.Media.insertImage(context.getContentResolver(), photo.getAbsolutePath(), fileName, null);
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            }
        }
    }

}
