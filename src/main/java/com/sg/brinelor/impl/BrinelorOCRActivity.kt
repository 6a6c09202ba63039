/*
 * Runs a camera-based text recognition flow in one Compose-hosted activity: a photo from the
 * camera, or an image picked from the gallery, is stored as a local file, shown on a crop page,
 * cropped off the main thread and handed to the view model, and the result page can copy or speak
 * the recognised text. The screen step, source path and URI, image aspect, crop edges and torch
 * flag are remembered Compose states created in the root composable and passed into companion
 * helpers. Because of this, each helper changes the same objects the pages read. returnToCamera
 * clears the source and crop state, and showPreview fills it. The view model's UI state moves the
 * flow from scanning to result. Camera permission is requested from onCreate, and the camera step
 * draws nothing until permission is granted.
 */
package com.sg.brinelor.impl

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.net.Uri
import android.os.Bundle
import android.widget.Toast
import androidx.activity.compose.BackHandler
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.core.content.ContextCompat
import androidx.core.view.WindowCompat
import com.sg.brisarex.base.BaseActivity
import com.sg.brisarex.utils.SpeechAsrOrTtsListener
import com.sg.brisarex.utils.TTSType
import com.sg.brisarex.utils.TTSUtils
import com.sg.brisarex.utils.TtsVoiceParams
import com.sg.brinelor.impl.ocr.CropArea
import com.sg.brinelor.impl.ocr.OcrCameraController
import com.sg.brinelor.impl.ocr.OcrCameraPage
import com.sg.brinelor.impl.ocr.OcrCropPreviewPage
import com.sg.brinelor.impl.ocr.OcrImageProcessor
import com.sg.brinelor.impl.ocr.OcrResultPage
import com.sg.brinelor.impl.ocr.OcrScanningPage
import com.sg.brinelor.impl.ocr.OcrState
import com.sg.brinelor.impl.vm.BrinelorOcrViewModel
import com.sg.brinelor.impl.vm.OcrUiState
import com.sg.brivotra.api.getMineProviderApi
import com.sg.zenberix.PermissionsUtils
import java.io.File
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import androidx.activity.ComponentActivity
import androidx.compose.runtime.State
import org.sg.support.createSourcePathState

/**
 * Activity hosting the OCR screens; BaseActivity calls ActivityRootComponent for its content.
 */
class BrinelorOCRActivity :BaseActivity(){

    /**
     * Obtained through viewModels(), so it is scoped to this activity and keeps its UI state
     * across configuration changes; companion helpers reach it through the activity argument.
     */
    private val viewModel: BrinelorOcrViewModel by viewModels()
    /**
     * Guards requestCameraPermission so that one activity instance asks for the permission only
     * once, even if onCreate logic runs again before the answer arrives.
     */
    private var permissionRequestStarted = false
    /**
     * Held as Compose state so the root composable recomposes and shows the camera page as soon as
     * the permission callback stores true.
     */
    private val cameraPermissionGranted = mutableStateOf(false)
    /**
     * Written only by the speech listener in readText and read by the result page. A stop or error
     * callback returns it to false.
     */
    private val isPlaying = mutableStateOf(false)
    override fun hideNavigationBar(): Boolean {
        return false
    }

