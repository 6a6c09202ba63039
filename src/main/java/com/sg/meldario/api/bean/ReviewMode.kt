/*
 * Holds an optional channel list and version bounds, each null when absent.
 */
package com.sg.meldario.api.bean

data class ReviewMode(
    val channels: List<String>? = null,
    val maxVersion: Int? = null,
    val minVersion: Int? = null
)
