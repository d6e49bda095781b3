/*
 * Checks the reply wait that comes with sending a command: a progress dialog appears, the
 * scanner's echo replaces it with a reply dialog, and no echo leads to the error dialog. It also
 * checks that replies never reach OnDataReceive, that the command list sends the picked row, and
 * how checkMyCmd separates replies from other text. Every test starts with an open link.
 */
package com.velberio.bluetooth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.support.v7.app.AlertDialog;
import android.widget.ListView;
import android.widget.TextView;

import com.velberio.cmds.CmdList;
import com.velberio.cmds.MyCMDOperate;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.Collections;

public class CommandDialogTest extends BoundServiceBase {

    @Before
    public void link() {
        connect();
    }

    private static Dialog latest() {
        return ShadowDialog.getLatestDialog();
    }

    private static String message(Dialog dialog) {
        TextView message = dialog.findViewById(android.R.id.message);
        return message == null ? null : message.getText().toString();
    }

    @Test
    public void replyEndsTheWaitWithItsDialogAndNeverReachesTheApp() throws Exception {
        // Index 0 is "{Code128/1}", which the scanner reads exactly as sent.
        manager.sendCmd(0);
        assertEquals("{Code128/1}", scanner.readCommand());
        await(() -> latest() != null);
        Dialog progress = latest();
        assertTrue(progress.isShowing());

        // The scanner echoes the command, and MyCMDOperate turns the echo into the "Code128: 1"
        // dialog.
        scanner.reply();
        await(() -> latest() != progress);
        assertFalse(progress.isShowing());
        assertEquals("Code128: 1", message(latest()));
        // An echo is handled as a reply only and is never passed on as scanned data.
        assertTrue(data.isEmpty());

        // The pending wait finds no progress dialog and shows no error.
        Dialog reply = latest();
        // Sleeps past the two-second reply wait, then idles, so whatever that wait posts would
        // run; the latest dialog must still be the reply.
        Thread.sleep(2100);
        idle();
        assertEquals(reply, latest());

        // After the reply, ordinary scans go to the app again.
        scanner.scan("X1");
        await(() -> !data.isEmpty());
        assertEquals(Collections.singletonList("X1"), data);
    }

    @Test
    public void noReplyShowsTheErrorDialogAfterTwoSeconds() throws Exception {
        manager.sendCmd(1);
        assertEquals("{Code128/0}", scanner.readCommand());
        await(() -> latest() != null);
        Dialog progress = latest();
        // With no reply, the next dialog is the error dialog, and the progress dialog has been
        // closed.
        await(() -> latest() != progress);
        assertFalse(progress.isShowing());
        assertEquals("The scanner did not answer.", message(latest()));
    }

    @Test
    public void commandListSendsThePickedCommand() throws Exception {
        manager.obtainAllCmd();
        idle();
        Dialog listDialog = latest();
        ListView list = ((AlertDialog) listDialog).getListView();
        assertEquals(CmdList.CMDS.length, list.getAdapter().getCount());
        assertEquals("{Code ID/0}", list.getAdapter().getItem(CmdList.CMDS.length - 1));
        // Clicking position 2 sends CMDS[2], "{Code39/1}".
        list.performItemClick(null, 2, 2);
        assertEquals("{Code39/1}", scanner.readCommand());
        // Sent with the reply wait, which the reply ends.
        await(() -> latest() != listDialog);
        scanner.reply();
        await(() -> "Code39: 1".equals(message(latest())));
    }

    @Test
    public void onlyRepliesToTheTablesCommandsAreTakenForReplies() {
        // The part up to the slash, "{Code ID/", matches the start of an entry. "{G2012/" and
        // "{BL/" match none, the third string lacks its opening '{', and the fourth has a '}'
        // before its end.
        assertTrue(MyCMDOperate.checkMyCmd("{Code ID/1}"));
        assertFalse(MyCMDOperate.checkMyCmd("{G2012/ABC123}"));
        assertFalse(MyCMDOperate.checkMyCmd("{BL/1:005:999}"));
        assertFalse(MyCMDOperate.checkMyCmd("Code128/1}"));
        assertFalse(MyCMDOperate.checkMyCmd("{Code128/1}{Code39/1}"));
        assertNull(new MyCMDOperate().export("{Unknown/1}", app));
    }
}