    /**
     * Creates every piece of screen state, wires the two effects and the back handler, then picks
     * one page from the current OcrState. Each page receives plain values plus lambdas that call
     * companion helpers with the shared state objects.
     */
    @Composable
    override fun ActivityRootComponent() {
        val uiState by viewModel.uiState.collectAsState()
        val scope = rememberCoroutineScope()
        val controller = remember { OcrCameraController() }
        // rememberSaveable keeps the step, source, aspect, crop edges and torch flag across
        // activity recreation, so a restored screen can come back on the same step.
        val ocrState = rememberSaveable { createScreenState() }
        val sourcePath = rememberSaveable { createSourcePathState() }
        val sourceUri = rememberSaveable { createSourceUriState() }
        val zoom = rememberSaveable { createZoomState() }
        val cropLeft = rememberSaveable { createCropLeftState() }
        val cropTop = rememberSaveable { createCropTopState() }
        val cropRight = rememberSaveable { createCropRightState() }
        val cropBottom = rememberSaveable { createCropBottomState() }
        // Plain remember, not saveable, so after recreation the flag starts false again and no
        // page stays locked by a job that no longer exists.
        val isProcessing = remember { mutableStateOf(false) }
        // Starts false and becomes true only through the camera page's ready callback;
        // takeCameraPicture refuses to shoot until then.
        val cameraReady = remember { mutableStateOf(false) }
        val flashEnabled = rememberSaveable { createTorchState() }
        // GetContent opens the system content picker. The callback receives null when the user
        // backs out, and onGalleryImagePicked then does nothing.
        val pickImageLauncher = rememberLauncherForActivityResult(
            ActivityResultContracts.GetContent()
        ) { uri -> onGalleryImagePicked(scope,isProcessing,this@BrinelorOCRActivity,controller,sourcePath,sourceUri,zoom,cropLeft,cropTop,cropRight,cropBottom,ocrState,flashEnabled,uri) }

        // Keyed on uiState, so it runs on each new view model state. The SCANNING check means a
        // Success that arrives while the user is on another step does not force the result page.
        LaunchedEffect(uiState) {
            // A finished recognition moves the scanning screen on to the result.
            if (uiState is OcrUiState.Success && readOcrState(ocrState) == OcrState.SCANNING) {
                writeOcrState(ocrState, OcrState.RESULT)
            }
        }
        // Keyed on step, uiState and path so the check is repeated whenever any of them changes.
        // For example, restoring on CROP with a null sourceUri writes CAMERA.
        LaunchedEffect(readOcrState(ocrState), uiState, readStringValue(sourcePath)) {
            // A screen restored without its source image falls back to the camera.
            if (readOcrState(ocrState) != OcrState.CAMERA
                && (readStringValue(sourcePath) == null || readStringValue(sourceUri) == null)
            ) {
                writeOcrState(ocrState, OcrState.CAMERA)
            }
        }
        // SideEffect runs after every successful recomposition, so the bar colours follow each
        // change of step.
        SideEffect { updateSystemBars(this,ocrState) }
        // Intercepts system back on every step; handleBack decides between stepping back and
        // finishing.
        BackHandler { handleBack(this@BrinelorOCRActivity, isProcessing,ocrState, cameraReady,sourcePath, sourceUri, cropLeft, cropTop, cropRight, cropBottom) }
        // While permission is missing, the composable returns before emitting any page. It draws
        // again when cameraPermissionGranted changes.
        if (readOcrState(ocrState) == OcrState.CAMERA && !readCameraGranted(cameraPermissionGranted)) {
            return
        }
        when (readOcrState(ocrState)) {
            OcrState.CAMERA -> {
                // The camera page's callbacks feed back into this screen's state. Readiness gates
                // capture, a camera error clears readiness, and the gallery and shutter actions
                // both end in showPreview.
                OcrCameraPage(
                    controller,
                    readBooleanValue(flashEnabled),
                    { markCameraReady(cameraReady) },
                    { message -> onOcrError(this@BrinelorOCRActivity, cameraReady, message) },
                    ::finish,
                    { launchGalleryPicker(pickImageLauncher) },
                    {  takeCameraPicture(this@BrinelorOCRActivity,controller,cameraReady,sourcePath,sourceUri,zoom,cropLeft,cropTop,cropRight,cropBottom,ocrState,flashEnabled)},
                    { onTorchToggle(controller,this@BrinelorOCRActivity,flashEnabled) }
                )

            }

            OcrState.CROP -> {
                // The crop page shows the stored content URI, using the aspect value written by
                // showPreview. Edits go through updateCrop, the rotate action through
                // reloadPreview, and confirming through recognize.
                OcrCropPreviewPage(
                    readStringValue(sourceUri).orEmpty(),
                    readFloatValue(zoom),
                    currentCropArea(cropLeft, cropTop, cropRight, cropBottom),
                    readBooleanValue(isProcessing),
                    { area -> updateCrop(cropLeft, cropTop, cropRight, cropBottom, area) },
                    { returnToCamera(this@BrinelorOCRActivity,isProcessing, cameraReady,sourcePath, sourceUri, cropLeft, cropTop, cropRight, cropBottom,ocrState) },
                    { reloadPreview(scope, sourcePath, isProcessing, this@BrinelorOCRActivity, controller, sourceUri, zoom, cropLeft, cropTop, cropRight, cropBottom, ocrState, flashEnabled) },
                    { recognize(scope, sourcePath, isProcessing, this@BrinelorOCRActivity, cropLeft, cropTop, cropRight, cropBottom, sourceUri, zoom, ocrState) }
                )
            }

            OcrState.SCANNING -> {
                // Shows the image being scanned together with any Error message from the view
                // model. Both of its actions discard the source and go back to the camera.
                OcrScanningPage(
                    readStringValue(sourceUri).orEmpty(),
                    readFloatValue(zoom),
                    (uiState as? OcrUiState.Error)?.message,
                    { returnToCamera(this@BrinelorOCRActivity,isProcessing, cameraReady,sourcePath, sourceUri, cropLeft, cropTop, cropRight, cropBottom,ocrState) },
                    { returnToCamera(this@BrinelorOCRActivity,isProcessing, cameraReady,sourcePath, sourceUri, cropLeft, cropTop, cropRight, cropBottom,ocrState) }
                )
            }

            OcrState.RESULT -> {
                // The result step needs a Success state. If the view model holds anything else,
                // for example after a reset, the scanning page is shown instead.
                val success = uiState as? OcrUiState.Success
                if (success != null) {
                    // readText and copyText are passed as bound references to this activity's
                    // methods.
                    OcrResultPage(
                        success,
                        readBooleanValue(isPlaying),
                        { handleBack(this@BrinelorOCRActivity,isProcessing, ocrState, cameraReady,sourcePath, sourceUri, cropLeft, cropTop, cropRight, cropBottom) },
                        ::finish,
                        ::readText,
                        ::copyText
                    )
                } else {
                    OcrScanningPage(
                        readStringValue(sourceUri).orEmpty(),
                        readFloatValue(zoom),
                        (uiState as? OcrUiState.Error)?.message,
                        { returnToCamera(this@BrinelorOCRActivity,isProcessing, cameraReady,sourcePath, sourceUri, cropLeft, cropTop, cropRight, cropBottom,ocrState) },
                        { returnToCamera(this@BrinelorOCRActivity,isProcessing, cameraReady,sourcePath, sourceUri, cropLeft, cropTop, cropRight, cropBottom,ocrState) }
                    )
                }
            }
        }

    }

