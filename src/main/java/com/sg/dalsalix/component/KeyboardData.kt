package com.sg.dalsalix.component

/**
 * 键盘数据包装器，用于在组件树中传递
 */
data class KeyboardData(
    val state: KeyboardState,
    val callbacks: KeyboardCallbacks
)
