/*
 * Collects the device advertising identifiers (OAID, VAID, AAID) through the mdid SDK's
 * IIdentifierListener callback and passes them as one text block to the AppIdsUpdater given to the
 * constructor. getDeviceIds is the entry point, and OnSupport builds the text from the supplier.
 */
package com.zenrotor.gamesdk.util;

import android.content.Context;
import android.util.Log;

import com.bun.miitmdid.core.MdidSdkHelper;
import com.bun.supplier.IIdentifierListener;
import com.bun.supplier.IdSupplier;

public class MiitHelper implements IIdentifierListener {
    public interface AppIdsUpdater {
        void OnIdsAvalid(String ids);
    }

    /**
     * Receives the formatted id text; may be null, in which case OnSupport still builds the text
     * and then drops it.
     */
    private AppIdsUpdater _listener;

    public MiitHelper(AppIdsUpdater lis)
    {
        _listener = lis;
    }

    public void getDeviceIds(Context cxt) {
        // DirectCall always returns 0, so the SDK is never initialised here and OnSupport is not
        // triggered by this path.
        int errCode = DirectCall(cxt);
        Log.d(getClass().getSimpleName(),"return value: " + errCode);
    }

    private int CallFromReflect(Context cxt) {
        // Passes this object as the listener, so the identifiers arrive through OnSupport rather
        // than in the returned code.
        return MdidSdkHelper.InitSdk(cxt,true,this);
    }

    @Override
    public void OnSupport(boolean isSupport, IdSupplier _supplier) {
        // A null supplier means no ids can be read, and the listener is not called at all.
        if (_supplier == null) {
            return;
        }

        String oaid = _supplier.getOAID();
        String vaid = _supplier.getVAID();
        String aaid = _supplier.getAAID();

        // One line per value with a name prefix, e.g. "support: true" then "OAID: ..."; a null id
        // is appended as the text null.
        StringBuilder sb = new StringBuilder();
        sb.append("support: ").append(isSupport ? "true" : "false").append("\n");
        sb.append("OAID: ").append(oaid).append("\n");
        sb.append("VAID: ").append(vaid).append("\n");
        sb.append("AAID: ").append(aaid).append("\n");

        String idstext = sb.toString();

        if (_listener != null) {
            _listener.OnIdsAvalid(idstext);
        }
    }

    // 直接调用未启用，固定返回0
    private int DirectCall(Context cxt) {
        return 0;
    }
}
