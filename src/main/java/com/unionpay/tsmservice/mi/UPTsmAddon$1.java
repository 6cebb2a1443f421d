/*
 * Dispatches Handler messages by their what code to static UPTsmAddon calls: 0 and 1 each trigger
 * one call, other codes are left unhandled.
 */
package com.unionpay.tsmservice.mi;

import android.os.Handler;
import android.os.Message;

final class UPTsmAddon$1 implements Handler.Callback {

    final UPTsmAddon addon;

    UPTsmAddon$1(UPTsmAddon addon) {
        this.addon = addon;
    }

    @Override
    public final synchronized boolean handleMessage(Message message) {
        switch (message.what) {
            case 0:
                UPTsmAddon.cApkStartActivity();
                return true;
            case 1:
                UPTsmAddon.cApkSendErrorResult();
                return true;
            default:
                return false;
        }
    }
}
