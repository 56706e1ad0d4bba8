/*
 * Builds Drawables by numeric id and caches them: getDrawable picks a builder from the id's
 * thousands band, using DrawableConfig rows or else decoding an image from the bundled data file.
 * Each result's ConstantState is kept weakly in a map keyed by id. getInstance hands out one
 * shared instance, and clear recycles cached bitmaps and drops that instance so the next
 * getInstance starts afresh.
 */
package com.lorderen.trackbase.drawable;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.NinePatchDrawable;

import com.lorderen.trackbase.util.DrawableFactory;
import com.lorderen.trackbase.util.Logger;

import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.ref.WeakReference;
import java.util.Collection;
import java.util.HashMap;

public final class DrawableCache {
    /**
     * Shared instance; it keeps the Context from the first getInstance call until clear() resets
     * it to null.
     */
    public static DrawableCache instance;
    /**
     * Weak references let states be collected once no drawable holds them; a collected entry is
     * removed and rebuilt on the next lookup.
     */
    public HashMap<Integer, WeakReference<Drawable.ConstantState>> cache = new HashMap<>();
    public Context context;

    public DrawableCache(Context context) {
        this.context = context;
    }

    public static DrawableCache getInstance(Context context) {
        // While an instance exists, later calls ignore their context argument.
        if (instance == null) {
            instance = new DrawableCache(context);
        }
        return instance;
    }

