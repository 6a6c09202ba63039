/*
 * Member-less interface; implementing it adds no methods or behavior.
 */
package org.sg.support;

public interface EmptyMarker2 {
}
