/*
 * Receives callbacks from the navigation engine and applies them to the map view held in naviView:
 * render rate changes, camera updates, and cross-image or speed-view visibility, with the last two
 * forwarded to the listener set through setEyrieViewChangeListener. It also answers the engine's
 * texture and resource requests by turning a numeric id into a name through ResourceNames.names,
 * then loading a drawable, an SVG asset or an eyrie asset file. The camera, visibility and loading
 * callbacks catch failures and print them or return null instead of throwing.
 */
package com.lorderen.trackbase.navi;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.drawable.PictureDrawable;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.TypedValue;

import com.amap.api.col._3nl.ha;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.navi.view.AbstractNaviView;
import com.autonavi.ae.eyrie.ResourceWrapper;
import com.autonavi.ae.eyrie.TextureWrapper;
import com.autonavi.ae.maps.CoreMapOperatorStatus;
import com.autonavi.ae.svg.SVG;
import com.autonavi.amap.navicore.eyrie.AMapNaviCoreEyrieObserver;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.Buffer;
import java.nio.ByteBuffer;

public final class NaviMapObserver implements AMapNaviCoreEyrieObserver
{
    /**
     * Last visibility requested. It starts false, so showOrHideCrossImage ignores hide requests
     * until something has been shown.
     */
    public boolean crossImageVisible;
    public Context context;
    public ha naviView;
    public AbstractNaviView.OnViewChangeListener viewChangeListener;
    
    public NaviMapObserver(final Context context, final ha naviView) {
        this.crossImageVisible = false;
        this.context = context;
        this.naviView = naviView;
    }
    
    @Override
    public final void        requireMapRefresh(final int renderFps) {
        // Returns silently when there is no view or map yet, so the engine's frame-rate request is
        // lost rather than kept for later.
        if (this.naviView == null || this.naviView.getMap() == null) {
            return;
        }
        this.naviView.getMap().setRenderFps(renderFps);
    }
    
    @Override
    public final void setMapStatus(final CoreMapOperatorStatus coreMapOperatorStatus) {
        try {
            final double mapCenterLon = coreMapOperatorStatus.mapCenterLon;
            if (this.naviView == null) {
                return;
            }
            // When the view's map show mode is 3, the camera is left untouched and the engine's
            // camera updates are dropped.
            if (3 == this.naviView.getMapShowMode()) {
                return;
            }
            final AMap map = this.naviView.getMap();
            // Anchors are fractions of the view size: a 1080x1920 view with anchor (0.5, 0.75)
            // centers the map on pixel (540, 1440).
            if (coreMapOperatorStatus.isMapProjectValid) {
                map.setPointToCenter((int)(this.naviView.getWidth() * coreMapOperatorStatus.screenAnchorX), (int)(this.naviView.getHeight() * coreMapOperatorStatus.screenAnchorY));
            }
            // Each camera property takes the engine's value only when its valid flag is set and
            // otherwise keeps the current camera's value, so a partial update leaves the other
            // properties as they were.
            final CameraPosition cameraPosition = map.getCameraPosition();
            final CameraPosition.Builder builder = CameraPosition.builder();
            if (coreMapOperatorStatus.isMapCenterValid) {
                builder.target(new LatLng(coreMapOperatorStatus.mapCenterLat, coreMapOperatorStatus.mapCenterLon));
            }
            else {
                builder.target(cameraPosition.target);
            }
            if (coreMapOperatorStatus.isMapAngleValid) {
                builder.bearing(coreMapOperatorStatus.mapAngle);
            }
            else {
                builder.bearing(cameraPosition.bearing);
            }
            if (coreMapOperatorStatus.isCameraDegreeValid) {
                builder.tilt(coreMapOperatorStatus.cameraDegree);
            }
            else {
                builder.tilt(cameraPosition.tilt);
            }
            if (coreMapOperatorStatus.isMapLevelValid) {
                builder.zoom(coreMapOperatorStatus.mapLevel);
            }
            else {
                builder.zoom(cameraPosition.zoom);
            }
            // A positive duration animates the camera over that time, and otherwise the camera
            // jumps at once. B() is called just before the animation, and H() runs on both cancel
            // and finish, so the two calls stay paired whichever way the animation ends.
            if (coreMapOperatorStatus.duration > 0) {
                this.naviView.B();
                map.animateCamera(CameraUpdateFactory.newCameraPosition(builder.build()), coreMapOperatorStatus.duration, (AMap.CancelableCallback)new AMap.CancelableCallback() {

                    @Override
                    public final void onCancel() {
                        NaviMapObserver.this.naviView.H();
                    }
                    
                    @Override
                    public final void onFinish() {
                        NaviMapObserver.this.naviView.H();
                    }
                });
            }
            else {
                map.moveCamera(CameraUpdateFactory.newCameraPosition(builder.build()));
            }
        }
        catch (Throwable t) {
            // Any failure, including a null status, is only printed, and the engine gets no signal
            // of it.
            t.printStackTrace();
        }
    }
    
