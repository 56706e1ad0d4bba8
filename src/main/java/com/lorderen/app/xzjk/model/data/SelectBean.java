/*
 * Serializable tree node for an option list. Children nests further SelectBean nodes, and each
 * node carries a key, parentKey, name, sort value, and isMulti and isSelected flags.
 */
package com.lorderen.app.xzjk.model.data;

import java.io.Serializable;
import java.util.List;

/**
 * Serializing a node also writes its children, so the list implementation stored there must itself
 * be serializable or writing fails.
 */
public class SelectBean  implements Serializable {

    private String key;
    private String parentKey;
    private String name;
    private boolean isMulti;
    private int sort;
    private boolean isSelected;

    private List<SelectBean> children;

    public List<SelectBean> getChildren() {
        // Returns the stored list itself, so a caller that modifies it changes this node's
        // children.
        return children;
    }

    public void setChildren(List<SelectBean> children) {
        this.children = children;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getParentKey() {
        return parentKey;
    }

    public void setParentKey(String parentKey) {
        this.parentKey = parentKey;
    }


    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean isMulti() {
        return isMulti;
    }

    public void setMulti(boolean multi) {
        isMulti = multi;
    }

    public int getSort() {
        return sort;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public boolean getIsSelected() {
        return isSelected;
    }
}
