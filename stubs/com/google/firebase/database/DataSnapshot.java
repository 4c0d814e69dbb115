/*
 * Stand-in for Firebase Realtime Database's DataSnapshot (see FirebaseDatabase): an immutable copy
 * of a node's JSON value (maps, lists, strings, numbers, booleans).
 */
package com.google.firebase.database;

import com.google.gson.Gson;

import java.util.Map;

public class DataSnapshot {
    private static final Gson gson = new Gson();

    private final DatabaseReference reference;
    private final Object value;

    DataSnapshot(DatabaseReference reference, Object value) {
        this.reference = reference;
        this.value = value;
    }

    public DatabaseReference getRef() {
        return reference;
    }

    public String getKey() {
        return reference.getKey();
    }

    public boolean exists() {
        return value != null;
    }

    public DataSnapshot child(String path) {
        Object node = value;
        for (String key : DatabaseReference.normalize(path).split("/")) {
            // A list node yields no child here, while Firebase finds list items by their index
            // key.
            node = node instanceof Map ? ((Map<?, ?>) node).get(key) : null;
        }
        return new DataSnapshot(reference.child(path), node);
    }

    public boolean hasChild(String path) {
        return child(path).exists();
    }

    /**
     * Whole numbers come back as Double, not as Long as in Firebase.
     */
    public Object getValue() {
        return value;
    }

    public <T> T getValue(Class<T> valueType) {
        return value == null ? null : gson.fromJson(gson.toJsonTree(value), valueType);
    }

    public <T> T getValue(GenericTypeIndicator<T> t) {
        return value == null ? null : gson.fromJson(gson.toJsonTree(value), t.getType());
    }
}
