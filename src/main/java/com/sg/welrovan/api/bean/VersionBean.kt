/*
 * Holds a single integer version, defaulting to -1 when unset.
 */
package com.sg.welrovan.api.bean

data class VersionBean(
    val version: Int = -1
)
