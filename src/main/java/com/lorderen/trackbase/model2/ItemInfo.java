/*
 * Describes a displayable item through five string accessors, all getters.
 */
package com.lorderen.trackbase.model2;

public interface ItemInfo {
    String getTitle();

    String getSubtitle();

    String getImageUrl();

    String getLink();

    String getDescription();
}
