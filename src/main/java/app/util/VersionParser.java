package app.util;

import java.util.List;

import qf.q_2;

import vg.a_2;

public final class VersionParser {

    // "major.minor.patch" packed as major * 1000000 + minor * 1000 + patch; 0 when parsing fails
    public final static long parseVersion(String str) {
        long version = 0L;
        try {
            // "2.15.3" packs to 2015003; a minor or patch of 1000 or more spills into the next
            // field. Parts past the third are ignored.
            List<String> versions = q_2.U0(str, new String[]{"."});
            version = (
                    (Long.parseLong(versions.get(0)) * 1000000) +
                    (Long.parseLong(versions.get(1)) * 1000) +
                    Long.parseLong(versions.get(2))
            );
            a_2.a.a("Version " + version);
        } catch (Exception e){
            a_2.a.b(e);
        }

        return version;
    }
}