    /**
     * Checks camera permission before the first composition, so the camera page is not drawn while
     * permission is missing.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        cameraPermissionGranted.value = PermissionsUtils.isCameraPermission()
        if (!cameraPermissionGranted.value) {
            requestCameraPermission()
        }else{
            // With permission already granted, the request flag is cleared so a later request is
            // not blocked.
            permissionRequestStarted = false
        }

    }

    private fun requestCameraPermission(){
        // Skips the request once one has started, or when the activity is finishing or destroyed
        // and the dialog could no longer be shown.
        if (!permissionRequestStarted && !isFinishing && !isDestroyed) {
            permissionRequestStarted = true
            // The callback re-reads the permission state instead of trusting the callback alone.
            PermissionsUtils.requestCameraPermissions(this){
                onCameraPermissionResult()
            }
        }
    }

    override fun onDestroy() {
        // Stops any text-to-speech playback before teardown so reading does not continue after the
        // screen is gone.
        TTSUtils.stopEngine()
        super.onDestroy()
    }

    /**
     * Stateless helpers that receive every state object as an argument. They reach the view model
     * and window only through the activity passed in.
     */
    private companion object {
        /**
         * Each flow starts on the camera step.
         */
        private fun createScreenState() = mutableStateOf(OcrState.CAMERA)

        private fun createSourcePathState() = mutableStateOf<String?>(null)

        private fun createSourceUriState() = mutableStateOf<String?>(null)

        /**
         * Despite its name, this state holds the image aspect ratio that showPreview reads from
         * the file; 1 is used until an image is loaded.
         */
        private fun createZoomState() = mutableFloatStateOf(1f)

        private fun createCropLeftState() = mutableFloatStateOf(0f)

        private fun createCropTopState() = mutableFloatStateOf(0f)

        private fun createCropRightState() = mutableFloatStateOf(1f)

        private fun createCropBottomState() = mutableFloatStateOf(1f)

        private fun createTorchState() = mutableStateOf(false)

        /**
         * Thin accessors keep every read and write of the screen state in one form. The write
         * helpers trigger recomposition of readers, like any Compose state write.
         */
        private fun readOcrState(state: MutableState<OcrState>) = state.value

        private fun writeOcrState(state: MutableState<OcrState>, value: OcrState) {
            state.value = value
        }

        private fun readStringValue(state: MutableState<String?>): String? = state.value

        private fun writeStringValue(state: MutableState<String?>, value: String?) {
            state.value = value
        }

        private fun readFloatValue(state: MutableFloatState): Float = state.floatValue

        private fun writeFloatValue(state: MutableFloatState, value: Float) {
            state.floatValue = value
        }

        private fun readBooleanValue(state: MutableState<Boolean>): Boolean = state.value

        private fun writeBooleanValue(state: MutableState<Boolean>, value: Boolean) {
            state.value = value
        }

        private fun readCameraGranted(state: MutableState<Boolean>) = state.value

        /**
         * Snapshots the four edge states into one value. For example, edges 0.1, 0.2, 0.9, 0.8
         * become CropArea(0.1, 0.2, 0.9, 0.8), which recognize passes to the image cropper.
         */
        fun currentCropArea(
            left: MutableFloatState,
            top: MutableFloatState,
            right: MutableFloatState,
            bottom: MutableFloatState
        ): CropArea = CropArea(left.floatValue, top.floatValue, right.floatValue, bottom.floatValue)

        /**
         * Copies each edge of the given area into its own state. Resetting passes CropArea() to
         * restore that class's default edges.
         */
        private fun updateCrop(
            left: MutableFloatState,
            top: MutableFloatState,
            right: MutableFloatState,
            bottom: MutableFloatState,
            area: CropArea
        ) {
            left.floatValue = area.left
            top.floatValue = area.top
            right.floatValue = area.right
            bottom.floatValue = area.bottom
        }

        // The result page uses light system bars, every other page dark ones.
        private fun updateSystemBars(activity: BrinelorOCRActivity, ocrState: MutableState<OcrState>) {
            val resultPage = readOcrState(ocrState) == OcrState.RESULT
            val controller = WindowCompat.getInsetsController(activity.window, activity.window.decorView)
            controller.isAppearanceLightStatusBars = resultPage
            controller.isAppearanceLightNavigationBars = resultPage
            // The navigation bar colour is set directly to match the light or dark icons chosen
            // above: white on the result page, black elsewhere.
            activity.window.navigationBarColor = if (resultPage) android.graphics.Color.WHITE else android.graphics.Color.BLACK
        }

        /**
         * Steps back one stage. Crop and scanning go to the camera, which discards the image. The
         * result step goes back to crop with the same image and crop edges, after the view model
         * is reset. The camera step closes the activity.
         */
        private fun handleBack(
            activity: BrinelorOCRActivity,
            isProcessing: MutableState<Boolean>,
            ocrState: MutableState<OcrState>,
            cameraReady: MutableState<Boolean>,
            sourcePath: MutableState<String?>,
            sourceUri: MutableState<String?>,
            cropLeft: MutableFloatState,
            cropTop: MutableFloatState,
            cropRight: MutableFloatState,
            cropBottom: MutableFloatState
        ) {
            // Back is ignored while a rotate, copy or recognition job runs, so the state it writes
            // into cannot be cleared underneath it.
            if (readBooleanValue(isProcessing)) return
            when (readOcrState(ocrState)) {
                OcrState.CROP, OcrState.SCANNING -> returnToCamera(activity,isProcessing, cameraReady,sourcePath, sourceUri, cropLeft, cropTop, cropRight, cropBottom,ocrState)
                OcrState.RESULT -> {
                    writeOcrState(ocrState, OcrState.CROP)
                    activity.viewModel.reset()
                }

                OcrState.CAMERA -> activity.finish()
            }
        }

        private fun takeCameraPicture(
            activity: BrinelorOCRActivity,
            controller: OcrCameraController,
            cameraReady: MutableState<Boolean>,
            sourcePath: MutableState<String?>,
            sourceUri: MutableState<String?>,
            zoom: MutableFloatState,
            cropLeft: MutableFloatState,
            cropTop: MutableFloatState,
            cropRight: MutableFloatState,
            cropBottom: MutableFloatState,
            ocrState: MutableState<OcrState>,
            flashEnabled: MutableState<Boolean>
        ) {
            // Until the camera page reports ready, a shot only raises a toast asking the user to
            // wait.
            if (!readBooleanValue(cameraReady)) {
                showToastMessage(activity,"相机正在准备，请稍候")
                return
            }
            // Creating the target file may throw. The error's message, or a fixed fallback text,
            // is shown and nothing is captured.
            val file = try {
                OcrImageProcessor.createImageFile(activity, "camera")
            } catch (error: Throwable) {
                showToastMessage(activity,error.message ?: "无法创建拍照文件")
                return
            }
            // The main executor makes the capture callbacks run on the main thread, where Compose
            // state writes and toasts are done.
            val executor = ContextCompat.getMainExecutor(activity)
            // On success the saved file goes straight to showPreview; on failure the controller's
            // message is shown as a toast.
            controller.takePicture(file, executor, {
               showPreview(activity,controller,sourcePath,sourceUri,zoom,cropLeft,cropTop,cropRight, cropBottom, ocrState, flashEnabled, it)
            }, { message -> showToastMessage(activity, message) })
        }
        /**
         * Discards the current image and returns to the camera. It does nothing while a job is
         * running.
         */
        private fun returnToCamera(
            activity: BrinelorOCRActivity,
            isProcessing: MutableState<Boolean>,
            cameraReady: MutableState<Boolean>,
            sourcePath: MutableState<String?>,
            sourceUri: MutableState<String?>,
            cropLeft: MutableFloatState,
            cropTop: MutableFloatState,
            cropRight: MutableFloatState,
            cropBottom: MutableFloatState,
            ocrState: MutableState<OcrState>
        ) {
            if (readBooleanValue(isProcessing)) return
            // The view model is reset first, so the result effect cannot move the screen again.
            // Readiness is cleared so the shutter stays blocked until the camera page reports
            // ready again.
            activity.viewModel.reset()
            writeBooleanValue(cameraReady, false)
            writeStringValue(sourcePath, null)
            writeStringValue(sourceUri, null)
            updateCrop(cropLeft, cropTop, cropRight, cropBottom, CropArea())
            writeOcrState(ocrState, OcrState.CAMERA)
        }

        /**
         * Used by the camera, gallery and rotate paths to load a new image. It stores the absolute
         * path for file work and a content URI string for display, records the image aspect ratio,
         * resets the crop, and opens the crop step.
         */
        private fun showPreview(
            activity: BrinelorOCRActivity,
            controller: OcrCameraController,
            sourcePath: MutableState<String?>,
            sourceUri: MutableState<String?>,
            zoom: MutableFloatState,
            cropLeft: MutableFloatState,
            cropTop: MutableFloatState,
            cropRight: MutableFloatState,
            cropBottom: MutableFloatState,
            ocrState: MutableState<OcrState>,
            flashEnabled: MutableState<Boolean>,
            file: File
        ){
            writeStringValue(sourcePath, file.absolutePath)
            writeStringValue(sourceUri, OcrImageProcessor.uriForFile(activity, file).toString())
            writeFloatValue(zoom, OcrImageProcessor.imageAspectRatio(file))
            updateCrop(cropLeft, cropTop, cropRight, cropBottom, CropArea())
            writeOcrState(ocrState, OcrState.CROP)
            // The torch is switched off both in state and on the device, so it does not stay lit
            // while the camera page is not shown.
            writeBooleanValue(flashEnabled, false)
            controller.setTorch(false)
        }

        // Turns the current source image and shows it in the crop preview, unless work is already running.
        private fun reloadPreview(
            scope: CoroutineScope,
            sourcePath: MutableState<String?>,
            isProcessing: MutableState<Boolean>,
            activity: BrinelorOCRActivity,
            controller: OcrCameraController,
            sourceUri: MutableState<String?>,
            zoom: MutableFloatState,
            cropLeft: MutableFloatState,
            cropTop: MutableFloatState,
            cropRight: MutableFloatState,
            cropBottom: MutableFloatState,
            ocrState: MutableState<OcrState>,
            flashEnabled: MutableState<Boolean>
        ) {
            // Does nothing when there is no stored path or a job is already running.
            val path = readStringValue(sourcePath)
            val file = if (path != null) File(path) else null
            if (!readBooleanValue(isProcessing) && file != null) {
                // The flag is set before launching, so a second tap that arrives before the
                // coroutine starts is already refused.
                writeBooleanValue(isProcessing, true)
                scope.launch {
                    try {
                        RotateAndShowPreview(activity, file, isProcessing, controller, sourcePath, sourceUri, zoom, cropLeft, cropTop, cropRight, cropBottom, ocrState, flashEnabled)()
                    } finally {
                        writeBooleanValue(isProcessing, false)
                    }
                }
            }
        }

        /**
         * Crops the stored image using the current edges and starts recognition, showing the
         * scanning page meanwhile. Failures other than cancellation return to the crop page.
         */
        private fun recognize(
            scope: CoroutineScope,
            sourcePath: MutableState<String?>,
            isProcessing: MutableState<Boolean>,
            activity: BrinelorOCRActivity,
            cropLeft: MutableFloatState,
            cropTop: MutableFloatState,
            cropRight: MutableFloatState,
            cropBottom: MutableFloatState,
            sourceUri: MutableState<String?>,
            zoom: MutableFloatState,
            ocrState: MutableState<OcrState>
        ) {
            // Without a stored path it returns before setting the processing flag, so nothing
            // stays locked.
            val path = readStringValue(sourcePath) ?: return
            val file = File(path)
            writeBooleanValue(isProcessing, true)
            scope.launch {
                try {
                    // The step switches to SCANNING before the crop starts. The result effect only
                    // advances from SCANNING, so it needs this value once the view model reports
                    // Success.
                    writeOcrState(ocrState, OcrState.SCANNING)
                    val crop = currentCropArea(cropLeft, cropTop, cropRight, cropBottom)
                    // The crop runs on the IO dispatcher, and its output is passed to the view
                    // model's scan.
                    activity.viewModel.scan(withContext(Dispatchers.IO) { OcrImageProcessor.crop(activity, file, crop) })
                } catch (error: CancellationException) {
                    throw error
                } catch (error: Exception) {
                    error.message?.let { showToastMessage(activity, it) }
                    // On a crop or scan error the user is returned to the crop step with the same
                    // image and edges, so they can retry.
                    writeOcrState(ocrState, OcrState.CROP)
                } finally {
                    writeBooleanValue(isProcessing, false)
                }
            }
        }

        private fun writeBooleanValueToast(activity: BrinelorOCRActivity, message: String) {
            Toast.makeText(activity, message, Toast.LENGTH_SHORT).show()
        }

        /**
         * Every toast from the companion helpers goes through here, using short duration.
         */
        private fun showToastMessage(activity: BrinelorOCRActivity, message: String) {
            writeBooleanValueToast(activity, message)
        }

    }

