/*
 * A confirm dialog for cancelling the subscription, shown while the caller's MutableState is true.
 * The dialog never sets show itself, so onConfirm and onCancel must set it to false to close it.
 */
package com.sg.brivotra.impl.component

import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState

/** Asks before the VIP subscription is cancelled; shown while [show] is true. */
@Composable
fun ConfimgComponent(show: MutableState<Boolean>, onConfirm: () -> Unit, onCancel: () -> Unit) {
    if (!show.value) return
    // A tap outside or a back press goes to onCancel, just like the cancel button.
    AlertDialog(
        onDismissRequest = onCancel,
        text = { Text("确定要退订会员吗？退订后到期将不再自动续费。") },
        confirmButton = { TextButton(onClick = onConfirm) { Text("确定退订") } },
        dismissButton = { TextButton(onClick = onCancel) { Text("再想想") } }
    )
}
