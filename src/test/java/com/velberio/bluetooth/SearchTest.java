/*
 * Checks the scanner search through the bound manager: every device announced while Bluetooth is
 * on reaches the callback as its address and name, in the order announced, and a search with
 * Bluetooth not enabled or with no adapter support ends in an error code instead.
 */
package com.velberio.bluetooth;

import static org.junit.Assert.assertEquals;

import com.velberio.stubs.StandInScanner;

import org.junit.Test;
import org.robolectric.shadows.ShadowBluetoothAdapter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class SearchTest extends BoundServiceBase {

    @Test
    public void eachFoundDeviceReachesTheCallback() {
        enableBluetooth();
        List<String> found = new ArrayList<>();
        manager.searchScanner(device -> found.add(device.getAddress() + " " + device.getName()));
        scanner.announce();
        new StandInScanner(app, "00:11:22:AA:BB:CD", "Second").announce();
        idle();
        assertEquals(Arrays.asList(ADDRESS + " Scanner", "00:11:22:AA:BB:CD Second"), found);
    }

    @Test
    public void searchWithBluetoothOffOrWithoutAdapterGivesErrors() {
        manager.searchScanner(device -> { });
        ShadowBluetoothAdapter.setIsBluetoothSupported(false);
        unbind();
        bindService();
        manager.searchScanner(device -> { });
        // The first search, made before any enableBluetooth call, is expected to add 5; the search
        // after rebinding with adapter support switched off adds 4, in that order.
        assertEquals(Arrays.asList(5, 4), errors);
    }
}
