/*
 * Shared network constants: a version string and a 300000 ms (five minute) timeout.
 */
package com.lorderen.trackbase.config;

public class NetworkConfig {
    public static final String VERSION = "1";
    public static final int TIMEOUT_MS = 300000;
}
