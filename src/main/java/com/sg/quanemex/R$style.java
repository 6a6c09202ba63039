/*
 * Holds one static int id, ImeTheme; the private constructor blocks instances.
 */
package com.sg.quanemex;

public final class R$style {
    public static int ImeTheme = 2131951963;

    private R$style() {
    }
}
