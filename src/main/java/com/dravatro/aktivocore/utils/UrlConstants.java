/*
 * Holds one https root address per server environment as interface constants. Java makes these
 * public, static and final and inlines them into callers, so changing an address means recompiling
 * the code that uses it. The preprod and prod entries in each pair differ only in host.
 */
package com.dravatro.aktivocore.utils;

public interface UrlConstants {

    String BASE_URL = "https://api.platform.example/";

    String BASE_URL_GLUCOLIFE = "https://api.partner.example/";

    String BASE_URL_PENTEST = "https://pentest-api.platform.example/";

    String BASE_URL_HK_PREPROD = "https://api.hkpreprod.platform.example/";

    String BASE_URL_HK_PROD = "https://api.hk.platform.example/";

    String BASE_URL_RAKFIT = "https://api.fitness.platform.example/";

    String BASE_URL_BRITANNIA = "https://api.mu4.platform.example/";

    String BASE_URL_ABHI = "https://api.mu2.platform.example";

    String BASE_URL_DLVN_PREPROD = "https://api.sgpreprod5.platform.example/";

    String BASE_URL_DLVN_PROD = "https://api.sg5.platform.example/";
}
