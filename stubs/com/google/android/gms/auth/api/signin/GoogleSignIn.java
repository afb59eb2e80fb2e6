/*
 * Stand-in for com.google.android.gms.auth.api.signin.GoogleSignIn: the play-services-auth on the
 * class path here no longer carries it. Accounts and granted scopes live in memory; the consent
 * screen can't be shown, so requestPermissions records the scopes as granted.
 */
package com.google.android.gms.auth.api.signin;

import android.app.Activity;
import android.content.Context;
import com.google.android.gms.common.api.Scope;
import java.util.HashSet;
import java.util.Set;

public final class GoogleSignIn {
    private static final Set<String> grantedScopes = new HashSet<>();

    private GoogleSignIn() {}

    public static GoogleSignInAccount getLastSignedInAccount(Context context) {
        return GoogleSignInAccount.createDefault();
    }

    public static GoogleSignInAccount getAccountForExtension(Context context, GoogleSignInOptionsExtension extension) {
        return GoogleSignInAccount.createDefault();
    }

    public static boolean hasPermissions(GoogleSignInAccount account, GoogleSignInOptionsExtension extension) {
        if (account == null) return false;
        for (Scope scope : extension.getImpliedScopes()) {
            if (!grantedScopes.contains(scope.getScopeUri())) return false;
        }
        return true;
    }

    public static void requestPermissions(Activity activity, int requestCode, GoogleSignInAccount account, GoogleSignInOptionsExtension extension) {
        for (Scope scope : extension.getImpliedScopes()) grantedScopes.add(scope.getScopeUri());
    }

    static void clearGrantedScopes() {
        grantedScopes.clear();
    }

    public static GoogleSignInClient getClient(Activity activity, GoogleSignInOptions options) {
        return new GoogleSignInClient(activity, options);
    }
}
