package com.zenmero.ads;

public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("false");

  public static final String LIBRARY_PACKAGE_NAME = "com.zenmero.ads";

  public static final String BUILD_TYPE = "release";

  public static final String BASE_URL_PRD = "https://ads-collector.example/";

  public static final String BASE_URL_PRD_MOBILE_API = "https://prd-free-mobile-api.example/";

  public static final String BASE_URL_STAGING = "https://hmg-ads-collector.example/";

  public static final String BASE_BANNERS_URL_STAGING = "https://ads-query-staging.example/";

  public static final String BASE_BANNERS_URL_RELEASE = "https://ads-query-staging.example/";
}
