package org.sg.support;

/**
 * Empty interface that declares no members to implement.
 * Declares no members, so implementing it adds no methods or obligations.
 */
public interface Marker {}
