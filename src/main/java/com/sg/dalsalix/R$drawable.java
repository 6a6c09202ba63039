/*
 * Holds one public static int identifier, ic_add; the private constructor blocks instantiation.
 */
package com.sg.dalsalix;

public final class R$drawable {
    public static int ic_add = 2131230975;

    private R$drawable() {
    }
}
