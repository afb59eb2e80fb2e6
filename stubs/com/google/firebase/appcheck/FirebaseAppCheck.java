// Stand-in for Firebase App Check (com.google.firebase:firebase-appcheck), which no registry here serves.
package com.google.firebase.appcheck;

import com.google.firebase.FirebaseApp;

import java.util.HashMap;
import java.util.Map;

/** One instance per FirebaseApp; it remembers the installed provider factory. */
public final class FirebaseAppCheck {
    private static final Map<String, FirebaseAppCheck> INSTANCES = new HashMap<>();

    private AppCheckProviderFactory providerFactory;

    private FirebaseAppCheck() {
    }

    public static synchronized FirebaseAppCheck getInstance(FirebaseApp app) {
        FirebaseAppCheck instance = INSTANCES.get(app.getName());
        if (instance == null) {
            instance = new FirebaseAppCheck();
            INSTANCES.put(app.getName(), instance);
        }
        return instance;
    }


    public void installAppCheckProviderFactory(AppCheckProviderFactory factory) {
        this.providerFactory = factory;
    }

}
