package com.sg.quanemex

import android.annotation.SuppressLint
import android.content.Context
import android.util.Log
import com.sg.beldelix.Logger
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONObject
import java.io.File
import kotlin.math.min

/**
 * Skin resource local cache manager.
 *
 * Functional responsibilities:
 * - Save drawable/font/Lottie resources
 * - Save colors.json color resources
 * - Provide resource file access (keeps .9.png as PNG, does NOT convert)
 * - Manage cache directory
 */
class ResourceCache(context: Context) {
    companion object {
        private const val TAG = "ResourceCache"
    }

    private val resourceDir = File(context.filesDir, "skin_resources")
    internal val drawableDir = File(resourceDir, "drawable")
    internal val fontDir = File(resourceDir, "font")
    private val lottieDir = File(resourceDir, "lottie")
    private val colorsFile = File(resourceDir, "colors.json")
    private val skinInfoFile = File(resourceDir, "skinInfo.txt")

    init {
        // Ensure directories exist
        if (!resourceDir.exists()) {
            // mkdirs also creates missing parents. colors.json and skinInfo.txt are written
            // directly into this directory.
            resourceDir.mkdirs()
        }
        if (!drawableDir.exists()) {
            drawableDir.mkdirs()
        }
        if (!fontDir.exists()) {
            fontDir.mkdirs()
        }
        if (!lottieDir.exists()) {
            lottieDir.mkdirs()
        }
        Logger.error("ResourceCache initialized: ${resourceDir.absolutePath}")
    }

    /**
     * Save drawable resource to local.
     * @param name resource name (without extension, e.g., "wallpaper.9" for ninepatch)
     * @param data resource binary data
     */
    suspend fun saveDrawable(name: String, data: ByteArray) = withContext(Dispatchers.IO) {
        try {
            // Determine file extension based on image header magic bytes
            val ext = when {
                data.size > 3 && data[0].toInt() and 0xff == 0x52 -> ".webp"
                else -> ".png"
            }
            // A ninepatch name such as "wallpaper.9" becomes "wallpaper.9.png", which is the first
            // name getDrawableFile tries for "wallpaper".
            val file = fileInside(drawableDir, "$name$ext")
                ?: throw IllegalArgumentException("Invalid drawable name: $name")
            file.writeBytes(data)
            // A file counts as ninepatch either by its ".9" name suffix or by the marker in its
            // data.
            val isNinePatch = name.endsWith(".9") || isNinePatchData(data)
            Logger.error("Saved drawable: $name$ext (${data.size} bytes), ninePatch=$isNinePatch")
        } catch (e: Exception) {
            Logger.error("Failed to save drawable: $name————$e")
            // The exception is rethrown after logging, so the caller still sees the failure.
            throw e
        }
    }

    /**
     * Save font resource to local.
     * @param name resource name (without extension)
     * @param data resource binary data (TTF/OTF/WOFF/WOFF2)
     */
    suspend fun saveFont(name: String, data: ByteArray) = withContext(Dispatchers.IO) {
        try {
            // Determine extension from file header
            val ext = when {
                data.size > 4 && String(data, 0, 4, Charsets.US_ASCII) == "OTTO" -> ".otf"
                data.size > 4 && data[0].toInt() == 0x00 && data[1].toInt() == 0x01 -> ".ttf"
                else -> ".ttf" // fallback
            }
            val file = fileInside(fontDir, "$name$ext")
                ?: throw IllegalArgumentException("Invalid font name: $name")
            file.writeBytes(data)
            Logger.error("Saved font: $name$ext (${data.size} bytes)")
        } catch (e: Exception) {
            Logger.error("Failed to save font: $name————$e")
            throw e
        }
    }

    /**
     * Check if ByteArray contains 9-patch marker.
     * Looks for the "npTc" chunk marker in the first 200 bytes of data that is at least 100 bytes long.
     */
    private fun fileInside(base: File, fileName: String): File? {
        val file = File(base, fileName)
        val basePath = base.canonicalFile.toPath()
        // Path.startsWith compares whole name components, so "drawable2" does not count as inside
        // "drawable". Canonical paths resolve "..", so a name like "../colors" gets null instead
        // of a file outside base. The returned file is the plain, non-canonical one.
        return if (file.canonicalFile.toPath().startsWith(basePath)) file else null
    }

