// Stands in for XPopup 2.x (com.lxj.xpopup): the popup animations the app picks.
package com.lxj.xpopup.enums;

public enum PopupAnimation {
    TranslateFromTop
}
