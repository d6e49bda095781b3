/*
 * Shared setup for the service tests: each test binds a fresh BluetoothService through the Manager
 * singleton, with Robolectric returning that service's binder. Manager's callbacks are recorded
 * into lists that the tests assert on. The link thread writes to those lists while the test thread
 * reads them, so await() runs the main looper and polls until a condition holds or five seconds
 * pass. unbind() stops and unbinds after each test so that the next one starts with no link.
 */
package com.velberio.bluetooth;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.content.ComponentName;
import android.os.Looper;

import com.velberio.stubs.StandInScanner;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;

import java.time.Duration;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;

/**
 * Binds BluetoothService through Manager, with Robolectric doing the host's part, and records
 * what comes back through Manager's callbacks.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class BoundServiceBase {

    static final String ADDRESS = "00:11:22:AA:BB:CC";

    /**
     * Manager is a process-wide singleton, so each test sets its own listeners again after
     * binding.
     */
    final Manager manager = Manager.getInstance();
    /**
     * Copy-on-write lists, because the link thread adds entries while the test thread reads them.
     */
    final List<Integer> states = new CopyOnWriteArrayList<>();
    final List<Integer> errors = new CopyOnWriteArrayList<>();
    final List<String> data = new CopyOnWriteArrayList<>();
    Application app;
    ServiceController<BluetoothService> controller;
    StandInScanner scanner;
    boolean bound;

    @Before
    public void bind() {
        bindService();
        // The scanner is created after binding, with the address that connect() passes to Manager.
        scanner = new StandInScanner(app, ADDRESS, "Scanner");
    }

    void bindService() {
        app = RuntimeEnvironment.getApplication();
        controller = Robolectric.buildService(BluetoothService.class).create();
        // bindService receives this controller's service binder, so calls made through Manager
        // reach the same service that the controller can destroy.
        shadowOf(app).setComponentNameAndServiceForBindService(
                new ComponentName(app, BluetoothService.class), controller.get().onBind(null));
        manager.BindService(app, () -> bound = true);
        // The idle delivers the connection and sets bound before the listeners are set, since
        // Manager drops calls until the service can be reached.
        idle();
        manager.setConnectStatusListener(states::add).setErrorCallback(errors::add);
        manager.setOnDataReceive(data::add);
    }

    @After
    public void unbind() {
        // The link is stopped before unbinding so that the singleton link does not carry over into
        // the next test.
        manager.stop();
        manager.unBindService(app);
        idle();
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void idleFor(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /**
     * Runs the main looper until the condition holds; the link works on its own thread.
     */
    static void await(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 5000;
        while (!condition.getAsBoolean()) {
            // This fails the test rather than hanging once the five seconds are spent.
            assertTrue("timed out", System.currentTimeMillis() < end);
            idle();
            try {
                Thread.sleep(5);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    static void enableBluetooth() {
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
    }

    void connect() {
        enableBluetooth();
        manager.connect(ADDRESS);
        // Manager opens the link 300 ms after connect, so the looper clock is moved past that
        // delay before waiting for state 2.
        idleFor(300);
        await(() -> states.contains(2));
    }
}
