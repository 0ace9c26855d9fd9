/*
 * Immutable name-and-version value. The constructor rejects nulls with NullPointerException, so
 * equals and hashCode can call methods on both fields without checks.
 */
package app.version;

public final class LibraryVersion extends VersionComponent {

    /** The library name. */
    public final String libraryName;

    /** The version string. */
    public final String version;

    public LibraryVersion(String libraryName, String version) {
        if (libraryName == null) {
            throw new NullPointerException("Null libraryName");
        }
        this.libraryName = libraryName;
        if (version == null) {
            throw new NullPointerException("Null version");
        }
        this.version = version;
    }

    @Override
    public String getLibraryName() {
        return libraryName;
    }

    @Override
    public String getVersion() {
        return version;
    }

    @Override
    public String toString() {
        return "LibraryVersion{" + "libraryName=" + libraryName + ", version=" + version + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Equality compares getter values against any VersionComponent, not just a LibraryVersion,
        // so another implementation with the same name and version is equal.
        if(o instanceof VersionComponent){
            VersionComponent that = (VersionComponent) o;
            return (libraryName.equals(that.getLibraryName()))
                    && (version.equals(that.getVersion()));
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Computes ((1 * 1000003) ^ nameHash) * 1000003 ^ versionHash, with int overflow wrapping
        // silently.
        int h$ = 1;
        h$ *= 1000003;
        h$ ^= libraryName.hashCode();
        h$ *= 1000003;
        h$ ^= version.hashCode();
        return h$;
    }

}
