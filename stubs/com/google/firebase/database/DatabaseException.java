// Stand-in for the Firebase Realtime Database Android SDK (com.google.firebase.database), which no registry here serves.
package com.google.firebase.database;

/** A failed database operation. */
public class DatabaseException extends RuntimeException {
    public DatabaseException(String message) { super(message); }
}
