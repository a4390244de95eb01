/*
 * Downloads an image through Glide's disk cache on the calling thread and copies the cached file
 * into a folder under the public Pictures directory. It then registers the file with the gallery.
 * run blocks on the Glide FutureTarget and copies the bytes. In its finally block it calls
 * onDownLoadSuccess after saveImageToGallery when the target file exists, and otherwise calls
 * onDownLoadFailed. saveImageToGallery can insert the file into MediaStore through setMediaDtore,
 * then broadcasts a media-scan intent. The fileName field is shared state: it starts as the folder
 * name, and run overwrites it with the generated file name that later becomes the MediaStore
 * title.
 */
package com.obdedex.tsportapp.mvp.tools.downloadimage;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.FutureTarget;
import com.bumptech.glide.request.target.Target;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class DownLoadImageRunnable implements Runnable {

    private String url;

    /**
     * When true, saveImageToGallery also inserts the file into MediaStore before sending the scan
     * broadcast.
     */
    private boolean isSetMediaStore;

    /**
     * Starts as the name of the subfolder under Pictures; run replaces it with the generated file
     * name, so later calls see the new value.
     */
    private String fileName;

    private Context context;

    private DownLoadImageCallBack callBack;


    public DownLoadImageRunnable(Context context, String url, boolean isSetMediaStore, String fileName, DownLoadImageCallBack callBack) {
        this.url = url;
        this.callBack = callBack;
        this.context = context;
        this.isSetMediaStore = isSetMediaStore;
        this.fileName = fileName;
    }

    @Override
    public void run() {
        InputStream inputStream = null;
        OutputStream outputStream = null;
        File saveFile = null;
        try {
            FutureTarget<File> futureTarget =
                    Glide.with(context)
                            .load(url)
                            .downloadOnly(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL);
            // get() blocks until Glide has the original-size file in its cache and throws on
            // failure, so run has to execute off the main thread; both callbacks are invoked on
            // that same thread.
            File cacheFile = futureTarget.get();
            File pictuesFile = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).getAbsoluteFile();
            // At this point fileName names a directory, not the image, and mkdirs creates it along
            // with any missing parents.
            File myFile = new File(pictuesFile, fileName);
            if (!myFile.exists()) {
                myFile.mkdirs();
            }
            // The extension follows the URL's literal suffix, in all-lower or all-upper case only.
            // For example, at millis 1234 a URL ending "a.JPG" gives "1234.jpg", while one ending
            // ".Gif" or "?w=100" falls back to "1234.png". No dot is required, so "format=webp"
            // also matches.
            if (url.endsWith("gif") || url.endsWith("GIF")) {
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
            saveFile = new File(myFile, fileName);
            inputStream = new FileInputStream(cacheFile);
            outputStream = new FileOutputStream(saveFile);

            // Copies in 1024-byte chunks until read returns -1, flushing after each write.
            byte buf[] = new byte[1024];
            int len;
            while ((len = inputStream.read(buf, 0, 1024)) != -1) {
                outputStream.write(buf, 0, len);
                outputStream.flush();
            }
        } catch (Exception e) {
            // Any failure, including the Glide get, deletes a partly written file and clears
            // saveFile so the finally block reports failure.
            e.printStackTrace();
            if (saveFile != null) {
                saveFile.delete();
                saveFile = null;
            }
        } finally {
            // Success is judged by the target file existing; a copy interrupted after the file
            // was created has cleared saveFile, so it takes the failure branch.
            if (saveFile != null && saveFile.exists()) {
                saveImageToGallery(context, saveFile);
                callBack.onDownLoadSuccess(saveFile);
            } else {
                callBack.onDownLoadFailed();
            }
            // The streams are closed only after the callback has run; close errors are logged and
            // do not change the outcome already reported.
            if (outputStream != null) {
                try {
                    outputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Runs only on success, on the download thread; by now fileName holds the generated timestamp
     * name.
     */
    public void saveImageToGallery(Context context, File file) {
        if (isSetMediaStore)
            setMediaDtore(file, fileName);
        //最后通知图库更新
        context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(new File(file.getPath()))));
    }

    public void setMediaDtore(File file, String fileName) {
        try {
            // insertImage adds the file to the MediaStore with fileName as its title. A missing
            // file is only logged, and the scan broadcast in saveImageToGallery still follows.
            MediaStore.Images.Media.insertImage(context.getContentResolver(), file.getAbsolutePath(), fileName, null);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }
    }
}
