/*
 * Defers reading the activity's default ViewModelProvider.Factory until invoked, reading it anew
 * each call.
 */
package com.sg.brinelor.impl

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

class DefaultFactoryLambda(
    private val activity: ComponentActivity,
) : Function0<ViewModelProvider.Factory> {
    override fun invoke(): ViewModelProvider.Factory = activity.defaultViewModelProviderFactory
}
