/*
 * Checks that UPTsmAddon$1, used as a Handler.Callback, runs an action for message codes 0 and 1
 * and leaves other codes unconsumed. It tells which actions ran from the names logged under the
 * UPTsmAddon tag.
 */
package com.unionpay.tsmservice.mi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.util.List;
import java.util.stream.Collectors;

@RunWith(RobolectricTestRunner.class)
public class UPTsmAddonHandlerTest {
    private final UPTsmAddon$1 callback = new UPTsmAddon$1(new UPTsmAddon());

    /**
     * Returns the UPTsmAddon log messages in logging order, so the assertions check both which
     * actions ran and their sequence.
     */
    private static List<String> actions() {
        return ShadowLog.getLogsForTag("UPTsmAddon").stream().map(log -> log.msg).collect(Collectors.toList());
    }

    @Test
    public void codesZeroAndOneRunTheirActions() {
        Handler handler = new Handler(Looper.getMainLooper(), callback);
        handler.sendEmptyMessage(0);
        handler.sendEmptyMessage(1);
        // Delivers both queued messages; until this runs the callback has not been called.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of("cApkStartActivity", "cApkSendErrorResult"), actions());
        // The direct calls come after the log check because each one runs its action again and
        // logs another line.
        assertTrue(callback.handleMessage(Message.obtain(handler, 0)));
        assertTrue(callback.handleMessage(Message.obtain(handler, 1)));
    }

    @Test
    public void otherCodesAreNotConsumed() {
        assertFalse(callback.handleMessage(Message.obtain(null, 2)));
        assertTrue(actions().isEmpty());
    }
}
