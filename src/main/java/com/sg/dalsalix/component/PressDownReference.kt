/*
 * Wraps a KeyboardListener's pressDownListener in a four-argument function object. An instance
 * fits any (Boolean, Offset, Rect, KeyItem) -> Unit slot, such as InputKeyboard's
 * pressDownListener.
 */
package com.sg.dalsalix.component

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import com.sg.dalsalix.listener.KeyboardListener
import com.sg.dalsalix.model.KeyItem
import kotlin.jvm.functions.Function4
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Arity 4 matches Function4. The receiver is kept as the bound object and must be a
 * KeyboardListener by the time the function is invoked.
 */
internal class PressDownReference(receiver: Any?) :
    FunctionReferenceImpl(
        4,
        receiver,
        KeyboardListener::class.java,
        "pressDownListener",
        "pressDownListener-ubNVwUQ(ZJLandroidx/compose/ui/geometry/Rect;Lcom/sg/dalsalix/model/KeyItem;)V",
        0
    ), Function4<Boolean, Offset, Rect, KeyItem, Unit> {
    override fun invoke(p1: Boolean, p2: Offset, p3: Rect, p4: KeyItem) {
        invokePressDown(p1, p2, p3, p4)
    }

    /**
     * The receiver is cast on every call, so a receiver that is not a KeyboardListener throws
     * ClassCastException here rather than when the object is built.
     */
    fun invokePressDown(p1: Boolean, p2: Offset, p3: Rect, p4: KeyItem) {
        (receiver as KeyboardListener).pressDownListener(p1, p2, p3, p4)
    }
}
