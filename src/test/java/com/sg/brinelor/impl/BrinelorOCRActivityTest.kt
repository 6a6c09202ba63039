/*
 * Runs the OCR page under Robolectric with native graphics, so bitmaps are really drawn,
 * compressed and decoded, and starts the backend so recognition reaches the server. One test crops
 * an orientation-tagged photo and calls the view model directly. The other drives the screen
 * through the compose rule: it picks a picture, rotates it, recognises it and copies the text.
 * Both wait with idleWhile until the state or the screen shows a result.
 */
package com.sg.brinelor.impl

import com.sg.quaroro.idleWhile
import android.Manifest
import android.app.Activity
import android.app.Application
import android.content.ClipboardManager
import android.content.Intent
import android.graphics.BitmapFactory
import android.net.Uri
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Paint
import androidx.exifinterface.media.ExifInterface
import androidx.lifecycle.ViewModelProvider
import androidx.test.core.app.ApplicationProvider
import com.sg.brinelor.api.navigateToBrinelorOcrPage
import com.sg.brinelor.impl.ocr.CropArea
import com.sg.brinelor.impl.ocr.OcrImageProcessor
import com.sg.brinelor.impl.vm.BrinelorOcrViewModel
import com.sg.brinelor.impl.vm.OcrUiState
import com.sg.quaroro.Backend
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class BrinelorOCRActivityTest {

    /**
     * An empty compose rule attaches to whatever activity Robolectric builds instead of launching
     * one itself.
     */
    @get:Rule
    val compose = createEmptyComposeRule()

    /**
     * Tests for a node without failing when none exists, unlike onNodeWithText, so it can serve as
     * an idleWhile condition.
     */
    private fun hasText(text: String) = compose.onAllNodes(androidx.compose.ui.test.hasText(text)).fetchSemanticsNodes().isNotEmpty()

    @Test
    fun theCroppedPartOfAPictureIsReadByTheServer() {
        Backend.startApp()
        val app = ApplicationProvider.getApplicationContext<Application>()
        navigateToBrinelorOcrPage(app)
        val activity = Robolectric.buildActivity(BrinelorOCRActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()

        // A photo of a page: a line of print on the top half, a smudge on the bottom half. The camera
        // saves it on its side with an orientation tag, so it is measured and cropped as it is shown.
        val photo = OcrImageProcessor.createImageFile(app, "camera")
        val bitmap = Bitmap.createBitmap(800, 400, Bitmap.Config.ARGB_8888)
        Canvas(bitmap).apply {
            drawColor(Color.WHITE)
            drawText("HELLO 2026", 60f, 140f, Paint().apply { textSize = 96f; color = Color.BLACK; isAntiAlias = true })
            drawRect(100f, 260f, 700f, 380f, Paint().apply { color = Color.GRAY })
        }
        val sideways = Bitmap.createBitmap(bitmap, 0, 0, 800, 400, Matrix().apply { postRotate(-90f) }, true)
        photo.outputStream().use { sideways.compress(Bitmap.CompressFormat.JPEG, 95, it) }
        // The ROTATE_90 tag tells readers to turn the stored 400 by 800 image back to 800 wide and
        // 400 high. The asserted ratio of 2 is 800 / 400, which holds only if the tag is honoured.
        ExifInterface(photo).apply { setAttribute(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_ROTATE_90.toString()) }.saveAttributes()
        assertEquals(2f, OcrImageProcessor.imageAspectRatio(photo))

        val viewModel = ViewModelProvider(activity)[BrinelorOcrViewModel::class.java]
        // With bottom at 0.5, the crop ends halfway down the shown picture, at 200 of 400. The
        // text baseline at 140 falls inside and the grey bar from 260 to 380 falls outside.
        viewModel.scan(OcrImageProcessor.crop(app, photo, CropArea(bottom = 0.5f)))
        // Waits up to 30 seconds for either final state, and the cast below fails the test if the
        // state ends as Error.
        idleWhile(30_000) { viewModel.uiState.value !is OcrUiState.Success && viewModel.uiState.value !is OcrUiState.Error }
        val text = (viewModel.uiState.value as OcrUiState.Success).plainText
        assertTrue(text, text.contains("HELLO") && text.contains("2026"))
    }

    @Test
    fun withTheCameraAllowedAPickedPictureIsTurnedReadAndCopied() {
        Backend.startApp()
        val app = ApplicationProvider.getApplicationContext<Application>()
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        navigateToBrinelorOcrPage(app)
        val activity = Robolectric.buildActivity(BrinelorOCRActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()

        // A picture lying on its side: the line of print reads upwards until it is turned clockwise.
        val photo = java.io.File(app.cacheDir, "sideways.jpg")
        // Because of rotate(-90f), drawing point (-740, 240) lands at (240, 740) on the bitmap, so
        // the text starts near the bottom of the tall picture and runs upward.
        val bitmap = Bitmap.createBitmap(400, 800, Bitmap.Config.ARGB_8888)
        Canvas(bitmap).apply {
            drawColor(Color.WHITE)
            rotate(-90f)
            drawText("HELLO 2026", -740f, 240f, Paint().apply { textSize = 96f; color = Color.BLACK; isAntiAlias = true })
        }
        photo.outputStream().use { bitmap.compress(Bitmap.CompressFormat.JPEG, 95, it) }

        compose.onNodeWithText("\u9009\u56fe\u7247").performClick()
        val pick = shadowOf(activity).nextStartedActivityForResult
        assertEquals(Intent.ACTION_GET_CONTENT, pick.intent.action)
        // The picker is never shown: receiveResult hands the file's Uri back as the chosen
        // picture.
        shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(photo)))
        idleWhile { !hasText("\u65cb\u8f6c") }

        compose.onNodeWithText("\u65cb\u8f6c").performClick()
        val ocrFolder = java.io.File(app.cacheDir, "ocr")
        // Waits until a file whose name starts with rotate is in the ocr cache folder and the next
        // button is shown. single() then fails if more than one such file was written.
        idleWhile { ocrFolder.listFiles { f -> f.name.startsWith("rotate") }.isNullOrEmpty() || !hasText("\u8bc6\u522b") }
        val turned = BitmapFactory.decodeFile(ocrFolder.listFiles { f -> f.name.startsWith("rotate") }!!.single().path)
        // A quarter turn swaps the sides, so 400 by 800 becomes 800 by 400.
        assertEquals(800 to 400, turned.width to turned.height)

        compose.onNodeWithText("\u8bc6\u522b").performClick()
        idleWhile(30_000) { !hasText("复制文字") }
        compose.onNodeWithText("复制文字").performClick()
        // Reads the first clip item. A missing clip becomes the string "null", which fails the
        // contains check.
        val copied = app.getSystemService(ClipboardManager::class.java)!!.primaryClip?.getItemAt(0)?.text.toString()
        assertTrue(copied, copied.contains("HELLO") && copied.contains("2026"))
    }
}
