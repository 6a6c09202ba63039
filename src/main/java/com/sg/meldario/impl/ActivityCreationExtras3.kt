/*
 * Builds a lazy CreationExtras supplier that uses extrasProducer when given, otherwise the
 * activity's default extras.
 */
package com.sg.meldario.impl

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

fun ActivityCreationExtras3(extrasProducer: (() -> CreationExtras)?, activity: ComponentActivity): () -> CreationExtras {
    return {
        extrasProducer?.invoke() ?: activity.defaultViewModelCreationExtras
    }
}
