/*
 * Holds one selectable filter option with its name, type, current checked state and default
 * checked state.
 */
package com.lorderen.app.donghu.widget.filter;

import androidx.annotation.Keep;

@Keep
public class MapFilterBean {
    private String name;
    private boolean isChecked;
    private boolean defaultChecked;
    private String type;

    /**
     * The default state is taken from the initial checked flag. FilterDrawerPopupView.clear later
     * restores isChecked from it.
     */
    public MapFilterBean(String name, boolean isChecked, String type) {
        this.name = name;
        this.isChecked = isChecked;
        this.defaultChecked=isChecked;
        this.type = type;
    }

    public String getName() {
        return name;
    }

    public String getType() {
        return type;
    }

    public boolean isChecked() {
        return isChecked;
    }

    public boolean isDefaultChecked() {
        return defaultChecked;
    }

    public void setChecked(boolean checked){
        isChecked=checked;
    }

    /**
     * Changes only what a reset restores to; the current checked state is left as it is.
     */
    public void setDefaultChecked(boolean defaultChecked) {
        this.defaultChecked = defaultChecked;
    }

    public void setName(String name) {
        this.name = name;
    }
}
