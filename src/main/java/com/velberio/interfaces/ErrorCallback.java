package com.velberio.interfaces;

/**
 * Told why a request could not be carried out.
 */
public interface ErrorCallback {

    /**
     * @param code 4 no Bluetooth adapter, 5 Bluetooth is off, 6 no or bad device address
     */
    void errorState(int code);
}
