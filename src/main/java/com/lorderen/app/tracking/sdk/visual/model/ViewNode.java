/*
 * Keeps a control's position in its parent and its path from the root layout as two strings, fixed
 * at construction and only read afterwards.
 */
package com.lorderen.app.tracking.sdk.visual.model;

/**
 * 控件在视图树中的位置：在父布局中的序号与从根布局起的路径
 */
public class ViewNode {
    private final String viewPosition;
    private final String viewPath;

    public ViewNode(String viewPosition, String viewPath) {
        this.viewPosition = viewPosition;
        this.viewPath = viewPath;
    }

    public String getViewPosition() {
        return viewPosition;
    }

    public String getViewPath() {
        return viewPath;
    }
}
