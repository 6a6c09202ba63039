/*
 * Wraps a KeyboardListener's pressUpListener as a five-argument function, so an instance can be
 * passed wherever InputKeyboard expects pressUpListener.
 */
package com.sg.dalsalix.component

import androidx.compose.ui.geometry.Offset
import com.sg.dalsalix.listener.KeyboardListener
import com.sg.dalsalix.model.KeyItem
import kotlin.jvm.functions.Function5
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Arity 5 matches Function5, whose argument order is Boolean, Boolean, Offset, Boolean, KeyItem.
 */
internal class PressUpReference(receiver: Any?) :
    FunctionReferenceImpl(
        5, receiver, KeyboardListener::class.java,
        "pressUpListener",
        "pressUpListener-38CYSgM(ZZJZLcom/sg/dalsalix/model/KeyItem;)V",
        0
    ),
    Function5<Boolean, Boolean, Offset, Boolean, KeyItem, Unit> {
    override fun invoke(p1: Boolean, p2: Boolean, p3: Offset, p4: Boolean, p5: KeyItem) {
        invokePressUp(p1, p2, p3, p4, p5)
    }

    /**
     * The receiver is cast on every call, so a receiver that is not a KeyboardListener throws
     * ClassCastException only when the function is invoked.
     */
    fun invokePressUp(p1: Boolean, p2: Boolean, p3: Offset, p4: Boolean, p5: KeyItem) {
        (receiver as KeyboardListener).pressUpListener(p1, p2, p3, p4, p5)
    }
}
