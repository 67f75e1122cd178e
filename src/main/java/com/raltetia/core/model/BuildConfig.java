package com.raltetia.core.model;

public final class BuildConfig {
  public static final boolean DEBUG = false;

  public static final String LIBRARY_PACKAGE_NAME = "com.raltetia.core.model";

  public static final String BUILD_TYPE = "release";

  public static final String FLAVOR = "dev";

  public static final String VERSION_NAME = "4.2.0";

  public static final String DCUI_VERSION = "1.8";
}
