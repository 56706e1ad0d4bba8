/*
 * Immutable holder for one share-panel entry. All three fields are set once, in the constructor.
 */
package com.lorderen.trackbase.bean;

import android.graphics.drawable.Drawable;

import com.lorderen.app.donghu.umeng.Platform;

/**
 * 分享面板中的一项：图标、名称、平台
 */
public class ShareBean {
    public final Drawable icon;
    public final String name;
    public final Platform platform;

    public ShareBean(Drawable icon, String name, Platform platform) {
        this.icon = icon;
        this.name = name;
        this.platform = platform;
    }
}
