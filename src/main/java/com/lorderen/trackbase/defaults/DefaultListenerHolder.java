/*
 * Provides one shared, reassignable Listener instance that overrides no methods.
 */
package com.lorderen.trackbase.defaults;

public class DefaultListenerHolder {
    public static com.lorderen.trackbase.listener.Listener defaultListener = new com.lorderen.trackbase.listener.Listener() {};
}
