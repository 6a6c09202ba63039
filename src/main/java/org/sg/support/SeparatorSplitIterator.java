/*
 * Feeds separator positions from a SeparatorMatcher to SplittingIterator. separatorStart returns
 * the next match start or -1, and separatorEnd ignores its argument, so it is only valid after a
 * successful separatorStart.
 */
package org.sg.support;

public final class SeparatorSplitIterator extends SplittingIterator {
    public final SeparatorMatcher matcher2;

    public SeparatorSplitIterator(SplitterConfig splitStrategy, CharSequence sequence, SeparatorMatcher matcher) {
        super(splitStrategy, sequence);
        this.matcher2 = matcher;
    }

    @Override
    public int separatorEnd(int position) {
        return matcher2.end();
    }

    @Override
    public int separatorStart(int start) {
        SeparatorMatcher matcher = this.matcher2;
        if (matcher.find(start)) {
            return matcher.start();
        }
        return -1;
    }
}
