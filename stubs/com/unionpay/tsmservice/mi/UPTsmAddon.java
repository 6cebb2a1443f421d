// Stand-in for the payment addon that would start the bank's client app, which is not available here.
// Its two actions only log. It holds no nested or anonymous class: UPTsmAddon$1 is the project's own.
package com.unionpay.tsmservice.mi;

import android.util.Log;

public class UPTsmAddon {
    private static final String TAG = "UPTsmAddon";

    static void cApkStartActivity() {
        Log.d(TAG, "cApkStartActivity");
    }

    static void cApkSendErrorResult() {
        Log.d(TAG, "cApkSendErrorResult");
    }
}
