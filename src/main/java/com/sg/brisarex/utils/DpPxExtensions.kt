/*
 * Converts between dp and pixel values. The composable variants read the density from
 * LocalDensity, while the overloads that take a Density can run outside composition. Float.dp and
 * Int.dp only wrap the number in a Dp without using any density, and the sp properties return the
 * number unchanged as a Float.
 */
package com.sg.brisarex.utils

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp

@Composable
fun dpToPx(dp:Int):Float{
    val density = LocalDensity.current
    return with(density) {
        dp.dp.toPx()
    }
}

val Float.dp: Dp
    get() = androidx.compose.ui.unit.Dp(this)

val Int.dp: Dp
    get() = Dp(this.toFloat())

@Composable
fun Float.toDp(): Dp {
    val density = LocalDensity.current
    // The label names the extension's receiver, because inside with(density) a plain this refers
    // to the Density.
    return with(density) { this@toDp.toDp() }
}

@Composable
fun Int.toDp(): Dp {
    val density = LocalDensity.current
    return with(density) { this@toDp.toDp() }
}

fun Float.toDp(density: Density): Dp {
    return with(density) { this@toDp.toDp() }
}

fun Int.toDp(density: Density): Dp {
    return with(density) { this@toDp.toDp() }
}

fun Dp.toPx(density: Density): Float {
    return with(density) { this@toPx.toPx() }
}

fun Dp.toIntPx(density: Density): Int {
    // toInt truncates toward zero, so 10.7 px becomes 10.
    return with(density) { this@toIntPx.toPx().toInt() }
}

@Composable
fun Dp.toPx(): Float {
    val density = LocalDensity.current
    return with(density) { this@toPx.toPx() }
}

@Composable
fun Dp.toIntPx(): Int {
    val density = LocalDensity.current
    return with(density) { this@toIntPx.toPx().toInt() }
}

// sp 值按原样返回（不做换算）
val Float.sp: Float
    get() = this

val Int.sp: Float
    get() = this.toFloat()

fun Int.dpToPx(density: Density): Float {
    return with(density) {
        this@dpToPx.dp.toPx()
    }
}
