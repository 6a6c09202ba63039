/*
 * Holds one public static int identifier, method; the private constructor blocks instantiation.
 */
package com.sg.dalsalix;

public final class R$xml {
    public static int method = 2132082697;

    private R$xml() {
    }
}
