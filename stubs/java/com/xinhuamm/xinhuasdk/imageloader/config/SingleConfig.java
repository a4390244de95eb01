// Stand-in for the maker's SDK (com.xinhuamm.xinhuasdk): only the members this app calls.
package com.xinhuamm.xinhuasdk.imageloader.config;

import android.content.Context;
import android.widget.ImageView;

import com.xinhuamm.xinhuasdk.imageloader.loader.ImageLoader;

/**
 * One image request: what to load (url or resource), how to show it (placeholder, error image,
 * circle, rounded corners in dp, scale mode, disk cache mode) and who hears the result.
 * ImageLoader.with(context) starts a ConfigBuilder; into(ImageView) builds the config and loads it.
 */
public class SingleConfig {
    /** scale(int): 1 crops to fill the view, 2 fits inside it. */
    public static final int SCALE_CENTER_CROP = 1;
    public static final int SCALE_FIT_CENTER = 2;
    /** diskCacheStrategy(int): 1 all, 2 none, 3 the source data only, 4 the decoded result only. */
    public static final int DISK_CACHE_ALL = 1;
    public static final int DISK_CACHE_NONE = 2;
    public static final int DISK_CACHE_SOURCE = 3;
    public static final int DISK_CACHE_RESULT = 4;

    /** Told when the image has been shown, or when loading it failed. */
    public interface RequestListener {
        void onSuccess();

        void onFail();
    }

    public final Context context;
    public final String url;
    public final int resId;
    public final int placeHolderResId;
    public final int errorResId;
    public final boolean asCircle;
    public final int roundCornerDp;
    public final int scaleMode;
    public final int diskCacheStrategy;
    public final RequestListener listener;
    public final ImageView target;

    private SingleConfig(ConfigBuilder b, ImageView target) {
        this.context = b.context;
        this.url = b.url;
        this.resId = b.resId;
        this.placeHolderResId = b.placeHolderResId;
        this.errorResId = b.errorResId;
        this.asCircle = b.asCircle;
        this.roundCornerDp = b.roundCornerDp;
        this.scaleMode = b.scaleMode;
        this.diskCacheStrategy = b.diskCacheStrategy;
        this.listener = b.listener;
        this.target = target;
    }

    public static class ConfigBuilder {
        private final Context context;
        private String url;
        private int resId;
        private int placeHolderResId;
        private int errorResId;
        private boolean asCircle;
        private int roundCornerDp;
        private int scaleMode;
        private int diskCacheStrategy;
        private RequestListener listener;

        public ConfigBuilder(Context context) {
            this.context = context;
        }

        public ConfigBuilder url(String url) {
            this.url = url;
            this.resId = 0;
            return this;
        }

        public ConfigBuilder load(String url) {
            return url(url);
        }

        public ConfigBuilder load(int resId) {
            this.resId = resId;
            this.url = null;
            return this;
        }

        public ConfigBuilder placeHolder(int resId) {
            this.placeHolderResId = resId;
            return this;
        }

        public ConfigBuilder error(int resId) {
            this.errorResId = resId;
            return this;
        }

        public ConfigBuilder asCircle() {
            this.asCircle = true;
            return this;
        }

        /** Rounded corners with this radius in dp. */
        public ConfigBuilder rectRoundCorner(int radiusDp) {
            this.roundCornerDp = radiusDp;
            return this;
        }

        public ConfigBuilder scale(int scaleMode) {
            this.scaleMode = scaleMode;
            return this;
        }

        public ConfigBuilder diskCacheStrategy(int strategy) {
            this.diskCacheStrategy = strategy;
            return this;
        }

        public ConfigBuilder listener(RequestListener listener) {
            this.listener = listener;
            return this;
        }

        /** Loads the image into the view. */
        public void into(ImageView imageView) {
            ImageLoader.show(new SingleConfig(this, imageView));
        }
    }
}
