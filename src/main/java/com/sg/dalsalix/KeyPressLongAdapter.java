/*
 * Adapts a one-argument function call to a static text-commit handler, casting its argument to
 * String and returning that handler's result.
 */
package com.sg.dalsalix;

import kotlin.jvm.functions.Function1;

public final class KeyPressLongAdapter implements Function1 {
    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        return IMEService$keyboardListener$1$pressLongListener$1.commitText$lambda$0((String) obj);
    }
}