    internal fun isNinePatchData(data: ByteArray): Boolean {
        // Too short to hold the npTc marker
        if (data.size < 100) return false
        return try {
            // ISO_8859_1 maps each byte to exactly one char, so the search covers exactly the
            // first 200 bytes. The result is only logged and does not change the extension.
            val str = String(data, 0, min(data.size, 200), Charsets.ISO_8859_1)
            str.contains("npTc")
        } catch (e: Exception) {
            false
        }
    }

    /**
     * Save colors.json to local.
     * @param colorsJson colors.json JSON string
     */
    suspend fun saveColors(colorsJson: String) = withContext(Dispatchers.IO) {
        try {
            colorsFile.writeText(colorsJson)
            Logger.error("Saved colors.json")
        } catch (e: Exception) {
            Logger.error("Failed to save colors.json——$e")
            throw e
        }
    }

    /**
     * Save skinInfo.txt to local.
     * @param skinInfo skinInfo.txt content
     */
    suspend fun saveSkinInfo(skinInfo: String) = withContext(Dispatchers.IO) {
        skinInfoFile.writeText(skinInfo)
    }

    /**
     * Get drawable resource File object.
     * Automatically detects file extension (.9.png, .png or .webp).
     * @param name resource name (without extension)
     * @return File object, or null if not found
     */
    fun getDrawableFile(name: String): File? {
        // First try .9.png (ninepatch)
        val ninePatchFile = fileInside(drawableDir, "$name.9.png")
        if (ninePatchFile != null && ninePatchFile.exists()) return ninePatchFile
        // Then try .png
        val pngFile = fileInside(drawableDir, "$name.png")
        if (pngFile != null && pngFile.exists()) return pngFile
        // Then try .webp
        val webpFile = fileInside(drawableDir, "$name.webp")
        if (webpFile != null && webpFile.exists()) return webpFile
        // Search all files for potential matches
        try {
            // This is reached only when none of the three direct names exist. The listing order is
            // unspecified, so if several files strip to the same name, any one of them may be
            // returned.
            val dir = drawableDir.listFiles()
            for (f in dir ?: emptyArray()) {
                val fName = when {
                    // The ".9.png" suffix must be tested before ".png". Otherwise "a.9.png" would
                    // be cut to "a.9" rather than "a", and would not match the name "a".
                    f.name.endsWith(".9.png") -> f.name.dropLast(6)
                    f.name.endsWith(".png") -> f.name.dropLast(4)
                    f.name.endsWith(".webp") -> f.name.dropLast(5)
                    else -> f.name
                }
                if (fName == name) {
                    Logger.error("Found drawable by search: $name -> ${f.name}")
                    return f
                }
            }
        } catch (_: Exception) { }
        // Fallback: try without adding extension
        val file = fileInside(drawableDir, name)
        return if (file != null && file.exists()) file else null
    }

    /**
     * Get font resource File object.
     * @param name resource name (without extension)
     * @return File object, or null if not found
     */
    fun getFontFile(name: String): File? {
        // Try all supported font extensions
        val ttfFile = fileInside(fontDir, "$name.ttf")
        // The ".ttf" name is checked first, so it wins over an ".otf" file with the same name.
        if (ttfFile != null && ttfFile.exists()) return ttfFile
        val otfFile = fileInside(fontDir, "$name.otf")
        if (otfFile != null && otfFile.exists()) return otfFile
        val woffFile = fileInside(fontDir, "$name.woff")
        if (woffFile != null && woffFile.exists()) return woffFile
        val woff2File = fileInside(fontDir, "$name.woff2")
        if (woff2File != null && woff2File.exists()) return woff2File
        return null
    }

    /**
     * Get colors.json JSON object.
     * @return JSONObject, or null if not found
     */
    fun getColorsJson(): JSONObject? {
        return if (colorsFile.exists()) {
            try {
                // Unparseable content returns null, the same as a missing file.
                JSONObject(colorsFile.readText())
            } catch (_: Exception) {
                null
            }
        } else null
    }

    /**
     * Get skinInfo.txt content.
     * @return content string, or null if not found
     */
    fun getSkinInfo(): String? {
        return if (skinInfoFile.exists()) {
            // Read errors are not caught here and propagate to the caller.
            skinInfoFile.readText()
        } else null
    }

