/*
 * Produces a space-separated list of name/version entries. The set given to the constructor is
 * formatted once, and each getDescription call appends the registry's current versions when there
 * are any.
 */
package app.version;

import java.util.Collections;
import java.util.Iterator;
import java.util.Set;

public final class VersionList implements VersionDescription {

    public final String description;
    public final VersionRegistry registry;

    public VersionList(Set<VersionComponent> versionComponents, VersionRegistry registry) {
        description = joinVersions(versionComponents);
        this.registry = registry;
    }

    @Override
    public String getDescription() {
        VersionRegistry registry = this.registry;
        Set<?> registeredVersions;
        synchronized (registry.versions) {
            // The set is read while holding its own monitor, and unmodifiableSet wraps it as a
            // read-only view instead of copying it.
            registeredVersions = Collections.unmodifiableSet(registry.versions);
        }
        if (registeredVersions.isEmpty()) {
            return description;
        }
        return description + " " + joinVersions(registry.getVersions());
    }

    public static String joinVersions(Set<VersionComponent> versionComponents) {
        StringBuilder versionBuffer = new StringBuilder();
        for (Iterator<VersionComponent> versionComponentIterator = versionComponents.iterator(); versionComponentIterator.hasNext(); ) {
            VersionComponent versionComponent = versionComponentIterator.next();
            versionBuffer.append(versionComponent.getLibraryName());
            versionBuffer.append('/');
            versionBuffer.append(versionComponent.getVersion());
            // Separators go only between entries, so {a 1.0, b 2.0} gives "a/1.0 b/2.0" and an
            // empty set gives an empty string.
            if (versionComponentIterator.hasNext()) {
                versionBuffer.append(' ');
            }
        }
        return versionBuffer.toString();
    }

}
