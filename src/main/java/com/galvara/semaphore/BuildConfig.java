package com.galvara.semaphore;

public final class BuildConfig {
  public static final boolean DEBUG = true;
  public static final String LIBRARY_PACKAGE_NAME = "com.galvara.semaphore";
  public static final String BUILD_TYPE = "debug";
}
