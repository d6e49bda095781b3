/*
 * Looks up CMDS[cmd] and hands its bytes to the service's delaySend; an index outside the table
 * throws ArrayIndexOutOfBoundsException.
 */
package com.velberio.bluetooth;

import com.velberio.cmds.CmdList;

/**
 * Sends one configured command and waits for the scanner's reply.
 */
public class SendSingleCmdFactory {

    /**
     * @param cmd index into CmdList.CMDS
     */
    public static void sendSingleCmd(BluetoothService service, int cmd) {
        service.delaySend(CmdList.CMDS[cmd].getBytes());
    }
}
