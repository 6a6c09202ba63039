/*
 * Hosts an Android ImageView inside Compose to draw a Drawable: the view is built once with the
 * given scale type, then each update pushes in the current drawable.
 */
package com.sg.brisarex.components

import android.content.Context
import android.graphics.drawable.Drawable
import android.widget.ImageView
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView

@Composable
fun NinePathImageComponent(
    modifier: Modifier = Modifier,
    drawable: Drawable? = null,
    scaleTypeIv: ImageView.ScaleType,
) {
    // Nothing is shown until a drawable is available
    if (drawable == null) return

    AndroidView(
        factory = { context ->
            createImageView(scaleTypeIv, context)
        },
        modifier = modifier,
        update = {
            applyDrawable(drawable, it)
        },
    )
}

private fun createImageView(
    scaleTypeIv: ImageView.ScaleType,
    context: Context,
): ImageView = ImageView(context).apply {
    scaleType = scaleTypeIv
    adjustViewBounds = false
}

private fun applyDrawable(
    drawable: Drawable?,
    imageView: ImageView,
) {
    // The drawable is set only when it differs, so recompositions that pass the same Drawable
    // instance leave the ImageView untouched.
    if (imageView.drawable != drawable) {
        imageView.setImageDrawable(drawable)
    }
}
