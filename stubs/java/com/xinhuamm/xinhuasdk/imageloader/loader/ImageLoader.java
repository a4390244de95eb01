// Stand-in for the maker's SDK (com.xinhuamm.xinhuasdk): only the members this app calls.
package com.xinhuamm.xinhuasdk.imageloader.loader;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.support.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.load.resource.bitmap.FitCenter;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.xinhuamm.xinhuasdk.imageloader.config.SingleConfig;

import java.util.ArrayList;
import java.util.List;

/**
 * Image loading with Glide 4. The app calls the static with(context) chain; the Application puts
 * one instance (new ImageLoader()) into the AppComponent (imageLoader()). Loads go through the
 * Application context, so they do not follow a screen's lifecycle.
 */
public class ImageLoader {
    public ImageLoader() {
    }

    /** Starts a request: ImageLoader.with(ctx).url(u).error(r).asCircle().into(imageView). */
    public static SingleConfig.ConfigBuilder with(Context context) {
        return new SingleConfig.ConfigBuilder(context);
    }

    /** Loads one built request into its view. */
    public static void show(final SingleConfig config) {
        if (config.target == null) {
            return;
        }
        Context context = config.context != null ? config.context : config.target.getContext();
        RequestManager manager = Glide.with(context.getApplicationContext());
        RequestBuilder<Drawable> builder = config.url != null || config.resId == 0
                ? manager.load(config.url)
                : manager.load(Integer.valueOf(config.resId));

        RequestOptions options = new RequestOptions();
        if (config.placeHolderResId != 0) {
            options = options.placeholder(config.placeHolderResId);
        }
        if (config.errorResId != 0) {
            options = options.error(config.errorResId).fallback(config.errorResId);
        }
        switch (config.diskCacheStrategy) {
            case SingleConfig.DISK_CACHE_ALL:
                options = options.diskCacheStrategy(DiskCacheStrategy.ALL);
                break;
            case SingleConfig.DISK_CACHE_NONE:
                options = options.diskCacheStrategy(DiskCacheStrategy.NONE);
                break;
            case SingleConfig.DISK_CACHE_SOURCE:
                options = options.diskCacheStrategy(DiskCacheStrategy.DATA);
                break;
            case SingleConfig.DISK_CACHE_RESULT:
                options = options.diskCacheStrategy(DiskCacheStrategy.RESOURCE);
                break;
            default:
                break;
        }
        List<Transformation<Bitmap>> transforms = new ArrayList<>();
        if (config.scaleMode == SingleConfig.SCALE_CENTER_CROP) {
            transforms.add(new CenterCrop());
        } else if (config.scaleMode == SingleConfig.SCALE_FIT_CENTER) {
            transforms.add(new FitCenter());
        }
        if (config.asCircle) {
            transforms.add(new CircleCrop());
        } else if (config.roundCornerDp > 0) {
            float density = context.getResources().getDisplayMetrics().density;
            transforms.add(new RoundedCorners(Math.max(1, Math.round(config.roundCornerDp * density))));
        }
        if (transforms.size() == 1) {
            options = options.transform(transforms.get(0));
        } else if (transforms.size() > 1) {
            options = options.transform(new MultiTransformation<Bitmap>(transforms));
        }
        builder = builder.apply(options);
        if (config.listener != null) {
            builder = builder.listener(new com.bumptech.glide.request.RequestListener<Drawable>() {
                @Override
                public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target,
                                            boolean isFirstResource) {
                    config.listener.onFail();
                    return false;
                }

                @Override
                public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target,
                                               DataSource dataSource, boolean isFirstResource) {
                    config.listener.onSuccess();
                    return false;
                }
            });
        }
        builder.into(config.target);
    }
}
