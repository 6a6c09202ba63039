/*
 * ClassCastException that keeps the value that could not be compared and names it in the message.
 */
package org.sg.support;

public final class ValueComparisonException extends ClassCastException {
    final Object value;

    private static final long serialVersionUID = 0L;

    public ValueComparisonException(Object obj) {
        super("Cannot compare value: " + obj);
        this.value = obj;
    }
}
