package ad

/** A view's four margins (or paddings) as it was laid out, before any window insets. */
data class Margins(val left: Int, val top: Int, val right: Int, val bottom: Int)
