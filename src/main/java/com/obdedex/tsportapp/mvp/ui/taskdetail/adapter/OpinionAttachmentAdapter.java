/*
 * Lists a task's attachments. Each item string is split by AttchmentLinkUtil into a map, and its
 * fileName, fileSize, fileType and filePath entries drive each row. Images (type "1") and videos
 * ("2") open viewer routes. Word, PDF and Excel files ("3" to "5") are downloaded after a
 * storage-permission check on a worker thread into an "attachcache" folder, unless a cached copy
 * already exists. The result is then posted to the handler, which opens the file with an external
 * viewer or deletes it and shows a toast. The handler and attachTitle are state that these paths
 * share.
 */
package com.obdedex.tsportapp.mvp.ui.taskdetail.adapter;

import android.app.Activity;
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

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.obdedex.tsportapp.R;
import com.obdedex.tsportapp.app.WEApplication;
import com.obdedex.tsportapp.mvp.tools.AttchmentLinkUtil;
import com.obdedex.tsportapp.mvp.tools.NetworkUtil;
import com.obdedex.tsportapp.mvp.tools.ShowDialogUtil;
import com.xinhuamm.xinhuasdk.imageloader.loader.ImageLoader;
import com.xinhuamm.xinhuasdk.utils.HToast;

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

