/*
 * Receives each Bluetooth device that a running search discovers.
 */
package com.velberio.interfaces;

import android.bluetooth.BluetoothDevice;

/**
 * Called for each device that a search finds.
 */
public interface OnSearchCallback {

    void onSearch(BluetoothDevice device);
}
