package com.sg.tallafen

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.provider.Settings
import android.text.InputType
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.LinearLayout
import androidx.activity.ComponentActivity
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethod
import android.widget.EditText
import android.view.inputmethod.InputMethodInfo
import android.view.inputmethod.InputMethodManager
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.test.isRoot
import androidx.compose.ui.test.junit4.ComposeTestRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ApplicationProvider
import com.sg.dalsalix.IMEService
import com.sg.melberio.ach.impl.cache.AccountCacheUtils
import com.sg.quaroro.idleWhile
import org.robolectric.Robolectric
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowNetworkCapabilities
import org.robolectric.Shadows.shadowOf

/**
 * Test and start-example helper: the part of Android that hosts the app under Robolectric. It starts
 * what the app asks the system to start, answers as the phone's OAID service and keyboard settings,
 * and reads the screen. Compose runs on [compose]'s clock, which moves with the main looper's.
 */
class Host(private val compose: ComposeTestRule) {
    private val app get() = ApplicationProvider.getApplicationContext<Application>()

    /** The app's activities on the screen's stack, the top one last. */
    private val stack = mutableListOf<ActivityController<out Activity>>()
    val top: Activity? get() = stack.lastOrNull()?.get()

    /** Every activity started, in order, including those that have gone. */
    val started = mutableListOf<Activity>()

    /** The id a phone's OAID service gives; Robolectric's device has none. */
    fun giveOaid() = AccountCacheUtils.putOaid("5c8f0e62-6a4e-4f7b-9d3a-2f1c7b8e9a10")

    /** A network with internet access, as a connected phone reports it. */
    fun giveNetwork() {
        val connectivity = app.getSystemService(ConnectivityManager::class.java)!!
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork,
            ShadowNetworkCapabilities.newInstance().also { shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) })
    }

    /** The keyboard enabled in the system settings and chosen as the default one. */
    fun enableKeyboard() {
        val ime = InputMethodInfo(app.packageName, "com.sg.dalsalix.IMEService", "keyboard", null)
        shadowOf(app.getSystemService(InputMethodManager::class.java)).setEnabledInputMethodInfoList(listOf(ime))
        Settings.Secure.putString(app.contentResolver, Settings.Secure.DEFAULT_INPUT_METHOD, ime.id)
    }

    /** A tap on the app's icon: the launcher intent of the manifest's launcher activity. */
    fun launch(): Activity {
        stack.clear()
        started.clear()
        return start(app.packageManager.getLaunchIntentForPackage(app.packageName)!!)
    }

    /** Starts the activity of [intent] over the top one, which stops (and goes, when it has finished). */
    @Suppress("UNCHECKED_CAST")
    fun start(intent: Intent): Activity {
        val below = stack.lastOrNull()?.pause()
        val controller = Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<Activity>, intent).setup()
        stack += controller
        started += controller.get()
        below?.stop()
        return controller.get()
    }

    /** The user leaves the app (home button) or comes back to it. */
    fun background() = stack.last().pause().stop()
    fun foreground() = stack.last().restart().resume()

    /**
     * Runs the main looper until [done] or [timeoutMillis]: each activity the app asks for is started,
     * and a finished top activity goes, the one below coming back.
     */
    fun runUntil(timeoutMillis: Long = 10_000, done: () -> Boolean) = idleWhile(timeoutMillis) {
        compose.mainClock.advanceTimeBy(20)
        shadowOf(app).nextStartedActivity?.takeIf { it.component?.packageName == app.packageName }?.let { start(it) }
        stack.filter { it.get().isFinishing }.forEach { finished ->
            if (finished === stack.last()) {
                finished.pause()
                stack.remove(finished)
                stack.lastOrNull()?.restart()?.resume()
                finished.stop()
            }
            stack.remove(finished)
            finished.destroy()
        }
        !done()
    }

    /**
     * The system's part for the keyboard: it creates IMEService and starts input on a focused field
     * of [inputType] through the service's own InputMethod and onStartInputView, with the field's
     * EditorInfo and InputConnection. Robolectric has no window manager service to give the input
     * method a window of its own, so the input view goes in the field's window, below the field.
     */
    fun bindKeyboard(inputType: Int = InputType.TYPE_CLASS_TEXT): Pair<IMEService, EditText> {
        val controller = Robolectric.buildActivity(ComponentActivity::class.java).setup()
        val activity = controller.get()
        val field = EditText(activity).also { it.inputType = inputType }
        val ime = Robolectric.buildService(IMEService::class.java).create().get()
        activity.setContentView(LinearLayout(activity).apply {
            orientation = LinearLayout.VERTICAL
            addView(field, LinearLayout.LayoutParams(MATCH_PARENT, 0, 1f))
            addView(ime.onCreateInputView(), LinearLayout.LayoutParams(MATCH_PARENT, WRAP_CONTENT))
        })
        controller.windowFocusChanged(true)
        field.requestFocus()
        val info = EditorInfo()
        val connection = field.onCreateInputConnection(info)
        (ime.onCreateInputMethodInterface() as InputMethod).startInput(connection, info)
        ime.onStartInputView(info, false)
        return ime to field
    }

    /** A tap on the control that shows [text], once it is on the screen. */
    fun tap(text: String) {
        runUntil(20_000) { texts().contains(text) }
        compose.onNodeWithText(text).performClick()
    }

    /** The texts on the screen, in the order of the semantics trees. */
    fun texts(): List<String> {
        fun SemanticsNode.texts(): List<String> =
            (config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } + children.flatMap { it.texts() })
        return compose.onAllNodes(isRoot(), useUnmergedTree = true).fetchSemanticsNodes().flatMap { it.texts() }
    }
}
