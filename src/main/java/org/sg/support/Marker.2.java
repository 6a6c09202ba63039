package org.sg.support;

/**
 * Declares no members, so implementing it adds no methods or obligations.
 */
public interface Marker {}
