/*
 * Compose restart lambda taking a Composer and an int that re-invokes one of three keyboard
 * restart functions with the captured row and keyboard content lambdas. The index fixed at
 * construction picks the function: 0 for English, 1 for Number, any other value for Sk. Nothing is
 * computed here; every captured field is forwarded unchanged.
 */
package org.sg.support;

import androidx.compose.runtime.Composer;

import com.sg.dalsalix.component.keyboard.EnglishKeyboardKt;
import com.sg.dalsalix.component.keyboard.NumberKeyboardKt;
import com.sg.dalsalix.component.keyboard.SkKeyboardKt;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.functions.Function5;

public final class KeyboardLambda implements Function2 {
    public final Function4 topRowContent;
    public final Function4 bottomRowContent;
    public final Function5 keyboardContent;
    /**
     * Forwarded unchanged to each restart function, separately from the int received by invoke.
     */
    public final int changedBits;
    public final int index;

    public KeyboardLambda(Function4 topRowContent,
                           Function4 bottomRowContent,
                           Function5 keyboardContent,
                           int changedBits, int index) {
        this.index = index;

        this.topRowContent = topRowContent;
        this.bottomRowContent = bottomRowContent;
        this.keyboardContent = keyboardContent;
        this.changedBits = changedBits;
    }

    @Override
    public Object invoke(Object o, Object o1) {
        // A first argument that is not a Composer throws ClassCastException, and a null second
        // argument throws NullPointerException when unboxed.
        Composer composer = (Composer) o;
        int integer = (Integer) o1;
        // Any index other than 0 or 1, negatives included, falls through to the Sk keyboard.
        switch (index) {
            case 0:
                return EnglishKeyboardKt.restartEnglishKeyboard(topRowContent, bottomRowContent, keyboardContent, changedBits, composer, integer);
            case 1:
                return NumberKeyboardKt.restartNumberKeyboard(topRowContent, bottomRowContent, keyboardContent, changedBits, composer, integer);
            default:
                return SkKeyboardKt.restartSkKeyboard(topRowContent, bottomRowContent, keyboardContent, changedBits, composer, integer);
        }
    }
}
