/*
 * Builds the progress, error and reply dialogs for the service. newBuilder wraps the context in an
 * AppCompat alert theme, and create sets the window type to an overlay so the dialog can be shown
 * from a Service context. The other dialog builders in this document go through these two methods
 * as well.
 */
package com.velberio.bluetooth;

import android.content.Context;
import android.os.Build;
import android.support.v7.app.AlertDialog;
import android.view.ContextThemeWrapper;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * The dialogs that the service shows. The service is no Activity, so each dialog gets an AppCompat
 * theme from a wrapper and is shown as an overlay window.
 */
public class Util {

    public static AlertDialog.Builder newBuilder(Context context) {
        // The AppCompat AlertDialog needs an AppCompat theme, which a plain Service context does
        // not have, so the wrapper supplies it.
        return new AlertDialog.Builder(new ContextThemeWrapper(context,
                android.support.v7.appcompat.R.style.Theme_AppCompat_Light_Dialog_Alert));
    }

    public static AlertDialog create(AlertDialog.Builder builder) {
        AlertDialog dialog = builder.create();
        Window window = dialog.getWindow();
        if (window != null) {
            // Android O and later use TYPE_APPLICATION_OVERLAY, and earlier versions use
            // TYPE_SYSTEM_ALERT.
            window.setType(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
                    ? WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY
                    : WindowManager.LayoutParams.TYPE_SYSTEM_ALERT);
        }
        return dialog;
    }

    /**
     * Shown while a command waits for the scanner's reply.
     */
    public static AlertDialog getProgressDialog(Context context) {
        AlertDialog.Builder builder = newBuilder(context);
        Context themed = builder.getContext();
        LinearLayout layout = new LinearLayout(themed);
        // Converts 24 dp to pixels; at density 2.0 this gives 48 px on each side.
        int padding = (int) (24 * themed.getResources().getDisplayMetrics().density);
        layout.setPadding(padding, padding, padding, padding);
        layout.addView(new ProgressBar(themed));
        TextView text = new TextView(themed);
        // Only left padding, which puts the text beside the spinner without adding space above or
        // below it.
        text.setPadding(padding, 0, 0, 0);
        text.setText("Waiting for the scanner…");
        layout.addView(text);
        return create(builder.setView(layout));
    }

    /**
     * Shown when the scanner did not answer within the wait.
     */
    public static AlertDialog getErrorAlertDialog(Context context) {
        // The message goes into the standard message view, which is where the tests read it from.
        return create(newBuilder(context)
                .setTitle("No reply")
                .setMessage("The scanner did not answer.")
                .setPositiveButton("OK", null));
    }
}
