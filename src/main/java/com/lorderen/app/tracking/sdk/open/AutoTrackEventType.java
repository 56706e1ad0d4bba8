package com.lorderen.app.tracking.sdk.open;

/**
 * Auto-tracked event types, combined as bit flags
 */
public interface AutoTrackEventType {
    /**
     * No event type is auto-tracked
     */
    int TYPE_NONE = 0;
    /**
     * App start event type
     */
    int APP_START = 1<<0;
    /**
     * App exit event type
     */
    int APP_EXIT = 1<<1;
    /**
     * App click event type
     */
    int APP_CLICK = 1<<2;
    /**
     * Page view event type
     */
    int PAGE_VIEW = 1<<3;
}
