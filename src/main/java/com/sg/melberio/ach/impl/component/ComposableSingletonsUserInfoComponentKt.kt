/*
 * Holds one composable lambda that draws a right-pointing arrow icon at 24 dp, tinted from a color
 * resource. The icon is auto-mirrored, so it flips to point left in right-to-left layouts.
 */
package com.sg.melberio.ach.impl.component

import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.KeyboardArrowRight
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import com.sg.zalroren.R

object `ComposableSingletons$UserInfoComponentKt` {

    /**
     * A null contentDescription marks the icon as decorative, so accessibility services announce
     * nothing for it.
     */
    internal val `lambda$655412268`: @Composable () -> Unit = {
        Icon(
            Icons.AutoMirrored.Filled.KeyboardArrowRight,
            contentDescription = null,
            modifier = Modifier.size(24.dp),
            tint = colorResource(R.color.color_FF999999)
        )
    }
}
