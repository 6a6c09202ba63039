/*
 * Wraps screen content in a full-size white box, with children placed top-start below the status
 * bar.
 */
package com.sg.brisarex.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

@Composable
fun BaseRootComponent(content: (@Composable () -> Unit)? = null) {
    // The background comes before statusBarsPadding, so the white also fills the strip behind the
    // status bar.
    Box(
        modifier = Modifier.fillMaxSize()
            .background(Color.White)
            .statusBarsPadding(),
        contentAlignment = Alignment.TopStart
    ) {
        // Null content leaves an empty white box.
        content?.invoke()
    }
}
