/*
 * A plain stand-in for the Bluetooth barcode scanner, which is a device and is not rebuilt here.
 * It plays the scanner on Robolectric's shadow Bluetooth, for the tests and the example only:
 * it makes itself found, reads the commands that the library writes to the RFCOMM link, answers
 * the last one with its own text, and sends scans as "{G2012/<code>}". It has no other answers.
 */
package com.velberio.stubs;

import static org.robolectric.Shadows.shadowOf;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;
import android.content.Context;
import android.content.Intent;

import org.robolectric.shadows.ShadowBluetoothSocket;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.UUID;

public class StandInScanner {

    private static final UUID SPP_UUID = UUID.fromString("00001101-0000-1000-8000-00805F9B34FB");

    private final Context context;
    private final BluetoothDevice device;
    private final StringBuilder received = new StringBuilder();
    private String lastCommand;

    public StandInScanner(Context context, String address, String name) {
        this.context = context;
        device = BluetoothAdapter.getDefaultAdapter().getRemoteDevice(address);
        shadowOf(device).setName(name);
    }

    /**
     * Makes itself found by a running search.
     */
    public void announce() {
        context.sendBroadcast(new Intent(BluetoothDevice.ACTION_FOUND)
                .putExtra(BluetoothDevice.EXTRA_DEVICE, device));
    }

    /**
     * The link's far end; Robolectric gives every device the same socket within a test.
     */
    private ShadowBluetoothSocket link() throws IOException {
        return shadowOf(device.createRfcommSocketToServiceRecord(SPP_UUID));
    }

    /**
     * Makes every later connect to this scanner fail; Robolectric throws the given exception only
     * from a closed socket.
     */
    public void refuseConnections() throws IOException {
        BluetoothSocket socket = device.createRfcommSocketToServiceRecord(SPP_UUID);
        shadowOf(socket).setConnectException(new IOException("scanner out of reach"));
        socket.close();
    }

    /**
     * @return the next whole "{...}" command that the library sent, or null while none has come
     */
    public String readCommand() throws IOException {
        InputStream in = link().getOutputStreamSink();
        while (in.available() > 0) {
            received.append((char) in.read());
        }
        int end = received.indexOf("}");
        if (end < 0) {
            return null;
        }
        lastCommand = received.substring(0, end + 1);
        received.delete(0, end + 1);
        return lastCommand;
    }

    /**
     * Answers the last command read with that same text.
     */
    public void reply() throws IOException {
        send(lastCommand);
    }

    public void scan(String code) throws IOException {
        send("{G2012/" + code + "}");
    }

    public void send(String text) throws IOException {
        OutputStream out = link().getInputStreamFeeder();
        out.write(text.getBytes());
        out.flush();
    }
}
