/*
 * Pairs a filter with a path for use as a key: two pairs are equal only when both fields are
 * equal, and hashCode mixes the same two fields.
 */
package app.firebase;

import com.google.firebase.database.core.f;
import com.google.firebase.database.core.j_2;

public final class QueryPathPair {
    public j_2 filter;
    public f path;

    @Override
    public final boolean equals(Object o) {
        boolean equals = false;
        if (this == o) {
            equals = true;
        } else if (o != null
                && QueryPathPair.class == o.getClass()) {
            QueryPathPair other = (QueryPathPair) o;
            // Both fields have to be set before equals or hashCode is called, or a
            // NullPointerException is thrown.
            if (this.filter.equals(other.filter)) {
                equals = this.path.equals(other.path);
            }
        }
        return equals;
    }

    @Override
    public final int hashCode() {
        return this.path.hashCode() + (this.filter.hashCode() * 31);
    }
}
