package com.lorderen.trackbase.permissionhandler;

/**
 * Fixed build constants describing a release build with debugging off and its library package.
 */
public  final class PermissionHandlerBuildConfig {
    public static final boolean DEBUG_ENABLED = false;
    public static final String BUILD_TYPE = "release";
    public static final String LIBRARY_PACKAGE = "com.baseflow.permissionhandler";
}
