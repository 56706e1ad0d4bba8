/*
 * Holds one public tag string, set by the constructor.
 */
package com.lorderen.app.donghu.model.data;

public class CommonTagBean {
    public String tag;

    public CommonTagBean(String tag){
        this.tag=tag;
    }
}
