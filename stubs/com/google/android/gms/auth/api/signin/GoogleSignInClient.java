/*
 * Stand-in for com.google.android.gms.auth.api.signin.GoogleSignInClient: the play-services-auth on
 * the class path here no longer carries it. Signing out drops the Fit scopes GoogleSignIn recorded.
 */
package com.google.android.gms.auth.api.signin;

import android.content.Context;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class GoogleSignInClient {
    private final Context context;
    private final GoogleSignInOptions options;

    GoogleSignInClient(Context context, GoogleSignInOptions options) {
        this.context = context;
        this.options = options;
    }

    public Task<Void> signOut() {
        GoogleSignIn.clearGrantedScopes();
        return Tasks.forResult(null);
    }
}
