/*
 * Supplies the pieces for TLS connections. One is a socket factory built from a BKS key store read
 * from the app's assets, at a path that starts with the app's brand. The other is a shared
 * hostname verifier. Any load or setup failure is rethrown as an AssertionError.
 */
package com.huawei.hms.framework.network.grs.h.g;

import ssl.BksKeyStore;
import ssl.GrsSslSocketFactory;
import verifier.GrsHostnameVerifier;

import android.content.Context;

import com.huawei.hms.framework.network.grs.GrsApp;

import java.io.IOException;
import java.io.InputStream;
import java.security.KeyManagementException;
import java.security.NoSuchAlgorithmException;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.SSLSocketFactory;

public class a_2 {
    /**
     * This is created once when the class loads and returned by a(), so every caller shares this
     * single verifier.
     */
    private static final HostnameVerifier a = new GrsHostnameVerifier();

    public static SSLSocketFactory a(Context context) {
        try {
            InputStream open = context.getAssets().open(GrsApp.getInstance().getBrand("/") + "grs_sp.bks");
            return new GrsSslSocketFactory(new BksKeyStore(open));
        } catch (IOException | KeyManagementException | NoSuchAlgorithmException e) {
            // IO and key setup failures become an unchecked AssertionError, so this method never
            // returns null.
            throw new AssertionError(e);
        }
    }

    public static HostnameVerifier a() {
        return a;
    }
}
