/*
 * Exposes keyboard state and callbacks to composables through two CompositionLocals. Both default
 * to null, so code that reads them outside ProvideKeyboardData gets null and must handle that
 * case.
 */
package com.sg.dalsalix.component

import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.compositionLocalOf

/**
 * 提供键盘状态的 CompositionLocal
 */
val LocalKeyboardState: ProvidableCompositionLocal<KeyboardState?> = compositionLocalOf<KeyboardState?> { null }

/**
 * 提供键盘回调的 CompositionLocal
 */
val LocalKeyboardCallbacks: ProvidableCompositionLocal<KeyboardCallbacks?> = compositionLocalOf<KeyboardCallbacks?> { null }

/**
 * 向组件树提供键盘状态与回调
 */
@Composable
fun ProvideKeyboardData(
    state: KeyboardState,
    callbacks: KeyboardCallbacks,
    content: @Composable () -> Unit
) {
    // Both locals are provided together, so everything inside content sees the same state and
    // callbacks pair unless a nested provider overrides it.
    CompositionLocalProvider(
        LocalKeyboardState provides state,
        LocalKeyboardCallbacks provides callbacks,
        content = content
    )
}
