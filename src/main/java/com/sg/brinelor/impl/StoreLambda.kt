/*
 * Returns the activity's ViewModelStore on each invoke, for APIs expecting a store-producing
 * function.
 */
package com.sg.brinelor.impl

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

class StoreLambda(
    private val activity: ComponentActivity,
) : Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore = activity.viewModelStore
}
