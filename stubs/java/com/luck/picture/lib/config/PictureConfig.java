// Stand-in for PictureSelector (com.luck.picture.lib): only the members this app calls.
package com.luck.picture.lib.config;

/**
 * Request code, selection modes, media types and the result extra of the picker stand-in.
 */
public final class PictureConfig {
    /** Request code the app passes to forResult and compares in onActivityResult (the literal 188 elsewhere). */
    public static final int CHOOSE_REQUEST = 188;

    /** selectionMode: one item. */
    public static final int SINGLE = 1;
    /** selectionMode: several items, up to maxSelectNum. */
    public static final int MULTIPLE = 2;

    /** LocalMedia.getMimeType() values of picked media (the app uses -1 for its "add" tile). */
    public static final int TYPE_IMAGE = 1;
    public static final int TYPE_VIDEO = 2;
    public static final int TYPE_AUDIO = 3;

    /**
     * Result extra read by PictureSelector.obtainMultipleResult: a Serializable ArrayList&lt;LocalMedia&gt;
     * holding the whole selection, as a picker that knows the previous selection returns it.
     */
    public static final String EXTRA_RESULT_SELECTION = "extra_result_media";

    private PictureConfig() {
    }
}
