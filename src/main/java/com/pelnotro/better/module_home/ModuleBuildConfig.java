/*
 * Fixed build constants for this module: a release build with debug off, plus its id, version code
 * and version name.
 */
package com.pelnotro.better.module_home;

public final class ModuleBuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.pelnotro.better.module_home";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "";
  public static final int VERSION_CODE = 26;
  public static final String VERSION_NAME = "1.0.87";
}
