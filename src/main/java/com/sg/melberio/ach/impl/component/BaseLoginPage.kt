package com.sg.melberio.ach.impl.component

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import com.sg.brisarex.components.TopBar

/**
 * The frame of both login pages: a back bar over [content]. The one-key page (loginType 1) is dark
 * under its white texts, the code page light.
 */
@Composable
fun BaseLoginPage(loginType: Int, onBackClick: () -> Unit, content: @Composable () -> Unit) {
    Box(Modifier.fillMaxSize().background(if (loginType == 1) Color(0xFF4D4D4D) else Color(0xFFF5F5F5))) {
        Column(Modifier.fillMaxSize().statusBarsPadding()) {
            TopBar(null, onBackClick)
            content()
        }
    }
}
