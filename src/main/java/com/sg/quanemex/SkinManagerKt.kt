/*
 * Compose helpers that use SkinLoader.skinUpdateState's current value as a remember key, so
 * colors, drawables and the skin context are resolved again when that value changes. SkinSupport
 * replaces LocalContext so that nested content resolves resources through the skin context.
 */
@file:JvmName("SkinManagerKt")

package com.sg.quanemex

import android.graphics.drawable.Drawable

import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.remember
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext

@Composable
fun rememberSkinColor(resId: Int): Color {
    val context = LocalContext.current
    val state = SkinLoader.skinUpdateState.value
    // The remembered Color is reused until either the skin state or resId changes.
    return remember(state, resId) { Color(SkinManager.getColor(context, resId)) }
}

@Composable
fun rememberSkinDrawable(resId: Int?): Drawable? {
    val context = LocalContext.current
    val state = SkinLoader.skinUpdateState.value
    return remember(state, resId) { SkinManager.getDrawable(context, resId) }
}

/**
 * Ensure Compose content uses the skin-applied context for resources.
 */
@Composable
fun SkinSupport(content: @Composable () -> Unit) {
    val baseContext = LocalContext.current
    val state = SkinLoader.skinUpdateState.value
    val skinCtx = remember(state) { SkinManager.getSkinContext(baseContext) }
    // Anything below that reads LocalContext.current, including rememberSkinColor and
    // rememberSkinDrawable, receives the skin context.
    CompositionLocalProvider(LocalContext provides skinCtx) { content() }
}
