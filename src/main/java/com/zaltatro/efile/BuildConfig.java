package com.zaltatro.efile;

public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("false");
  public static final String APPLICATION_ID = "com.tools.etvplus";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "etvplus";
  public static final int VERSION_CODE = 461;
  public static final String VERSION_NAME = "v4.6.1-20221119";
}
