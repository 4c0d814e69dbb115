/*
 * Stand-in for Firebase Realtime Database's GenericTypeIndicator (see FirebaseDatabase): an
 * anonymous subclass carries the generic type that DataSnapshot.getValue converts to.
 */
package com.google.firebase.database;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

public abstract class GenericTypeIndicator<T> {
    Type getType() {
        return ((ParameterizedType) getClass().getGenericSuperclass()).getActualTypeArguments()[0];
    }
}
