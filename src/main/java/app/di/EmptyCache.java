/*
 * Holds one static HashMap, created with zero initial capacity and shared through EMPTY.
 */
package app.di;

import java.util.HashMap;

public abstract class EmptyCache {
    public static final HashMap EMPTY = new HashMap<>(0);
}
