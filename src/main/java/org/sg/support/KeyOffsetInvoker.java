/*
 * Adapts a key-press handler to a three-argument Kotlin function, forwarding the stored Function4
 * and KeyItem plus the received Boolean, Offset and Rect to one of two key-press functions.
 */
package org.sg.support;

import androidx.compose.ui.geometry.Offset;
import androidx.compose.ui.geometry.Rect;

import com.sg.dalsalix.component.KeyButtonKt;
import com.sg.dalsalix.component.replay.KeyBoardReplyComponentKt;
import com.sg.dalsalix.model.KeyItem;

import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function4;

public final class KeyOffsetInvoker implements Function3 {

    public final int kind;


    public KeyOffsetInvoker(Function4 function4, KeyItem keyItem, int kind) {
        this.kind = kind;
        this.content = function4;
        this.keyItem = keyItem;
    }

    @Override
    public final Object invoke(Object object, Object offset, Object thrash) {
        // Kind 0 routes to the keyboard reply handler and any other value to the key button
        // handler; the first argument is unboxed, so it must be a non-null Boolean.
        switch (this.kind) {
            case 0 -> {
                return KeyBoardReplyComponentKt.onReplyKeyPress(content, keyItem, ((Boolean) object).booleanValue(), (Offset) offset, (Rect) thrash);
            }
            default -> {
                return KeyButtonKt.onKeyPress(content, keyItem, ((Boolean) object).booleanValue(), (Offset) offset, (Rect) thrash);
            }
        }

    }

    public final Function4 content;
    public final KeyItem keyItem;
}
