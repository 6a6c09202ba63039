package com.sg.brinelor.impl

import android.widget.Toast
import androidx.activity.ComponentActivity
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import com.sg.brinelor.impl.ocr.CropArea
import com.sg.brinelor.impl.ocr.OcrCameraController
import com.sg.brinelor.impl.ocr.OcrImageProcessor
import com.sg.brinelor.impl.ocr.OcrState
import com.sg.brinelor.impl.vm.OcrUiState
import java.io.File
import kotlinx.coroutines.CoroutineScope
import org.sg.support.createSourcePathState

class BrinelorOCRActivity : ComponentActivity() {

    /**
     * Maps the view model state onto the screen. Success shows the result, an error returns to
     * scanning, and any other state leaves the screen unchanged.
     */
    class ScreenFromUiState(
        private val uiState: State<OcrUiState>,
        private val screen: MutableState<OcrState>,
    ) {
        @Suppress("UNUSED_PARAMETER")
        suspend operator fun invoke(scope: CoroutineScope) {
            when (uiState.value) {
                is OcrUiState.Success -> screen.value = OcrState.RESULT
                is OcrUiState.Error -> screen.value = OcrState.SCANNING
                else -> Unit
            }
        }
    }

    /**
     * Adapts updateCrop to a single-argument callback. The four crop states are bound once, at
     * construction.
     */
    class CropUpdate(
        private val cropLeft: MutableFloatState,
        private val cropTop: MutableFloatState,
        private val cropRight: MutableFloatState,
        private val cropBottom: MutableFloatState,
    ) : (CropArea) -> Unit {
        override fun invoke(cropArea: CropArea) {
            updateCrop(cropLeft, cropTop, cropRight, cropBottom, cropArea)
        }
    }

    /**
     * Rotates the source file clockwise, then shows the rotated file in the preview.
     */
    class RotateAndShowPreview(
        private val activity: BrinelorOCRActivity,
        private val source: File,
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
        suspend operator fun invoke() {
            // Only the rotation is guarded here. An exception from showPreview is not caught and
            // reaches the caller.
            runCatching {
                OcrImageProcessor.rotateClockwise(activity, source)
            }.onSuccess { rotated ->
                imageProcessing.value = false
                // The preview gets the rotated file, not the original source.
                showPreview(
                    context = activity,
                    controller = controller,
                    sourcePath = sourcePath,
                    sourceUri = sourceUri,
                    imageAspect = imageAspect,
                    cropLeft = cropLeft,
                    cropTop = cropTop,
                    cropRight = cropRight,
                    cropBottom = cropBottom,
                    screen = screen,
                    torchEnabled = torchEnabled,
                    file = rotated,
                )
            }.onFailure {
                // The busy flag is cleared on both paths, so a failed rotation never leaves
                // processing stuck on.
                imageProcessing.value = false
                Toast.makeText(activity, "图片旋转失败", Toast.LENGTH_SHORT).show()
            }
        }
    }

    /**
     * Adapts recognize to a no-argument callback. All crop and source state is bound at
     * construction.
     */
    class RecognizeAction(
        private val scope: CoroutineScope,
        private val sourcePath: MutableState<String?>,
        private val imageProcessing: MutableState<Boolean>,
        private val activity: BrinelorOCRActivity,
        private val cropLeft: MutableFloatState,
        private val cropTop: MutableFloatState,
        private val cropRight: MutableFloatState,
        private val cropBottom: MutableFloatState,
        private val sourceUri: MutableState<String?>,
        private val imageAspect: MutableFloatState,
        private val screen: MutableState<OcrState>,
    ) : () -> Unit {
        override fun invoke() {
            recognize(
                scope = scope,
                sourcePath = sourcePath,
                imageProcessing = imageProcessing,
                context = activity,
                cropLeft = cropLeft,
                cropTop = cropTop,
                cropRight = cropRight,
                cropBottom = cropBottom,
                sourceUri = sourceUri,
                imageAspect = imageAspect,
                screen = screen,
            )
        }
    }

    /**
     * Close and back both end the activity, with no other step.
     */
    class FinishOnClose(private val activity: BrinelorOCRActivity) : () -> Unit {
        override fun invoke() {
            activity.finish()
        }
    }

    class ReadTextAction(private val activity: BrinelorOCRActivity) : (String) -> Unit {
        override fun invoke(text: String) {
            activity.readText(text)
        }
    }

    class ReadyStateScreenSync(
        private val uiState: State<OcrUiState>,
        private val screen: MutableState<OcrState>,
        private val sourcePath: MutableState<String?>,
        private val sourceUri: MutableState<String?>,
    ) {
        @Suppress("UNUSED_PARAMETER")
        suspend operator fun invoke(scope: CoroutineScope) {
            // Once ready, go back to cropping if a source is still usable, otherwise reset to the camera.
            if (uiState.value == OcrUiState.Ready && screen.value != OcrState.CAMERA) {
                // A null path compares unequal to true, so a missing source also takes the reset
                // branch.
                if (sourcePath.value?.createSourcePathState() == true) {
                    screen.value = OcrState.CROP
                } else {
                    // Path and URI are cleared together, so neither is left pointing at a source
                    // the other has dropped.
                    sourcePath.value = null
                    sourceUri.value = null
                    screen.value = OcrState.CAMERA
                }
            }
        }
    }

    class CopyTextAction(private val activity: BrinelorOCRActivity) : (String) -> Unit {
        override fun invoke(text: String) {
            activity.copyText(text)
        }
    }

    class FinishOnBack(private val activity: BrinelorOCRActivity) : () -> Unit {
        override fun invoke() {
            activity.finish()
        }
    }
}
