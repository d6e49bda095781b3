/*
 * Decides whether scanned text is the scanner's echo of one of its commands and turns it into a
 * "name: value" dialog. A string counts as a reply when it has the form "{...}" and the part up to
 * and including its first slash matches the start of some CmdList entry.
 */
package com.velberio.cmds;

import android.app.Dialog;
import android.content.Context;

import com.velberio.bluetooth.Util;

/**
 * Tells the scanner's replies to its own commands, "{Name/value}" for a command "{Name/...}" of
 * CmdList, from scanned data, and shows them.
 */
public class MyCMDOperate {

    public static boolean checkMyCmd(String data) {
        int slash = data.indexOf('/');
        // The first '}' must be the last character, so "{Code128/1}{Code39/1}" fails because its
        // first '}' is at index 10, not 21.
        if (!data.startsWith("{") || slash < 0 || data.indexOf('}') != data.length() - 1) {
            return false;
        }
        // Keeping the slash in the prefix means "{Code39/" does not match "{Code39Prefix/1}", and
        // "{BL/" or "{G2012/" matches no entry.
        String prefix = data.substring(0, slash + 1);
        for (String cmd : CmdList.CMDS) {
            if (cmd.startsWith(prefix)) {
                return true;
            }
        }
        return false;
    }

    /**
     * @return a dialog with the reply's name and value, or null when cmd is no such reply
     */
    public Dialog export(String cmd, Context context) {
        if (!checkMyCmd(cmd)) {
            return null;
        }
        int slash = cmd.indexOf('/');
        String name = cmd.substring(1, slash);
        // "{Code128/1}" gives the name "Code128" and the value "1", shown as "Code128: 1".
        String value = cmd.substring(slash + 1, cmd.length() - 1);
        return Util.create(Util.newBuilder(context)
                .setTitle("Scanner reply")
                .setMessage(name + ": " + value)
                .setPositiveButton("OK", null));
    }
}
