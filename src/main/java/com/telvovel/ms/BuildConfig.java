package com.telvovel.ms;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.telvovel.ms";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "ms";
  public static final int VERSION_CODE = 86;
  public static final String VERSION_NAME = "4.5.4";
  public static final String analytic_app_name = "MS";
  public static final String ga_product_name = "MSPatient";
  public static final boolean ARE_NOTIFICATIONS_ENABLED = false;
  public static final boolean DISPLAY_PERSONALIZATION = false;
  public static final boolean HAS_PHOTO_API = true;
  public static final boolean IS_GAME_ENABLED = false;
  public static final int APP_ID = 1;
}
