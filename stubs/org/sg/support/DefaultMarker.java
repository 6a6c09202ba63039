package org.sg.support;

/**
 * Part of the stand-in for ML Kit digital ink recognition, which is not served: the empty marker an ink builder starts with.
 */

public final class DefaultMarker {
}