    /**
     * No animation state is kept here: removal requests are ignored, and isInAnimation and
     * getAnimCount always report none.
     */
    @Override
    public final void removeAllAnimations(final boolean b) {
    }
    
    @Override
    public final boolean isInAnimation() {
        return false;
    }
    
    @Override
    public final int getAnimCount() {
        return 0;
    }
    
    @Override
    public final void setEyrieViewChangeListener(final AbstractNaviView.OnViewChangeListener viewChangeListener) {
        this.viewChangeListener = viewChangeListener;
    }
    
    @Override
    public final void showOrHideCrossImage(final boolean b) {
        try {
            // Requests for the current state are dropped. The flag is updated even when there is
            // no listener, so a listener set later never hears about an earlier change.
            if (this.crossImageVisible == b) {
                return;
            }
            this.crossImageVisible = b;
            if (this.viewChangeListener != null) {
                this.viewChangeListener.showOrHideCrossImage(b);
            }
        }
        catch (Throwable t) {
            t.printStackTrace();
        }
    }
    
    @Override
    public final void speedViewShowOrHideIntervalSegment(final boolean b, final float n) {
        try {
            // Forwarded on every call with no deduplication, unlike the cross-image toggle.
            if (this.viewChangeListener != null) {
                this.viewChangeListener.speedViewShowOrHideIntervalSegment(b, n);
            }
        }
        catch (Throwable t) {
            t.printStackTrace();
        }
    }
    
