/*
 * Draws a full-screen, half-transparent black overlay that closes on tap and stacks the caller's
 * guide content at the bottom with 20 dp side padding. A spacer as tall as the system navigation
 * bar goes below the content so the content sits above that bar.
 */
package com.sg.brinelor.impl.component

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Spacer
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp

import com.gyf.immersionbar.ImmersionBar
import com.sg.brisarex.utils.antiShakeClickable
import com.sg.brisarex.utils.toDp

@Composable
fun GuideComponent(
    guideResource: @Composable () -> Unit,
    closeClickCallBack: () -> Unit
) {
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(Color.Black.copy(0.5f))
            .antiShakeClickable(onClick = closeClickCallBack),
        contentAlignment = Alignment.BottomCenter
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 20.dp)
                .align(Alignment.BottomCenter),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            guideResource()
            // The height comes back in pixels and is converted with toDp. When it is 0 or less, no
            // spacer is added.
            val navigationBarHeight = ImmersionBar.getNavigationBarHeight(LocalContext.current)
            if (navigationBarHeight > 0) {
                Spacer(modifier = Modifier.height(navigationBarHeight.toDp()))
            }
        }
    }
}
