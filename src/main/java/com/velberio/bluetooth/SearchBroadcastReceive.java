/*
 * Connects Bluetooth discovery to a search: startScan stores the callback and starts discovery,
 * and the registered receiver forwards each found device to it. removeReceiverCache unregisters
 * the receiver and clears the callback, so no later broadcast reaches the old search.
 */
package com.velberio.bluetooth;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import com.velberio.interfaces.OnSearchCallback;

/**
 * Hands each device that discovery finds to the search's callback.
 */
public class SearchBroadcastReceive extends BroadcastReceiver {

    private OnSearchCallback onSearchCallback;

    public static void registerReceiver(Context context, SearchBroadcastReceive receiver) {
        // Only ACTION_FOUND broadcasts are delivered, so onReceive needs no check on the action.
        context.registerReceiver(receiver, new IntentFilter(BluetoothDevice.ACTION_FOUND));
    }

    public static void removeReceiverCache(Context context, SearchBroadcastReceive receiver) {
        context.unregisterReceiver(receiver);
        // Clearing the callback as well means that a broadcast already on its way is ignored by
        // the null check in onReceive.
        receiver.onSearchCallback = null;
    }

    public void startScan(BluetoothAdapter adapter, OnSearchCallback callback) {
        onSearchCallback = callback;
        adapter.startDiscovery();
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        BluetoothDevice device = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
        // A broadcast without a device extra, or one that arrives after the search has ended, is
        // skipped.
        if (device != null && onSearchCallback != null) {
            onSearchCallback.onSearch(device);
        }
    }
}
