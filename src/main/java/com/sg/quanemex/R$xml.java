/*
 * Holds one static int id, method; the class cannot be instantiated.
 */
package com.sg.quanemex;

public final class R$xml {
    public static int method = 2132082697;

    private R$xml() {
    }
}
