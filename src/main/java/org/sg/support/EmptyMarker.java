/*
 * Declares a final class with no fields, constructors or methods of its own.
 */
package org.sg.support;

public final class EmptyMarker {}