    /**
     * Called from the permission request. Denial finishes the activity; a grant stores true, which
     * lets the camera page draw.
     */
    private fun onCameraPermissionResult(){
        cameraPermissionGranted.value = PermissionsUtils.isCameraPermission()
        if (!cameraPermissionGranted.value) {
            finish()
        }
    }

    /**
     * Places the text on the system clipboard as plain text labelled "OCR text", then confirms
     * with a toast.
     */
    fun copyText(text: String) {
        val clipboard = getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        clipboard.setPrimaryClip(ClipData.newPlainText("OCR text", text))
        Toast.makeText(this, "文字已复制", Toast.LENGTH_SHORT).show()
    }

    /**
     * Speaks the recognised text with the voice chosen in the provider's settings, or stops
     * playback if OCR reading is already running.
     */
    fun readText(text: String) {
        val providerApi = getMineProviderApi()
        val voiceType = providerApi?.selectedVoiceConfig?.voice_type
        // With no provider or no chosen voice, voiceType is null or blank, so only a toast is
        // shown.
        if (voiceType.isNullOrBlank()) {
            Toast.makeText(this, "请先选择播报音色", Toast.LENGTH_SHORT).show()
            return
        }
        // A second tap while OCR text is being read stops the reading.
        if (TTSUtils.isPlaying() && TTSUtils.ttsType == TTSType.VOICE_OCR) {
            TTSUtils.stopEngine()
            return
        }
        // The non-null assertion holds here: voiceType came through providerApi?., so a non-blank
        // voiceType means providerApi was not null.
        val params = TtsVoiceParams(voiceType, providerApi!!.ttsSpeed)
        // Tagging the playback as VOICE_OCR lets the check above recognise a second tap on this
        // screen's own reading.
        TTSUtils.speak(
            text,
            params,
            TTSType.VOICE_OCR,
            object : SpeechAsrOrTtsListener {
                // The listener keeps isPlaying in step with the engine. start sets it true, while
                // stop and error set it false, so the result page's play state follows actual
                // playback.
                override fun error(msg: String) {
                    isPlaying.value = false
                }

                override fun result(recordId: String, data: String, isFinal: Boolean) = Unit

                override fun start() {
                    isPlaying.value = true
                }

                override fun stop(cachePath: String?) {
                    isPlaying.value = false
                }

                override fun volume(volume: Float) = Unit
            })
    }

