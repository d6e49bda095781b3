/*
 * Runs the library end to end as an app would, with Robolectric playing Android and StandInScanner
 * playing the scanner: bind, search, connect, receive a scan, send commands, get a reply dialog,
 * then stop and unbind. The host part enables Bluetooth and registers the service binder before
 * Manager binds. Every later step goes only through Manager, and its callbacks write the volatile
 * fields that waitUntil polls. The order matters: listeners are set inside the bind callback, the
 * address comes from the search, and connect needs that address.
 */
package com.velberio.example;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.bluetooth.BluetoothAdapter;
import android.content.ComponentName;
import android.os.Looper;
import android.widget.TextView;

import com.velberio.bluetooth.BluetoothService;
import com.velberio.bluetooth.Manager;
import com.velberio.stubs.StandInScanner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.function.BooleanSupplier;

/**
 * An app that uses the library, with Robolectric as the Android host and StandInScanner as the
 * scanner. Run it with: mvn test -Dtest=ScanExample
 */
@RunWith(RobolectricTestRunner.class)
public class ScanExample {

    /**
     * Manager is a singleton, so this is the same instance that the service and any other code
     * share.
     */
    private final Manager manager = Manager.getInstance();
    private volatile String address;
    /**
     * Starts at -1 so that the waits for 2 and later 0 cannot pass before any state has been
     * reported.
     */
    private volatile int state = -1;
    private volatile String data;

    @Test
    public void run() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The host's part: Bluetooth on, the service created and its binder handed to bindService.
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        // Robolectric creates the service, and its onBind binder is handed to bindService below,
        // so Manager receives this exact instance.
        BluetoothService service = Robolectric.setupService(BluetoothService.class);
        shadowOf(app).setComponentNameAndServiceForBindService(
                new ComponentName(app, BluetoothService.class), service.onBind(null));
        // Its address is the one that the search callback below receives and that connect() is
        // given.
        StandInScanner scanner = new StandInScanner(app, "00:11:22:AA:BB:CC", "Stand-in scanner");

        // The app's part, through Manager alone.
        manager.BindService(app, () -> {
            System.out.println("bound");
            manager.setOnDataReceive(received -> System.out.println("data: " + (data = received)));
            manager.setConnectStatusListener(s -> System.out.println("state: " + (state = s)))
                    .setErrorCallback(code -> System.out.println("error: " + code));
        });
        // The condition already holds, so this only runs the main looper once, which delivers the
        // bind and runs the callback above.
        waitUntil(() -> true);

        manager.searchScanner(device -> {
            address = device.getAddress();
            System.out.println("found: " + device.getName() + " " + address);
        });
        // Until the scanner announces itself, discovery reports nothing and address stays null.
        scanner.announce();
        waitUntil(() -> address != null);

        manager.connect(address);
        // Manager opens the link 300 ms after connect, as ConnectionTest checks, so the looper
        // clock is moved past that delay.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        waitUntil(() -> state == 2);

        System.out.println("scanner scans ABC123");
        scanner.scan("ABC123");
        waitUntil(() -> data != null);

        // As ScannerDataTest shows, the scanner receives "{BL/1:005:999}": 5 is padded to three
        // digits and 1200 is clamped to 999.
        manager.controllerLightAndBuzzer(1, 5, 1200);
        System.out.println("lamp and buzzer, scanner got: " + scanner.readCommand());
        manager.OpenCode128();
        System.out.println("Code128 on, scanner got: " + scanner.readCommand());

        manager.sendCmd(0);
        System.out.println("command 0, scanner got: " + scanner.readCommand());
        // Command 0 ("{Code128/1}") is sent with a reply wait, and the progress dialog it shows is
        // the first dialog to appear.
        waitUntil(() -> ShadowDialog.getLatestDialog() != null);
        System.out.println("progress dialog showing: " + ShadowDialog.getLatestDialog().isShowing());
        System.out.println("scanner replies");
        scanner.reply();
        // The progress dialog's message view is missing or empty, so a non-empty message means the
        // reply dialog has replaced it.
        waitUntil(() -> !"".equals(message(ShadowDialog.getLatestDialog()))
                && message(ShadowDialog.getLatestDialog()) != null);
        System.out.println("reply dialog: " + message(ShadowDialog.getLatestDialog()));

        // stop() reports state 0 once the link is closed, and unbinding waits for that.
        manager.stop();
        waitUntil(() -> state == 0);
        manager.unBindService(app);
    }

    /**
     * Returns null when there is no dialog or no message view, so the wait above can poll before
     * any dialog exists.
     */
    private static String message(Dialog dialog) {
        TextView message = dialog == null ? null : dialog.findViewById(android.R.id.message);
        return message == null ? null : message.getText().toString();
    }

    /**
     * Runs the app's main thread until the condition holds; the link works on its own thread.
     */
    private static void waitUntil(BooleanSupplier condition) throws InterruptedException {
        // A five-second deadline on the wall clock, because the link thread works in real time and
        // not on the looper's clock.
        long end = System.currentTimeMillis() + 5000;
        do {
            // Callbacks posted to the main thread run only when the looper idles, so each poll
            // drains it before checking.
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            // A short sleep gives the link thread time to make progress between polls.
            Thread.sleep(5);
        } while (System.currentTimeMillis() < end);
        throw new IllegalStateException("no answer within 5 s");
    }
}
