// Stand-in for the Firebase Realtime Database Android SDK (com.google.firebase.database), which no registry here serves.
// It reads nodes over the database's REST interface (GET <url>/<path>.json); the system property
// "firebase.database.url", when set, replaces the database URL (e.g. to point at a local server).
package com.google.firebase.database;

import java.util.HashMap;
import java.util.Map;

/** Entry point: one instance per database URL. */
public class FirebaseDatabase {
    private static final Map<String, FirebaseDatabase> INSTANCES = new HashMap<>();
    private final String url;

    private FirebaseDatabase(String url) { this.url = url; }

    public static synchronized FirebaseDatabase getInstance(String url) {
        String override = System.getProperty("firebase.database.url");
        String base = override != null && !override.isEmpty() ? override : url;
        while (base.endsWith("/")) base = base.substring(0, base.length() - 1);
        FirebaseDatabase db = INSTANCES.get(base);
        if (db == null) {
            db = new FirebaseDatabase(base);
            INSTANCES.put(base, db);
        }
        return db;
    }

    public DatabaseReference getReference() { return new DatabaseReference(url, ""); }
}
