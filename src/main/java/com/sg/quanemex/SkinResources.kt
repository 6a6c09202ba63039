package com.sg.quanemex

import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.NinePatch
import android.graphics.Rect
import android.graphics.Typeface
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.NinePatchDrawable
import com.sg.beldelix.Logger
import java.io.File

/**
 * A custom [Resources] implementation that supports dynamic skin loading.
 *
 * This class intercepts resource requests (colors, drawables) and provides:
 * - Skin resources if they are available.
 * - Fallback to base APK resources if not found or on error.
 *
 * It utilizes LRU caches for drawables and typefaces to optimize performance and manage memory.
 *
 * @property base The original application [Resources].
 * @property cache The [ResourceCache] managing skin file access.
 */
class SkinResources(
    private val base: Resources,
    private val cache: ResourceCache
) : Resources(base.assets, base.displayMetrics, base.configuration) {
    
    companion object {
        private const val TAG = "SkinResources"
        // Each LRU cache gets 50 items max
        private const val DEFAULT_CACHE_SIZE = 50
    }

    /**
     * LRU cache for drawables keyed by resourceId.
     *
     * Automatically evicts least recently used drawables when cache is full.
     */
    private val drawableCache = DrawableCache()
    /**
     * Both caches are keyed only by resource id, so a skin hit is served whatever theme is passed.
     * lottieCache has no size limit; its entries stay until clearCache empties it.
     */
    private val typefaceCache = TypefaceCache()
    private val lottieCache = mutableMapOf<Int, String>()

    /**
     * Retrieves a color for the given resource ID.
     *
     * @param id The resource ID of the color.
     * @return The integer color value formatted as ARGB.
     */
    override fun getColor(id: Int): Int {
        // Delegates so the skin lookup also applies when no theme is given.
        return getColor(id, null)
    }

    /**
     * Retrieves a drawable for the given resource ID.
     *
     * @param id The resource ID of the drawable.
     * @return The requested [Drawable], or a fallback if not found or an error occurs.
     */
    override fun getDrawable(id: Int): Drawable {
        return getDrawable(id, null)
    }

    /**
     * Retrieves a color for the given resource ID with an optional theme.
     *
     * @param id The resource ID of the color.
     * @param theme The theme to use, or null for default.
     * @return The integer color value formatted as ARGB.
     */
    override fun getColor(id: Int, theme: Theme?): Int {
        // Any failure in the skin path falls back to the base color. The base call in the catch is
        // outside any try, so an id unknown to base still throws NotFoundException to the caller.
        return try {
            val skinColor = loadSkinColor(id)
            if (skinColor != null) {
                Logger.error("Loaded skin color for resourceId=$id, color=0x${skinColor.toString(16)}")
                skinColor
            } else {
                base.getColor(id, theme)
            }
        } catch (e: Exception) {
            base.getColor(id, theme)
        }
    }

    /**
     * Retrieves a drawable for the given resource ID with an optional theme.
     *
     * Checks the [LruCache] first. If not found, attempts to load from the skin directory.
     *
     * @param id The resource ID of the drawable.
     * @param theme The theme to use, or null for default.
     * @return The requested [Drawable].
     * @throws NotFoundException If the resource cannot be found.
     */
    override fun getDrawable(id: Int, theme: Theme?): Drawable {
        // Check LRU cache first
        drawableCache.get(id)?.let { return it.constantState?.newDrawable(this)?.mutate() ?: it }

        // Only drawables loaded from the skin are cached; base drawables are requested from base
        // on every call. Each caller gets its own copy of a cached drawable, so state set on it
        // (bounds, alpha, tint) is not shared.
        return try {
            // Load from skin file
            val drawable = loadSkinDrawable(id)
            if (drawable != null) {
                // This lookup runs before caching; if it throws, the skin drawable is dropped and
                // the base one is returned uncached.
                val resourceName = getResourceEntryName(id)
                Logger.error("Loaded skin drawable for resourceId=$id, resourceName=$resourceName")
                // Cache drawable with resourceId as key
                drawableCache.put(id, drawable)
                drawable.constantState?.newDrawable(this)?.mutate() ?: drawable
            } else {
                base.getDrawable(id, theme)
            }
        } catch (e: Exception) {
            base.getDrawable(id, theme)
        }
    }

    /**
     * Loads a color from the skin resources by resource name.
     *
     * Resolves the resource name, looks it up in the skin's colors JSON, and parses the hex value.
     *
     * @param id The original resource ID to resolve.
     * @return The parsed color as [Int], or null if not found or parsing failed.
     */
    private fun loadSkinColor(id: Int): Int? {
        // An id unknown to base makes getResourceEntryName throw; the catch turns that into null
        // so getColor falls back to base.
        return try {
            // Get resource name from base resources
            val resourceName = base.getResourceEntryName(id)
            
            // Only resources named "color_..." can be skinned
            if (!resourceName.startsWith("color_")) {
                Logger.error("Color resource '$resourceName' doesn't start with 'color_', using base resource")
                return null
            }
            
            // Get color from the skin's colors JSON
            val colorHex = cache.getColorsJson()?.optString(resourceName)?.takeIf { it.isNotEmpty() } ?: return null
            
            // Parse hex string to Int
            val color = parseColorInt(colorHex)
            Logger.error("Parsed skin color: $resourceName = #$colorHex -> 0x${color.toString(16)}")
            color
        } catch (e: Exception) {
            // Also reached when the skin value holds non-hex characters, which toLong(16) in
            // parseColorInt rejects with NumberFormatException.
            Logger.error("Failed to load skin color for resourceId=$id: ${e.message}")
            null
        }
    }

    /**
     * Loads a drawable from the skin resources by resource name.
     *
     * Checks if the resource type is supported (drawable/mipmap) and finds the file
     * on disk via [ResourceCache].
     *
     * @param id The original resource ID to resolve.
     * @return The [Drawable] loaded from file, or null if not found.
     */
    private fun loadSkinDrawable(id: Int): Drawable? {
        return try {
            // Get resource name from base resources
            val resourceName = base.getResourceEntryName(id)
            // The type name gates skinning: only drawable and mipmap ids go on to a file lookup;
            // any other type returns null so getDrawable uses base.
            val resourceType = base.getResourceTypeName(id)
            
            // Check if resource type is drawable or mipmap
            if (resourceType != "mipmap" && resourceType != "drawable") {
                Logger.error("Resource type '$resourceType' is not drawable/mipmap, skipping skin resource")
                return null
            }
            
            // Get drawable file from cache
            val drawableFile = cache.getDrawableFile(resourceName) ?: return null
            
            // Load drawable from file
            loadDrawableFromFile(drawableFile, resourceName)
        } catch (e: Exception) {
            // Any failure yields null; getDrawable then serves the base drawable.
            Logger.error("Failed to load skin drawable for resourceId=$id: ${e.message}")
            null
        }
    }
    
    /**
     * Loads a drawable from a file, handling NinePatch and cropping if necessary.
     *
     * Decodes the bitmap, checks for NinePatch chunks, and creates an appropriate Drawable.
     * If a .9.png image has no valid NinePatch chunk, its 1px border is cropped.
     *
     * @param file The file to load.
     * @param resourceName The name of the resource (used for the .9.png check, the NinePatch name and logs).
     * @return The created [Drawable], or null if loading failed.
     */
    private fun loadDrawableFromFile(file: File, resourceName: String): Drawable? {
        // An exception anywhere below, in decoding or chunk handling, gets one retry with
        // Drawable.createFromPath before null is returned.
        return try {
            // Check if bitmap is Nine-Patch (.9.png) by filename
            val isNinePatch = resourceName.endsWith(".9.png") || 
                file.name.endsWith(".9.png")
            
            if (isNinePatch) {
                // Decode bitmap
                val options = BitmapFactory.Options().apply {
                    inPreferredConfig = Bitmap.Config.ARGB_8888
                }
                val originalBitmap = BitmapFactory.decodeFile(file.absolutePath, options)
                
                // decodeFile returns null rather than throwing for a file it cannot decode;
                // createFromPath gets a second attempt and may also return null.
                if (originalBitmap == null) {
                    Logger.error("BitmapFactory failed, trying Drawable.createFromPath: ${file.absolutePath}")
                    return Drawable.createFromPath(file.absolutePath)
                }
                
                // Check if bitmap has NinePatch chunk
                val chunk = originalBitmap.ninePatchChunk
                
                // Only a bitmap decoded with a valid chunk gets stretch regions. Without one, the
                // 1px marker border is still part of the pixels and would be drawn, so it is cut
                // off.
                if (chunk != null && NinePatch.isNinePatchChunk(chunk)) {
                    // Has valid NinePatch chunk - create NinePatchDrawable
                    val padding = Rect()
                    // padding starts as all zeros and stays so if the chunk is too short to hold
                    // the padding fields.
                    extractNinePatchPadding(chunk, padding)
                    val ninePatchDrawable = NinePatchDrawable(
                        this, originalBitmap, chunk, padding, resourceName
                    )
                    Logger.error("Successfully loaded NinePatch drawable from file: ${file.absolutePath}, padding=$padding")
                    return ninePatchDrawable
                } else {
                    // No valid chunk - crop boundary and use as BitmapDrawable
                    return createCroppedNinePatch(originalBitmap, resourceName)
                }
            } else {
                // Regular image - use Drawable.createFromPath
                val drawable = Drawable.createFromPath(file.absolutePath)
                if (drawable != null) {
                    Logger.error("Successfully loaded drawable from file: ${file.absolutePath}")
                }
                drawable
            }
        } catch (e: Exception) {
            Logger.error("Failed to load drawable from file: ${file.absolutePath}, error: ${e.message}")
            // Fallback to regular Drawable.createFromPath
            try {
                Drawable.createFromPath(file.absolutePath)
            } catch (e2: Exception) {
                Logger.error("Fallback also failed for file: ${file.absolutePath}, error: ${e2.message}")
                null
            }
        }
    }
    
    /**
     * Creates a cropped NinePatch-like drawable by removing the 1px boundary.
     *
     * Used for .9.png files that might not have valid NinePatch chunks but have the boundary
     * border left in the image.
     *
     * @param originalBitmap The original bitmap with the border.
     * @param resourceName The resource name for debugging.
     * @return A [BitmapDrawable] with the border removed.
     */
    private fun createCroppedNinePatch(originalBitmap: Bitmap, resourceName: String): Drawable {
        return try {
            val width = originalBitmap.width
            val height = originalBitmap.height
            
            // Below 2px there is no border pair to remove. At exactly 2px the crop size is 0,
            // which createBitmap rejects, so the catch below returns the uncropped bitmap.
            if (width < 2 || height < 2) {
                // Too small to crop, return original bitmap as drawable
                Logger.error("Bitmap too small to crop NinePatch boundary: ${width}x${height}")
                return BitmapDrawable(this, originalBitmap)
            }
            
            // Crop the center region (remove 1px boundary from all sides)
            val cropWidth = width - 2
            val cropHeight = height - 2
            // Example: a 50x30 bitmap yields a 48x28 bitmap starting at (1,1). The result is a
            // plain BitmapDrawable and scales as a whole, without nine-patch stretch regions.
            val croppedBitmap = Bitmap.createBitmap(originalBitmap, 1, 1, cropWidth, cropHeight)
            
            // Return as BitmapDrawable
            val drawable = BitmapDrawable(this, croppedBitmap)
            Logger.error("Created cropped BitmapDrawable for NinePatch ($resourceName): original=${width}x${height}, cropped=${cropWidth}x${cropHeight}")
            drawable
        } catch (e: Exception) {
            Logger.error("Failed to create cropped NinePatch: ${e.message}")
            // Fallback to original bitmap
            BitmapDrawable(this, originalBitmap)
        }
    }
    
    /**
     * Extracts NinePatch padding values from the bitmap chunk.
     *
     * Reads the chunk format to determine left, right, top, and bottom padding.
     *
     * @param chunk The NinePatch chunk byte array.
     * @param outPadding The output [Rect] to populate.
     */
    private fun extractNinePatchPadding(chunk: ByteArray, outPadding: Rect) {
        try {
            // Padding values are read as four little-endian ints at offsets 12, 16, 20 and 24
            if (chunk.size < 32) return
            
            // A chunk shorter than 36 bytes is treated as too short;
            // on a shorter chunk outPadding keeps its current values.
            if (chunk.size < 36) return // Minimum size for padding fields
            
            // Read padding values (little-endian)
            val paddingLeft = bytesToInt(chunk, 12)
            val paddingRight = bytesToInt(chunk, 16)
            val paddingTop = bytesToInt(chunk, 20)
            val paddingBottom = bytesToInt(chunk, 24)
            
            outPadding.left = paddingLeft
            outPadding.right = paddingRight
            outPadding.top = paddingTop
            outPadding.bottom = paddingBottom
        } catch (e: Exception) {
            Logger.error("Failed to extract NinePatch padding: ${e.message}")
        }
    }
    
    /**
     * Converts 4 bytes from the byte array to an Int (Little Endian).
     *
     * @param bytes The byte array.
     * @param offset The offset to start reading from.
     * @return The integer value.
     */
    private fun bytesToInt(bytes: ByteArray, offset: Int): Int {
        // Masking each byte with 0xFF stops sign extension, which would turn byte 0x80 into
        // 0xFFFFFF80. Example: 10 00 00 00 reads as 16; 00 00 00 80 reads as 0x80000000, a
        // negative Int. offset + 3 must be inside the array.
        return (bytes[offset].toInt() and 0xFF) or
               ((bytes[offset + 1].toInt() and 0xFF) shl 8) or
               ((bytes[offset + 2].toInt() and 0xFF) shl 16) or
               ((bytes[offset + 3].toInt() and 0xFF) shl 24)
    }

    /**
     * Parses a color string to an integer value.
     *
     * Supports formats: "color_rrggbb", "color_aarrggbb", "#rrggbb", "rrggbb", "#aarrggbb", "aarrggbb".
     * Any other length yields 0xFF212121.
     *
     * @param colorString The color string to parse.
     * @return The integer color value formatted as ARGB.
     */
    private fun parseColorInt(colorString: String): Int {
        val cleanColor = when {
            colorString.startsWith("color_") -> colorString.substring(6)
            colorString.startsWith("#") -> colorString.substring(1)
            else -> colorString
        }
        return when (cleanColor.length) {
            6 -> {
                // Six digits get an opaque alpha: "1A2B3C" becomes 0xFF1A2B3C.
                val rgb = cleanColor.toLong(16)
                (0xFF000000 or rgb).toInt()
            }
            8 -> {
                // Eight digits are read as AARRGGBB; toInt keeps the low 32 bits, so "801A2B3C"
                // becomes the negative Int 0x801A2B3C.
                cleanColor.toLong(16).toInt()
            }
            else -> {
                // Any other length, such as "#FFF", yields 0xFF212121 instead of throwing, so
                // getColor returns this value rather than the base color.
                0xFF212121.toInt()
            }
        }
    }

    /**
     * Clears all caches.
     */
    fun clearCache() {
        // Sizes are read before clearing so the log reports what was dropped. evictAll reports
        // each entry to entryRemoved as evicted, so every drawable and typeface is logged as well.
        val drawableSize = drawableCache.size()
        val typefaceSize = typefaceCache.size()
        val lottieSize = lottieCache.size
        drawableCache.evictAll()
        typefaceCache.evictAll()
        lottieCache.clear()

        Logger.error("Cleared all caches: drawable=$drawableSize, typeface=$typefaceSize, lottie=$lottieSize")
    }

    /**
     * Gets statistics about current cache usage.
     *
     * @return A string representation containing counts of each cached type.
     */
    fun getCacheStats(): String {
        return "CacheStats{" +
            "drawable=${drawableCache.size()}, " +
            "typeface=${typefaceCache.size()}, " +
            "lottie=${lottieCache.size}" +
            "}"
    }

    /**
     * Gets a Lottie animation from the skin resources by resource name.
     *
     * Resolves the resource name, looks it up in the raw resources of the skin package,
     * and returns the JSON string.
     *
     * @param id The original resource ID to resolve.
     * @return The Lottie animation JSON string, or null if not found or error occurred.
     */
    fun getLottieAnimation(id: Int): String? {
        // Only found JSON is cached; a miss goes through cache again on every call. This method
        // never falls back to base, so callers must handle null.
        val lottieJson = lottieCache[id]
        if (lottieJson != null) {
            return lottieJson
        }

        // Get resource name from base resources
        return try {
            // An id unknown to base throws here and ends as null.
            val resourceName = base.getResourceEntryName(id)
            val resourceType = base.getResourceTypeName(id)
    
            // Check if resource type is raw
            if (resourceType != "raw") {
                Logger.error("Resource type '$resourceType' is not raw, skipping skin Lottie animation")
                return null
            }
            cache.getLottieAnimationJson(resourceName)?.also {
                Logger.error("Loaded skin Lottie animation for resourceId=$id, resourceName=$resourceName")
                lottieCache[id] = it
            }
        } catch (e: Exception) {
            null
        }
    }

    /**
     * Gets the list of available Lottie animations in the skin package.
     *
     * @return A list of resource names representing available Lottie animations.
     */
    fun getLottieAnimationList(): List<String> {
        return try {
            cache.getLottieAnimationList()
        } catch (e: Exception) {
            emptyList()
        }
    }

    /**
     * Gets a Typeface from the skin resources by resource name.
     *
     * Resolves the resource name, looks up the font file via [ResourceCache],
     * and creates a [Typeface] from it.
     *
     * @param id The original resource ID of the font.
     * @return The [Typeface], or null if not found or error occurred.
     */
    fun getTypeface(id: Int): Typeface? {
        // Only created typefaces are stored, so a miss repeats the lookup. A font file that
        // createFromFile cannot read also yields null.
        val typeface = typefaceCache.get(id)
        if (typeface != null) {
            return typeface
        }

        // Get resource name from base resources
        return try {
            val resourceName = base.getResourceEntryName(id)
            val resourceType = base.getResourceTypeName(id)

            // Check if resource type is font
            if (resourceType != "font") {
                Logger.error("Resource type '$resourceType' is not font, skipping")
                return null
            }
            cache.getFontFile(resourceName)?.let { fontFile ->
                Typeface.createFromFile(fontFile).also {
                    Logger.error("Loaded skin font for resourceId=$id, file=${fontFile.absolutePath}")
                    typefaceCache.put(id, it)
                }
            }
        } catch (e: Exception) {
            null
        }
    }
}
