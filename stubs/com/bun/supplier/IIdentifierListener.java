// Stand-in for the device identifier service (OAID/VAID/AAID), which no device here provides.
package com.bun.supplier;

public interface IIdentifierListener {
    void OnSupport(boolean isSupport, IdSupplier supplier);
}
