// Stand-in for the device identifier service (OAID/VAID/AAID), which no device here provides.
package com.bun.supplier;

public interface IdSupplier {
    String getOAID();

    String getVAID();

    String getAAID();
}
