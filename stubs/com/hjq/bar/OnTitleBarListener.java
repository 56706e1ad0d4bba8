// Stands in for TitleBar (com.hjq.bar, getActivity/TitleBar), which no registry serves: the title bar click listener.
package com.hjq.bar;

public interface OnTitleBarListener {

    void onLeftClick(TitleBar titleBar);

    void onTitleClick(TitleBar titleBar);

    void onRightClick(TitleBar titleBar);
}
