/*
 * Holds one tag string, set at construction and left public and mutable.
 */
package com.lorderen.app.xzjk.model.data;

public class CommonTagBean {

    public String tag;

    public CommonTagBean(String tag) {
        this.tag = tag;
    }
}
