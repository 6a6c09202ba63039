/*
 * Gives screen sizes in pixels and dp, and shows or hides the soft keyboard for an activity. Sizes
 * come from the app's resources, or from the system resources while ApplicationUtils.context is
 * null. The dp values divide pixels by the display density and cut off the fraction.
 */
package com.sg.beldelix

import android.app.Activity
import android.content.Context
import android.content.res.Resources
import android.os.Build
import android.util.DisplayMetrics
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager

private fun displayMetrics(): DisplayMetrics =
    (ApplicationUtils.context?.resources ?: Resources.getSystem()).displayMetrics

fun getScreenWidthPx(): Int = displayMetrics().widthPixels

/**
 * For example, 1080 px at density 2.75 gives 392.7, which becomes 392.
 */
fun getScreenWidthDp(): Int = (getScreenWidthPx() / displayMetrics().density).toInt()

fun getScreenHeightPx(): Int = displayMetrics().heightPixels

/**
 * Without the rename, this getter and getScreenWidthPx() would both compile to getScreenWidthPx on
 * the JVM.
 */
@get:JvmName("screenWidthPxValue")
val screenWidthPx: Int get() = getScreenWidthPx()

@get:JvmName("screenHeightPxValue")
val screenHeightPx: Int get() = getScreenHeightPx()

/** The whole display's height, system bars included. */
fun getRealScreenHeightPx(): Int {
    // Without a context, this falls back to the display-metrics height.
    val windowManager = ApplicationUtils.context?.getSystemService(Context.WINDOW_SERVICE) as? WindowManager
        ?: return getScreenHeightPx()
    // API 30 and up measure through the window metrics; older versions use the deprecated
    // getRealMetrics.
    return if (Build.VERSION.SDK_INT >= 30) {
        windowManager.maximumWindowMetrics.bounds.height()
    } else {
        DisplayMetrics().also { @Suppress("DEPRECATION") windowManager.defaultDisplay.getRealMetrics(it) }.heightPixels
    }
}

fun getRealScreenHeightDp(): Int = (getRealScreenHeightPx() / displayMetrics().density).toInt()

fun showSoftKeyboard(activity: Activity) {
    // The decor view stands in when nothing has focus, so there is always a view to use.
    val view = activity.currentFocus ?: activity.window.decorView
    view.requestFocus()
    val imm = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT)
}

fun hideSoftKeyboard(activity: Activity) {
    val view = activity.currentFocus ?: activity.window.decorView
    val imm = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    imm.hideSoftInputFromWindow(view.windowToken, 0)
}
