package com.sg.synerel.impl.component

import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable

/** Asks a buyer who has not signed in by phone to do so, so that the membership stays with the account. */
@Composable
fun LoginTipComponent(visible: Boolean, onLogin: () -> Unit) {
    if (!visible) return
    AlertDialog(
        onDismissRequest = {},
        text = { Text("为保障会员权益，请先登录手机号") },
        confirmButton = { TextButton(onClick = onLogin) { Text("去登录") } }
    )
}
