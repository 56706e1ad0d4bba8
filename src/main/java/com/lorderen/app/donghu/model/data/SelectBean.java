/*
 * A serializable tree node for select lists. Each item has a key, a parent key, a name, a sort
 * value, selected and multi flags, and an optional list of child items of the same type. Fields
 * are private, with plain getters and setters that do no checks.
 */
package com.lorderen.app.donghu.model.data;

import java.io.Serializable;
import java.util.List;

public class SelectBean implements Serializable {
    private String key;
    private String parentKey;
    private String name;
    private int sort;
    /**
     * Null until setChildren is called; Java serialization writes the whole subtree, so the list
     * given must itself be serializable.
     */
    private List<SelectBean> children;
    private boolean isSelected;
    private boolean isMulti;

    public List<SelectBean> getChildren() {
        return children;
    }

    public boolean getIsSelected() {
        return isSelected;
    }

    public String getKey() {
        return key;
    }

    public String getName() {
        return name;
    }

    public String getParentKey() {
        return parentKey;
    }

    public int getSort() {
        return sort;
    }

    public boolean isMulti() {
        return isMulti;
    }

    public void setChildren(List<SelectBean> children) {
        this.children = children;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public void setMulti(boolean multi) {
        isMulti = multi;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setParentKey(String parentKey) {
        this.parentKey = parentKey;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }
}
