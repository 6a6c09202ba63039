/*
 * Top-level functions that forward each call to ClipboardUtils, so Kotlin callers can use them
 * without the object name.
 */
package com.sg.brisarex.utils

import android.content.ClipboardManager

/**
 * Returns the same listener it was given, so the caller can keep it for a later remove call.
 */
fun addPrimaryClipChangedListener(listener: ClipboardManager.OnPrimaryClipChangedListener): ClipboardManager.OnPrimaryClipChangedListener =
    ClipboardUtils.addPrimaryClipChangedListener(listener)

fun clearClipboard()=ClipboardUtils.clearClipboard()

fun copyToClipboard(label: CharSequence)=ClipboardUtils.copyToClipboard(label)

fun getClipboardManager(): ClipboardManager? =
    ClipboardUtils.getClipboardManager()

fun getTextFromClipboard(): CharSequence? =
    ClipboardUtils.getTextFromClipboard()

fun remove(listener: ClipboardManager.OnPrimaryClipChangedListener) =
    ClipboardUtils.remove(listener)
