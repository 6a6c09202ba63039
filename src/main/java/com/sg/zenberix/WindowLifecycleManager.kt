package com.sg.zenberix

import android.app.Activity
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

/**
 * Takes the permission overlay off an activity when the activity is destroyed.
 */
object WindowLifecycleManager {

    fun bindComposeViewLifecycle(activity: Activity) {
        val owner = activity as? LifecycleOwner ?: return
        owner.lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onDestroy(owner: LifecycleOwner) {
                owner.lifecycle.removeObserver(this)
                PermissionComposeView.removeComposeView(activity)
            }
        })
    }
}
