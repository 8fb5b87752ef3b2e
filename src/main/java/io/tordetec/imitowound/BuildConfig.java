package io.tordetec.imitowound;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "io.tordetec.imitowound";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "prod";
  public static final int VERSION_CODE = 120;
  public static final String VERSION_NAME = "2.0.9";
  public static final String CHINO_SERVER_URL = "https://api.chino.io/v1/";
  public static final String FRONTEND_URL = "https://prod.frontend.example/";
}
