/*
 * Receives the binder from bindService, unwraps the BluetoothService from it, and keeps it so that
 * Manager can reach the service. The optional callback fires on each connection until
 * removeCallback clears it.
 */
package com.velberio.bluetooth;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.velberio.interfaces.OnBindServiceCallback;

/**
 * The connection that Manager binds BluetoothService with. It holds the service while the
 * connection lasts and tells the app once the service can be reached.
 */
public class ATServiceConnection implements ServiceConnection {

    private OnBindServiceCallback callback;
    private BluetoothService service;

    public ATServiceConnection(OnBindServiceCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder binder) {
        // The binder must be an ATServiceBinder, otherwise the cast throws ClassCastException.
        service = ((BluetoothService.ATServiceBinder) binder).getService();
        if (callback != null) {
            callback.onBindSuccess();
        }
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
        // After this, getService() returns null again.
        service = null;
    }

    /**
     * @return the bound service, or null before the connection and after it ends
     */
    public BluetoothService getService() {
        return service;
    }

    /**
     * Later connections will still set the service but will no longer call the app.
     */
    public void removeCallback() {
        callback = null;
    }
}
