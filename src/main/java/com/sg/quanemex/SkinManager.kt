/*
 * Resolves colors, drawables, typefaces and Lottie animations against the current skin, handing
 * skin state and cache lookups to SkinLoader and download or clear work to SkinController. init
 * must run first: it stores the application context, creates the controller and applies any stored
 * skin through SkinLoader. A drawable comes from a skin cache file matched by resource entry name
 * when that file exists, otherwise from the skin context. Drawables are then kept in a
 * process-wide LRU keyed by resource ID.
 */
package com.sg.quanemex

import android.content.Context
import android.graphics.BitmapFactory
import android.graphics.NinePatch
import android.graphics.Rect
import android.graphics.Typeface
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.NinePatchDrawable
import android.util.LruCache

import androidx.core.content.ContextCompat

import com.sg.beldelix.Logger

import java.io.File

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

object SkinManager {
    private const val TAG = "SkinManager"

    /**
     * Holds up to 256 drawables, counted per entry because sizeOf is not overridden; every caller
     * of an ID gets the same instance, so changing its bounds or alpha affects all holders.
     */
    private val drawableLruCache: LruCache<Int, Drawable> = LruCache(256)

    private var appContext: Context? = null

    internal var controller: SkinController? = null

    fun init(context: Context) {
        appContext = context.applicationContext
        // downloadAndApply and clearSkin return a failure Result while this is still null.
        controller = SkinController(context)
        SkinLoader.init(context)
        SkinLoader.applySkin()
        Logger.error("SkinManager initialized")
    }

    fun hasSkin(): Boolean = SkinLoader.hasSkin()

    val skinInfo: String? get() = SkinLoader.getSkinInfo()

    val cacheSize: Long get() = SkinLoader.getCacheSize()

    val cacheStats: String get() = try {
        SkinLoader.getCache()?.getCacheStats() ?: "Cache not initialized"
    } catch (e: Exception) {
        "Failed to get cache stats: ${e.message}"
    }

    fun getSkinContext(baseContext: Context): Context = SkinLoader.getSkinContext(baseContext)

    val skinResources: SkinResources? get() = SkinLoader.getSkinResources()

    fun getColor(context: Context, colorId: Int): Int =
        androidx.core.content.ContextCompat.getColor(getSkinContext(context), colorId)

    fun getDrawable(context: Context, drawableId: Int?): Drawable? {
        if (drawableId == null) return null
        // A hit returns the stored instance even after a skin switch, until
        // invalidateDrawableCache empties the cache.
        val d = drawableLruCache[drawableId]
        if (d != null) return d
        val skinContext = getSkinContext(context)
        var currentDrawable: Drawable? = null
        val file: File? = getDrawableFile(context, drawableId)
        // A cache file takes priority over the built-in resource; if the file exists but does not
        // decode, the result is null and the resource is not tried.
        if (file != null && file.isFile && file.exists()) {
            val bitmap = BitmapFactory.decodeFile(file.absolutePath)
            if (bitmap != null) {
                val chunk = bitmap.ninePatchChunk
                // An image carrying a compiled nine-patch chunk becomes a stretchable
                // NinePatchDrawable with zero padding; any other image becomes a BitmapDrawable.
                currentDrawable = if (NinePatch.isNinePatchChunk(chunk)) {
                    NinePatchDrawable(skinContext.resources, bitmap, chunk, Rect(), null)
                } else {
                    BitmapDrawable(skinContext.resources, bitmap)
                }
            }
        } else {
            currentDrawable = ContextCompat.getDrawable(skinContext, drawableId)
        }
        // Null results are not cached, so a missing drawable is looked up again on every call.
        if (currentDrawable != null) {
            drawableLruCache.put(drawableId, currentDrawable)
        }
        return currentDrawable
    }

    fun getDrawableFile(context: Context, drawableId: Int?): File? {
        if (drawableId == null) return null
        // Files are matched by entry name, so R.drawable.ic_back looks for "ic_back"; an ID
        // unknown to the base resources makes getResourceEntryName throw
        // Resources.NotFoundException.
        val resName = context.resources.getResourceEntryName(drawableId)
        return SkinLoader.getCache()?.getDrawableFile(resName)
    }

    /**
     * Get the Lottie animation for a resource ID from the applied skin, or null when no skin is applied.
     */
    fun getLottieAnimation(animId: Int): String? {
        return try {
            val resources = skinResources
            if (resources != null) {
                resources.getLottieAnimation(animId)
            } else {
                Logger.error("No skin applied, use default Lottie animation loading for resourceId=$animId")
                null
            }
        } catch (e: Exception) {
            Logger.error("Failed to get Lottie animation for resourceId=$animId——${e}")
            null
        }
    }

    val lottieAnimationList: List<String> get() = try {
        skinResources?.getLottieAnimationList() ?: emptyList()
    } catch (e: Exception) {
        Logger.error("Failed to get Lottie animation list${e}")
        emptyList()
    }

    /**
     * Get the skin's typeface for fontId; falls back to a typeface created from the resource entry name.
     */
    fun getTypeface(context: Context, fontId: Int): Typeface? {
        return try {
            val s = skinResources
            if (s != null) {
                val t = s.getTypeface(fontId)
                // Without a skin typeface, the resource entry name is passed to Typeface.create as
                // a family name, so R.font.roboto_bold asks for family "roboto_bold".
                t ?: context.resources?.let { Typeface.create(it.getResourceEntryName(fontId), Typeface.NORMAL) }
            } else {
                Typeface.create(context.resources.getResourceEntryName(fontId), Typeface.NORMAL)
            }
        } catch (e: Exception) {
            Logger.error("Failed to get typeface for resourceId=$fontId————${e}")
            null
        }
    }

    /**
     * Switches to the IO dispatcher so it can be called from the main thread; onProgress is handed
     * to the controller unchanged.
     */
    suspend fun downloadAndApply(url: String, skinInfo: String, onProgress: ((Long, Long) -> Unit)? = null): Result<Unit> = withContext(Dispatchers.IO) {
        val ctl = controller ?: return@withContext Result.failure(IllegalStateException("SkinManager not initialized. Call init() first."))
        Logger.error("Downloading skin: url=$url, skinInfo=$skinInfo")
        ctl.downloadAndApply(url, skinInfo, onProgress)
    }

    /**
     * Does not empty drawableLruCache, so drawables from the old skin stay cached until
     * invalidateDrawableCache runs.
     */
    suspend fun clearSkin(): Result<Unit> = withContext(Dispatchers.IO) {
        val ctl = controller ?: return@withContext Result.failure(IllegalStateException("SkinManager not initialized."))
        Logger.error("Clearing skin")
        ctl.clearSkin()
    }

    fun invalidateDrawableCache() {
        drawableLruCache.evictAll()
    }
}
