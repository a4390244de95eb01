/*
 * Binds attachment rows from raw strings. Each string is parsed into a map, and the row reads its
 * fileName, fileSize, fileType and filePath keys; fileType picks the row's thumbnail or icon and
 * its tap action. Images ("1") open in AttachmentLookActivity and videos ("2") open in
 * VideoPlayActivity. Word, PDF and Excel types ("3" to "5") take a download path: downloadAndOpen
 * asks for storage permission, then a worker thread resolves the local file with getStorageFile
 * and fetches it with downloadFile if absent. The worker posts the result to handler, which either
 * opens the file through an ACTION_VIEW intent typed by getMimeType or deletes it and shows a
 * failure toast.
 */
package com.obdedex.tsportapp.mvp.ui.account.fragment.adapter;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.support.v4.content.FileProvider;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.obdedex.tsportapp.app.WEApplication;
import com.obdedex.tsportapp.mvp.ui.util.AttachmentInfoParser;
import com.obdedex.tsportapp.mvp.ui.util.NetworkManager;
import com.obdedex.tsportapp.mvp.ui.task.activity.AttachmentLookActivity;
import com.obdedex.tsportapp.mvp.ui.task.activity.VideoPlayActivity;
import com.obdedex.tsportapp.mvp.ui.widget.dialog.ConfirmDialog;
import com.xinhuamm.xinhuasdk.util.ToastUtils;
import com.xinhuamm.xinhuasdk.imageloader.core.ImageLoader;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.HashMap;
import java.util.List;

import net.xinhuamm.feigeyuxin.R;

public class OpinionAttachmentAdapter extends BaseQuickAdapter {
    public static final int FILE_TYPE = 1;
    public static final int VIDEO_TYPE = 2;
    /**
     * Optional caption for AttachmentLookActivity. openAttachment reads it at click time, so call
     * setTitle before rows can be tapped.
     */
    private String title;

