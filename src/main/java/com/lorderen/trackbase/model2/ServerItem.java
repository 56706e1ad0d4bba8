/*
 * Contract for a labelled, typed item with state and settable display text.
 */
package com.lorderen.trackbase.model2;

public interface ServerItem {
    String getLabel();

    void setText(String str);

    String getExtra();

    int getState();

    int getType();

    String getDisplayText();
}
