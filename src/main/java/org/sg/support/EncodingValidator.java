/*
 * Accepts exactly the ints 0, 1 and 2. isValid returns false for every other value, negatives
 * included, through one stateless shared instance.
 */
package org.sg.support;

public final class EncodingValidator implements ValueVerifier {
    public static final EncodingValidator INSTANCE = new EncodingValidator();

    @Override
    public final boolean isValid(int number) {
        if (number == 0 || number == 1 || number == 2) {
            return true;
        }
        return false;
    }
}
