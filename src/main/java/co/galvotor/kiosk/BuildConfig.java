package co.galvotor.kiosk;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;

  public static final String APPLICATION_ID = "co.galvotor.kiosk";

  public static final String BUILD_TYPE = "release";

  public static final String FLAVOR = "partnerCore";

  public static final int VERSION_CODE = 462;

  public static final String VERSION_NAME = "2.13.0-partner-core";

  public static final String ADMIN_URL = "https://kiosk.example/admin";

  public static final boolean AUTO_UPDATES = false;

  public static final String API_URL = "https://api.kiosk.example";

  public static final boolean IN_APP_UPDATES = true;

  public static final String AFFILIATE_KEY = "YOUR_AFFILIATE_KEY";

  public static final String CAMPAIGN_URL = "https://kiosk.example/c";

  public static final String REFERRER = "partner";

  public static final boolean PREMIUM_ONLY = false;

  public static final boolean PUSHY_ENABLED = true;

  public static final String EMBEDDED_LOGIN_TYPE = "none";
}
