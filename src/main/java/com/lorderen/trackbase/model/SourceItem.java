/*
 * Mutable title-and-url pair whose public fields can be read or set directly or through the
 * matching getters and setters.
 */
package com.lorderen.trackbase.model;

public class SourceItem {

    public String title;
    public String url;

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
