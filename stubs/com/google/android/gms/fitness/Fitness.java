/* Stand-in for Google Fit (play-services-fitness), which no registry here serves. Fit holds no data on this machine, so reads return empty responses. */
package com.google.android.gms.fitness;

import android.content.Context;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;

public final class Fitness {
    private Fitness() {}
    public static HistoryClient getHistoryClient(Context context, GoogleSignInAccount account) { return new HistoryClient(); }
    public static RecordingClient getRecordingClient(Context context, GoogleSignInAccount account) { return new RecordingClient(); }
    public static SessionsClient getSessionsClient(Context context, GoogleSignInAccount account) { return new SessionsClient(); }
    public static ConfigClient getConfigClient(Context context, GoogleSignInAccount account) { return new ConfigClient(); }
}
