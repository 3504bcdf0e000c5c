package com.melrirex.project628all;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.melrirex.project628all";
  public static final String BUILD_TYPE = "release";
  public static final int VERSION_CODE = 1005132903;
  public static final String VERSION_NAME = "1.3.29";
}