    /**
     * Copies the picked content into a new local file so gallery images take the same showPreview
     * path as camera photos. The processing flag blocks other actions meanwhile.
     */
    private  fun onGalleryImagePicked(
        scope: CoroutineScope,
        isProcessing: MutableState<Boolean>,
        activity: BrinelorOCRActivity,
        controller: OcrCameraController,
        sourcePath: MutableState<String?>,
        sourceUri: MutableState<String?>,
        zoom: MutableFloatState,
        cropLeft: MutableFloatState,
        cropTop: MutableFloatState,
        cropRight: MutableFloatState,
        cropBottom: MutableFloatState,
        ocrState: MutableState<OcrState>,
        flashEnabled: MutableState<Boolean>,
        uri: Uri?
    ){
        // A null URI means the picker was cancelled, and the current state is left untouched.
        val pickedUri = uri ?: return
        writeBooleanValue(isProcessing, true)
        scope.launch {
            try {
                // Copy the picked image into a local file so it is handled like a camera photo.
                val file = withContext(Dispatchers.IO) {
                    val target = OcrImageProcessor.createImageFile(activity, "gallery")
                    activity.contentResolver.openInputStream(pickedUri)?.use { input ->
                        target.outputStream().use { output -> input.copyTo(output) }
                    }
                    target
                }
                showPreview(activity, controller, sourcePath, sourceUri, zoom, cropLeft, cropTop, cropRight, cropBottom, ocrState, flashEnabled, file)
            } catch (error: Exception) {
                // A copy error is shown only if it carries a message, and the screen stays on its
                // current step.
                error.message?.let { showToastMessage(activity, it) }
            } finally {
                writeBooleanValue(isProcessing, false)
            }
        }
    }

