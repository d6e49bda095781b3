/*
 * Checks Manager's connect paths against the states and errors it reports: an address is saved and
 * linked after 300 ms, a bad address gives 6, a disabled adapter gives 5, a refused link gives 1
 * then 3, stop gives 0, and service destroy closes the link unless told otherwise.
 */
package com.velberio.bluetooth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.bluetooth.BluetoothAdapter;
import android.preference.PreferenceManager;

import org.junit.Test;

import java.util.Arrays;
import java.util.Collections;

public class ConnectionTest extends BoundServiceBase {

    private final BluetoothAutoConnect link = BluetoothAutoConnect.getBluetoothAutoConnectInstance();

    @Test
    public void connectByAddressSavesItAndLinksAfter300ms() {
        enableBluetooth();
        manager.connect(ADDRESS);
        // The address is saved before the link opens, which is what lets connect() with no
        // argument reuse it.
        assertEquals(ADDRESS, PreferenceManager.getDefaultSharedPreferences(app)
                .getString("bluetooth_list_preference", null));
        // Nothing at 299 ms, then the link starts at exactly 300 ms and reports 1 and then 2.
        idleFor(299);
        assertTrue(states.isEmpty());
        idleFor(1);
        await(() -> states.contains(2));
        assertEquals(Arrays.asList(1, 2), states);
    }

    @Test
    public void badAddressGivesError6AndFailedLinkGivesState3() throws Exception {
        enableBluetooth();
        // A lowercase address is rejected with 6 and never reaches the link.
        manager.connect("00:11:22:aa:bb:cc");
        assertEquals(Collections.singletonList(6), errors);

        scanner.refuseConnections();
        manager.connect(ADDRESS);
        idleFor(300);
        await(() -> states.contains(3));
        assertEquals(Arrays.asList(1, 3), states);
        assertFalse(link.isConnected());
    }

    @Test
    public void connectWithoutAddressUsesTheSavedOne() {
        enableBluetooth();
        // Nothing has been saved yet, so the call without an address gives 6.
        manager.connect();
        assertEquals(Collections.singletonList(6), errors);

        // Saved, but with Bluetooth off the link is not opened.
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(false);
        manager.connect(ADDRESS);
        idleFor(300);
        // The address is saved even though Bluetooth is off, which adds 5 to the errors.
        assertEquals(Arrays.asList(6, 5), errors);

        enableBluetooth();
        // With Bluetooth on, the address saved above is used.
        manager.connect();
        await(() -> states.contains(2));
        assertEquals(Arrays.asList(1, 2), states);
    }

    @Test
    public void stopClosesTheLink() {
        connect();
        manager.stop();
        idle();
        assertEquals(Arrays.asList(1, 2, 0), states);
        assertFalse(link.isConnected());
    }

    @Test
    public void linkOutlivesOnDestroyOnlyWhenAskedTo() {
        connect();
        // With false, destroying the service leaves the singleton link open.
        manager.closeBluetoothWhenServiceDestroy(false);
        controller.destroy();
        assertTrue(link.isConnected());

        // A new service closes the link on destroy by default.
        bindService();
        controller.destroy();
        assertFalse(link.isConnected());
    }
}
