/*
 * Keeps one tagged Compose overlay in the activity's content frame. Adding first removes any view
 * carrying the tag, then attaches a full-size ComposeView, and removing looks the tag up again.
 * Both calls return quietly when the content frame is not found.
 */
package com.sg.zenberix

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.ComposeView

/**
 * Shows one Compose overlay above an activity's content: adding a new one replaces the old.
 */
object PermissionComposeView {

    private const val TAG = "permission_compose_view"

    fun addComposeViewToWindow(activity: Activity, content: @Composable () -> Unit) {
        removeComposeView(activity)
        val root = activity.findViewById<ViewGroup>(android.R.id.content) ?: return
        val view = ComposeView(activity).apply {
            tag = TAG
            setContent(content)
        }
        root.addView(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
    }

    fun removeComposeView(activity: Activity) {
        val root = activity.findViewById<ViewGroup>(android.R.id.content) ?: return
        root.findViewWithTag<View>(TAG)?.let { root.removeView(it) }
    }
}
