// Stand-in for the Firebase Realtime Database Android SDK (com.google.firebase.database), which no registry here serves.
package com.google.firebase.database;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.gson.Gson;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/** A location in the database; get() reads the node once over REST on a background thread. */
public class DatabaseReference {
    private final String databaseUrl;
    private final String path;

    DatabaseReference(String databaseUrl, String path) {
        this.databaseUrl = databaseUrl;
        this.path = path;
    }

    /**
     * Unlike the SDK, which rejects '.', '#', '$', '[' or ']' with DatabaseException, this stub
     * checks no path characters.
     */
    public DatabaseReference child(String pathString) {
        String child = pathString.replaceAll("^/+|/+$", "");
        return new DatabaseReference(databaseUrl, path.isEmpty() ? child : path + "/" + child);
    }

    public Task<DataSnapshot> get() {
        TaskCompletionSource<DataSnapshot> source = new TaskCompletionSource<>();
        new Thread(() -> {
            try {
                HttpURLConnection connection = (HttpURLConnection) new URL(databaseUrl + "/" + path + ".json").openConnection();
                try {
                    int code = connection.getResponseCode();
                    if (code / 100 != 2) throw new DatabaseException("HTTP " + code + " reading " + path);
                    InputStream in = connection.getInputStream();
                    ByteArrayOutputStream out = new ByteArrayOutputStream();
                    byte[] buffer = new byte[8192];
                    for (int n; (n = in.read(buffer)) > 0; ) out.write(buffer, 0, n);
                    // Gson reads each JSON number as Double, whereas the SDK gives Long for whole
                    // numbers.
                    Object value = new Gson().fromJson(out.toString("UTF-8"), Object.class);
                    source.setResult(new DataSnapshot(value));
                } finally {
                    connection.disconnect();
                }
            } catch (Exception e) {
                source.setException(e);
            }
        }, "rtdb-get").start();
        return source.getTask();
    }
}
