/*
 * Supplies images for HTML text shown in a TextView. getDrawable returns an empty placeholder at
 * once and starts a Glide load. When the image arrives it is scaled to the view's inner width and
 * stored in the placeholder with matching bounds, and the text is set again so the view lays the
 * image out at its new size.
 */
package com.lorderen.trackbase.html;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

/**
 * HTML 中的 &lt;img&gt;：先占位，Glide 加载完成后按控件宽度缩放并重绘文字
 */
public class HtmlImageGetter implements Html.ImageGetter {
    private final TextView textView;

    public HtmlImageGetter(TextView textView) {
        this.textView = textView;
    }

    @Override
    public Drawable getDrawable(String source) {
        // The placeholder starts with empty bounds, so the image takes no room until the load
        // finishes.
        LoadedDrawable holder = new LoadedDrawable();
        Glide.with(textView).load(source).into(new CustomTarget<Drawable>() {
            @Override
            public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                // This is the inner width, at least 1. Before the view is laid out its width is 0,
                // which gives 1.
                int width = Math.max(1, textView.getWidth() - textView.getPaddingLeft() - textView.getPaddingRight());
                // The image is never made wider than it is, so a 400x300 image in a 1000-pixel
                // view stays 400 wide.
                int w = Math.min(width, Math.max(1, resource.getIntrinsicWidth()));
                // The height keeps the aspect ratio, so a 2000x1000 image in a 1000-pixel view
                // becomes 1000x500.
                int h = resource.getIntrinsicWidth() > 0 ? w * resource.getIntrinsicHeight() / resource.getIntrinsicWidth() : w;
                resource.setBounds(0, 0, w, h);
                holder.inner = resource;
                holder.setBounds(0, 0, w, h);
                // Setting the same text again makes the TextView measure its image spans with the
                // new bounds.
                textView.setText(textView.getText());
            }

            @Override
            public void onLoadCleared(@Nullable Drawable placeholder) {
            }
        });
        return holder;
    }

    private static final class LoadedDrawable extends Drawable {
        Drawable inner;

        @Override
        public void draw(@NonNull Canvas canvas) {
            if (inner != null) inner.draw(canvas);
        }

        @Override
        public void setAlpha(int alpha) {
        }

        @Override
        public void setColorFilter(@Nullable ColorFilter colorFilter) {
        }

        @Override
        public int getOpacity() {
            return PixelFormat.TRANSLUCENT;
        }
    }
}