    /**
     * Ids 2000-2999 are composed state drawables, 3000-3999 gradients, 4000-4999 shapes;
     * anything else is decoded from the bundled data file.
     */
    public final Drawable getDrawable(int id, int width, int height) {
        Drawable dw = null;
        // Negative ids, such as the -1 slots in DrawableConfig.groupIds, mean no drawable and
        // yield null.
        if (id < 0) {
            return null;
        }
        WeakReference<Drawable.ConstantState> ws = this.cache.get(id);
        if (ws != null) {
            Drawable.ConstantState dr = ws.get();
            if (dr != null) {
                // The new Drawable shares the cached state's underlying data but has its own
                // bounds and drawing state.
                return dr.newDrawable();
            }
            this.cache.remove(id);
        }
        // Example: id 4005 gives band 4000 and index 5, so the shape uses solidColors[5], sizes[5]
        // = 12 and strokeWidths[5] = 3.0. Ids in any other band, 1000-1999 included, skip the
        // switch and are read from the data file.
        int ls = (id / 1000) * 1000;
        int idx = id - ls;
        switch (ls) {
            case 2000:
                // The row's first four ids are built recursively and passed in order; id 2003 uses
                // row {1036, 1037, -1, -1}, giving two file images and two nulls.
                int[] itemIds = DrawableConfig.groupIds[idx];
                dw = DrawableFactory.createStateList(
                        this.getDrawable(itemIds[0], width, height),
                        this.getDrawable(itemIds[1], width, height),
                        this.getDrawable(itemIds[2], width, height),
                        this.getDrawable(itemIds[3], width, height));
                break;
            case 3000:
                int shapeType = DrawableConfig.shapeTypes[idx];
                int[] colors = DrawableConfig.colorSets[idx];
                float[] gls = DrawableConfig.gradientStops[idx];
                float[] gla = DrawableConfig.gradientAlphas[idx];
                // Only the row's fourth alpha differs between rows; all four are passed as
                // separate arguments.
                dw = DrawableFactory.createGradient(shapeType, colors, gls, gla[0], gla[1], gla[2], gla[3]);
                break;
            case 4000:
                int color = DrawableConfig.solidColors[idx];
                int radius = DrawableConfig.sizes[idx];
                dw = DrawableFactory.createShape(color, radius, DrawableConfig.strokeWidths[idx]);
                break;
        }

        if (dw == null) {
            // The asset is resolved through Holder's class loader, so it is looked up on that
            // loader's classpath.
            InputStream resourceAsStream = Holder.class.getClassLoader().getResourceAsStream("assets/data.bin");
            DataInputStream dis = new DataInputStream(resourceAsStream);
            try {
                // The file starts with an index of 8 bytes per id (offset, length), beginning at id 1000
                int pos = (id - 1000) * 8;
                int r = pos;
                // skip may move fewer bytes than asked, so the loop keeps skipping the remainder
                // until the whole distance is covered.
                while (true) {
                    long l = (long) r;
                    long s = dis.skip(l);
                    if (s >= l) {
                        break;
                    }
                    r = (int) (l - s);
                }
                // DataInputStream reads both as big-endian ints; the offset counts from the start
                // of the file.
                int off = dis.readInt();
                int len = dis.readInt();
                // After reading the entry the stream sits at pos + 8, so only the gap to the image
                // remains, off - 152 bytes for id 1018.
                pos += 8;
                r = off - pos;
                while (true) {
                    long l = (long) r;
                    long s = dis.skip(l);
                    if (s >= l) {
                        break;
                    }
                    r = (int) (l - s);
                }
                // The entry's length is used only as the mark's read limit; decoding starts at the
                // current position.
                dis.mark(len);
                Bitmap bmp = BitmapFactory.decodeStream(dis);
                byte[] chunk;
                Rect pad;
                Drawable decoded;
                // A nine-patch image keeps its own stretch data and is never scaled, so width and
                // height are ignored for it.
                if (null == (chunk = bmp.getNinePatchChunk())) {
                    // -1 marks an unspecified dimension: both given scales exactly, one given
                    // derives the other from the aspect ratio, and neither keeps the decoded size.
                    if (-1 != height && -1 != width) {
                        Bitmap bmp1 = Bitmap.createScaledBitmap(bmp, width, height, true);
                        // createScaledBitmap can return the source itself when the size already
                        // matches, so the source is recycled only when a new bitmap was made.
                        if (bmp1 != bmp) {
                            bmp.recycle();
                        }
                        bmp = bmp1;
                        decoded = new BitmapDrawable(this.context.getResources(), bmp);
                    } else if (-1 != height && -1 == width) {
                        // Example: a 200x100 bitmap asked for height 50 gets width (200/100)*50 =
                        // 100.
                        width = (int) (((float) bmp.getWidth() / (float) bmp.getHeight()) * (float) height);
                        Logger.debug("img", "w=" + width + ",h=" + height);
                        Bitmap bmp1 = Bitmap.createScaledBitmap(bmp, width, height, true);
                        if (bmp1 != bmp) {
                            bmp.recycle();
                        }
                        bmp = bmp1;
                        decoded = new BitmapDrawable(this.context.getResources(), bmp);
                    } else if (-1 != width && -1 == height) {
                        // Example: a 200x100 bitmap asked for width 100 gets height (100/200)*100
                        // = 50.
                        height = (int) (((float) bmp.getHeight() / (float) bmp.getWidth()) * (float) width);
                        Bitmap bmp1 = Bitmap.createScaledBitmap(bmp, width, height, true);
                        if (bmp1 != bmp) {
                            bmp.recycle();
                        }
                        bmp = bmp1;
                        decoded = new BitmapDrawable(this.context.getResources(), bmp);
                    } else {
                        decoded = new BitmapDrawable(this.context.getResources(), bmp);
                    }
                } else {
                    pad = new Rect();
                    // The padding Rect is passed in empty.
                    decoded = new NinePatchDrawable(this.context.getResources(), bmp, chunk, pad, null);
                }
                dis.close();
                resourceAsStream.close();
                dw = decoded;
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        if (dw != null) {
            // Results from every band are cached here, state lists and shapes included.
            this.cache.put(id, new WeakReference<Drawable.ConstantState>(dw.getConstantState()));
        }
        return dw;
    }

    /**
     * Recycles the bitmap behind each still-reachable BitmapDrawable state, then empties the map
     * and drops the shared instance; drawables already handed out share those recycled bitmaps.
     */
    public final void clear() {
        Collection<WeakReference<Drawable.ConstantState>> values = this.cache.values();
        for (WeakReference<Drawable.ConstantState> ws : values) {
            Drawable.ConstantState s = ws.get();
            if (s != null) {
                // A new drawable from the state shares its bitmap, which is how the cached bitmap
                // is reached for recycling.
                Drawable dr = s.newDrawable();
                if (dr instanceof BitmapDrawable) {
                    ((BitmapDrawable) dr).getBitmap().recycle();
                }
            }
        }
        this.cache.clear();
        instance = null;
    }
}
