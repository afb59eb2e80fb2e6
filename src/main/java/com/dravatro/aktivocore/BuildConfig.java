package com.dravatro.aktivocore;

public final class BuildConfig {
  public static final boolean DEBUG = false;

  public static final String APPLICATION_ID = "com.dravatro.aktivocore";

  public static final String BUILD_TYPE = "release";

  public static final String LIBRARY_PACKAGE_NAME = "com.dravatro.aktivocore";

  public static final String ACCEPT_HEADER = "application/vnd.samplehealth.v12.0.0+json";

  public static final String ACCEPT_HEADER_NUTRIPLUS = "application/vnd.samplehealth.v13.0.0+json";

  public static final String BASE_URL = "https://api.samplehealth.example/";

  public static final String BASE_URL_ABHI = "https://api.mu2.samplehealth.example";

  public static final String BASE_URL_BRITANNIA = "https://api.mu4.samplehealth.example/";

  public static final String BASE_URL_DLVN_PREPROD = "https://api.sgpreprod5.samplehealth.example/";

  public static final String BASE_URL_DLVN_PROD = "https://api.sg5.samplehealth.example/";

  public static final String BASE_URL_GLUCOLIFE = "https://api.sugarwell.example/";

  public static final String BASE_URL_HKPREPROD = "https://api.hkpreprod.samplehealth.example/";

  public static final String BASE_URL_HKPROD = "https://api.hk.samplehealth.example/";

  public static final String BASE_URL_PENTEST = "https://pentest-api.samplehealth.example/";

  public static final String BASE_URL_RAKFIT = "https://api.fitclient.samplehealth.example/";

  public static final String VERSION_NAME = "8.2.2";
}
