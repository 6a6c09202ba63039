/*
 * Singleton th0 check that accepts only the integers 0, 1 and 2; any other value, negative ones
 * included, gives false.
 */
package org.sg.support;

public final class EnumRangeVerifier implements th0 {
    /**
     * The check keeps no state, so one shared instance serves every caller.
     */
    public static final EnumRangeVerifier INSTANCE = new EnumRangeVerifier();

    @Override
    public final boolean zza(int value) {
        switch (value) {
            case 0:
                return true;
            case 1:
                return true;
            case 2:
                return true;
            default:
                return false;
        }
    }
}
