/*
 * Signals that Manager's bound service can now be reached.
 */
package com.velberio.interfaces;

/**
 * Called once the bound service can be reached, so that calls to Manager are no longer dropped.
 */
public interface OnBindServiceCallback {

    void onBindSuccess();
}
