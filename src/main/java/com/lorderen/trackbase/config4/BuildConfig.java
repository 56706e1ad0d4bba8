package com.lorderen.trackbase.config4;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.bd.com.bd_auth_kit";
  public static final String BUILD_TYPE = "release";
}
