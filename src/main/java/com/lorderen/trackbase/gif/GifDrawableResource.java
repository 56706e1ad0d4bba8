/*
 * Wraps a GifDrawable so Glide can size it, prepare its first frame and release it as a cached
 * resource.
 */
package com.lorderen.trackbase.gif;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.resource.drawable.DrawableResource;
import com.bumptech.glide.load.engine.Initializable;
import com.bumptech.glide.load.resource.gif.GifDrawable;

/**
 * GifDrawable的资源包装器。
 */
public class GifDrawableResource extends DrawableResource<GifDrawable> implements Initializable {
  public GifDrawableResource(GifDrawable drawable) {
    super(drawable);
  }

  @NonNull
  @Override
  public Class<GifDrawable> getResourceClass() {
    return GifDrawable.class;
  }

  @Override
  public int getSize() {
    return drawable.getSize();
  }

  @Override
  public void initialize() {
    // Readies the first frame's bitmap for drawing before the resource is shown.
    drawable.getFirstFrame().prepareToDraw();
  }

  @Override
  public void recycle() {
    // Animation is stopped first, then the drawable's frames are released.
    drawable.stop();
    drawable.recycle();
  }
}
