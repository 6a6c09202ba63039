/*
 * Marker interface for a remote binder service; it adds no members, so implementers still only
 * need asBinder from IInterface.
 */
package org.sg.support;

import android.os.IInterface;

public interface RemoteService extends IInterface {
}
