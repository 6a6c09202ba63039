/*
 * Adapts the activity's showPreview into a plain (File) -> Unit callback by capturing the camera
 * controller and every preview-related Compose state up front. A producer of a file can then open
 * the preview without holding those states; GalleryCopyTask makes the same call directly.
 */
package com.sg.brinelor.impl

import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import com.sg.brinelor.impl.ocr.OcrCameraController
import com.sg.brinelor.impl.ocr.OcrState
import java.io.File

internal class PreviewHandler(
    private val activity: BrinelorOCRActivity,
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
) : (File) -> Unit {
    override fun invoke(file: File) = activity.showPreview(controller, sourcePath, sourceUri, imageAspect, cropLeft, cropTop, cropRight, cropBottom, screen, torchEnabled, file)
}
