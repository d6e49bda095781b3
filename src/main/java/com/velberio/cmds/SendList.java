/*
 * Shows every CmdList entry in a list dialog, using the service as its Context, and sends the one
 * that is tapped.
 */
package com.velberio.cmds;

import android.content.DialogInterface;

import com.velberio.bluetooth.BluetoothService;
import com.velberio.bluetooth.Util;

/**
 * A list of every configured command; the one picked is sent as by Manager.sendCmd.
 */
public class SendList {

    private final BluetoothService service;

    public SendList(BluetoothService service) {
        this.service = service;
    }

    public void ShowDialog() {
        Util.create(Util.newBuilder(service)
                .setTitle("Commands")
                .setItems(CmdList.CMDS, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // which is the tapped row's position, and therefore also its index in
                        // CmdList.CMDS.
                        service.sendData(which);
                    }
                })).show();
    }
}
