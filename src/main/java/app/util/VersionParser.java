/*
 * Turns a dotted version string into one long for numeric comparison.
 */
package app.util;

import java.util.List;

import kotlin.text.StringsKt;

import timber.log.Timber;

public final class VersionParser {

    // "major.minor.patch" packed as major * 1000000 + minor * 1000 + patch; 0 when parsing fails
    public final static long parseVersion(String str) {
        long version = 0L;
        try {
            // Parts beyond the third are ignored; fewer than three parts or a non-numeric part
            // throws, is logged, and leaves 0. E.g. "1.2.3" gives 1002003.
            List<String> versions = StringsKt.split(str, new String[]{"."}, false, 0);
            version = (
                    (Long.parseLong(versions.get(0)) * 1000000) +
                    (Long.parseLong(versions.get(1)) * 1000) +
                    Long.parseLong(versions.get(2))
            );
            Timber.d("Version " + version);
        } catch (Exception e){
            Timber.e(e);
        }

        return version;
    }
}
