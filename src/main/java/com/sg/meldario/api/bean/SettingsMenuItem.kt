/*
 * One settings row pairing a title with a ProfileClickType; rightText defaults to null.
 */
package com.sg.meldario.api.bean

data class SettingsMenuItem(
    val title: String,
    val clickType: ProfileClickType,
    val rightText: String? = null,
)