    @Override
    public final TextureWrapper loadTextureData(final int n, final int n2) {
        InputStream inputStream = null;
        ByteArrayOutputStream byteArrayOutputStream = null;
        try {
            // Drawables are looked up in the SDK's fixed package or in the host app's package,
            // depending on PackageFlags.useSdkPackage.
            String packageName = PackageFlags.useSdkPackage ? "com.amap.api.navi" : this.context.getPackageName();
            String s = ResourceNames.names.get(n2);
            // An id with no name, or with an empty one, yields null, so the engine gets no
            // texture.
            if (TextUtils.isEmpty((CharSequence)s)) {
                return null;
            }
            int identifier = ResourceProvider.getResources(this.context).getIdentifier(s, "drawable", packageName);
            // getIdentifier returns 0 when no drawable of that name exists in the chosen package.
            if (identifier <= 0) {
                // No drawable resource: render the SVG asset of the same name instead
                Bitmap bitmap = null;
                final SVG fromAsset = SVG.getFromAsset(this.context.getAssets(), "svg/" + s + ".svg");
                if (fromAsset != null) {
                    final PictureDrawable pictureDrawable = new PictureDrawable(fromAsset.renderToPicture(null));
                    // The SVG is rendered at its intrinsic size in ARGB_8888, four bytes per
                    // pixel, so a 48x48 image gives a 9216-byte buffer of raw pixels rather than
                    // an encoded image. This path sets scale 1.0 and type 4.
                    bitmap = Bitmap.createBitmap(pictureDrawable.getIntrinsicWidth(), pictureDrawable.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
                    final Canvas canvas = new Canvas(bitmap);
                    pictureDrawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
                    pictureDrawable.draw(canvas);
                }
                if (bitmap != null) {
                    final ByteBuffer allocate = ByteBuffer.allocate(bitmap.getByteCount());
                    bitmap.copyPixelsToBuffer((Buffer)allocate);
                    byte[] array = allocate.array();
                    TextureWrapper textureWrapper = new TextureWrapper();
                    textureWrapper.width = bitmap.getWidth();
                    textureWrapper.height = bitmap.getHeight();
                    textureWrapper.data = array;
                    textureWrapper.scale = 1.0f;
                    textureWrapper.type = 4;
                    // The pixel bytes already live in the buffer's array, so the bitmap can be
                    // recycled before returning.
                    bitmap.recycle();
                    ((Buffer)allocate).clear();
                    return textureWrapper;
                }
                return null;
            }
            TypedValue typedValue = new TypedValue();
            inputStream = ResourceProvider.getResources(this.context).openRawResource(identifier, typedValue);
            Bitmap bitmap = BitmapFactory.decodeStream(inputStream);
            byteArrayOutputStream = new ByteArrayOutputStream();
            // The decoded bitmap is re-encoded as PNG, where the quality value has no effect, so
            // this texture carries encoded bytes, unlike the raw pixels of the SVG path. A null
            // decode result throws here, and the method then returns null.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, byteArrayOutputStream);
            byte[] data = byteArrayOutputStream.toByteArray();
            // A resource density of 0 means the default 160 dpi, and DENSITY_NONE becomes 0, which
            // later forces a scale of 1.0.
            int i = typedValue.density;
            if (0 == i) {
                i = DisplayMetrics.DENSITY_DEFAULT;
            }
            else if (TypedValue.DENSITY_NONE == i) {
                i = 0;
            }
            final DisplayMetrics displayMetrics = this.context.getResources().getDisplayMetrics();
            int n3;
            if (displayMetrics != null) {
                n3 = displayMetrics.densityDpi;
            }
            else {
                n3 = 0;
            }
            // Scale is device dpi over resource dpi: a 240 dpi drawable on a 480 dpi screen gives
            // 2.0, and an unknown density on either side gives 1.0.
            float scale = n3 > 0 && i > 0 ? n3 / (float)i : 1.0f;
            TextureWrapper textureWrapper = new TextureWrapper();
            textureWrapper.width = bitmap.getWidth();
            textureWrapper.height = bitmap.getHeight();
            textureWrapper.data = data;
            textureWrapper.scale = scale;
            textureWrapper.type = 0;
            bitmap.recycle();
            return textureWrapper;
        }
        catch (Throwable t) {
            // Any failure while finding, decoding or encoding the image returns null, and the
            // finally block still closes both streams.
            return null;
        }
        finally {
            if (inputStream != null) {
                try {
                    inputStream.close();
                }
                catch (IOException ex) {
                    ex.printStackTrace();
                }
            }
            if (byteArrayOutputStream != null) {
                try {
                    byteArrayOutputStream.close();
                }
                catch (IOException ex2) {
                    ex2.printStackTrace();
                }
            }
        }
    }
    
    @Override
    public final ResourceWrapper loadResourceData(final int n, final int n2) {
        try {
            ResourceWrapper resourceWrapper = new ResourceWrapper();
            // Id 220002 reads a fixed zip archive; every other id reads eyrie/<name>.dat from the
            // assets.
            if (220002 == n2) {
                resourceWrapper.data = AssetLoader.readAsset(this.context, "eyrie/navi_speed_view.zip");
            }
            else {
                resourceWrapper.data = AssetLoader.readAsset(this.context, "eyrie" + File.separator + ResourceNames.names.get(n2) + ".dat");
            }
            return resourceWrapper;
        }
        catch (Exception e) {
            // Only Exception is caught here; the error is printed and the engine receives null
            // instead of a wrapper.
            e.printStackTrace();
            return null;
        }
    }
}
