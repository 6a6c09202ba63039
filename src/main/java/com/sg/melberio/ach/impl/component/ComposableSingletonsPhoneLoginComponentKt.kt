/*
 * Holds three composable lambdas. One draws PhoneLoginComponent with callbacks that all do
 * nothing. The other two draw styled Text, one from a literal and one from a string resource.
 */
package com.sg.melberio.ach.impl.component

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.sp
import com.sg.zalroren.R

object `ComposableSingletons$PhoneLoginComponentKt` {

    internal val `lambda$797088779`: @Composable () -> Unit = {
        PhoneLoginComponent(
            agreementBlock = {},
            onPhoneNumberChange = { _, _ -> },
            onLoginClick = {},
            onAuthNumberChange = { _, _ -> },
        )
    }

    /**
     * copy(.4f) sets the alpha of the resource color to 0.4, so the text renders at 40% opacity.
     */
    internal val `lambda$_1664162303`: @Composable () -> Unit = {
        Text(text = "手机号登录/注册", color = colorResource(R.color.color_FF212121).copy(.4f), fontSize = 14.sp)
    }

    /**
     * lineHeight matches fontSize at 15.sp, so the line box stays as tall as the glyphs with no
     * added leading.
     */
    internal val `lambda$_1699703023`: @Composable () -> Unit = {
        val title = stringResource(R.string.text_auth_code_hint)
        Text(text = title, color = colorResource(R.color.color_FFA9AFB5), fontSize = 15.sp, lineHeight = 15.sp)
    }
}
