package org.sg.support;

/**
 * Marker interface.
 */
public interface Tag {
}
