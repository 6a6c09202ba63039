/*
 * Precomputes per-radix tables for 64-bit values, indexed directly by radix from 2 to 36 and
 * filled once in the static initializer; indices 0 and 1 stay zero.
 */
package org.sg.support;

import java.math.BigInteger;

public abstract class RadixConstants {
    public static final long[] maxQuotients = new long[Character.MAX_RADIX + 1];
    public static final int[] maxRemainders = new int[Character.MAX_RADIX + 1];
    public static final int[] digitLengths = new int[Character.MAX_RADIX + 1];

    static {
        // 2^64, the first value past the unsigned long range
        BigInteger radix = new BigInteger("10000000000000000", 16);
        int i = 2;
        while (i <= 36) {
            maxQuotients[i] = LongUnsignedCompare.divide(-1L, (long) i);
            maxRemainders[i] = (int) LongUnsignedCompare.remainder(-1L, (long) i);
            // Digits of 2^64 in radix i, minus one: radix 10 gives 20 digits so 19, radix 2 gives
            // 65 so 64, radix 16 gives 17 so 16.
            digitLengths[i] = radix.toString(i).length() - 1;
            i++;
        }
    }
}
