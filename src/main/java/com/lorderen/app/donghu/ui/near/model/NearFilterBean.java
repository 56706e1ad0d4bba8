/*
 * Holds one quick filter entry: a display name and a type value that are fixed at construction,
 * and a checked flag, which is the only field that can change afterwards.
 */
package com.lorderen.app.donghu.ui.near.model;

/**
 * 快捷筛选（排序）项：名称、是否选中、提交给接口的类型值
 */
public class NearFilterBean {
    private final String name;
    private boolean checked;
    private final String type;

    public NearFilterBean(String name, boolean checked, String type) {
        this.name = name;
        this.checked = checked;
        this.type = type;
    }

    public String getName() {
        return name;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public String getType() {
        return type;
    }
}
