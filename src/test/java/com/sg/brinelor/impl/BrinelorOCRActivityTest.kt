package com.sg.brinelor.impl

import com.sg.quaroro.idleWhile
import android.app.Application
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import androidx.lifecycle.ViewModelProvider
import androidx.test.core.app.ApplicationProvider
import com.sg.brinelor.api.navigateToBrinelorOcrPage
import com.sg.brinelor.impl.ocr.CropArea
import com.sg.brinelor.impl.ocr.OcrImageProcessor
import com.sg.brinelor.impl.vm.BrinelorOcrViewModel
import com.sg.brinelor.impl.vm.OcrUiState
import com.sg.quaroro.Backend
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class BrinelorOCRActivityTest {

    @Test
    fun theCroppedPartOfAPictureIsReadByTheServer() {
        Backend.startApp()
        val app = ApplicationProvider.getApplicationContext<Application>()
        navigateToBrinelorOcrPage(app)
        val activity = Robolectric.buildActivity(BrinelorOCRActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()

        // A photo of a page: a line of print on the top half, a smudge on the bottom half.
        val photo = OcrImageProcessor.createImageFile(app, "camera")
        val bitmap = Bitmap.createBitmap(800, 400, Bitmap.Config.ARGB_8888)
        Canvas(bitmap).apply {
            drawColor(Color.WHITE)
            drawText("HELLO 2026", 60f, 140f, Paint().apply { textSize = 96f; color = Color.BLACK; isAntiAlias = true })
            drawRect(100f, 260f, 700f, 380f, Paint().apply { color = Color.GRAY })
        }
        photo.outputStream().use { bitmap.compress(Bitmap.CompressFormat.JPEG, 95, it) }

        val viewModel = ViewModelProvider(activity)[BrinelorOcrViewModel::class.java]
        viewModel.scan(OcrImageProcessor.crop(app, photo, CropArea(bottom = 0.5f)))
        idleWhile(30_000) { viewModel.uiState.value !is OcrUiState.Success && viewModel.uiState.value !is OcrUiState.Error }
        val text = (viewModel.uiState.value as OcrUiState.Success).plainText
        assertTrue(text, text.contains("HELLO") && text.contains("2026"))
    }
}
