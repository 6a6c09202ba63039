/*
 * Returns a supplier that reads the activity's default ViewModelProvider.Factory each time it
 * runs.
 */
package com.sg.meldario.impl

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

fun ActivityViewModelFactory1(activity: ComponentActivity): () -> ViewModelProvider.Factory {
    return {
       activity.defaultViewModelProviderFactory
    }
}
