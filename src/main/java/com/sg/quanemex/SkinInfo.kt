/*
 * Holds whether a skin exists, its version and its cache size in bytes.
 */
package com.sg.quanemex

/**
 * 皮肤信息
 */
data class SkinInfo(
    val hasSkin: Boolean,
    val version: String?,
    val cacheSize: Long
) {
    /**
     * For example, 1572864 bytes gives 1.50 MB.
     */
    fun getCacheSizeMB(): String {
        return String.format("%.2f MB", cacheSize / (1024.0 * 1024.0))
    }
}
