package com.lorderen.trackbase.model;

/**
 * 出行偏好选项：名称、是否选中、提交的取值
 */
public class TravelPreferBean {
    private final String name;
    private boolean selected;
    private final String value;

    public TravelPreferBean(String name, boolean selected, String value) {
        this.name = name;
        this.selected = selected;
        this.value = value;
    }

    public String getName() {
        return name;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public String getValue() {
        return value;
    }
}
