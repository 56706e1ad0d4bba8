/*
 * Climbs from the given view through each parent that is itself a View, adding one segment per
 * level with insert(0, ...), so the path reads from the outermost view down. The walk stops at the
 * first parent that is not a View. Position is taken only at the starting view, and it stays empty
 * if that view has no ViewGroup parent.
 */
package com.lorderen.trackbase.util;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import com.lorderen.app.tracking.sdk.visual.model.ViewNode;

/**
 * 计算控件的路径：自根布局起每层为“类名[同类兄弟中的序号]”，以 / 相连；位置为控件在父布局中的序号
 */
public class ViewNodeBuilder {

    public static ViewNode buildViewNode(View view) {
        StringBuilder path = new StringBuilder();
        String position = "";
        View current = view;
        while (current != null) {
            ViewParent parent = current.getParent();
            int index = 0;
            if (parent instanceof ViewGroup) {
                ViewGroup group = (ViewGroup) parent;
                // Only earlier siblings of exactly the same class count. In children [TextView,
                // Button, TextView], the second TextView gets index 1 and position 2.
                for (int i = 0; i < group.getChildCount() && group.getChildAt(i) != current; i++) {
                    if (group.getChildAt(i).getClass() == current.getClass()) {
                        index++;
                    }
                }
                if (current == view) {
                    position = String.valueOf(group.indexOfChild(current));
                }
            }
            path.insert(0, "/" + current.getClass().getSimpleName() + "[" + index + "]");
            current = parent instanceof View ? (View) parent : null;
        }
        return new ViewNode(position, path.toString());
    }
}
