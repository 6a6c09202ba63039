/*
 * Singleton function that maps a PlayerSupplier to the value its get returns.
 */
package org.sg.support;

import javax.annotation.CheckForNull;

public enum SupplierFunction implements Function6 {
    INSTANCE;

    @CheckForNull
    @Override
    public Object apply(Object from) {
        // The cast makes any argument that is not a PlayerSupplier throw ClassCastException.
        return apply((PlayerSupplier) from);
    }

    @CheckForNull
    public Object apply(PlayerSupplier supplier) {
        return supplier.get();
    }

    @Override
    public String toString() {
        return "Suppliers.supplierFunction()";
    }
}
