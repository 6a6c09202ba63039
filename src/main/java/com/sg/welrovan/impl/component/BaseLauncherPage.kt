/*
 * Fills the screen with a white background and places the optional content at its top-start
 * corner, inside an inner full-size box.
 */
package com.sg.welrovan.impl.component

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

@Composable
fun BaseLauncherPage(content:(@Composable () -> Unit)? = null) {
    Box(
        modifier = Modifier.fillMaxSize().background(color = Color.White),
        contentAlignment = Alignment.TopStart
    ) {
        Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.TopStart) {
            // When content is null, only the blank white page is drawn.
            content?.invoke()
        }
    }
}
