/*
 * Holds one command as bytes plus two strings; getBytes returns the stored array itself, so Sends
 * writes exactly what the constructor was given.
 */
package com.velberio.bluetooth;

/**
 * One command for the scanner: the bytes that go on the link, and two text fields kept as given.
 */
public class ATCommandOutput {

    private final byte[] bytes;
    private final String secondField;
    private final String thirdField;

    public ATCommandOutput(byte[] bytes, String secondField, String thirdField) {
        this.bytes = bytes;
        this.secondField = secondField;
        this.thirdField = thirdField;
    }

    public byte[] getBytes() {
        return bytes;
    }
}
