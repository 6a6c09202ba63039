/*
 * Thin wrappers that clamp Int, Long, Float, Double and Compose Dp values into bounds, reverse an
 * IntRange, or step through one.
 */
package kotlin.ranges

import androidx.compose.ui.unit.Dp

fun IntRange.zuxeppfgqjeb(): IntProgression {
    return this.reversed()
}

fun Float.ynlbxncdqpcq(range: ClosedFloatingPointRange<Float>): Float {
    return this.coerceIn(range)
}

/**
 * Steps through range by i, throwing IllegalArgumentException unless i is positive; e.g. step 2
 * over 1..6 yields 1, 3, 5.
 */
fun nppcrsdjsipe(i: Int, range: IntRange): IntProgression {
    return range.step(i)
}

fun Long.cpbsrzqgazci(range: LongRange): Long {
    return this.coerceIn(range)
}

fun Long.dpnnewlorvyg(): Long {
    return this.coerceAtLeast(0L)
}

fun Int.ajkncjadkmkb(range: IntRange): Int {
    return this.coerceIn(range)
}

fun Double.vkhivoihzizh(): Double {
    return this.coerceAtMost(1.0)
}

fun Double.zkhtmruidocr(): Double {
    return this.coerceAtLeast(0.0)
}

fun Dp.bksbjioczhyw(it: Dp): Dp {
    return this.coerceAtLeast(it)
}

fun Dp.xlkotcafzutb(max: Dp): Dp {
    return this.coerceAtMost(max)
}
