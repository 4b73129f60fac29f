package mk.mcc.android;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "mk.mcc.android";
  public static final String BUILD_TYPE = "release";
  public static final String VERSION_NAME = "2.5.2 (114-6396)";
  public static final String API_URL = "https://api.example/rs";
  public static final String HOSTNAME = "api.example";
  public static final int UPDATE_PRIORITY = 2;
  public static final int VERSION_CODE = 114;
}
