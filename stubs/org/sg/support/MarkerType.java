package org.sg.support;

/**
 * Part of the stand-in for ML Kit digital ink recognition, which is not served: a stroke's drawing properties (none are used).
 */

public final class MarkerType {
}
