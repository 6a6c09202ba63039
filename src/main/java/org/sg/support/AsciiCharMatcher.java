/*
 * Character matcher that accepts only 7-bit ASCII characters, exposed as a shared instance.
 */
package org.sg.support;

public final class AsciiCharMatcher extends CharMatcherBase {
    public static final AsciiCharMatcher ASCII = new AsciiCharMatcher("CharMatcher.ascii()");

    @Override
    public boolean matches(char c) {
        // char is unsigned, so this accepts exactly the code points 0 through 127.
        return c <= 127;
    }

    public AsciiCharMatcher(String str) {
        super(str);
    }
}
