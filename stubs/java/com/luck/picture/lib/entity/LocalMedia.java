// Stand-in for PictureSelector (com.luck.picture.lib): only the members this app calls.
package com.luck.picture.lib.entity;

import android.webkit.MimeTypeMap;

import java.io.Serializable;
import java.util.Locale;

/**
 * One picked media item. mimeType is PictureConfig.TYPE_IMAGE/TYPE_VIDEO/TYPE_AUDIO for picked
 * media (0 when unknown); pictureType is the MIME type string ("image/jpeg", "video/mp4", ...),
 * when none was set the one of the file's name, and an image when nothing else is known.
 * Serializable so a result Intent can carry a list of them (PictureConfig.EXTRA_RESULT_SELECTION).
 */
public class LocalMedia implements Serializable {
    private static final long serialVersionUID = 1L;

    private String path;
    private String compressPath;
    private String cutPath;
    private int mimeType;
    private String pictureType;

    public LocalMedia() {
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    /** Path of the compressed copy; empty or null when the item was not compressed. */
    public String getCompressPath() {
        return compressPath;
    }

    public void setCompressPath(String compressPath) {
        this.compressPath = compressPath;
    }

    /** Path of the cropped copy; empty or null when the item was not cropped. */
    public String getCutPath() {
        return cutPath;
    }

    public void setCutPath(String cutPath) {
        this.cutPath = cutPath;
    }

    public int getMimeType() {
        return mimeType;
    }

    public void setMimeType(int mimeType) {
        this.mimeType = mimeType;
    }

    public String getPictureType() {
        if (pictureType == null) {
            String type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(
                    MimeTypeMap.getFileExtensionFromUrl(path).toLowerCase(Locale.ROOT));
            return type != null ? type : "image/jpeg";
        }
        return pictureType;
    }

    public void setPictureType(String pictureType) {
        this.pictureType = pictureType;
    }

    @Override
    public String toString() {
        return "LocalMedia{path=" + path + ", mimeType=" + mimeType + ", pictureType=" + pictureType
                + ", compressPath=" + compressPath + ", cutPath=" + cutPath + "}";
    }
}
