/*
 * Receives scanner text; a scan's wrapper has already been removed.
 */
package com.velberio.interfaces;

/**
 * Gets what the scanner sends: a scanned code without its "{G201x/" wrapper, other text as sent.
 */
public interface OnDataReceive {

    void DataReceive(String data);
}