public class OpinionAttachmentAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public static final int DOWNLOAD_SUCCESS = 1;
    public static final int DOWNLOAD_ERROR = 2;
    /**
     * Created without a Looper, this handler runs on the thread that builds the adapter. The
     * download thread sends its result here, so the activity launch and the toast run there and
     * not on the worker. The message object is the cached File, or it may be null on error.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case DOWNLOAD_SUCCESS:
                    try {
                        File file = (File) msg.obj;
                        Intent intent = new Intent(Intent.ACTION_VIEW);
                        intent.addCategory(Intent.CATEGORY_DEFAULT);
                        // The adapter's context need not be an Activity, and starting an activity
                        // from a non-Activity context requires a new task.
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        Uri uri;
                        if (Build.VERSION.SDK_INT >= 24) {
                            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                            uri = FileProvider.getUriForFile(WEApplication.instance.getApplicationContext(), "net.xinhuamm.feigeyuxin.provider", file);
                        } else {
                            uri = Uri.fromFile(file);
                        }
                        intent.setDataAndType(uri, getMIMEType(file));
                        mContext.startActivity(intent);
                        break;
                    } catch (Exception e) {
                        e.printStackTrace();
                        break;
                    }

                case DOWNLOAD_ERROR:
                    // For an error the message object may be null (a rejected name or a failed
                    // download); deleteFile ignores null.
                    File file = (File) msg.obj;
                    deleteFile(file);
                    HToast.showShort("下载附件失败");
                    break;
                default:
                    break;
            }
        }


    };

    public void setAttachTitle(String attachTitle) {
        // Set before the list is shown; it is passed as the title to the picture viewer when an
        // image attachment is tapped.
        this.attachTitle = attachTitle;
    }

    /**
     * 附件标题
     */
    private String attachTitle;

    public OpinionAttachmentAdapter(@LayoutRes int layoutResId, @Nullable List<String> data) {
        super(layoutResId, data);
    }

    public OpinionAttachmentAdapter(@Nullable List<String> data) {
        super(data);
    }

    public OpinionAttachmentAdapter(@LayoutRes int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        if (item != null) {
            // Items that are null, or that give a null or empty map, leave the row as it was bound
            // before.
            final HashMap<String, String> attachment = AttchmentLinkUtil.getInstance().splitLinkString(item);
            if (attachment != null && !attachment.isEmpty()) {
                // Only the first row shows the top spacer, and every row shows the bottom one, so
                // there is a gap above the list and between rows but no doubled gap.
                if (helper.getLayoutPosition() == 0) {

                    helper.getView(R.id.vTopEmpty).setVisibility(View.VISIBLE);
                    helper.getView(R.id.vBottomEmpty).setVisibility(View.VISIBLE);
                } else {
                    helper.getView(R.id.vTopEmpty).setVisibility(View.GONE);
                    helper.getView(R.id.vBottomEmpty).setVisibility(View.VISIBLE);
                }
                ((TextView) helper.getView(R.id.tvAttachName)).setText(attachment.get("fileName"));
                ((TextView) helper.getView(R.id.tvAttachInfo)).setText(attachment.get("fileSize"));
                if (attachment.get("fileType").equals("1")) {
                    // The thumbnail request adds an image-processing style query to filePath for a
                    // smaller image, while tapping the row opens the plain filePath in the picture
                    // viewer with saving allowed.
                    ImageLoader.with(mContext)
                            .url(attachment.get("filePath") + "?x-oss-process=style/app_mission_small")
                            .diskCacheStrategy(3)
                            .rectRoundCorner(4)
                            .error(R.mipmap.iv_pic)
                            .into(helper.getView(R.id.ivAttachment));

                    helper.getView(R.id.ivVideoTag).setVisibility(View.GONE);
                    helper.getView(R.id.rl_root).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            ARouter.getInstance()
                                    .build("/task/pic_look")
                                    .withString("url", attachment.get("filePath"))
                                    .withBoolean("isShowSave", true)
                                    .withString("title", attachTitle)
                                    .navigation(mContext);
                        }
                    });
                } else if (attachment.get("fileType").equals("2")) {
                    // Videos load their thumbnail straight from filePath and show the play tag. A
                    // tap passes the same path to the video route.
                    ImageLoader.with(mContext)
                            .url(attachment.get("filePath"))
                            .rectRoundCorner(4)
                            .error(R.mipmap.iv_pic)
                            .into(helper.getView(R.id.ivAttachment));
                    helper.getView(R.id.ivVideoTag).setVisibility(View.VISIBLE);
                    helper.getView(R.id.rl_root).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            ARouter.getInstance()
                                    .build("/task/video_look")
                                    .withString("videoUrl", attachment.get("filePath"))
                                    .navigation(mContext);
                        }
                    });
                } else {
                    // Every remaining type only gets a static icon: "3" word, "4" pdf, "5" excel,
                    // "6" txt, anything else unknown.
                    helper.getView(R.id.ivVideoTag).setVisibility(View.GONE);
                    if (attachment.get("fileType").equals("3")) {
                        ImageLoader.with(mContext)
                                .load(R.mipmap.ic_word)
                                .rectRoundCorner(4)
                                .into(helper.getView(R.id.ivAttachment));
                    } else if (attachment.get("fileType").equals("4")) {
                        ImageLoader.with(mContext)
                                .load(R.mipmap.ic_pdf)
                                .rectRoundCorner(4)
                                .into(helper.getView(R.id.ivAttachment));
                    } else if (attachment.get("fileType").equals("5")) {
                        ImageLoader.with(mContext)
                                .load(R.mipmap.ic_excel)
                                .rectRoundCorner(4)
                                .into(helper.getView(R.id.ivAttachment));
                    } else if (attachment.get("fileType").equals("6")) {
                        ImageLoader.with(mContext)
                                .load(R.mipmap.ic_txt)
                                .rectRoundCorner(4)
                                .into(helper.getView(R.id.ivAttachment));
                    } else {
                        ImageLoader.with(mContext)
                                .load(R.mipmap.ic_unkonw)
                                .rectRoundCorner(4)
                                .into(helper.getView(R.id.ivAttachment));
                    }
                    helper.getView(R.id.rl_root).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            String fileType = attachment.get("fileType");
                            // Only types "3", "4" and "5" can be opened. A "6" or unknown type
                            // shows an icon but a tap only gives the not-supported toast. The
                            // network check runs before any permission request or download starts.
                            if (fileType.equals("3") || fileType.equals("4") || fileType.equals("5")) {

                                    if (NetworkUtil.getInstance().isNetwork()) {
                                            openFile(attachment.get("fileName"),attachment.get("filePath"));
                                    } else {
                                        ShowDialogUtil.getInstance().showNoNetWorkDialog(mContext);
                                    }

                            } else {
                                HToast.showShort("手机不支持本格式文件的预览");
                            }
                        }
                    });
                }
            }
        }
    }

    private void openFile(final String fileName, final String filePath) {
        // mContext is cast to Activity here, so this adapter must be given an Activity context
        // before a document row is tapped.
        RxPermissions rxPermissions = new RxPermissions((Activity) mContext);
        rxPermissions.request("android.permission.WRITE_EXTERNAL_STORAGE")
                .subscribe(new Observer<Boolean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(Boolean aBoolean) {
                        if (aBoolean) {
                            try {
                                // The folder is created and the download started only when
                                // external storage is emulated; otherwise a granted permission
                                // leads to no further action.
                                if (Environment.isExternalStorageEmulated()) {

                                    // 判断对应的目录是否存在，不存在则创建
                                    File fileDir = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/attachcache");
                                    if (!fileDir.exists()) {
                                        fileDir.mkdirs();
                                    }
                                    // 开一个子线程去下载文件
                                    new Thread() {
                                        @Override
                                        public void run() {
                                            //##成功获取缓存文件名
                                            File file = getCacheFile(fileName);

                                            if (file == null) {
                                                Message msg = Message.obtain();
                                                msg.obj = null;
                                                msg.what = DOWNLOAD_ERROR;
                                                handler.sendMessage(msg);
                                            } else if (file.exists()) {
                                                //##已经下载好了，不需要重新下载
                                                Message msg = Message.obtain();
                                                msg.obj = file;
                                                msg.what = DOWNLOAD_SUCCESS;
                                                handler.sendMessage(msg);
                                            } else {
                                                //##从网络上下载文件
                                                File downloadfile = downLoad(filePath, file.getAbsolutePath());
                                                Message msg = Message.obtain();
                                                if (downloadfile != null) {
                                                    msg.obj = downloadfile;
                                                    msg.what = DOWNLOAD_SUCCESS;
                                                } else {
                                                    msg.obj = downloadfile;
                                                    msg.what = DOWNLOAD_ERROR;
                                                }
                                                handler.sendMessage(msg);
                                            }
                                        }
                                    }.start();

                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        } else {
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
     * ##删除下载失败的附件--谁调谁删
     */
    public void deleteFile(File file) {
        try {
            // isFile is false for a path that does not exist, so a missing file or a null
            // reference is simply ignored.
            if (file != null && file.isFile()) {
                if (file.exists()) {
                    file.delete();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * ##从服务器上下载文件
     */
    private File downLoad(String serverPath, String savedfilePath) {
        File file = null;
        try {
            URL url = new URL(serverPath);
            HttpURLConnection conn = (HttpURLConnection) url.openConnection();
            // Only the connect timeout is set here; the read then copies the body to the target
            // path in 1024-byte chunks.
            conn.setConnectTimeout(5000);
            // For any status other than 200 nothing is written and file stays null, so the caller
            // reports an error.
            if (conn.getResponseCode() == 200) {
                conn.getContentLength();
                InputStream is = conn.getInputStream();

                file = new File(savedfilePath);
                FileOutputStream fos = new FileOutputStream(file);
                int len = 0;
                byte[] buffer = new byte[1024];
                int total = 0;
                while ((len = is.read(buffer, 0, buffer.length)) != -1) {
                    fos.write(buffer, 0, len);
                    total += len;
                    fos.flush();
                }
                fos.close();
                is.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
            // 删除下载中断留下的不完整文件，避免下次被当作缓存打开
            deleteFile(file);
            file = null;
        }
        return file;
    }

    /**
     * ##根据名字获取一个文件
     */
    private File getCacheFile(String fileName) {

        File cacheDir = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/attachcache");
        File cacheFile = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/attachcache/" + fileName);
        try {
            // Resolving both paths to canonical form catches names with ".." or links that lead
            // outside the cache. For example, "a.pdf" resolves to ".../attachcache/a.pdf" and
            // passes, while "../a.pdf" resolves beside the folder and gives null. The trailing
            // separator keeps a sibling such as "attachcache2" from passing the prefix test.
            String dirPath = cacheDir.getCanonicalPath() + File.separator;
            if (!cacheFile.getCanonicalPath().startsWith(dirPath)) {
                return null;
            }
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
        return cacheFile;
    }

    /**
     * ##后缀名与文件类型的对应表
     */
    private static final String[][] MIME_MapTable = {
            // {后缀名，MIME类型}
            {".doc", "application/msword"},
            {".docx", "application/vnd.openxmlformats-officedocument.wordprocessingml.document"},
            {".xls", "application/vnd.ms-excel"},
            {".xlsx", "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet"},

            {".pdf", "application/pdf"},

            {".ppt", "application/vnd.ms-powerpoint"},
            {".pptx", "application/vnd.openxmlformats-officedocument.presentationml.presentation"},

            {"", "*/*"}

    };

    /**
     * ##根据文件获取文件类型
     */
    private static String getMIMEType(File file) {

        // Works from the text after the last dot, lowercased. For example, "Report.PDF" gives
        // ".pdf", which matches "application/pdf". A name with no dot, or a suffix not in the
        // table, keeps the wildcard type.
        String type = "*/*";
        String fName = file.getName();

        int dotIndex = fName.lastIndexOf(".");
        if (dotIndex < 0) {
            return type;
        }

        String end = fName.substring(dotIndex, fName.length()).toLowerCase();
        if (TextUtils.isEmpty(end)) {
            return type;
        }

        int i = 0;

        // The first exact match wins, so the table order decides the result only if a suffix
        // appears twice.
        for (; i < MIME_MapTable.length; i++) {
            if (end.equals(MIME_MapTable[i][0])) {
                type = MIME_MapTable[i][1];
                break;
            }
        }
        return type;
    }

}
