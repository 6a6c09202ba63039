/*
 * Holds one SharedLock, created when the class initializes.
 */
package org.sg.support;

import com.adsdk.common.SharedLock;

public abstract class SharedConfig {

    public static final SharedLock sharedLock = new SharedLock();

}
