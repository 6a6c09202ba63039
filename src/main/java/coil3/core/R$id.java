/*
 * Holds the integer resource id for coil3_request_manager; the private constructor prevents
 * instances.
 */
package coil3.core;

public final class R$id {

    public static int coil3_request_manager = 2131361943;

    private R$id() {
    }
}
