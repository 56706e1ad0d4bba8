/*
 * Fixed build constants describing a release build with debugging off and its library package.
 */
package com.lorderen.trackbase.mvvmhelper;

public  final class MvvmHelperBuildConfig {
    public static final boolean DEBUG_ENABLED = false;
    public static final String BUILD_TYPE = "release";
    public static final String LIBRARY_PACKAGE = "com.lorderen.lib.mvvmhelper";
}
