/*
 * Downloads an APK from a URL on its own thread into a fixed file under BusinessKey.FILE_ROOT, and
 * reports progress, completion, cancellation or failure through DownCallBack. The run loop copies
 * the stream in 128 KB chunks. Before each write it checks the static noticationClose flag, which
 * other code sets to stop the download. Progress reports are throttled by isUpdate, which handler
 * re-arms 200 ms after each report, and all callback methods run on the download thread.
 */
package com.obdedex.tsportapp.mvp.ui.update;

import android.os.Handler;
import android.os.Message;

import com.obdedex.tsportapp.app.utils.BusinessKey;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class DownRunnable extends Thread
{

    private static final String Tag = "DownRunnable";

    private String fileName= BusinessKey.FILE_ROOT+"//wangpingyuan.apk";  //apk的完整路径
    private String downUrl="";  //服务器返回的app新版本下载地址
    /**
     * Shared by every instance: when it is true, the loop stops at its next chunk and calls
     * cancel. run resets it to false whether the download ended normally or with a caught
     * exception.
     */
    public static boolean noticationClose= false;
    /**
     * Cleared when a progress report goes out and set again by handler after 200 ms, so reports
     * come at most about five times a second.
     */
    private boolean isUpdate= true;


    public DownRunnable(String downUrl,DownCallBack callBack){
        this.downUrl=downUrl;
        callback= callBack;
    }
    @Override
    public void run() {

        try {
            URL url= new URL(downUrl);
            HttpURLConnection httpConn =(HttpURLConnection)url.openConnection();
            httpConn.setReadTimeout(15 * 1000);

            File file_root= new File(BusinessKey.FILE_ROOT);
            if(!file_root.exists()){
                file_root.mkdirs();
            }

            File downFile = createNewFile(fileName);

            InputStream in = httpConn.getInputStream();
            byte[] buffer= new byte[128 * 1024];  //每次读取文件的数据量

            double fileSize=(double)httpConn.getContentLength();
            Double fileSizeMb = fileSize / 1024 / 1024;
            String sizeM = String.format("%.2f", fileSizeMb);


            FileOutputStream fOS= new FileOutputStream(downFile);

            int len, sizeCount= 0;
            boolean cancelled = false;
            isUpdate=true;
            while ((len = in.read(buffer, 0, buffer.length)) != -1) {
                if (!noticationClose)
                {
                    fOS.write(buffer, 0, len);
                    fOS.flush();
                    sizeCount += len;

                    if (callback != null && isUpdate)
                    {
                        isUpdate = false;
                        handler.sendEmptyMessageDelayed(0, 200);
                        // sizeCount / 1024 is integer division, so the KB figure is always whole.
                        // Example: 3,145,728 of 6,291,456 bytes gives subSize 3072, which is at
                        // least 1024, so the text is "3.00MB/6.00MB" and the percent is 50.
                        double subSize =sizeCount / 1024;
                        if (subSize < 1024) {
                            callback.update(String.format("%.0f", subSize) + "KB/" + sizeM + "MB", (int) (sizeCount / fileSize * 100));
                        } else {
                            callback.update(String.format("%.2f", subSize / 1024) + "MB/" + sizeM + "MB", (int) (sizeCount / fileSize * 100));
                        }

                    }
                }else {
                    cancelled = true;
                    if (callback != null)
                    {
                        callback.cancel();
                    }
                    break;
                }
            }

            // a cancelled download must not be reported as finished
            if (callback != null && !cancelled)
            {
                callback.success(fileName);
            }

            // Drops any pending re-arm message so that handler does nothing after the download is
            // over.
            handler.removeMessages(0);

        } catch (Exception e) {

            e.printStackTrace();
            handler.removeMessages(0);
            if (callback != null)
            {
                // Any exception ends the run with one fixed message, whether it comes from the
                // connection, the stream or the file. The partly written file is left in place.
                callback.error("下载出错啦");
            }
        }
        noticationClose = false;
    }

    //创建文件的方法
    private File createNewFile(String fialName){
        File file=null;
        try {
            file= new File(fileName);
            fileProber(file);
            file.createNewFile();
        } catch (Exception e) {

        }
        return file;
    }

    /**
     * Bound to the looper of the thread that constructs this object, so the 200 ms re-arm runs
     * there and not on the download thread.
     */
    private Handler  handler= new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            isUpdate=true;
        }
    };
    //遍历创建文件目录
    private void fileProber(File dirFile) {
        File parentFile= dirFile.getParentFile();
        if (!parentFile.exists()) {
            fileProber(parentFile);  //递归调用
            parentFile.mkdirs();
        }
    }


    /**
     * update receives a size text and a percent. success receives the saved file path, error
     * receives a fixed message, and cancel runs when noticationClose stopped the loop.
     */
    public interface DownCallBack
    {
        void update(String sizeTips, int position);
        void success(String filePath);
        void error(String msg);
        void cancel();
    }

    private DownCallBack callback;


}
