/*
 * Stand-in for Firebase Realtime Database (com.google.firebase:firebase-database), which no
 * registry here serves: the members the app calls, over the database's REST shape. A reference
 * at path P is read with GET <url>/P.json from the address the app passes (the backend stand-in);
 * the tree read is kept in memory.
 */
package com.google.firebase.database;

import java.util.HashMap;
import java.util.Map;

public class FirebaseDatabase {
    private static final Map<String, FirebaseDatabase> instances = new HashMap<>();

    final String url;

    private FirebaseDatabase(String url) {
        this.url = url.endsWith("/") ? url.substring(0, url.length() - 1) : url;
    }

    public static synchronized FirebaseDatabase getInstance(String url) {
        if (url == null || url.isEmpty()) {
            throw new DatabaseException("Failed to get FirebaseDatabase instance: Specify DatabaseURL within FirebaseApp or from your getInstance() call.");
        }
        FirebaseDatabase database = instances.get(url);
        if (database == null) {
            database = new FirebaseDatabase(url);
            instances.put(url, database);
        }
        return database;
    }

    public DatabaseReference getReference(String path) {
        if (path == null) {
            throw new NullPointerException("Can't pass null for argument 'pathString' in FirebaseDatabase.getReference()");
        }
        return new DatabaseReference(this, DatabaseReference.normalize(path));
    }
}
