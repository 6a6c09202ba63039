/*
 * Crops the source image to the current crop rectangle, installs the cropped file as the new
 * source, and starts a scan through the activity's view model. On failure it only clears
 * imageProcessing and shows a toast, leaving the previous source and crop untouched.
 */
package com.sg.brinelor.impl

import android.widget.Toast
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import com.sg.brinelor.impl.ocr.CropArea
import com.sg.brinelor.impl.ocr.OcrImageProcessor
import com.sg.brinelor.impl.ocr.OcrState
import java.io.File

internal class RecognizeTask(
    private val activity: BrinelorOCRActivity,
    private val source: File,
    private val cropLeft: MutableFloatState,
    private val cropTop: MutableFloatState,
    private val cropRight: MutableFloatState,
    private val cropBottom: MutableFloatState,
    private val imageProcessing: MutableState<Boolean>,
    private val sourcePath: MutableState<String?>,
    private val sourceUri: MutableState<String?>,
    private val imageAspect: MutableFloatState,
    private val screen: MutableState<OcrState>,
) {
    suspend fun run() {
        runCatching {
            // The crop is read inside runCatching, so errors here also end in the toast branch.
            val crop = activity.currentCropArea(cropLeft, cropTop, cropRight, cropBottom)
            OcrImageProcessor.crop(activity, source, crop)
        }.onSuccess { file ->
            imageProcessing.value = false
            sourcePath.value = file.absolutePath
            sourceUri.value = OcrImageProcessor.uriForFile(activity, file).toString()
            imageAspect.floatValue = OcrImageProcessor.imageAspectRatio(file)
            // The crop resets to a fresh CropArea because the old rectangle was measured on the
            // uncropped image.
            activity.updateCrop(cropLeft, cropTop, cropRight, cropBottom, CropArea())
            activity.viewModel.scan(file)
            // The screen switches to SCANNING only after scan has received the new file.
            screen.value = OcrState.SCANNING
        }.onFailure { error ->
            imageProcessing.value = false
            Toast.makeText(activity, error.message ?: "图片裁剪失败", Toast.LENGTH_SHORT).show()
        }
    }
}
