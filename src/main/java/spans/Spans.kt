package spans

import app.util.SpannedTextKt

// The span helpers of app.util under the names the timetable adapter imports them by.
fun bold(vararg text: CharSequence?) = SpannedTextKt.bold(*text)

fun colored(color: Int, vararg text: CharSequence?) = SpannedTextKt.colored(color, *text)

fun normal(vararg text: CharSequence?) = SpannedTextKt.normal(*text)

fun relativeSize(proportion: Float, vararg text: CharSequence?) = SpannedTextKt.relativeSize(proportion, *text)
