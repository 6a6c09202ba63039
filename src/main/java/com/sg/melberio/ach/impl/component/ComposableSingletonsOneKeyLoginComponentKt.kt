/*
 * Keeps one ready-built composable lambda that draws the one-key login component with fixed
 * inputs.
 */
package com.sg.melberio.ach.impl.component

import androidx.compose.runtime.Composable

object `ComposableSingletons$OneKeyLoginComponentKt` {

    /**
     * Every callback, including the two-argument nextPageClick, discards what it receives, so
     * tapping or agreeing here changes nothing.
     */
    internal val `lambda$263503079`: @Composable () -> Unit = {
        OneKeyLoginComponent(
            purePhone = "13000000000",
            authToken = "",
            maskPhone = "",
            operator = "",
            agreementBlock = {},
            onLoginClick = {},
            onAgreedToTerms = {},
            nextPageClick = { _, _ -> },
        )
    }
}