    /**
     * Extension-to-MIME table for getMimeType. Keys are lowercase and include the leading dot,
     * which matches the suffix getMimeType extracts.
     */
    private static final String[][] MIME_TYPES = {
            {".doc", "application/msword"},
            {".docx", "application/vnd.openxmlformats-officedocument.wordprocessingml.document"},
            {".xls", "application/vnd.ms-excel"},
            {".xlsx", "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet"},
            {".pdf", "application/pdf"},
            {".ppt", "application/vnd.ms-powerpoint"},
            {".pptx", "application/vnd.openxmlformats-officedocument.presentationml.presentation"},
            {"", "*/*"}};


    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        // Items must be Strings; any other type fails here with ClassCastException.
        bindAttachment(helper, (String) item);
    }

    public OpinionAttachmentAdapter(@LayoutRes int layoutResId, @Nullable List data) {
        super(layoutResId, data);
    }

    public OpinionAttachmentAdapter(@Nullable List data) {
        super(data);
    }

    public OpinionAttachmentAdapter(@LayoutRes int layoutResId) {
        super(layoutResId);
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * A null item, or a string the parser turns into null or an empty map, leaves the row
     * untouched. A recycled row then keeps whatever it showed before.
     */
    protected void bindAttachment(BaseViewHolder helper, String item) {
        if (item != null) {
            final HashMap<String, String> attachmentInfo = AttachmentInfoParser.getInstance().parse(item);
            if (attachmentInfo != null && !attachmentInfo.isEmpty()) {
                ((TextView) helper.getView(R.id.tvAttachName)).setText(attachmentInfo.get("fileName"));
                ((TextView) helper.getView(R.id.tvAttachSize)).setText(attachmentInfo.get("fileSize"));
                // fileType "1" loads an image thumbnail from filePath with a fixed style query
                // appended. The tap opens the plain filePath without that suffix.
                if (attachmentInfo.get("fileType").equals("1")) {
                    ImageLoader.with(mContext)
                            .load(attachmentInfo.get("filePath") + "?x-oss-process=style/app_mission_small")
                            .style(3)
                            .error(R.mipmap.ic_load_failed)
                            .into(helper.getView(R.id.ivAttachment));
                    // Each branch sets the video tag's visibility because rows are recycled;
                    // without this, a row last used for a video would keep showing the tag.
                    helper.getView(R.id.ivVideoTag).setVisibility(View.GONE);
                    helper.getView(R.id.rl_root).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            openAttachment(mContext, attachmentInfo.get("filePath"));
                        }
                    });
                } else if (attachmentInfo.get("fileType").equals("2")) {
                    // fileType "2" loads the video's filePath itself as the thumbnail and shows
                    // the tag. The tap passes an empty poster URL to openVideo.
                    ImageLoader.with(mContext).load(attachmentInfo.get("filePath")).error(R.mipmap.ic_load_failed).into(helper.getView(R.id.ivAttachment));
                    helper.getView(R.id.ivVideoTag).setVisibility(View.VISIBLE);
                    helper.getView(R.id.rl_root).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            openVideo(mContext,attachmentInfo.get("filePath"),"");
                        }
                    });
                } else {
                    // Any other fileType shows a static icon: "3" Word, "4" PDF, "5" Excel, "6"
                    // text, and anything else the unknown icon.
                    helper.getView(R.id.ivVideoTag).setVisibility(View.GONE);
                    if (attachmentInfo.get("fileType").equals("3")
                           ) {
                        helper.setImageResource(R.id.ivAttachment,R.mipmap.ic_word);
                    } else if (attachmentInfo.get("fileType").equals("4")
                            ) {
                        helper.setImageResource(R.id.ivAttachment,R.mipmap.ic_pdf);
                    }else if (attachmentInfo.get("fileType").equals("5")
                            ) {
                        helper.setImageResource(R.id.ivAttachment,R.mipmap.ic_excel);
                    }else if (attachmentInfo.get("fileType").equals("6")
                            ) {
                        helper.setImageResource(R.id.ivAttachment,R.mipmap.ic_txt);
                    }else {
                        helper.setImageResource(R.id.ivAttachment,R.mipmap.ic_unkonw);
                    }
                    helper.getView(R.id.rl_root).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Only types "3", "4" and "5" can be downloaded and opened. Type "6"
                            // gets the same unsupported-format toast as unknown types, even though
                            // it has its own icon.
                            String type = attachmentInfo.get("fileType");
                            if (type.equals("3") || type.equals("4") || type.equals("5")) {
                                // Connectivity is checked first, so an offline tap shows a dialog
                                // with a single dismiss button instead of starting a download.
                                if (NetworkManager.getInstance().isNetworkAvailable()) {
                                    downloadAndOpen(attachmentInfo.get("fileName"), attachmentInfo.get("filePath"));
                                } else {
                                    final ConfirmDialog dialog = new ConfirmDialog(mContext);
                                    dialog.init("", "您的网络不可用,请检查网络设置", "确认", new View.OnClickListener() {
                                        @Override
                                        public void onClick(View view) {
                                            dialog.dismiss();
                                        }
                                    });
                                    dialog.show();
                                }
                            } else {
                                ToastUtils.showShort("手机不支持本格式文件的预览");
                            }
                        }
                    });
                }
            }
        }
    }

    /**
     * Adds the stored title only when it is non-empty; isShowSave is always true. The class is
     * resolved from context, but the activity is started from mContext.
     */
    private void openAttachment(Context context, String url) {
        Intent attachmentLookIntent = new Intent();
        attachmentLookIntent.setClass(context, AttachmentLookActivity.class);
        attachmentLookIntent.putExtra("url", url);
        attachmentLookIntent.putExtra("isShowSave", true);
        if (!TextUtils.isEmpty(title)) {
            attachmentLookIntent.putExtra("title", title);
        }
        mContext.startActivity(attachmentLookIntent);
    }

    /**
     * Passes pic straight through as picUrl; the only caller here passes an empty string.
     */
    private void openVideo(Context context, String url,String pic) {
        Intent attachmentLookIntent = new Intent();
        attachmentLookIntent.setClass(context, VideoPlayActivity.class);
        attachmentLookIntent.putExtra("videoUrl", url);
        attachmentLookIntent.putExtra("picUrl", pic);
        mContext.startActivity(attachmentLookIntent);
    }

    //---------Word Pdf Excel 附件文件下载并且打开的业务--------------------
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Messages from the download thread: what 1 carries the ready File in obj and opens
            // it. What 2 carries the failed File or null and cleans up. The Handler is built with
            // the Looper of the thread that constructs the adapter, so this runs there and not on
            // the worker thread.
            switch (msg.what) {
                case 1:
                    try {
                        File successFile = (File) msg.obj;
                        // The implicit VIEW intent with NEW_TASK lets any installed app that
                        // handles the MIME type open the file. A failure such as no matching app
                        // is caught and only logged.
                        Intent intent = new Intent(Intent.ACTION_VIEW);
                        intent.addCategory(Intent.CATEGORY_DEFAULT);
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        Uri uri;
                        // From API 24 the file is exposed under the app's FileProvider authority,
                        // and the read grant lets the receiving app open that content URI.
                        if (Build.VERSION.SDK_INT >= 24) {
                            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                            uri = FileProvider.getUriForFile(WEApplication.instance.getApplicationContext(), "net.xinhuamm.feigeyuxin.provider", successFile);//android 7 上使用 Uri.fromFile 会报异常
                        } else {
                            uri = Uri.fromFile(successFile);
                        }
                        String type = getMimeType(successFile);
                        intent.setDataAndType(uri, type);
                        mContext.startActivity(intent);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                case 2:
                    // obj is null when the path was rejected or the HTTP request failed;
                    // deleteFile returns early on null.
                    File falseFile = (File) msg.obj;
                    deleteFile(falseFile);
                    ToastUtils.showShort("下载附件失败");
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * mContext must be an Activity, because RxPermissions is built from it. fileName decides the
     * local path and filePath is the remote URL.
     */
    private void downloadAndOpen(final String fileName, final String filePath) {
        new RxPermissions((Activity) mContext)
                .request(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe(new Observer<Boolean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(Boolean aBoolean) {
                        // onNext gets true when WRITE_EXTERNAL_STORAGE is granted. Errors and
                        // completion are ignored.
                        handlePermission(aBoolean);
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }

                    public void handlePermission(Boolean isHavePermission) {
                        if (isHavePermission) {
                            try {
                                // The directory is created and the thread started only when
                                // external storage is emulated; otherwise the tap does nothing
                                // more.
                                if (Environment.isExternalStorageEmulated()) {
                                    File dir = new File(Environment.getExternalStorageDirectory().getAbsolutePath()
                                            + "/wangpingyuan");
                                    if (!dir.exists()) {
                                        dir.mkdirs();
                                    }
                                    // Network and disk work run on a plain background thread.
                                    // Results reach the UI only as handler messages.
                                    new Thread() {
                                        @Override
                                        public void run() {
                                            File downloadFile = getStorageFile(fileName);
                                            File asset;
                                            Message message;
                                            // A null file means fileName resolved outside the
                                            // storage directory; it is reported like a failed
                                            // download.
                                            if (downloadFile == null) {
                                                message = Message.obtain();
                                                message.obj = null;
                                                message.what = 2;
                                                handler.sendMessage(message);
                                            } else if (downloadFile.exists()) {
                                                asset = downloadFile;
                                                message = Message.obtain();
                                                message.obj = asset;
                                                message.what = 1;
                                                handler.sendMessage(message);
                                            } else {
                                                // downloadFile returns null on any exception or
                                                // non-200 response, and null becomes message 2.
                                                asset = downloadFile(filePath, downloadFile.getAbsolutePath());
                                                message = Message.obtain();
                                                if (asset != null) {
                                                    message.obj = asset;
                                                    message.what = 1;
                                                } else {
                                                    message.obj = asset;
                                                    message.what = 2;
                                                }
                                                handler.sendMessage(message);
                                            }

                                        }
                                    }.start();
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        } else {
                            ToastUtils.showShort("读取内存卡权限被拒绝");
                        }
                    }
                });

    }

    /**
     * Deletes only existing regular files. Null and directories are ignored, and exceptions are
     * logged, never thrown.
     */
    public void deleteFile(File file) {
        try {
            if (file == null) {
                return;
            }
            if (file.isFile() && file.exists()) {
                file.delete();
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Streams the response body into filePath in 1024-byte chunks, flushing after each, with a
     * 5000 ms connect timeout. Returns the written file on HTTP 200. Any other status returns null
     * without creating a file. An exception deletes any partial file and returns null.
     */
    private File downloadFile(String imageUrl, String filePath) {
        int TIMEOUT = 5 * 1000;
        File file = null;
        try {
            int sum = 0;
            URL url = new URL(imageUrl);
            HttpURLConnection conn = (HttpURLConnection) url.openConnection();
            conn.setConnectTimeout(TIMEOUT);
            if (conn.getResponseCode() == 200) {
                int contentLength = conn.getContentLength();
                InputStream inputStream = conn.getInputStream();
                file = new File(filePath);
                FileOutputStream outputStream = new FileOutputStream(file);
                int numread = 0;
                byte[] buf = new byte[1024];
                while ((numread = inputStream.read(buf, 0, buf.length)) != -1) {
                    outputStream.write(buf, 0, numread);
                    sum += numread;
                    outputStream.flush();
                }
                outputStream.close();
                inputStream.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
            deleteFile(file);
            file = null;
        }
        return file;
    }

    /**
     * Builds <external storage>/wangpingyuan/<fileName> and returns null unless its canonical path
     * lies under that directory. For example, fileName "../x.pdf" resolves one level up and is
     * rejected. A canonicalization error also yields null. The file itself is not created here.
     */
    private File getStorageFile(String fileName) {
        String dirName = Environment.getExternalStorageDirectory().getAbsolutePath() + "/wangpingyuan";
        String name = dirName + "/" + fileName;
        File file = new File(name);
        try {
            String basePath = new File(dirName).getCanonicalPath() + File.separator;
            if (!file.getCanonicalPath().startsWith(basePath)) {
                return null;
            }
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
        return file;
    }

    private static String getMimeType(File file) {
        String type = "*/*";
        String fName = file.getName();
        //获取后缀名前的分隔符"."在fName中的位置。
        int dotIndex = fName.lastIndexOf(".");
        if (dotIndex < 0) {
            return type;
        }
        /* 获取文件的后缀名*/
        String end = fName.substring(dotIndex, fName.length()).toLowerCase();
        if (TextUtils.isEmpty(end))
            return type;
        //在MIME和文件类型的匹配表中找到对应的MIME类型。
        for (int i = 0; i < MIME_TYPES.length; i++) {
            if (end.equals(MIME_TYPES[i][0]))
                type = MIME_TYPES[i][1];
        }
        return type;
    }
}
