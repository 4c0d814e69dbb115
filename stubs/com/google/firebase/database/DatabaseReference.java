/*
 * Stand-in for Firebase Realtime Database's DatabaseReference (see FirebaseDatabase): listeners
 * get the node's value read from <url>/<path>.json on a background thread, delivered on the main
 * thread as the real library does.
 */
package com.google.firebase.database;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class DatabaseReference {
    private static final ExecutorService reader = Executors.newSingleThreadExecutor();
    private static final Handler mainHandler = new Handler(Looper.getMainLooper());

    private final FirebaseDatabase database;
    private final String path;
    private final List<ValueEventListener> listeners = new CopyOnWriteArrayList<>();

    DatabaseReference(FirebaseDatabase database, String path) {
        this.database = database;
        this.path = path;
    }

    static String normalize(String path) {
        String p = path;
        while (p.startsWith("/")) p = p.substring(1);
        while (p.endsWith("/")) p = p.substring(0, p.length() - 1);
        return p;
    }

    public String getKey() {
        return path.isEmpty() ? null : path.substring(path.lastIndexOf('/') + 1);
    }

    public DatabaseReference child(String pathString) {
        // The path is not checked here, while Firebase throws DatabaseException for a key holding
        // '.', '#', '$', '[' or ']'.
        String child = normalize(pathString);
        return new DatabaseReference(database, path.isEmpty() ? child : path + "/" + child);
    }

    /** Reads the node now and delivers it; the listener stays until removed. */
    public ValueEventListener addValueEventListener(ValueEventListener listener) {
        listeners.add(listener);
        // This one read is all the listener gets, while Firebase goes on delivering each later
        // change at the backend.
        read(listener, false);
        return listener;
    }

    public void addListenerForSingleValueEvent(ValueEventListener listener) {
        read(listener, true);
    }

    public void removeEventListener(ValueEventListener listener) {
        listeners.remove(listener);
    }

    private void read(ValueEventListener listener, boolean once) {
        reader.execute(() -> {
            Object value;
            try {
                value = fetch();
            } catch (Exception e) {
                // Every failure, an HTTP error included, is reported as DISCONNECTED, while
                // Firebase gives other codes, such as PERMISSION_DENIED for a refused read.
                DatabaseError error = new DatabaseError(DatabaseError.DISCONNECTED, e.getMessage());
                mainHandler.post(() -> {
                    if (once || listeners.contains(listener)) listener.onCancelled(error);
                });
                return;
            }
            DataSnapshot snapshot = new DataSnapshot(this, value);
            mainHandler.post(() -> {
                if (once || listeners.contains(listener)) listener.onDataChange(snapshot);
            });
        });
    }

    /** GET <url>/<path>.json; a missing node (404 or JSON null) reads as null. */
    private Object fetch() throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(database.url + "/" + path + ".json").openConnection();
        connection.setConnectTimeout(10_000);
        connection.setReadTimeout(10_000);
        try {
            int code = connection.getResponseCode();
            if (code == HttpURLConnection.HTTP_NOT_FOUND) return null;
            if (code / 100 != 2) throw new DatabaseException("HTTP " + code + " for " + path);
            try (InputStream in = connection.getInputStream()) {
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                byte[] buffer = new byte[8192];
                for (int n; (n = in.read(buffer)) != -1; ) out.write(buffer, 0, n);
                return new Gson().fromJson(out.toString(StandardCharsets.UTF_8.name()), Object.class);
            }
        } finally {
            connection.disconnect();
        }
    }
}
