/*
 * Keeps the single process-wide link to the scanner as a state machine: connect() stores the
 * device, start() marks CONNECTING and opens the socket on a new thread, and that thread then
 * reads until the link ends. stop() and the read loop both end the link through end(), which acts
 * only on the current socket, so the disconnect is reported once. Every read or write of socket
 * and state happens under the instance lock. Sends and the listener calls run outside that lock,
 * and the listener must be set before start() because it is called without a null check.
 */
package com.velberio.bluetooth;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;
import android.util.Log;

import com.velberio.interfaces.ConnectStatusListener;

import java.io.IOException;
import java.io.InputStream;
import java.util.UUID;

/**
 * The one RFCOMM link to the scanner. It opens the link on a background thread, reads what the
 * scanner sends, writes commands, and reports every change to its OnConvertMessageListener.
 */
public class BluetoothAutoConnect {

    private static final String TAG = "BluetoothAutoConnect";
    /**
     * The Serial Port Profile.
     */
    private static final UUID SPP_UUID = UUID.fromString("00001101-0000-1000-8000-00805F9B34FB");
    /**
     * Only these three states exist here. A failed attempt returns to STATE_NONE and is reported
     * through convertFailedMessage, not through its own state.
     */
    private static final int STATE_NONE = 0;
    private static final int STATE_CONNECTING = 1;
    private static final int STATE_CONNECTED = 2;

    /**
     * Created eagerly, and the private constructor means this is the only instance, shared by the
     * service and the tests.
     */
    private static final BluetoothAutoConnect instance = new BluetoothAutoConnect();

    private OnConvertMessageListener convertListener;
    private ConnectStatusListener connectStatusListener;
    private BluetoothDevice device;
    /**
     * The open link, null while there is none.
     */
    private BluetoothSocket socket;
    private int state = STATE_NONE;

    public interface OnConvertMessageListener {
        void convertConnectedMessage();

        void convertDisconnectedMessage();

        void convertFailedMessage();

        void convertConnectingMessage();

        void convertReceiveDataMessage(String content);
    }

    private BluetoothAutoConnect() {
    }

    public static BluetoothAutoConnect getBluetoothAutoConnectInstance() {
        return instance;
    }

    public void setOnConvertMessageListener(OnConvertMessageListener listener) {
        convertListener = listener;
    }

    public void addConnectStatusListener(ConnectStatusListener listener) {
        connectStatusListener = listener;
    }

    public ConnectStatusListener getConnectStatusListener() {
        return connectStatusListener;
    }

    public synchronized int getState() {
        return state;
    }

    public int getNonState() {
        return STATE_NONE;
    }

    public synchronized boolean isConnected() {
        return state == STATE_CONNECTED;
    }

    /**
     * Remembers the device that start() links to.
     */
    public synchronized void connect(BluetoothDevice device) {
        this.device = device;
    }

    /**
     * Opens the link to the remembered device on a background thread.
     */
    public synchronized void start() {
        // Captured under the lock so that a connect() call made during the attempt cannot change
        // which device this thread links to.
        final BluetoothDevice target = device;
        state = STATE_CONNECTING;
        convertListener.convertConnectingMessage();
        new Thread(new Runnable() {
            @Override
            public void run() {
                link(target);
            }
        }, TAG).start();
    }

    private void link(BluetoothDevice target) {
        BluetoothSocket link;
        try {
            link = target.createRfcommSocketToServiceRecord(SPP_UUID);
            link.connect();
        } catch (IOException e) {
            Log.e(TAG, "connect failed", e);
            synchronized (this) {
                state = STATE_NONE;
            }
            convertListener.convertFailedMessage();
            return;
        }
        // The state is checked again after the blocking connect, because stop() may have set it to
        // NONE in the meantime.
        synchronized (this) {
            // stop() was called while connecting.
            if (state != STATE_CONNECTING) {
                close(link);
                return;
            }
            socket = link;
            state = STATE_CONNECTED;
        }
        convertListener.convertConnectedMessage();
        // Each read hands up to 1024 bytes to the listener as one string, decoded with the
        // platform default charset.
        byte[] buffer = new byte[1024];
        try {
            InputStream in = link.getInputStream();
            int count;
            // The loop ends when the peer closes (-1) or when the socket is closed, for example by
            // stop(), which shows up as the IOException below.
            while ((count = in.read(buffer)) != -1) {
                convertListener.convertReceiveDataMessage(new String(buffer, 0, count));
            }
        } catch (IOException e) {
            Log.i(TAG, "link ended", e);
        }
        // If stop() has already ended this link, socket no longer matches and end() returns
        // without reporting a second time.
        end(link);
    }

    /**
     * Closes the link and goes back to none.
     */
    public void stop() {
        BluetoothSocket link;
        // State goes to NONE even while connecting, so a link() still in progress closes its new
        // socket instead of keeping it.
        synchronized (this) {
            link = socket;
            state = STATE_NONE;
        }
        // The socket is null while connecting or after the link has ended, and in that case there
        // is nothing to close.
        if (link != null) {
            end(link);
        }
    }

    /**
     * Ends the given link once: a link that stop() already ended is not reported again when its
     * read loop returns.
     */
    private void end(BluetoothSocket link) {
        synchronized (this) {
            // The socket is compared by identity, so only the first caller for a given link clears
            // it; the loser of a race between stop() and the read loop returns here.
            if (socket != link) {
                return;
            }
            socket = null;
            state = STATE_NONE;
        }
        // Closing the socket and notifying the listener happen after the lock is released.
        close(link);
        convertListener.convertDisconnectedMessage();
    }

    private void close(BluetoothSocket link) {
        try {
            link.close();
        } catch (IOException e) {
            Log.e(TAG, "close failed", e);
        }
    }

    /**
     * Writes the command's bytes to the open link.
     */
    public void Sends(ATCommandOutput cmd) {
        // The socket is read under the lock, but the write happens outside it, so a concurrent
        // stop() can close the socket mid-write, which ends up in the catch below.
        BluetoothSocket link;
        synchronized (this) {
            link = socket;
        }
        // With no open link the command is dropped with no error and no callback.
        if (link == null) {
            return;
        }
        try {
            link.getOutputStream().write(cmd.getBytes());
        } catch (IOException e) {
            Log.e(TAG, "send failed", e);
        }
    }
}
