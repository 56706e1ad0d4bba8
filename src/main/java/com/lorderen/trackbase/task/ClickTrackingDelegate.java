/*
 * Installs itself as the accessibility delegate of a view and its non-GONE descendants, then
 * reports click events on them to the tracking manager. The constructor registers one
 * global-layout listener that walks the tree again after every layout, so children added later are
 * covered too. The root is held only through a weak reference.
 */
package com.lorderen.trackbase.task;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.accessibility.AccessibilityEvent;

import com.lorderen.app.tracking.sdk.R;
import com.lorderen.app.tracking.sdk.open.TrackInsideManager;
import com.lorderen.app.tracking.sdk.visual.model.ViewNode;
import com.lorderen.trackbase.util.ViewNodeBuilder;

import java.lang.ref.WeakReference;

public class ClickTrackingDelegate extends View.AccessibilityDelegate {
    public boolean layoutDone = false;

    /**
     * The view is held weakly so the still-registered listener does not keep it alive; once the
     * view is collected, each layout callback does nothing.
     */
    public WeakReference<View> viewRef = null;
    public ViewTreeObserver.OnGlobalLayoutListener layoutListener = null;

    /**
     * If the view is null or has no tree observer, nothing is registered and both fields stay
     * null.
     */
    public ClickTrackingDelegate(View view) {
        if ((view != null) && (view.getViewTreeObserver() != null)) {
            viewRef = new WeakReference<>(view);
            layoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    View referencedView = (viewRef == null) ? null : viewRef.get();
                    // Skips the walk once the view is gone or its tree observer is no longer
                    // alive.
                    if ((referencedView != null) &&
                            (referencedView.getViewTreeObserver() != null) &&
                            referencedView.getViewTreeObserver().isAlive()) {

                        try {
                            instrumentTree(referencedView);

                            // Becomes true after the first successful walk and is never reset
                            // here.
                            if (!layoutDone) {
                                layoutDone = true;
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            };
            view.getViewTreeObserver().addOnGlobalLayoutListener(layoutListener);
        }
    }

    /**
     * Depth-first recursion in which GONE children and their whole subtrees are skipped, while
     * INVISIBLE ones are included. Running it again on the same tree just reassigns this delegate
     * and replaces any other delegate those views had.
     */
    public final void instrumentTree(View v) {
        if (v != null) {
            v.setAccessibilityDelegate(this);

            if (v instanceof ViewGroup) {
                ViewGroup vg = (ViewGroup) v;
                int childCount = vg.getChildCount();
                for (int i = 0; i < childCount; ++i) {
                    View child = vg.getChildAt(i);
                    if (child.getVisibility() != View.GONE) {
                        instrumentTree(child);
                    }
                }
            }
        }
    }

    @Override
    public void sendAccessibilityEvent(View host, int eventType) {
        // Super runs first so the platform still dispatches the event before any tracking happens.
        super.sendAccessibilityEvent(host, eventType);

        if (AccessibilityEvent.TYPE_VIEW_CLICKED == eventType) {
            if (host != null && host.getTag(R.id.sa_tag_view_ignored) != "1") {
                ViewNode viewNode = ViewNodeBuilder.buildViewNode(host);
                String tag = "id: " + host.getId() + "\n" +
                        "position: " + viewNode.getViewPosition() + "\n" +
                        "path: " + viewNode.getViewPath();
                //上报点击埋点
                TrackInsideManager.getInstance().trackViewAppClick(host,null);
            }
        }
    }
}
