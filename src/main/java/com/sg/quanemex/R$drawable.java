/*
 * Holds one static int id, ic_add; the private constructor blocks instances.
 */
package com.sg.quanemex;

public final class R$drawable {
    public static int ic_add = 2131230975;

    private R$drawable() {
    }
}
