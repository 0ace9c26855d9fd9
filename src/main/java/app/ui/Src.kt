package app.ui

/**
 * Where a bookmark row comes from: "Se" is the metro's lists (the region code they start with)
 * and "Bu" the bus app's, whose rows this app never stores.
 */
object Src {
    const val Se = "Se"
    const val Bu = "Bu"
}
