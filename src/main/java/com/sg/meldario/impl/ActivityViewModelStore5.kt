/*
 * Returns a supplier that reads the activity's ViewModelStore on every call.
 */
package com.sg.meldario.impl

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

fun ActivityViewModelStore5(activity: ComponentActivity): () -> ViewModelStore {
    return {
        activity.viewModelStore

    }
}
