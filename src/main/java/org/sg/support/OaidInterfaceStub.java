/*
 * Binder stub that turns an IBinder into an OaidInterface and exposes a shared default
 * implementation through getDefaultImpl.
 */
package org.sg.support;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

public abstract class OaidInterfaceStub extends Binder implements OaidInterface {
  public static OaidInterface getDefaultImpl() {
    return OaidDefaultImpl.defaultImpl;
  }

  /**
   * Returns null for a null binder. When the descriptor lookup yields a local OaidInterface, that
   * object is returned directly; otherwise the binder is wrapped in OaidDefaultImpl.
   */
  public static OaidInterface asInterface(IBinder obj) {
    if (obj == null) {
      return null;
    }
    IInterface iInterface = obj.queryLocalInterface("com.bun.lib.MsaIdInterface");
    if (iInterface == null || !(iInterface instanceof OaidInterface)) {
      return new OaidDefaultImpl(obj);
    }
    return (OaidInterface) iInterface;
  }
}
