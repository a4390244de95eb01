/*
 * Registers a video file already on disk in the media store so galleries list it, then broadcasts
 * a scan request for the same file. The file must already exist; it is neither copied nor moved.
 */
package com.obdedex.tsportapp.mvp.tools;

import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;

import java.io.File;

/**
 * 视频文件工具
 */
public class VideoFileUtil {

    private VideoFileUtil() {
    }

    /**
     * Adds a downloaded video to the media store, so the gallery shows it, and asks the media
     * scanner to read it. Returns the new media uri, or null when it could not be added.
     */
    public static Uri insertVideo2Ablumn(Context context, File file) {
        if (context == null || file == null || !file.exists()) {
            return null;
        }
        long now = System.currentTimeMillis();
        ContentValues values = new ContentValues();
        values.put(MediaStore.Video.Media.TITLE, file.getName());
        values.put(MediaStore.Video.Media.DISPLAY_NAME, file.getName());
        // The type is always video/mp4, whatever the file holds.
        values.put(MediaStore.Video.Media.MIME_TYPE, "video/mp4");
        // The media store keeps DATE_ADDED in seconds and DATE_TAKEN in milliseconds: now = 5,000
        // ms stores 5 and 5,000.
        values.put(MediaStore.Video.Media.DATE_ADDED, now / 1000);
        values.put(MediaStore.Video.Media.DATE_TAKEN, now);
        values.put(MediaStore.Video.Media.SIZE, file.length());
        values.put(MediaStore.Video.Media.DATA, file.getAbsolutePath());
        Uri uri = null;
        try {
            uri = context.getContentResolver().insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, values);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Sent even when the insert failed and uri stays null.
        context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(file)));
        return uri;
    }
}
