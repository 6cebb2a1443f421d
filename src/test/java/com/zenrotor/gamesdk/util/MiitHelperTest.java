/*
 * Checks how MiitHelper hands device identifiers to the consumer given to its constructor. A query
 * only logs its return value, a supported answer becomes one four-line text, and a null supplier
 * hands nothing on.
 */
package com.zenrotor.gamesdk.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.bun.supplier.IdSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MiitHelperTest {
    private final List<String> received = new ArrayList<>();
    /**
     * Each text the helper hands on is appended to received, so its size counts the hand-offs.
     */
    private final MiitHelper helper = new MiitHelper(received::add);

    @Test
    public void deviceIdsLogZeroAndSupplierGivesFourLines() {
        helper.getDeviceIds(RuntimeEnvironment.getApplication());
        assertEquals("return value: 0", ShadowLog.getLogsForTag("MiitHelper").get(0).msg);
        assertTrue(received.isEmpty());

        helper.OnSupport(true, new IdSupplier() {
            public String getOAID() { return "oa"; }
            public String getVAID() { return "va"; }
            public String getAAID() { return null; }
        });
        // A null identifier is written as the text null, and every line ends in a newline, the
        // last one included.
        assertEquals(List.of("support: true\nOAID: oa\nVAID: va\nAAID: null\n"), received);
    }

    @Test
    public void nullSupplierHandsNothing() {
        helper.OnSupport(false, null);
        assertTrue(received.isEmpty());
    }
}
