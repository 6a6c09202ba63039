/*
 * Describes one declared permission: its name, an SDK ceiling defaulting to Integer.MAX_VALUE, and
 * a flag word whose NEVER_FOR_LOCATION_FLAG bit neverForLocation tests with a bitwise AND.
 */
package org.sg.support;

public final class PermissionInfo {
    public static int NEVER_FOR_LOCATION_FLAG;
    public static final int DEFAULT_MAX_SDK_VERSION = Integer.MAX_VALUE;
    public String name;
    public int maxSdkVersion = DEFAULT_MAX_SDK_VERSION;
    public int usesPermissionFlags;

    static {
        NEVER_FOR_LOCATION_FLAG =
                AndroidVersions.isAndroid12() ? 65536 : 65536;
    }

    public boolean neverForLocation() {
        return (usesPermissionFlags & NEVER_FOR_LOCATION_FLAG) != 0;
    }
}
