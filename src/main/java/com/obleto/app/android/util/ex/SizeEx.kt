/*
 * Converts dp and sp to pixels, and pixels to sp, using the system display metrics, which are read
 * on every call. The get-prefixed functions and the dp2px properties give Java callers the same
 * conversions.
 */
@file:JvmName("SizeEx")

package com.obleto.app.android.util.ex

import android.content.res.Resources
import kotlin.math.roundToInt

private val density get() = Resources.getSystem().displayMetrics.density
/**
 * Pixels per sp: the density times the user's font scale.
 */
private val scaledDensity get() = Resources.getSystem().displayMetrics.let { it.density * Resources.getSystem().configuration.fontScale }

/** dp → px */
val Int.dp: Int
    /**
     * Rounds to the nearest pixel: 10.dp at density 2.75 is 27.5, which gives 28.
     */
    @JvmName("intDp") get() = (this * density).roundToInt()

/** dp → px */
val Float.dp: Int
    @JvmName("floatDp") get() = (this * density).roundToInt()

val Int.dp2px: Int
    @JvmName("intDp2px") get() = dp

val Float.dp2px: Int
    @JvmName("floatDp2px") get() = dp

val Float.sp2px: Int
    @JvmName("floatSp2px") get() = (this * scaledDensity).roundToInt()

/** px → sp */
val Float.px2sp: Float
    @JvmName("floatPx2sp") get() = this / scaledDensity

fun getDp(value: Int): Int = value.dp

fun getDp(value: Float): Int = value.dp

@JvmName("intGetDp")
fun Int.getDp(): Int = dp

fun getDp2px(value: Int): Int = value.dp

fun getDp2px(value: Float): Int = value.dp

@JvmName("intGetSp2px")
fun Int.getSp2px(): Int = toFloat().sp2px

fun getPx2sp(value: Float): Float = value.px2sp
