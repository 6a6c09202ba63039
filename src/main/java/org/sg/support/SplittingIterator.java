/*
 * Yields the pieces of a character sequence between separators found by the subclass's
 * separatorStart and separatorEnd, trimming characters the matcher accepts from both ends of each
 * piece. Offset carries the scan position between computeNext calls and becomes -1 once the input
 * is used up. Limit counts down, and at one the rest of the input comes back as a single trimmed
 * piece.
 */
package org.sg.support;

public abstract class SplittingIterator extends AbstractIterator {
    public int offset = 0;
    public int limit;
    public final boolean trimEmpty;
    public final CharMatcher matcher;
    public final CharSequence sequence;

    public SplittingIterator(SplitterConfig splitterConfig, CharSequence sequence) {
        this.matcher = splitterConfig.trimmer;
        this.trimEmpty = splitterConfig.omitEmptyStrings;
        this.limit = splitterConfig.limit;
        this.sequence = sequence;
    }

    public abstract int separatorStart(int i);

    public abstract int separatorEnd(int i);

    @Override
    public final Object computeNext() {
        // i2 marks where the current piece starts.
        int i2 = this.offset;
        while (this.offset != -1) {
            int separatorStart = separatorStart(this.offset);
            if (separatorStart == -1) {
                separatorStart = this.sequence.length();
                this.offset = -1;
            } else {
                this.offset = separatorEnd(separatorStart);
            }
            if (this.offset == i2) {
                // Empty separator match: advance one character to make progress.
                this.offset++;
                if (this.offset > this.sequence.length()) {
                    this.offset = -1;
                }
                continue;
            }
            // Trimming moves both ends inward but never lets them cross, so a piece made only of
            // matched characters becomes empty.
            while (i2 < separatorStart && this.matcher.matches(this.sequence.charAt(i2))) {
                i2++;
            }
            while (separatorStart > i2 && this.matcher.matches(this.sequence.charAt(separatorStart - 1))) {
                separatorStart--;
            }
            // Skipping restarts just after the separator: for ",,a" split on commas with empty
            // pieces omitted, two empty pieces are skipped and "a" is returned.
            if (this.trimEmpty && i2 == separatorStart) {
                i2 = this.offset;
                continue;
            }
            // For the last allowed piece, the end jumps to the sequence length and trailing
            // matched characters are trimmed again, since the earlier trim only covered the
            // shorter piece.
            if (this.limit == 1) {
                separatorStart = this.sequence.length();
                this.offset = -1;
                while (separatorStart > i2 && this.matcher.matches(this.sequence.charAt(separatorStart - 1))) {
                    separatorStart--;
                }
            } else {
                this.limit--;
            }
            return this.sequence.subSequence(i2, separatorStart).toString();
        }
        // This is reached only once offset is -1 and no piece is left to return.
        state = IteratorState.DONE;
        return null;
    }
}
