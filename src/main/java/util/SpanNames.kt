/*
 * Top-level functions that pass their arguments straight on to SpannedTextKt and DrawableTintKt,
 * re-spreading each vararg with * so every element, nulls included, reaches the helper as a
 * separate argument.
 */
package util

import android.content.Context
import android.graphics.drawable.Drawable
import app.util.DrawableTintKt
import app.util.SpannedTextKt

// The names MainActivity calls the span and tint helpers of app.util by.
fun boldSpan(vararg text: CharSequence?) = SpannedTextKt.bold(*text)

fun colorSpan(color: Int, vararg text: CharSequence?) = SpannedTextKt.colored(color, *text)

fun scaleSpan(proportion: Float, vararg text: CharSequence?) = SpannedTextKt.relativeSize(proportion, *text)

fun concatSpans(vararg text: CharSequence?) = SpannedTextKt.concat(*text)

fun tintDrawable(tint: Int, context: Context, drawable: Drawable) = DrawableTintKt.tintDrawable(tint, context, drawable)