    private  fun launchGalleryPicker(
        launcher: androidx.activity.result.ActivityResultLauncher<String>
    ){
        // Restricts the picker to image MIME types.
        launcher.launch("image/*")
    }
    private fun onTorchToggle(controller: OcrCameraController,
         activity: BrinelorOCRActivity,flashEnabled: MutableState<Boolean>){
        // The torch state is flipped first, and the new value is then sent to the camera. Devices
        // without a flash unit only get a toast.
        if (controller.hasFlashUnit) {
            writeBooleanValue(flashEnabled, !readBooleanValue(flashEnabled))
            controller.setTorch(readBooleanValue(flashEnabled))
        } else {
            showToastMessage(activity,"当前设备不支持闪光灯")
        }
    }
    /**
     * An error from the camera page clears readiness, so the shutter stays blocked until the page
     * reports ready again, and the message is shown.
     */
    private fun  onOcrError(activity: BrinelorOCRActivity,cameraReady: MutableState<Boolean>, message: String){
        writeBooleanValue(cameraReady, false)
        showToastMessage(activity, message)
    }

    private fun markCameraReady(cameraReady: MutableState<Boolean>) {
        writeBooleanValue(cameraReady, true)
    }


    /**
     * Maps the view model state onto a screen step: Success shows the result, Error shows the
     * scanning page with its message, and any other state leaves the step unchanged. The scope
     * argument is accepted but not used.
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
     * Wraps updateCrop as a function object bound to the four edge states, usable wherever a
     * (CropArea) -> Unit callback is expected.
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
     * Rotates the source image clockwise into a new file and loads it like a new capture. The
     * aspect ratio is recomputed and the crop reset. A failure shows a toast and leaves the
     * current image in place.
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
            runCatching {
                OcrImageProcessor.rotateClockwise(activity, source)
            }.onSuccess { rotated ->
                imageProcessing.value = false
                showPreview(
                    activity = activity,
                    controller = controller,
                    sourcePath = sourcePath,
                    sourceUri = sourceUri,
                    zoom = imageAspect,
                    cropLeft = cropLeft,
                    cropTop = cropTop,
                    cropRight = cropRight,
                    cropBottom = cropBottom,
                    ocrState = screen,
                    flashEnabled = torchEnabled,
                    file = rotated,
                )
            }.onFailure {
                imageProcessing.value = false
                Toast.makeText(activity, "图片旋转失败", Toast.LENGTH_SHORT).show()
            }
        }
    }

    /**
     * Function-object form of recognize with its arguments fixed, where imageAspect fills the zoom
     * parameter.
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
                isProcessing = imageProcessing,
                activity = activity,
                cropLeft = cropLeft,
                cropTop = cropTop,
                cropRight = cropRight,
                cropBottom = cropBottom,
                sourceUri = sourceUri,
                zoom = imageAspect,
                ocrState = screen,
            )
        }
    }

    /**
     * Adapter that finishes the bound activity when invoked, for callbacks typed () -> Unit.
     */
    class FinishOnClose(private val activity: BrinelorOCRActivity) : () -> Unit {
        override fun invoke() {
            activity.finish()
        }
    }

    /**
     * Adapter that forwards a text to the activity's readText.
     */
    class ReadTextAction(private val activity: BrinelorOCRActivity) : (String) -> Unit {
        override fun invoke(text: String) {
            activity.readText(text)
        }
    }

    /**
     * When the view model is back to Ready and the screen is not on the camera, it returns to
     * cropping or resets to the camera, based on the check on the stored path.
     */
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
                // Only a true result keeps the crop step. A null path, or any other result, clears
                // both source values before returning to the camera.
                if (sourcePath.value?.createSourcePathState() == true) {
                    screen.value = OcrState.CROP
                } else {
                    sourcePath.value = null
                    sourceUri.value = null
                    screen.value = OcrState.CAMERA
                }
            }
        }
    }

    /**
     * Adapter that forwards a text to the activity's copyText.
     */
    class CopyTextAction(private val activity: BrinelorOCRActivity) : (String) -> Unit {
        override fun invoke(text: String) {
            activity.copyText(text)
        }
    }

    /**
     * Adapter that finishes the bound activity; it behaves the same as FinishOnClose.
     */
    class FinishOnBack(private val activity: BrinelorOCRActivity) : () -> Unit {
        override fun invoke() {
            activity.finish()
        }
    }
}
