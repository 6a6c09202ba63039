package com.sg.brinelor.impl.ocr

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.net.Uri
import androidx.camera.core.Camera
import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageCapture
import androidx.camera.core.ImageCaptureException
import androidx.camera.core.Preview
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.camera.view.PreviewView
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.viewinterop.AndroidView
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.exifinterface.media.ExifInterface
import androidx.lifecycle.compose.LocalLifecycleOwner
import java.io.File
import java.util.concurrent.Executor

/** The OCR page's screens, in the order the user meets them. */
enum class OcrState { CAMERA, CROP, SCANNING, RESULT }

/** The part of the picture to read, each edge a fraction (0..1) of its width or height; the default is all of it. */
data class CropArea(val left: Float = 0f, val top: Float = 0f, val right: Float = 1f, val bottom: Float = 1f)

/** The four corners of the crop frame that can be dragged. */
enum class CropHandle { TOP_LEFT, TOP_RIGHT, BOTTOM_LEFT, BOTTOM_RIGHT }

/** The back camera as the OCR page uses it: bound by [OcrCameraPreview], it takes pictures and lights the torch. */
class OcrCameraController {
    private var camera: Camera? = null
    private val imageCapture = ImageCapture.Builder().build()

    val hasFlashUnit: Boolean
        get() = camera?.cameraInfo?.hasFlashUnit() == true

    fun setTorch(on: Boolean) {
        if (hasFlashUnit) camera?.cameraControl?.enableTorch(on)
    }

    /** Saves a picture into [file]; the outcome comes back on [executor]. */
    fun takePicture(file: File, executor: Executor, onSaved: (File) -> Unit, onError: (String) -> Unit) {
        imageCapture.takePicture(ImageCapture.OutputFileOptions.Builder(file).build(), executor,
            object : ImageCapture.OnImageSavedCallback {
                override fun onImageSaved(output: ImageCapture.OutputFileResults) = onSaved(file)
                override fun onError(exception: ImageCaptureException) = onError(exception.message ?: "拍照失败")
            })
    }

    internal fun bind(context: Context, owner: androidx.lifecycle.LifecycleOwner, view: PreviewView, onReady: () -> Unit, onError: (String) -> Unit) {
        val future = ProcessCameraProvider.getInstance(context)
        future.addListener({
            runCatching {
                val provider = future.get()
                val preview = Preview.Builder().build().also { it.surfaceProvider = view.surfaceProvider }
                provider.unbindAll()
                camera = provider.bindToLifecycle(owner, CameraSelector.DEFAULT_BACK_CAMERA, preview, imageCapture)
            }.onSuccess { onReady() }.onFailure { onError(it.message ?: "相机启动失败") }
        }, ContextCompat.getMainExecutor(context))
    }
}

/** The live camera picture; [onCameraReady] once the camera is bound, [onCameraError] when it can't be. */
@Composable
fun OcrCameraPreview(controller: OcrCameraController, modifier: Modifier, onCameraReady: () -> Unit, onCameraError: (String) -> Unit) {
    val owner = LocalLifecycleOwner.current
    AndroidView(
        factory = { context -> PreviewView(context).also { controller.bind(context, owner, it, onCameraReady, onCameraError) } },
        modifier = modifier,
    )
}

/** The picture files of the OCR page: made in the cache, turned, cropped and shared through the app's FileProvider. */
object OcrImageProcessor {

    fun createImageFile(context: Context, prefix: String): File =
        File(File(context.cacheDir, "ocr").apply { mkdirs() }, "${prefix}_${System.currentTimeMillis()}.jpg")

    fun uriForFile(context: Context, file: File): Uri =
        FileProvider.getUriForFile(context, context.packageName + ".fileprovider", file)

    /** Width over height as the picture is shown, turned by its orientation tag; 1 when the file is no picture. */
    fun imageAspectRatio(file: File): Float {
        val options = BitmapFactory.Options().apply { inJustDecodeBounds = true }
        BitmapFactory.decodeFile(file.absolutePath, options)
        val ratio = if (options.outWidth > 0 && options.outHeight > 0) options.outWidth.toFloat() / options.outHeight else 1f
        return if (rotationDegrees(file) % 180 == 0) ratio else 1f / ratio
    }

    /** How far clockwise a camera that saved the picture with an orientation tag wants it turned. */
    private fun rotationDegrees(file: File): Int = runCatching { ExifInterface(file).rotationDegrees }.getOrDefault(0)

    fun rotateClockwise(context: Context, file: File): File = transform(context, file, "rotate") { bitmap ->
        Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, Matrix().apply { postRotate(90f) }, true)
    }

    fun crop(context: Context, file: File, area: CropArea): File = transform(context, file, "crop") { bitmap ->
        val left = (area.left * bitmap.width).toInt().coerceIn(0, bitmap.width - 1)
        val top = (area.top * bitmap.height).toInt().coerceIn(0, bitmap.height - 1)
        val right = (area.right * bitmap.width).toInt().coerceIn(left + 1, bitmap.width)
        val bottom = (area.bottom * bitmap.height).toInt().coerceIn(top + 1, bitmap.height)
        Bitmap.createBitmap(bitmap, left, top, right - left, bottom - top)
    }

    /** The picture is turned upright by its orientation tag before [change]; the file written has none. */
    private fun transform(context: Context, file: File, prefix: String, change: (Bitmap) -> Bitmap): File {
        val decoded = BitmapFactory.decodeFile(file.absolutePath) ?: error("图片读取失败")
        val bitmap = Bitmap.createBitmap(decoded, 0, 0, decoded.width, decoded.height,
            Matrix().apply { postRotate(rotationDegrees(file).toFloat()) }, true)
        val target = createImageFile(context, prefix)
        target.outputStream().use { change(bitmap).compress(Bitmap.CompressFormat.JPEG, 95, it) }
        return target
    }
}
