/*
 * Holds three mutable untyped values with no behavior of its own.
 */
package org.sg.support;

public class ObjectTriple {
    public Object first;
    public Object second;
    public Object third;
}
