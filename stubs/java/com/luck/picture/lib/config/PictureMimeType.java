// Stand-in for PictureSelector (com.luck.picture.lib): only the members this app calls.
package com.luck.picture.lib.config;

/**
 * What the gallery offers: passed to PictureSelectionModel via openGallery(int).
 */
public final class PictureMimeType {
    private PictureMimeType() {
    }

    /** Images and videos. */
    public static int ofAll() {
        return 0;
    }

    /** Images only (PictureConfig.TYPE_IMAGE). */
    public static int ofImage() {
        return PictureConfig.TYPE_IMAGE;
    }
}
