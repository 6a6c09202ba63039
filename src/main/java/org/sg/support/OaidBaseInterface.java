/*
 * Marker binder interface that adds no methods to IInterface.
 */
package org.sg.support;

import android.os.IInterface;

public interface OaidBaseInterface extends IInterface {}
