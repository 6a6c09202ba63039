package org.sg.support;

/**
 * Empty interface that declares no members to implement.
 */
public interface Marker {
}
