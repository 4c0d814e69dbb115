/*
 * A value type that pairs an optional library name with a required version string and is compared
 * and hashed on both. The name may be null but the version may not: the constructor throws
 * NullPointerException on a null version.
 */
package app.version;

import android.support.v4.media.e;

/** Contains the name and version of a library. */
public final class LibraryVersion {

    public final String libraryName;

    public final String version;

    public LibraryVersion(String libraryName, String version) {
        this.libraryName = libraryName;
        if (version == null) {
            throw new NullPointerException("Null version");
        }
        this.version = version;
    }

    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof LibraryVersion) {
            LibraryVersion that = (LibraryVersion) o;
            // Names are compared in a null-safe way; versions use plain equals because the
            // constructor never lets them be null.
            return ((this.libraryName == null ? that.libraryName == null : this.libraryName.equals(that.libraryName))
                    && this.version.equals(that.version));
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Multiplies by 1000003 and XORs in each field in turn, with a null name contributing 0,
        // which keeps the hash consistent with equals.
        int h = 1;
        h *= 1000003;
        h ^= (this.libraryName == null ? 0 : this.libraryName.hashCode());
        h *= 1000003;
        h ^= this.version.hashCode();
        return h;
    }

    @Override
    public final String toString() {
        return e.s(new StringBuilder("LibraryVersion{libraryName=").append(libraryName).append(", version="),
                version, "}");
    }
}
