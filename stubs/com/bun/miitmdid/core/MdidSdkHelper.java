// Stand-in for the device identifier service (OAID/VAID/AAID), which no device here provides.
// Here the device is reported as unsupported, with no supplier.
package com.bun.miitmdid.core;

import android.content.Context;
import android.util.Log;

import com.bun.supplier.IIdentifierListener;

public class MdidSdkHelper {
    public static int InitSdk(Context context, boolean isLogOn, IIdentifierListener listener) {
        Log.d("MdidSdkHelper", "InitSdk " + context.getPackageName() + " log=" + isLogOn);
        listener.OnSupport(false, null);
        return -1;
    }
}
