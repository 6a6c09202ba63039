/*
 * Holds a text range as optional start, end and offset positions plus the unit they are measured
 * in, each set once.
 */
package org.sg.support;

import androidx.annotation.Nullable;

public class TextRange2 {

    @Nullable
    public final TextPosition offset;
    @Nullable
    public final TextPosition start;
    @Nullable
    public final TextPosition end;
    public final TextUnit2 units;

    /**
     * The parameters are ordered start, end, offset, which differs from the order the fields are
     * declared.
     */
    public TextRange2(@Nullable TextPosition start, @Nullable TextPosition end, @Nullable TextPosition offset, TextUnit2 units) {
        this.start = start;
        this.end = end;
        this.offset = offset;
        this.units = units;
    }
}
