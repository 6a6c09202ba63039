/*
 * Abstract Binder base implementing InterfaceStub, with DEFAULT_CODE fixed at zero.
 */
package org.sg.support;

import android.os.Binder;

public abstract class BinderStub extends Binder implements InterfaceStub {
    public static final int DEFAULT_CODE;

    static {
        DEFAULT_CODE = 0;
    }
}
