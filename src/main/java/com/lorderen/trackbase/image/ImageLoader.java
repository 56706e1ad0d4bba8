/*
 * Wraps Glide in a builder. with() binds a RequestManager to a context, the other calls record the
 * model, a bitmap flag and RequestOptions, and into() builds and starts the request from
 * everything recorded. The state stays on the loader, so calling into() again starts the same
 * request again.
 */
package com.lorderen.trackbase.image;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.ImageView;

import androidx.annotation.DrawableRes;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

/**
 * 图片加载（基于 Glide）：ImageLoader.with(context).load(url).placeholder(id).into(imageView)
 */
public final class ImageLoader {

    private final RequestManager manager;
    /**
     * This is what Glide loads: a URL string, a drawable resource id or any other model passed to
     * load(). It stays null until load() is called.
     */
    private Object model;
    /**
     * Collects the placeholder, error, size, transformation and disk cache settings. Each setter
     * stores the returned options, so the chain keeps every change.
     */
    private RequestOptions options = new RequestOptions();
    /**
     * When true, into() asks Glide for a Bitmap instead of a Drawable.
     */
    private boolean bitmap;

    private ImageLoader(RequestManager manager) {
        this.manager = manager;
    }

    public static ImageLoader with(Context context) {
        return new ImageLoader(Glide.with(context));
    }

    public ImageLoader load(Object model) {
        this.model = model;
        return this;
    }

    public ImageLoader loadUrl(String url) {
        return load(url);
    }

    public ImageLoader loadResource(@DrawableRes int resId) {
        return load(resId);
    }

    /** 按位图加载 */
    public ImageLoader asBitmap() {
        bitmap = true;
        return this;
    }

    public ImageLoader placeholder(@DrawableRes int resId) {
        options = options.placeholder(resId);
        return this;
    }

    public ImageLoader error(@DrawableRes int resId) {
        options = options.error(resId);
        return this;
    }

    /** 按指定宽高加载 */
    public ImageLoader resize(int width, int height) {
        // Fixes the decoded size in pixels instead of taking it from the target view.
        options = options.override(width, height);
        return this;
    }

    public ImageLoader apply(Transformation<Bitmap> transformation) {
        options = options.transform(transformation);
        return this;
    }

    public ImageLoader transform(Transformation<Bitmap> transformation) {
        return apply(transformation);
    }

    /**
     * Same as diskCacheStrategy. CacheStrategy holds the presets used with it.
     */
    public ImageLoader cacheStrategy(DiskCacheStrategy strategy) {
        return diskCacheStrategy(strategy);
    }

    public ImageLoader diskCacheStrategy(DiskCacheStrategy strategy) {
        options = options.diskCacheStrategy(strategy);
        return this;
    }

    /**
     * Builds the request only here, so the builder calls may come in any order before into().
     */
    public void into(ImageView view) {
        if (bitmap) {
            manager.asBitmap().load(model).apply(options).into(view);
        } else {
            manager.load(model).apply(options).into(view);
        }
    }
}
