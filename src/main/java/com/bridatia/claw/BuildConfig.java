package com.bridatia.claw;

public final class BuildConfig {
  public static final boolean DEBUG = false;

  public static final String APPLICATION_ID = "com.arcademy.claw";

  public static final String BUILD_TYPE = "release";

  public static final String AUTH_POINT = "44310";

  public static final String USER_POINT = "44330";

  public static final String GAME_POINT = "44350";

  public static final String USER_TYPE = "Player";

  public static final boolean REFRESHABLE_ID = false;

  public static final int VERSION_CODE = 1470200;

  public static final String VERSION_NAME = "1.47.2";

  public static final boolean QUICK_PUSH = false;
}
