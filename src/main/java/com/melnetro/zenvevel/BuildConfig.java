package com.melnetro.zenvevel;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("false");
  public static final String LIBRARY_PACKAGE_NAME = "com.melnetro.zenvevel";
  public static final String BUILD_TYPE = "release";
  public static final String MARKET = "";
  public static final boolean GOOGLE_PLAY = false;
  public static final String BURIED_POINT_CHANNEL = "";
  public static final String APPLICATION_ID = "com.melnetro.zenvevel";
  public static final int VERSION_CODE = 651;
  public static final String VERSION_NAME = "6.5.1";
  public static final String WT_TEST_CHANNEL = "";
  public static final boolean WT_ADS_LOCAL_DEFAULTS = false;
  public static final boolean ISHUAWEI = false;
  public static final String hw_app_id = "YOUR_HW_APP_ID";
}