    /**
     * Save Lottie animation JSON to local.
     * @param name animation name (without extension)
     * @param data JSON file binary data
     */
    suspend fun saveLottieAnimation(name: String, data: ByteArray) = withContext(Dispatchers.IO) {
        try {
            val file = fileInside(lottieDir, "$name.json")
                ?: throw IllegalArgumentException("Invalid Lottie animation name: $name")
            // The file is written before validation, so it stays on disk even when parsing fails,
            // and no exception reaches the caller in that case.
            file.writeBytes(data)
            // Validate JSON
            val jsonStr = data.toString(Charsets.UTF_8)
            try {
                JSONObject(jsonStr) // just validate
                Logger.error("Saved Lottie animation: $name.json (${data.size} bytes)")
            } catch (_: Exception) {
                // The file is kept even if it does not parse as JSON
                Log.w(TAG, "Saved $name.json but it may not be valid JSON")
            }
        } catch (e: Exception) {
            Logger.error("Failed to save Lottie animation: $name————$e")
            throw e
        }
    }

    /**
     * Get Lottie animation File object.
     * @param name animation name (without extension)
     * @return File object, or null if not found
     */
    fun getLottieAnimationFile(name: String): File? {
        val file = fileInside(lottieDir, "$name.json")
        return if (file != null && file.exists()) file else null
    }

    /**
     * Get Lottie animation JSON string.
     * @param name animation name
     * @return JSON string, or null
     */
    fun getLottieAnimationJson(name: String): String? {
        return try {
            getLottieAnimationFile(name)?.readText()
        } catch (e: Exception) {
            Logger.error("Failed to read Lottie animation JSON: $name——$e")
            null
        }
    }

    /**
     * Get all cached Lottie animation names.
     * @return List of animation names (without .json extension)
     */
    fun getLottieAnimationList(): List<String> {
        return try {
            lottieDir.listFiles()?.filter { it.extension == "json" }?.map { it.nameWithoutExtension }
                ?: emptyList()
        } catch (e: Exception) {
            Logger.error("Failed to get Lottie animation list——$e")
            emptyList()
        }
    }

    /**
     * Clear all cache.
     */
    @SuppressLint("DefaultLocale")
    suspend fun clear() = withContext(Dispatchers.IO) {
        try {
            val sizeBeforeClear = getCacheSize()
            // The size is measured before deleting, so the log reports what was freed. For
            // example, 1572864 bytes logs as "1.50 MB".
            resourceDir.deleteRecursively()
            // The directories are recreated because the save methods write straight into them and
            // do not create parents themselves.
            resourceDir.mkdirs()
            drawableDir.mkdirs()
            fontDir.mkdirs()
            lottieDir.mkdirs()
            val sizeMb = sizeBeforeClear / 1024.0 / 1024.0
            Logger.error("Cleared all cache: ${String.format("%.2f", sizeMb)} MB")
        } catch (e: Exception) {
            Logger.error("Failed to clear cache——$e")
            throw e
        }
    }

    /**
     * Get cache size (bytes).
     * @return cache size
     */
    fun getCacheSize(): Long {
        return try {
            // This includes colors.json and skinInfo.txt, not only the subdirectories. Any failure
            // reports 0.
            resourceDir.walkTopDown()
                .filter { it.isFile }
                .map { it.length() }
                .sum()
        } catch (_: Exception) {
            0L
        }
    }

    /**
     * Check if cache has resources.
     * @return true if drawable directory contains any files
     */
    fun hasResources(): Boolean {
        // Only drawables count, so a cache holding just fonts or Lottie files reports false.
        return drawableDir.exists() && drawableDir.listFiles()?.isNotEmpty() == true
    }

    /**
     * Get cache statistics.
     * @return cache statistics info string
     */
    @SuppressLint("DefaultLocale")
    fun getCacheStats(): String {
        // These counts cover every entry in each directory, not only files with known extensions.
        val drawableCount = drawableDir.listFiles()?.size ?: 0
        val fontCount = fontDir.listFiles()?.size ?: 0
        val lottieCount = lottieDir.listFiles()?.size ?: 0
        val totalSize = getCacheSize()
        val sizeMb = totalSize / 1024.0 / 1024.0
        return """CacheStats{
            |  drawable: $drawableCount files
            |  font: $fontCount files
            |  lottie: $lottieCount files
            |  totalSize: ${String.format("%.2f", sizeMb)} MB
            |}""".trimMargin()
    }
}
