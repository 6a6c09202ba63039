package com.sg.tallafen

import android.graphics.Bitmap
import android.graphics.Canvas
import androidx.activity.ComponentActivity
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performTouchInput
import androidx.test.core.app.ApplicationProvider
import com.sg.meldario.impl.MainActivity
import com.sg.quaroro.Backend
import com.sg.zalroren.R
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import java.io.File

/**
 * The README's start command, `./build.sh start [main]`. Not a test (its name keeps it out of
 * `./build.sh test`): the host's part of starting the app under Robolectric. Before the application
 * starts it runs the backend stand-in on loopback and points the app at it through app.baseUrl and
 * app.pageUrl; it gives the device its OAID and its keyboard settings, launches the launcher intent,
 * runs the main looper until the screen settles, prints the screen's texts and saves
 * target/start.png. With `main` it agrees to the terms and skips the sex choice, so the main screen
 * is shown; with `keyboard` the system's part for the keyboard instead: IMEService bound to a
 * focused text field, into which n-i-h-a-o and the first candidate are typed.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartExample {
    companion object {
        @JvmStatic
        @BeforeClass
        fun serveBackend() {
            val url = Backend.serve()
            System.setProperty("app.baseUrl", url)
            System.setProperty("app.pageUrl", url)
        }
    }

    @get:Rule
    val compose = createEmptyComposeRule()
    private val host = Host(compose)

    /** Runs the looper until the screen's texts have stayed the same for two seconds. */
    private fun settle() {
        var last = emptyList<String>()
        var since = System.currentTimeMillis()
        host.runUntil(30_000) {
            val now = host.texts()
            if (now != last) since = System.currentTimeMillis().also { last = now }
            System.currentTimeMillis() - since > 2_000
        }
    }

    @Test
    fun start() {
        val app = ApplicationProvider.getApplicationContext<android.app.Application>()
        // Native graphics and their buffer classes load on this thread: a later first use from a
        // worker that gets interrupted (a cancelled image load) would abort the JVM.
        Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888).copyPixelsToBuffer(java.nio.ByteBuffer.allocate(4))
        host.giveOaid()
        host.enableKeyboard()
        val screen = if (System.getProperty("start.to") == "keyboard") {
            // The system creates the keyboard and binds it to a focused text field; the user types
            // n-i-h-a-o and picks the first candidate.
            val (_, field) = host.bindKeyboard()
            settle()
            "NIHAO".forEach { key -> compose.onNodeWithText(key.toString()).performTouchInput { down(center); up() } }
            settle()
            println("Candidates: " + host.texts().filter { it.isNotBlank() }.joinToString(" "))
            compose.onNodeWithText("你好").performTouchInput { down(center); up() }
            settle()
            println("Field: ${field.text}")
            field.rootView
        } else {
            host.launch()
            settle()
            if (System.getProperty("start.to") == "main") {
                host.tap(app.getString(R.string.text_argeen_btn))
                host.tap(app.getString(R.string.text_skip))
                settle()
                // The main screen opens the VIP guide for a non-member; the back key closes it.
                repeat(3) {
                    (host.top as? ComponentActivity)?.takeIf { it !is MainActivity }?.onBackPressedDispatcher?.onBackPressed()
                    settle()
                }
            }
            host.top!!.window.decorView
        }
        println("Screen:")
        host.texts().forEach { println("  $it") }
        val shot = File("target/start.png")
        val bitmap = Bitmap.createBitmap(screen.width, screen.height, Bitmap.Config.ARGB_8888)
        screen.draw(Canvas(bitmap))
        shot.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("Screenshot: ${shot.absolutePath}")
    }
}
