/*
 * Copies a picked gallery image through OcrImageProcessor and hands the copy to the activity's
 * preview step, or reports the failure in a short toast. Since run suspends, it must be called
 * from a coroutine; the held Compose states are only forwarded to showPreview, apart from
 * imageProcessing, which both outcomes clear.
 */
package com.sg.brinelor.impl

import android.net.Uri
import android.widget.Toast
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import com.sg.brinelor.impl.ocr.OcrCameraController
import com.sg.brinelor.impl.ocr.OcrImageProcessor
import com.sg.brinelor.impl.ocr.OcrState

internal class GalleryCopyTask(
    private val activity: BrinelorOCRActivity,
    private val uri: Uri,
    private val imageProcessing: MutableState<Boolean>,
    private val controller: OcrCameraController,
    private val sourcePath: MutableState<String?>,
    private val sourceUri: MutableState<String?>,
    private val imageAspect: MutableFloatState,
    private val cropLeft: MutableFloatState,
    private val cropTop: MutableFloatState,
    private val cropRight: MutableFloatState,
    private val cropBottom: MutableFloatState,
    private val screen: MutableState<OcrState>,
    private val torchEnabled: MutableState<Boolean>,
) {
    suspend fun run() {
        // runCatching routes any throwable from the copy into the failure branch instead of
        // letting it escape.
        runCatching { OcrImageProcessor.copyGalleryImage(activity, uri) }
            .onSuccess { file ->
                imageProcessing.value = false
                activity.showPreview(controller, sourcePath, sourceUri, imageAspect, cropLeft, cropTop, cropRight, cropBottom, screen, torchEnabled, file)
            }
            .onFailure { error ->
                imageProcessing.value = false
                // A fixed fallback text is shown when the error carries no message.
                Toast.makeText(activity, error.message ?: "图片读取失败", Toast.LENGTH_SHORT).show()
            }
    }
}
