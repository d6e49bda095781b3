package com.velberio.interfaces;

/**
 * Told each change of the scanner link.
 */
public interface ConnectStatusListener {

    /**
     * @param state 0 disconnected, 1 connecting, 2 connected, 3 failed
     */
    void connectionState(int state);
}
