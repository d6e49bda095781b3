/*
 * Runs a bound Android service that drives a Bluetooth barcode scanner through the shared
 * BluetoothAutoConnect object. It checks the adapter, starts device discovery, and validates an
 * address before storing it in the default shared preferences; startConnection later reads it back
 * to connect. Connection events and incoming text return through the OnConvertMessageListener
 * callbacks. Those callbacks only post numbered messages to BlueHandler, so dialogs and user
 * callbacks run on the handler's thread. Outgoing commands are brace-wrapped ASCII strings such as
 * "{Code39/1}", and they are dropped without any error when no connection is up. onCreate must run
 * before inputAddressConnect, because that is where prefs is set.
 */
package com.velberio.bluetooth;

import android.app.Dialog;
import android.app.Service;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Binder;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.preference.PreferenceManager;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.util.Log;

import com.velberio.cmds.MyCMDOperate;
import com.velberio.cmds.SendList;
import com.velberio.interfaces.ConnectStatusListener;
import com.velberio.interfaces.ErrorCallback;
import com.velberio.interfaces.OnDataReceive;
import com.velberio.interfaces.OnSearchCallback;

import java.lang.ref.WeakReference;
import java.util.Locale;

/**
 * Implementing the listener lets BluetoothAutoConnect report connection changes and received data
 * back here; onCreate registers this instance with it.
 */
public class BluetoothService extends Service implements BluetoothAutoConnect.OnConvertMessageListener {

    private static final String TAG = "BluetoothService";
    /**
     * The handler is built during field initialisation, so it takes the Looper of the thread that
     * constructs the service. BlueHandler.handleMessage defines the message codes it accepts: 4,
     * 6, 7, 8 and 10. The field is public, so other code can post to it too.
     */
    public BlueHandler handler = new BlueHandler(this);
    /**
     * onBind hands out this single binder on every bind, and clients reach the service through
     * ATServiceBinder.getService.
     */
    private IBinder binder = new ATServiceBinder();
    /**
     * removeCache sets this to null during onDestroy; searchScanner checks for that case and only
     * logs.
     */
    private SearchBroadcastReceive searchReceiver = new SearchBroadcastReceive();
    /**
     * getDefaultAdapter returns null on hardware without Bluetooth; every path that uses the
     * adapter reports error code 4 in that case.
     */
    private final BluetoothAdapter mBluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
    /**
     * Stays null until onCreate, so inputAddressConnect throws before binding, and startConnection
     * finds no address and reports error 6.
     */
    private SharedPreferences prefs = null;
    /**
     * Defaults to true, so onDestroy disconnects unless closeBlueWhenServiceDestroy(false) was
     * called first. volatile makes a write from another thread visible to onDestroy.
     */
    private volatile boolean isClose = true;
    /**
     * Comes from a static getter, so this object and its listener registration are shared rather
     * than owned by this service instance.
     */
    private BluetoothAutoConnect mAutoConnect = BluetoothAutoConnect.getBluetoothAutoConnectInstance();
    /**
     * Holds only one receiver; each call to addReceiveDataCallback replaces the previous one.
     */
    private OnDataReceive mDataReceive;
    /**
     * Holds at most one live timer thread; baseSend creates a new one only after the previous one
     * has finished.
     */
    private DelayThread delayThread;
    /**
     * Message 6 sets this, and message 8 clears it. Message 7 clears it only while it is still
     * showing, and then shows an error dialog.
     */
    private AlertDialog progressDialog = null;
    private MyCMDOperate myCMDOperate = new MyCMDOperate();
    /**
     * Error codes as used below: 4 means no adapter, 5 means the adapter is disabled, and 6 means
     * the address is invalid or missing.
     */
    private ErrorCallback iErrorListener;

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    /**
     * getService has package visibility, so only callers in this package can get the service from
     * the binder.
     */
    class ATServiceBinder extends Binder {
        BluetoothService getService() {
            return BluetoothService.this;
        }
    }

    /**
     * prefs is set before anything else can call inputAddressConnect. Registering this object with
     * mAutoConnect makes its events arrive as handler messages.
     */
    @Override
    public void onCreate() {
        super.onCreate();
        prefs = PreferenceManager.getDefaultSharedPreferences(this);
        mAutoConnect.setOnConvertMessageListener(this);
        searchReceiver.registerReceiver(this, searchReceiver);
    }

