// Stand-in for the Firebase Realtime Database Android SDK (com.google.firebase.database), which no registry here serves.
package com.google.firebase.database;

/** The value read at a location: maps, lists, strings, numbers, booleans or null. */
public class DataSnapshot {
    private final Object value;

    DataSnapshot(Object value) {
        this.value = value;
    }

    public Object getValue() { return value; }
}
