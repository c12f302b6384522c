package com.cybevia.android.lib_common;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String LIBRARY_PACKAGE_NAME = "com.cybevia.android.lib_common";
  public static final String APPLICATION_ID = "com.pelnotro.learnbetterapp";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "";
  public static final int VERSION_CODE = 26;
  public static final String VERSION_NAME = "1.0.87";
  public static final int LOG_LEVEL = 5;
  public static final boolean LOG_ENABLED = false;
}
