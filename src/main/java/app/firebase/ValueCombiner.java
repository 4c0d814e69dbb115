/*
 * Callback for ImmutableTree.fold: merges one node's path and value into the accumulator.
 */
package app.firebase;

import com.google.firebase.database.core.f;

public interface ValueCombiner {
    Object combine(f path, Object value, Object accum);
}
