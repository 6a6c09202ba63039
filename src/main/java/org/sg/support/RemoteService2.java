/*
 * Empty subinterface of IInterface, so implementers need only supply asBinder.
 */
package org.sg.support;

import android.os.IInterface;

public interface RemoteService2 extends IInterface {
}
