/*
 * Predicate over stored values; ImmutableTree.findRootmostValue descends until accepts returns
 * true.
 */
package app.firebase;

import app.media.MultiPurposeHelper;

public interface Filter {
    MultiPurposeHelper EMPTY_FILTER = new MultiPurposeHelper(4);

    boolean accepts(Object value);
}
