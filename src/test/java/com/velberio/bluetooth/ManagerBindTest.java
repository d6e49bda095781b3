/*
 * Checks that binding reaches the service and that after unbinding Manager drops calls without
 * reporting anything.
 */
package com.velberio.bluetooth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import java.util.Collections;

public class ManagerBindTest extends BoundServiceBase {

    @Test
    public void bindReachesTheServiceAndUnbindDropsCalls() {
        assertTrue(bound);
        // Bluetooth is off, so a reached service answers error 5.
        manager.connect();
        assertEquals(Collections.singletonList(5), errors);

        // Once unbound, neither connect nor searchScanner adds an error, so the list still holds
        // only the first 5.
        manager.unBindService(app);
        manager.connect();
        manager.searchScanner(device -> { });
        assertEquals(Collections.singletonList(5), errors);
    }
}
