// Stand-in for the maker's SDK (com.xinhuamm.xinhuasdk): only the members this app calls.
package com.xinhuamm.xinhuasdk.imageloader.core;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.xinhuamm.xinhuasdk.imageloader.config.SingleConfig;

/**
 * Older entry point of the image loader: with(ctx).load(url).style(n).error(res).into(view).
 * Styles: 1 circle, 2 rounded corners (4dp), 3 cropped to fill the view; other values show the
 * image as it is. Loads through imageloader.loader.ImageLoader.
 */
public class ImageLoader {
    private final SingleConfig.ConfigBuilder mBuilder;

    private ImageLoader(Context context) {
        mBuilder = com.xinhuamm.xinhuasdk.imageloader.loader.ImageLoader.with(context);
    }

    public static ImageLoader with(Context context) {
        return new ImageLoader(context);
    }

    public ImageLoader load(String url) {
        mBuilder.url(url);
        return this;
    }

    public ImageLoader style(int style) {
        if (style == 1) {
            mBuilder.asCircle();
        } else if (style == 2) {
            mBuilder.rectRoundCorner(4);
        } else if (style == 3) {
            mBuilder.scale(SingleConfig.SCALE_CENTER_CROP);
        }
        return this;
    }

    public ImageLoader error(int resId) {
        mBuilder.error(resId);
        return this;
    }

    /** Loads into the view when it is an ImageView; other views are left alone. */
    public void into(View view) {
        if (view instanceof ImageView) {
            mBuilder.into((ImageView) view);
        }
    }
}
