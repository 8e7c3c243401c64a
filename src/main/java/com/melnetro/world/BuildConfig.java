package com.melnetro.world;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("false");
  public static final String APPLICATION_ID = "com.melnetro.zenvevel";
  public static final String BUILD_TYPE = "release";
  public static final String VERSION_NAME = "6.5.1";
  public static final int VERSION_CODE = 651;
}