    /**
     * The receiver is removed even when the connection is kept open, so a later searchScanner on
     * this instance returns early.
     */
    @Override
    public void onDestroy() {
        if (isClose) {
            stopConnection();
        }
        removeCache();
        super.onDestroy();
    }

    /**
     * Before calling onDestroy () this method is called.
     *
     * @param isClose isClose
     */
    public void closeBlueWhenServiceDestroy(boolean isClose) {
        this.isClose = isClose;
    }

    /**
     * search scanners
     *
     * @param onSearchCallback onSearchCallback
     */
    public void searchScanner(OnSearchCallback onSearchCallback) {
        // With no adapter, this reports error 4 and the callback is never used.
        if (mBluetoothAdapter == null) {
            if (iErrorListener != null) {
                iErrorListener.errorState(4);
            }
            return;
        }
        // A disabled adapter reports error 5; the code never tries to enable it.
        if (!mBluetoothAdapter.isEnabled()) {
            if (iErrorListener != null) {
                iErrorListener.errorState(5);
            }
            return;
        }
        if (searchReceiver == null) {
            Log.e(TAG, "Receiver is null");
            return;
        }
        // If discovery is already running, nothing starts and onSearchCallback is never handed to
        // the receiver.
        if (!mBluetoothAdapter.isDiscovering()) {
            searchReceiver.startScan(mBluetoothAdapter, onSearchCallback);
        }

    }

    /**
     * @return Judging whether it is connected
     */
    public boolean isRunning() {
        // Connection state is read from the shared auto-connect object, not tracked in this
        // service.
        return mAutoConnect.isConnected();
    }

