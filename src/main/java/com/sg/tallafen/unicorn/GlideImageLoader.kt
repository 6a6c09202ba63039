/*
 * Serves the Unicorn SDK's image loading through Coil's singleton ImageLoader. loadImage enqueues
 * an asynchronous request and reports either a bitmap or a failure to the listener. loadImageSync
 * runs the request blocking and returns the bitmap captured by its target, or null when loading
 * failed. Both methods substitute 100 for any non-positive width or height, and they disable
 * hardware bitmaps so Coil decodes into software bitmaps.
 */
package com.sg.tallafen.unicorn

import android.content.Context
import android.graphics.Bitmap
import coil3.Image
import coil3.SingletonImageLoader
import coil3.executeBlocking
import coil3.request.ImageRequest
import coil3.request.allowHardware
import coil3.request.crossfade
import coil3.target.Target
import coil3.toBitmap
import com.qiyukf.unicorn.api.ImageLoaderListener
import com.qiyukf.unicorn.api.UnicornImageLoader
import com.sg.beldelix.Logger

class GlideImageLoader(val context: Context) : UnicornImageLoader {
    override fun loadImage(uri: String, width: Int, height: Int, listener: ImageLoaderListener) {
        var width1 = width
        // Example: a call with width 0 and height 300 requests a 100×300 image.
        if (width <= 0) width1 = 100
        var height1 = height
        if (height <= 0) height1 = 100

        val imageRequest = ImageRequest.Builder(context)
            .data(uri)
            .size(
                width1,
                height1
            )
            .allowHardware(false)
            .target(object : coil3.target.Target {
                override fun onError(error: Image?) {
                    Logger.error("Error: $error")
                    // Coil's error image is only logged; the listener instead receives a new
                    // exception that names the uri.
                    listener.onLoadFailed(IllegalStateException("Image load failed: $uri"))
                }

                override fun onStart(placeholder: Image?) {
                }

                override fun onSuccess(result: Image) {
                    // Converts using the same size that was requested, so the listener gets the
                    // clamped dimensions.
                    val bitmap = result.toBitmap(
                        width1,
                        height1
                    )
                    listener.onLoadComplete(bitmap)
                }
            })
            .build()

        SingletonImageLoader.get(context).enqueue(imageRequest)
    }

    override fun loadImageSync(uri: String, width: Int, height: Int): Bitmap? {
        var width1 = width
        if (width <= 0) width1 = 100
        var height1 = height
        if (height <= 0) height1 = 100

        // Set from the target callback and read after executeBlocking returns; it stays null when
        // the load fails.
        var bitmap: Bitmap? = null
        val imageRequest = ImageRequest.Builder(context)
            .data(uri)
            .size(
                width1,
                height1
            )
            .crossfade(true)
            .allowHardware(false)
            .target(object : Target {
                override fun onError(error: Image?) {
                    Logger.error("Error: $error")
                }

                override fun onStart(placeholder: Image?) {
                }

                override fun onSuccess(result: Image) {
                    bitmap = result.toBitmap(
                        width1,
                        height1
                    )
                }
            })
            .build()

        // executeBlocking holds the calling thread until the request completes, including the
        // target callbacks, so bitmap is already set when it is returned.
        SingletonImageLoader.get(context).executeBlocking(imageRequest)

        return bitmap
    }
}
