/*
 * Checks a downloaded skin end to end. skinZip builds a zip holding one color override and one 4×4
 * red PNG, a JDK HttpServer on a loopback port serves it, and SkinManager downloads and applies
 * it. Color and drawable lookups then come from the skin, and its info string is kept. clearSkin
 * drops the skin resources and restores the default color. Native graphics mode makes the PNG
 * really encode and decode, so the pixel check reads actual image data.
 */
package com.sg.quanemex

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import androidx.test.core.app.ApplicationProvider
import com.sun.net.httpserver.HttpServer
import com.sg.zalroren.R
import java.io.ByteArrayOutputStream
import java.net.InetSocketAddress
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class SkinManagerTest {

    /**
     * The entry paths follow an Android res folder layout, values/ for colors and mipmap-xxhdpi/
     * for images, under the same names as R.color.color_kb_bg and
     * R.mipmap.py_two_six_key_bg_normal_a, which the test later looks up.
     */
    private fun skinZip(): ByteArray {
        val png = ByteArrayOutputStream().also {
            Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.RED) }
                .compress(Bitmap.CompressFormat.PNG, 100, it)
        }.toByteArray()
        return ByteArrayOutputStream().also { bytes ->
            ZipOutputStream(bytes).use { zip ->
                zip.putNextEntry(ZipEntry("values/colors.xml"))
                zip.write("<resources><color name=\"color_kb_bg\">#FF112233</color></resources>".toByteArray())
                zip.putNextEntry(ZipEntry("mipmap-xxhdpi/py_two_six_key_bg_normal_a.png"))
                zip.write(png)
            }
        }.toByteArray()
    }

    @Test
    fun downloadedSkinReplacesColorsAndImagesUntilCleared() {
        val context = ApplicationProvider.getApplicationContext<Context>()
        val zip = skinZip()
        // Port 0 lets the system pick a free port, which the URL below reads back from
        // server.address.
        val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
            createContext("/skin.zip") { exchange ->
                exchange.sendResponseHeaders(200, zip.size.toLong())
                exchange.responseBody.use { it.write(zip) }
            }
            start()
        }
        // The finally block stops the server even when an assertion fails, so its port and thread
        // do not outlive the test.
        try {
            SkinManager.init(context)
            val defaultColor = SkinManager.getColor(context, R.color.color_kb_bg)
            assertEquals(0xFFD1D3DA.toInt(), defaultColor)

            val url = "http://127.0.0.1:${server.address.port}/skin.zip"
            assertTrue(runBlocking { SkinManager.downloadAndApply(url, "{\"title\":\"红\"}") }.isSuccess)

            assertEquals(0xFF112233.toInt(), SkinManager.getColor(context, R.color.color_kb_bg))
            val key = SkinManager.skinResources!!.getDrawable(R.mipmap.py_two_six_key_bg_normal_a) as BitmapDrawable
            assertEquals(Color.RED, key.bitmap.getPixel(1, 1))
            assertEquals("{\"title\":\"红\"}", SkinManager.skinInfo)

            assertTrue(runBlocking { SkinManager.clearSkin() }.isSuccess)
            assertNull(SkinManager.skinResources)
            assertEquals(defaultColor, SkinManager.getColor(context, R.color.color_kb_bg))
        } finally {
            server.stop(0)
        }
    }
}