    /**
     * connect
     *
     * @param address address
     */
    public void inputAddressConnect(String address) {
        // A null prefs means onCreate has not run, which is why the message asks whether the
        // service is bound.
        if (prefs == null) {
            throw new IllegalStateException("Service stops working.Check if it is bound");
        }

        // checkBluetoothAddress accepts only the upper-case, colon-separated form.
        // "00:11:22:AA:BB:CC" passes, while the lower-case form is rejected with error 6 and
        // nothing is stored.
        if (BluetoothAdapter.checkBluetoothAddress(address)) {
            prefs.edit().putString("bluetooth_list_preference", address).apply();
            // startConnection runs 300 ms later on the handler's thread and reads the address back
            // from prefs. apply() has already updated the in-memory copy by then, even if the disk
            // write is still pending.
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    startConnection();
                }
            }, 300);
        } else {
            if (iErrorListener != null) {
                iErrorListener.errorState(6);
            }
        }
    }

    /**
     * Start connection
     */
    public void startConnection() {

        // Returns at once while connected, even if a different address has just been stored. The
        // caller must stopConnection first to switch devices.
        if (isRunning()) {
            return;
        }

        // If prefs is still null, devString stays null and the method ends with error 6, once the
        // adapter checks have passed.
        String devString = null;
        if (prefs != null) {
            devString = prefs.getString("bluetooth_list_preference", null);
        }

        if (mBluetoothAdapter == null) {
            if (iErrorListener != null) {
                iErrorListener.errorState(4);
            }
            return;
        }
        if (!mBluetoothAdapter.isEnabled()) {
            if (iErrorListener != null) {
                iErrorListener.errorState(5);
            }
            return;
        }

        // A missing key and an empty stored value are both reported as error 6.
        if (devString == null || "".equals(devString)) {
            if (iErrorListener != null) {
                iErrorListener.errorState(6);
            }
            return;
        }

        // Discovery is stopped before connecting, since an ongoing discovery slows down a
        // connection attempt.
        if (mBluetoothAdapter.isDiscovering()) {
            mBluetoothAdapter.cancelDiscovery();
        }

        // getRemoteDevice throws IllegalArgumentException for a malformed address. A value stored
        // by inputAddressConnect has already passed checkBluetoothAddress.
        BluetoothDevice dev = mBluetoothAdapter.getRemoteDevice(devString);
        mAutoConnect.connect(dev);
        // start() is called only when the connector reports its none state after connect; in any
        // other state the connect call stands alone.
        if (mAutoConnect.getState() == mAutoConnect.getNonState()) {
            mAutoConnect.start();
        }
    }

    /**
     * disconnection
     */
    public void stopConnection() {
        // Returns without effect when nothing is connected, so calling it twice is harmless.
        if (!isRunning()) {
            return;
        }
        if (mAutoConnect != null) {
            mAutoConnect.stop();
        }
    }

    /**
     * Control buzzer and flashing lights
     *
     * @param lightLampColor Only allowed to pass 0 or 1
     * @param lightLampTime  Time of lamp status flashing, clamped to 0~999
     * @param buzzerTime     Buzzer beep time, clamped to 0~999
     */
    public void controllerLightAndBuzzer(int lightLampColor, int lightLampTime, int buzzerTime) {
        // Any value other than 0 or 1 throws, unlike the two times, which are silently clamped.
        if (!(lightLampColor == 0 || lightLampColor == 1)) {
            throw new IllegalArgumentException("lightLampColor is 0 or 1.");
        }
        // Out-of-range times are clamped, not rejected: -5 becomes 0 and 1500 becomes 999.
        if (lightLampTime < 0) lightLampTime = 0;
        if (lightLampTime > 999) lightLampTime = 999;

        if (buzzerTime < 0) buzzerTime = 0;
        if (buzzerTime > 999) buzzerTime = 999;

        String colorString = String.valueOf(lightLampColor);
        // "%03d" gives exactly three digits, because the value was clamped to 0..999 just above.
        // Locale.US keeps them ASCII, whatever digits the device's default locale uses.
        String tempLight = String.format(Locale.US, "%03d", lightLampTime);
        String tempBuzzer = String.format(Locale.US, "%03d", buzzerTime);

        // For example, color 1, lamp time 5 and buzzer time 120 produce "{BL/1:005:120}".
        String tempCmd = "{BL/" + colorString + ":" + tempLight + ":" + tempBuzzer + "}";

        // getBytes uses the platform charset, but the command is pure ASCII, so it gives one byte
        // per character.
        normalSend(tempCmd.getBytes());
    }

    /**
     * Send commands
     *
     * @param cmd CMD
     */
    public void sendData(int cmd) {
        // SendSingleCmdFactory receives this service along with the numeric command.
        SendSingleCmdFactory.sendSingleCmd(this, cmd);
    }

    /**
     * @param bytes 发送的指令
     *              Sending commands, sending directly
     */
    public void normalSend(byte[] bytes) {
        // Sends at once, with no progress dialog and no timeout.
        baseSend(bytes, false);
    }

    /**
     * The bytes still go out at once. The difference is that DelayThread shows a progress dialog
     * and, two seconds later, shows an error dialog unless a scanner reply (message 8) has closed
     * it first.
     */
    public void delaySend(byte[] bytes) {
        baseSend(bytes, true);
    }

    private void baseSend(byte[] bytes, boolean isDelay) {

        if (isDelay) {
            // A second delaySend within the two-second window reuses the running thread, so the
            // timeout is not restarted for the newer command.
            if (delayThread == null || !delayThread.isAlive()) {
                delayThread = new DelayThread();
                delayThread.start();
            }
        }
        // The send happens right after the timer starts, whichever mode was chosen.
        Sends(bytes);
    }


    /**
     * Sending commands
     *
     * @param bytes Command in bytes
     */
    private void Sends(byte[] bytes) {
        // Raw bytes are wrapped with two empty strings so they fit the command type that
        // mAutoConnect.Sends accepts.
        ATCommandOutput cmd = new ATCommandOutput(bytes, "", "");
        // When disconnected the command is discarded, and no error callback or exception tells the
        // caller.
        if (mAutoConnect != null && isRunning()) {
            mAutoConnect.Sends(cmd);
        }
    }

    /**
     * Send commands
     *
     * @param cmd command to send
     */
    public void Sends(ATCommandOutput cmd) {
        // Prebuilt commands follow the same rule: they are sent only while connected and discarded
        // otherwise.
        if (mAutoConnect != null && isRunning()) {
            mAutoConnect.Sends(cmd);
        }
    }

    /**
     * Show all CMD dialog
     */
    public void obtainAllCmd() {
        // The dialog is built with this service as its owner, so it can show the available
        // commands.
        SendList sendList = new SendList(this);
        sendList.ShowDialog();
    }

    /**
     * @param onDataReceive callback
     */
    public void addReceiveDataCallback(OnDataReceive onDataReceive) {
        // Passing null removes the receiver, and message 4 then drops incoming scan data.
        mDataReceive = onDataReceive;
    }

    /**
     * error callback
     *
     * @param iListener error listener
     */
    public void addErrorCallback(ErrorCallback iListener) {
        // Only one error listener is kept; a later call replaces the earlier one.
        this.iErrorListener = iListener;
    }


    /**
     * Connect or Disconnect listener
     *
     * @param listener ConnectStatusListener
     */
    public void addConnectStatusListener(ConnectStatusListener listener) {
        // Stored in the auto-connect object; message 10 fetches it back from there with
        // getConnectStatusListener.
        if (mAutoConnect != null) {
            mAutoConnect.addConnectStatusListener(listener);
        }
    }


    /**
     * handler
     */
    public static class BlueHandler extends Handler {
        private WeakReference<BluetoothService> weakReference;
        private BluetoothService mBluetoothService;

        private BlueHandler(BluetoothService service) {
            weakReference = new WeakReference<>(service);
            // handleMessage uses mBluetoothService, which is filled here from the reference when
            // the handler is built.
            if (mBluetoothService == null) {
                mBluetoothService = weakReference.get();
            }
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Message codes: 4 is received text, 6 shows progress, 7 is the two-second timeout, 8
            // is a scanner reply, and 10 is a connection-state change whose code is in arg1.
            switch (msg.what) {
                case 4:

                    String data = (String) msg.obj;

                    // Null or empty text is ignored entirely.
                    if (!TextUtils.isEmpty(data)) {
                        // Scanner replies are re-posted as message 8, so the code that closes the
                        // progress dialog and shows the reply sits in one case.
                        if (MyCMDOperate.checkMyCmd(data)) {//To determine whether it belongs to the scanner's own commands
                            mBluetoothService.handler.obtainMessage(8, data).sendToTarget();
                        } else {
                            // strip the "{G201x/" prefix and the closing brace
                            if (data.contains("{G2012/") || data.contains("{G2014/") || data.contains("{G2016/")) {
                                // The cut is positional: the first seven characters and the last
                                // one are removed. "{G2014/12345}" becomes "12345".
                                data = data.substring(7, data.length() - 1);
                            }

                            // Data is delivered on the handler's thread; with no receiver set, it
                            // is dropped.
                            if (mBluetoothService.mDataReceive != null) {
                                mBluetoothService.mDataReceive.DataReceive(data);
                            }
                        }
                    }
                    break;
                case 6:
                    // A new dialog is created each time, and the field points only to the latest
                    // one.
                    mBluetoothService.progressDialog = Util.getProgressDialog(mBluetoothService);
                    mBluetoothService.progressDialog.show();
                    break;
                case 7:

                    // Still showing after two seconds means no reply cleared it, so the timeout
                    // shows an error dialog. getErrorAlertDialog may return null, in which case
                    // nothing appears.
                    if (mBluetoothService.progressDialog != null && mBluetoothService.progressDialog.isShowing()) {
                        mBluetoothService.progressDialog.cancel();
                        mBluetoothService.progressDialog = null;
                        AlertDialog errorDialog = Util.getErrorAlertDialog(mBluetoothService);
                        if (errorDialog != null) {
                            errorDialog.show();
                        }
                    }
                    break;

                case 8:
                    // Clearing the field here means a later message 7 from the same DelayThread
                    // finds null and shows no error dialog.
                    if (mBluetoothService.progressDialog != null) {
                        mBluetoothService.progressDialog.cancel();
                        mBluetoothService.progressDialog = null;
                    }
                    String cmd = (String) msg.obj;
                    if (TextUtils.isEmpty(cmd)) {
                        // Returning from handleMessage has the same effect as break, since nothing
                        // follows the switch.
                        return;
                    }
                    // show dialog
                    Dialog replyDialog = mBluetoothService.myCMDOperate.export(cmd, mBluetoothService);
                    if (replyDialog != null) {
                        if (mBluetoothService.progressDialog != null
                                && mBluetoothService.progressDialog.isShowing()) {
                            mBluetoothService.progressDialog.cancel();
                        }
                        replyDialog.show();
                    }
                    break;

                case 10:

                    // arg1 comes from the convert methods below and is remapped: 2 (connected)
                    // becomes 2, 3 (disconnected) becomes 0, 4 (failed) becomes 3, and 5
                    // (connecting) becomes 1. Any other value is ignored.
                    ConnectStatusListener listener = mBluetoothService.mAutoConnect.getConnectStatusListener();
                    if (listener != null) {
                        if (msg.arg1 == 2) {
                            listener.connectionState(2);
                        } else if (msg.arg1 == 3) {
                            listener.connectionState(0);
                        } else if (msg.arg1 == 4) {
                            listener.connectionState(3);
                        } else if (msg.arg1 == 5) {
                            listener.connectionState(1);
                        }
                    }

                    break;
            }
        }
    }


    /**
     * Dialog work is posted to the handler rather than done on this thread. If the thread is
     * interrupted during the sleep, message 7 is never posted and the dialog stays open until a
     * reply arrives.
     */
    private class DelayThread extends Thread {
        @Override
        public void run() {
            super.run();
            try {
                handler.obtainMessage(6).sendToTarget();
                sleep(2000);
                handler.obtainMessage(7).sendToTarget();
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * After this, searchReceiver is null, which is the case searchScanner checks for.
     */
    private void removeCache() {
        searchReceiver.removeReceiverCache(this, searchReceiver);
        searchReceiver = null;
    }

    /**
     * Each convert method only posts a message, so the listener and dialog code run on the
     * handler's thread, whichever thread BluetoothAutoConnect calls from.
     */
    @Override
    public void convertConnectedMessage() {
        handler.obtainMessage(10, 2, 0).sendToTarget();
    }

    @Override
    public void convertDisconnectedMessage() {
        handler.obtainMessage(10, 3, 0).sendToTarget();
    }

    @Override
    public void convertFailedMessage() {
        handler.obtainMessage(10, 4, 0).sendToTarget();
    }

    @Override
    public void convertConnectingMessage() {
        handler.obtainMessage(10, 5, 0).sendToTarget();
    }

    @Override
    public void convertReceiveDataMessage(String content) {
        // The received text travels as msg.obj; case 4 casts it back to String.
        handler.obtainMessage(4, content).sendToTarget();
    }

    /**
     * Every Open/Close pair from here down sends "{Name/1}" or "{Name/0}" through normalSend. None
     * of them gives feedback, and all are dropped while disconnected.
     */
    public void OpenCode128() {
        String CMD_str1 = "{Code128/1}";
        normalSend(CMD_str1.getBytes());
    }

    public void CloseCode128() {
        String CMD_str1 = "{Code128/0}";
        normalSend(CMD_str1.getBytes());
    }

    public void OpenCode39() {
        String CMD_str1 = "{Code39/1}";
        normalSend(CMD_str1.getBytes());
    }

    public void CloseCode39() {
        String CMD_str1 = "{Code39/0}";
        normalSend(CMD_str1.getBytes());
    }

    public void OpenUPCA() {
        String CMD_str1 = "{UPCA/1}";
        normalSend(CMD_str1.getBytes());
    }

    public void CloseUPCA() {
        String CMD_str1 = "{UPCA/0}";
        normalSend(CMD_str1.getBytes());
    }

    public void OpenUPCE() {
        String CMD_str1 = "{UPCE/1}";
        normalSend(CMD_str1.getBytes());
    }

    public void CloseUPCE() {
        String CMD_str1 = "{UPCE/0}";
        normalSend(CMD_str1.getBytes());
    }

    public void OpenUPCE1() {
        String CMD_str1 = "{UPCE1/1}";
        normalSend(CMD_str1.getBytes());
    }

    public void CloseUPCE1() {
        String CMD_str1 = "{UPCE1/0}";
        normalSend(CMD_str1.getBytes());
    }

    public void OpenEAN8() {
        String CMD_str1 = "{EAN8/1}";
        normalSend(CMD_str1.getBytes());
    }

    public void CloseEAN8() {
        String CMD_str1 = "{EAN8/0}";
        normalSend(CMD_str1.getBytes());
    }

    public void OpenEAN13() {
        String CMD_str1 = "{EAN13/1}";
        normalSend(CMD_str1.getBytes());
    }

    public void CloseEAN13() {
        String CMD_str1 = "{EAN13/0}";
        normalSend(CMD_str1.getBytes());
    }

    public void OpenBooklandEAN() {
        String CMD_str1 = "{BooklandEAN/1}";
        normalSend(CMD_str1.getBytes());
    }

    public void CloseBooklandEAN() {
        String CMD_str1 = "{BooklandEAN/0}";
        normalSend(CMD_str1.getBytes());
    }

    public void OpenIssnEAN() {
        String CMD_str1 = "{IssnEAN/1}";
        normalSend(CMD_str1.getBytes());
    }

    public void CloseIssnEAN() {
        String CMD_str1 = "{IssnEAN/0}";
        normalSend(CMD_str1.getBytes());
    }

    public void OpenGS1128() {
        String CMD_str1 = "{GS1128/1}";
        normalSend(CMD_str1.getBytes());
    }

    public void CloseGS1128() {
        String CMD_str1 = "{GS1128/0}";
        normalSend(CMD_str1.getBytes());
    }

    public void OpenISBT128() {
        String CMD_str1 = "{ISBT128/1}";
        normalSend(CMD_str1.getBytes());
    }

    public void CloseISBT128() {
        String CMD_str1 = "{ISBT128/0}";
        normalSend(CMD_str1.getBytes());
    }

    public void OpenTriopticCode39() {
        String CMD_str1 = "{TriopticCode39/1}";
        normalSend(CMD_str1.getBytes());
    }

    public void CloseTriopticCode39() {
        String CMD_str1 = "{TriopticCode39/0}";
        normalSend(CMD_str1.getBytes());
    }

    public void OpenCode39Prefix() {
        String CMD_str1 = "{Code39Prefix/1}";
        normalSend(CMD_str1.getBytes());
    }

    public void CloseCode39Prefix() {
        String CMD_str1 = "{Code39Prefix/0}";
        normalSend(CMD_str1.getBytes());
    }

    public void OpenCode39FullASCII() {
        String CMD_str1 = "{Code39FullASCII/1}";
        normalSend(CMD_str1.getBytes());
    }

    public void CloseCode39FullASCII() {
        String CMD_str1 = "{Code39FullASCII/0}";
        normalSend(CMD_str1.getBytes());
    }

    public void OpenCode11() {
        String CMD_str1 = "{Code11/1}";
        normalSend(CMD_str1.getBytes());
    }

    public void CloseCode11() {
        String CMD_str1 = "{Code11/0}";
        normalSend(CMD_str1.getBytes());
    }

    public void OpenInterleaved2of5() {
        String CMD_str1 = "{Interleaved2of5/1}";
        normalSend(CMD_str1.getBytes());
    }

    public void CloseInterleaved2of5() {
        String CMD_str1 = "{Interleaved2of5/0}";
        normalSend(CMD_str1.getBytes());
    }

    public void OpenI2of5Reduced() {
        String CMD_str1 = "{I2of5Reduced/1}";
        normalSend(CMD_str1.getBytes());
    }

    public void CloseI2of5Reduced() {
        String CMD_str1 = "{I2of5Reduced/0}";
        normalSend(CMD_str1.getBytes());
    }

    public void OpenDTF() {
        String CMD_str1 = "{DTF/1}";
        normalSend(CMD_str1.getBytes());
    }

    public void CloseDTF() {
        String CMD_str1 = "{DTF/0}";
        normalSend(CMD_str1.getBytes());
    }

    public void OpenCodabar() {
        String CMD_str1 = "{Codabar/1}";
        normalSend(CMD_str1.getBytes());
    }

    public void CloseCodabar() {
        String CMD_str1 = "{Codabar/0}";
        normalSend(CMD_str1.getBytes());
    }

    public void OpenCLSIEditing() {
        String CMD_str1 = "{CLSIEditing/1}";
        normalSend(CMD_str1.getBytes());
    }

    public void CloseCLSIEditing() {
        String CMD_str1 = "{CLSIEditing/0}";
        normalSend(CMD_str1.getBytes());
    }

    public void OpenNOTISEditing() {
        String CMD_str1 = "{NOTISEditing/1}";
        normalSend(CMD_str1.getBytes());
    }

    public void CloseNOTISEditing() {
        String CMD_str1 = "{NOTISEditing/0}";
        normalSend(CMD_str1.getBytes());
    }

    public void OpenMSI() {
        String CMD_str1 = "{MSI/1}";
        normalSend(CMD_str1.getBytes());
    }

    public void CloseMSI() {
        String CMD_str1 = "{MSI/0}";
        normalSend(CMD_str1.getBytes());
    }

    public void OpenChinese2of5() {
        String CMD_str1 = "{Chinese2of5/1}";
        normalSend(CMD_str1.getBytes());
    }

    public void CloseChinese2of5() {
        String CMD_str1 = "{Chinese2of5/0}";
        normalSend(CMD_str1.getBytes());
    }

    public void OpenMatrix2of5() {
        String CMD_str1 = "{Matrix2of5/1}";
        normalSend(CMD_str1.getBytes());
    }

    public void CloseMatrix2of5() {
        String CMD_str1 = "{Matrix2of5/0}";
        normalSend(CMD_str1.getBytes());
    }

    public void OpenGS1DataBar14() {
        String CMD_str1 = "{GS1DataBar14/1}";
        normalSend(CMD_str1.getBytes());
    }

    public void CloseGS1DataBar14() {
        String CMD_str1 = "{GS1DataBar14/0}";
        normalSend(CMD_str1.getBytes());
    }

    public void OpenGS1DataBarLimited() {
        String CMD_str1 = "{GS1DataBarLimited/1}";
        normalSend(CMD_str1.getBytes());
    }

    public void CloseGS1DataBarLimited() {
        String CMD_str1 = "{GS1DataBarLimited/0}";
        normalSend(CMD_str1.getBytes());
    }

    public void OpenGS1DataBarExpanded() {
        String CMD_str1 = "{GS1DataBarExpanded/1}";
        normalSend(CMD_str1.getBytes());
    }

    public void CloseGS1DataBarExpanded() {
        String CMD_str1 = "{GS1DataBarExpanded/0}";
        normalSend(CMD_str1.getBytes());
    }

    /**
     * The wire name keeps its hyphen, "CC-C", though the method name drops it; the same holds for
     * CC-AB below.
     */
    public void OpenCCC() {
        String CMD_str1 = "{CC-C/1}";
        normalSend(CMD_str1.getBytes());
    }

    public void CloseCCC() {
        String CMD_str1 = "{CC-C/0}";
        normalSend(CMD_str1.getBytes());
    }

    public void OpenCCAB() {
        String CMD_str1 = "{CC-AB/1}";
        normalSend(CMD_str1.getBytes());
    }

    public void CloseCCAB() {
        String CMD_str1 = "{CC-AB/0}";
        normalSend(CMD_str1.getBytes());
    }

    public void OpenTLC39() {
        String CMD_str1 = "{TLC39/1}";
        normalSend(CMD_str1.getBytes());
    }

    public void CloseTLC39() {
        String CMD_str1 = "{TLC39/0}";
        normalSend(CMD_str1.getBytes());
    }

    public void OpenPDF47() {
        String CMD_str1 = "{PDF47/1}";
        normalSend(CMD_str1.getBytes());
    }

    public void ClosePDF47() {
        String CMD_str1 = "{PDF47/0}";
        normalSend(CMD_str1.getBytes());
    }

    public void OpenMicroPDF47() {
        String CMD_str1 = "{MicroPDF47/1}";
        normalSend(CMD_str1.getBytes());
    }

    public void CloseMicroPDF47() {
        String CMD_str1 = "{MicroPDF47/0}";
        normalSend(CMD_str1.getBytes());
    }

    public void OpenCode128Emulation() {
        String CMD_str1 = "{Code128Emulation/1}";
        normalSend(CMD_str1.getBytes());
    }

    public void CloseCode128Emulation() {
        String CMD_str1 = "{Code128Emulation/0}";
        normalSend(CMD_str1.getBytes());
    }

    public void OpenDataMatrix() {
        String CMD_str1 = "{DataMatrix/1}";
        normalSend(CMD_str1.getBytes());
    }

    public void CloseDataMatrix() {
        String CMD_str1 = "{DataMatrix/0}";
        normalSend(CMD_str1.getBytes());
    }

    public void OpenMaxiccode() {
        String CMD_str1 = "{Maxiccode/1}";
        normalSend(CMD_str1.getBytes());
    }

    public void CloseMaxiccode() {
        String CMD_str1 = "{Maxiccode/0}";
        normalSend(CMD_str1.getBytes());
    }

    public void OpenQRcode() {
        String CMD_str1 = "{QRcode/1}";
        normalSend(CMD_str1.getBytes());
    }

    public void CloseQRcode() {
        String CMD_str1 = "{QRcode/0}";
        normalSend(CMD_str1.getBytes());
    }

    public void OpenMicroQR() {
        String CMD_str1 = "{MicroQR/1}";
        normalSend(CMD_str1.getBytes());
    }

    public void CloseMicroQR() {
        String CMD_str1 = "{MicroQR/0}";
        normalSend(CMD_str1.getBytes());
    }

    public void OpenAztec() {
        String CMD_str1 = "{Aztec/1}";
        normalSend(CMD_str1.getBytes());
    }

    public void CloseAztec() {
        String CMD_str1 = "{Aztec/0}";
        normalSend(CMD_str1.getBytes());
    }

    public void OpenHanXin() {
        String CMD_str1 = "{HanXin/1}";
        normalSend(CMD_str1.getBytes());
    }

    public void CloseHanXin() {
        String CMD_str1 = "{HanXin/0}";
        normalSend(CMD_str1.getBytes());
    }

    public void OpenUSPostnet() {
        String CMD_str1 = "{USPostnet/1}";
        normalSend(CMD_str1.getBytes());
    }

    public void CloseUSPostnet() {
        String CMD_str1 = "{USPostnet/0}";
        normalSend(CMD_str1.getBytes());
    }

    public void OpenUSPlanet() {
        String CMD_str1 = "{USPlanet/1}";
        normalSend(CMD_str1.getBytes());
    }

    public void CloseUSPlanet() {
        String CMD_str1 = "{USPlanet/0}";
        normalSend(CMD_str1.getBytes());
    }

    public void OpenUKPostal() {
        String CMD_str1 = "{UKPostal/1}";
        normalSend(CMD_str1.getBytes());
    }

    public void CloseUKPostal() {
        String CMD_str1 = "{UKPostal/0}";
        normalSend(CMD_str1.getBytes());
    }

    public void OpenJapanPostal() {
        String CMD_str1 = "{JapanPostal/1}";
        normalSend(CMD_str1.getBytes());
    }

    public void CloseJapanPostal() {
        String CMD_str1 = "{JapanPostal/0}";
        normalSend(CMD_str1.getBytes());
    }

    public void OpenAustralia() {
        String CMD_str1 = "{Australia/1}";
        normalSend(CMD_str1.getBytes());
    }

    public void CloseAustralia() {
        String CMD_str1 = "{Australia/0}";
        normalSend(CMD_str1.getBytes());
    }

    public void OpenKixCode() {
        String CMD_str1 = "{KixCode/1}";
        normalSend(CMD_str1.getBytes());
    }

    public void CloseKixCode() {
        String CMD_str1 = "{KixCode/0}";
        normalSend(CMD_str1.getBytes());
    }

    public void OpenUPU_FICSPostal() {
        String CMD_str1 = "{UPU_FICSPostal/1}";
        normalSend(CMD_str1.getBytes());
    }

    public void CloseUPU_FICSPostal() {
        String CMD_str1 = "{UPU_FICSPostal/0}";
        normalSend(CMD_str1.getBytes());
    }

    public void OpenCode93() {
        String CMD_str1 = "{Code93/1}";
        normalSend(CMD_str1.getBytes());
    }

    public void CloseCode93() {
        String CMD_str1 = "{Code93/0}";
        normalSend(CMD_str1.getBytes());
    }

    public void OpenUSPS4CB() {
        String CMD_str1 = "{USPS4CB/1}";
        normalSend(CMD_str1.getBytes());
    }

    public void CloseUSPS4CB() {
        String CMD_str1 = "{USPS4CB/0}";
        normalSend(CMD_str1.getBytes());
    }

    /**
     * Code ID is the only setting here sent with the value 2, alongside 1 from OpenCodeID and 0
     * from CloseCodeID, and its name contains a space.
     */
    public void OpenSymbolCodeID() {
        String CMD_str1 = "{Code ID/2}";
        normalSend(CMD_str1.getBytes());
    }

    public void OpenCodeID() {
        String CMD_str1 = "{Code ID/1}";
        normalSend(CMD_str1.getBytes());
    }

    public void CloseCodeID() {
        String CMD_str1 = "{Code ID/0}";
        normalSend(CMD_str1.getBytes());
    }

}
