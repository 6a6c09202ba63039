package com.sg.meldario.impl.component

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

@Composable
fun profileSpacer() {
    // Fixed 10dp horizontal gap; only width is set, so it adds no height.
    Spacer(modifier = Modifier.width(10.dp))
}
