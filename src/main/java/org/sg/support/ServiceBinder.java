/*
 * Marker type that adds no methods to Android's IInterface.
 */
package org.sg.support;

import android.os.IInterface;

public interface ServiceBinder extends IInterface {
}
