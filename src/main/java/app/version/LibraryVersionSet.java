/*
 * Builds a space-separated string of "name/version" pairs from a fixed dependency set at
 * construction. On demand, it appends the entries of a shared HashSet held in componentSet,
 * reading that set while holding the set's own lock.
 */
package app.version;

import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

/** Provides a set of the libraries a component depends on. */
public final class LibraryVersionSet {

    public final DataHolder componentSet;

    public final String versionString;

    public LibraryVersionSet(Set dependencies, DataHolder componentSet) {
        this.versionString = joinLibraryVersions(dependencies);
        this.componentSet = componentSet;
    }

    /**
     * For example, a set holding a/1 and b/2 joins to "a/1 b/2" with no trailing space. An empty
     * set gives an empty string, and the order follows the set's iterator.
     */
    public static String joinLibraryVersions(Set set) {
        StringBuilder builder = new StringBuilder();
        Iterator iter = set.iterator();

        while (iter.hasNext()) {
            LibraryVersion version = (LibraryVersion) iter.next();
            builder.append(version.libraryName);
            builder.append('/');
            builder.append(version.version);
            if (iter.hasNext()) {
                builder.append(' ');
            }
        }

        return builder.toString();
    }

    public final String getVersionString() {
        DataHolder componentSet = this.componentSet;
        Set dependencies;
        synchronized ((HashSet) componentSet.data) {
            dependencies = Collections.unmodifiableSet((HashSet) componentSet.data);
        }
        // With no registered entries the fixed string is returned alone, so no trailing space is
        // added.
        if (dependencies.isEmpty()) {
            return this.versionString;
        }
        // The registered set is read again under its lock before joining.
        Set currentDependencies;
        synchronized ((HashSet) componentSet.data) {
            currentDependencies = Collections.unmodifiableSet((HashSet) componentSet.data);
        }
        return this.versionString + ' ' + joinLibraryVersions(currentDependencies);
    }
}
