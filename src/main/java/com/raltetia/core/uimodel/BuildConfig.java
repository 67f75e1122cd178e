package com.raltetia.core.uimodel;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;

  public static final String LIBRARY_PACKAGE_NAME = "com.raltetia.core.uimodel";

  public static final String BUILD_TYPE = "release";

  public static final String FLAVOR = "dev";

  public static final String DCUI_VERSION = "1.8";

  public static final String VERSION_NAME = "4.2.0";
}
