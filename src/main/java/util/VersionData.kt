package util

import app.util.VersionParser

/** The name MainActivity calls VersionParser.parseVersion by: "2.15.3" gives 2015003. */
fun String.arrangeVersionData(): Long = VersionParser.parseVersion(this)
