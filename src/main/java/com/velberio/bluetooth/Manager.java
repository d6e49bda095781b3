/*
 * Provides a single app-wide entry point for driving a Bluetooth barcode scanner through an
 * Android bound service called BluetoothService. BindService creates the binding and keeps it in
 * the serviceConn field, and unBindService releases it. Every other public method reaches the
 * service through checkBinder and forwards its arguments unchanged, but only when a service is
 * available, so calls made without a binding do nothing. The class holds no state besides the
 * singleton instance and that connection, so the scanner's settings and connection state live on
 * the service side.
 */
package com.velberio.bluetooth;

import android.content.Context;
import android.content.Intent;

import com.velberio.interfaces.ConnectStatusListener;
import com.velberio.interfaces.ErrorCallback;
import com.velberio.interfaces.OnBindServiceCallback;
import com.velberio.interfaces.OnDataReceive;
import com.velberio.interfaces.OnSearchCallback;

/**
 * Stateless facade: it keeps no record of which symbologies were enabled, which device is
 * connected or which listeners were added, so callers who need that state must track it or query
 * the service themselves.
 */
public class Manager {

    /**
     * Private so that getInstance is the only way to obtain a Manager, which keeps serviceConn a
     * single shared binding for the whole process.
     */
    private Manager() {
    }

    /**
     * Declared volatile so that a thread reading it outside the lock in getInstance sees either
     * null or a fully constructed Manager, never a partly built one.
     */
    private static volatile Manager manager = null;

    /**
     * Lazily creates the singleton with double-checked locking and returns the same object on
     * every later call from any thread.
     */
    public static Manager getInstance() {
        // This unlocked check lets every call after the first return without taking the class
        // lock.
        if (manager == null) {
            synchronized (Manager.class) {
                // Checked again under the lock because two threads can both pass the outer check
                // while the field is null; only the first thread to enter constructs, and the
                // second finds the instance already set.
                if (manager == null) {
                    manager = new Manager();
                }
            }
        }
        return manager;
    }


    /**
     * The current service binding, or null when unbound; BindService sets it, unBindService clears
     * it, and checkBinder reads it, so whether any command reaches the service depends on this
     * field.
     */
    private ATServiceConnection serviceConn = null;

    /**
     * 绑定Service
     */
    public void BindService(Context context, OnBindServiceCallback connCallback) {
        // Explicit intent naming the service class, so the binding always targets BluetoothService
        // inside this app.
        Intent intent = new Intent(context, BluetoothService.class);
        // A fresh connection object is built for each bind and carries the caller's callback;
        // calling BindService again replaces the field's reference with the new connection.
        serviceConn = new ATServiceConnection(connCallback);
        // BIND_AUTO_CREATE starts the service if it is not already running; Android binding is
        // asynchronous, so commands sent right after this call reach the service only once
        // serviceConn.getService() returns non-null.
        context.bindService(intent, serviceConn, Context.BIND_AUTO_CREATE);
    }

    /**
     * 解绑Service
     */
    public void unBindService(Context context) {
        // Guard makes unBindService a no-op when nothing is bound, which also matters because
        // Context.unbindService throws IllegalArgumentException for a connection that is not
        // registered.
        if (serviceConn != null) {
            // The connection's callback is removed before the binding is released, so the order of
            // these two calls is kept.
            serviceConn.removeCallback();
            context.unbindService(serviceConn);
            // Clearing the field makes checkBinder return null, so every later command is silently
            // dropped until BindService is called again.
            serviceConn = null;
        }
    }

    /**
     * 搜索Scanner
     */
    public void searchScanner(OnSearchCallback onSearchCallback) {
        // Every command method repeats this pattern: ask checkBinder for the service and forward
        // only when it is non-null. Nothing is queued, retried or reported, so a search requested
        // before binding completes never reaches the service and onSearchCallback is not passed
        // on.
        BluetoothService bluetoothService = checkBinder();
        if (bluetoothService != null) {
            bluetoothService.searchScanner(onSearchCallback);
        }
    }

    // 连接设备
    public void connect() {
        // Parameterless form; which device the service connects to is decided on the service side,
        // since no address is supplied here.
        BluetoothService bluetoothService = checkBinder();
        if (bluetoothService != null) {
            bluetoothService.startConnection();
        }
    }

    // 连接设备
    public void connect(String address) {
        // The address string is handed over exactly as given, with no null or format check in this
        // class.
        BluetoothService bluetoothService = checkBinder();
        if (bluetoothService != null) {
            bluetoothService.inputAddressConnect(address);
        }
    }

    // 停止连接设备
    public void stop() {
        // Forwards a stop request and does not touch serviceConn, so the binding stays in place
        // and connect can be called again afterwards.
        BluetoothService bluetoothService = checkBinder();
        if (bluetoothService != null) {
            bluetoothService.stopConnection();
        }
    }

    /**
     * Service销毁的时候是否关闭蓝牙
     *
     * @param isClose 是否关闭
     */
    public void closeBluetoothWhenServiceDestroy(boolean isClose) {
        // Only passes the flag to the service; the value takes effect only if the service is bound
        // at the moment of this call, because the flag is not stored anywhere in Manager.
        BluetoothService bluetoothService = checkBinder();
        if (bluetoothService != null) {
            bluetoothService.closeBlueWhenServiceDestroy(isClose);
        }
    }

    /**
     * 灯和蜂鸣器控制
     *
     * @param color   灯颜色
     * @param onCount 灯亮时长
     * @param BBCount 蜂鸣器响时长
     */
    public void controllerLightAndBuzzer(int color, int onCount, int BBCount) {
        // All three ints pass through unchanged with no range check here, so any limits on color,
        // onCount or BBCount are enforced, if at all, by the service.
        BluetoothService bluetoothService = checkBinder();
        if (bluetoothService != null) {
            bluetoothService.controllerLightAndBuzzer(color, onCount, BBCount);
        }
    }

    // 发送一条数据
    public void sendCmd(int cmd) {
        // The single int is forwarded as is; Manager does not interpret or validate cmd values.
        BluetoothService bluetoothService = checkBinder();
        if (bluetoothService != null) {
            bluetoothService.sendData(cmd);
        }

    }

    /**
     * 获取所有配置的指令
     */
    public void obtainAllCmd() {
        // Starts the service's retrieval of configured commands; no result is returned here, so
        // any reply has to come back through a callback registered on the service.
        BluetoothService bluetoothService = checkBinder();
        if (bluetoothService != null) {
            bluetoothService.obtainAllCmd();
        }
    }

    // 设置扫描数据回调
    public void setOnDataReceive(OnDataReceive onDataReceive) {
        // Despite the set prefix, this calls the service's addReceiveDataCallback; how repeated
        // registrations behave is decided by the service. Like the other setters it has no effect
        // if called before binding has completed.
        BluetoothService bluetoothService = checkBinder();
        if (bluetoothService != null) {
            bluetoothService.addReceiveDataCallback(onDataReceive);
        }
    }

    // 添加设备 连接状态监听
    public Manager setConnectStatusListener(ConnectStatusListener listener) {
        // A listener registered while no service is available is dropped without notice, so
        // register after binding has completed.
        BluetoothService bluetoothService = checkBinder();
        if (bluetoothService != null) {
            bluetoothService.addConnectStatusListener(listener);
        }
        // Returns this even when the listener was not registered, which allows chaining such as
        // Manager.getInstance().setConnectStatusListener(l).setErrorCallback(e).
        return this;
    }

    // 添加错误回调
    public Manager setErrorCallback(ErrorCallback iErrorListener) {
        // Uses the same null check as the other methods, so an error callback added before binding
        // is never registered and cannot report that the service was unavailable.
        BluetoothService bluetoothService = checkBinder();
        if (bluetoothService != null) {
            bluetoothService.addErrorCallback(iErrorListener);
        }
        // Returning the same instance lets this call close a chain started with
        // setConnectStatusListener.
        return this;
    }

    /**
     * Single gate for every command: returns the bound service, or null when there is no
     * connection object or it has no service yet.
     */
    private BluetoothService checkBinder() {
        // Both conditions are needed: serviceConn is null before BindService and after
        // unBindService, and getService() is checked for null while the binding exists.
        if (serviceConn != null && serviceConn.getService() != null) {
            return serviceConn.getService();
        }
        // Returning null rather than throwing is what turns every command into a silent no-op when
        // unbound.
        return null;
    }


    /*
      Code128
     */
    public void OpenCode128() {
        // Each symbology below has an Open and a Close method that calls the service method of the
        // same name. None of them takes parameters or records the choice, so calling Open twice
        // sends two requests, and the final setting is whatever the service last received.
        BluetoothService bluetoothService = checkBinder();
        if (bluetoothService != null) {
            bluetoothService.OpenCode128();
        }
    }

    /**
     * Close mirrors Open and is just as unguarded; if the service is not bound at this moment the
     * disable request is lost, and the scanner keeps whatever setting it had.
     */
    public void CloseCode128() {
        BluetoothService bluetoothService = checkBinder();
        if (bluetoothService != null) {
            bluetoothService.CloseCode128();
        }
    }

    /*
      Code39
     */
    public void OpenCode39() {
        BluetoothService bluetoothService = checkBinder();
        if (bluetoothService != null) {
            bluetoothService.OpenCode39();
        }
    }

    public void CloseCode39() {
        BluetoothService bluetoothService = checkBinder();
        if (bluetoothService != null) {
            bluetoothService.CloseCode39();
        }
    }

    /*
      UPC-A
     */
    public void OpenUPCA() {
        BluetoothService bluetoothService = checkBinder();
        if (bluetoothService != null) {
            bluetoothService.OpenUPCA();
        }
    }

    public void CloseUPCA() {
        BluetoothService bluetoothService = checkBinder();
        if (bluetoothService != null) {
            bluetoothService.CloseUPCA();
        }
    }

    /*
      UPC-E
     */
    public void OpenUPCE() {
        BluetoothService bluetoothService = checkBinder();
        if (bluetoothService != null) {
            bluetoothService.OpenUPCE();
        }
    }

    public void CloseUPCE() {
        BluetoothService bluetoothService = checkBinder();
        if (bluetoothService != null) {
            bluetoothService.CloseUPCE();
        }
    }

    /*
      UPC-E1
     */
    public void OpenUPCE1() {
        BluetoothService bluetoothService = checkBinder();
        if (bluetoothService != null) {
            bluetoothService.OpenUPCE1();
        }
    }

    public void CloseUPCE1() {
        BluetoothService bluetoothService = checkBinder();
        if (bluetoothService != null) {
            bluetoothService.CloseUPCE1();
        }
    }

    /*
      EAN-8
     */
    public void OpenEAN8() {
        // The EAN-8 and EAN-13 pairs follow the same forward-if-bound rule, so enabling one does
        // not touch the other unless the service itself links them.
        BluetoothService bluetoothService = checkBinder();
        if (bluetoothService != null) {
            bluetoothService.OpenEAN8();
        }
    }

    public void CloseEAN8() {
        BluetoothService bluetoothService = checkBinder();
        if (bluetoothService != null) {
            bluetoothService.CloseEAN8();
        }
    }

    /*
      EAN-13
     */
    public void OpenEAN13() {
        BluetoothService bluetoothService = checkBinder();
        if (bluetoothService != null) {
            bluetoothService.OpenEAN13();
        }
    }

    public void CloseEAN13() {
        BluetoothService bluetoothService = checkBinder();
        if (bluetoothService != null) {
            bluetoothService.CloseEAN13();
        }
    }

    /*
      BooklandEAN
     */
    public void OpenBooklandEAN() {
        BluetoothService bluetoothService = checkBinder();
        if (bluetoothService != null) {
            bluetoothService.OpenBooklandEAN();
        }
    }

    public void CloseBooklandEAN() {
        BluetoothService bluetoothService = checkBinder();
        if (bluetoothService != null) {
            bluetoothService.CloseBooklandEAN();
        }
    }

    /*
      IssnEAN
     */
    public void OpenIssnEAN() {
        BluetoothService bluetoothService = checkBinder();
        if (bluetoothService != null) {
            bluetoothService.OpenIssnEAN();
        }
    }

    public void CloseIssnEAN() {
        BluetoothService bluetoothService = checkBinder();
        if (bluetoothService != null) {
            bluetoothService.CloseIssnEAN();
        }
    }

    /*
      GS1 128 (EAN 128)
     */
    public void OpenGS1128() {
        // GS1 128 switching goes through its own service method, separate from the Code128 pair,
        // so each must be enabled or disabled on its own.
        BluetoothService bluetoothService = checkBinder();
        if (bluetoothService != null) {
            bluetoothService.OpenGS1128();
        }
    }

    public void CloseGS1128() {
        BluetoothService bluetoothService = checkBinder();
        if (bluetoothService != null) {
            bluetoothService.CloseGS1128();
        }
    }

    /*
      ISBT 128
     */
    public void OpenISBT128() {
        BluetoothService bluetoothService = checkBinder();
        if (bluetoothService != null) {
            bluetoothService.OpenISBT128();
        }
    }

    public void CloseISBT128() {
        BluetoothService bluetoothService = checkBinder();
        if (bluetoothService != null) {
            bluetoothService.CloseISBT128();
        }
    }

    /*
      Trioptic Code39
     */
    public void OpenTriopticCode39() {
        BluetoothService bluetoothService = checkBinder();
        if (bluetoothService != null) {
            bluetoothService.OpenTriopticCode39();
        }
    }

    public void CloseTriopticCode39() {
        BluetoothService bluetoothService = checkBinder();
        if (bluetoothService != null) {
            bluetoothService.CloseTriopticCode39();
        }
    }

    /*
      Code39 Prefix
     */
    public void OpenCode39Prefix() {
        // The Code39 Prefix and Full ASCII pairs are separate calls from OpenCode39 and
        // CloseCode39; Manager does not enforce any order between enabling Code39 and enabling
        // these options.
        BluetoothService bluetoothService = checkBinder();
        if (bluetoothService != null) {
            bluetoothService.OpenCode39Prefix();
        }
    }

    public void CloseCode39Prefix() {
        BluetoothService bluetoothService = checkBinder();
        if (bluetoothService != null) {
            bluetoothService.CloseCode39Prefix();
        }
    }

    /*
      Code39 Full ASCII
     */
    public void OpenCode39FullASCII() {
        BluetoothService bluetoothService = checkBinder();
        if (bluetoothService != null) {
            bluetoothService.OpenCode39FullASCII();
        }
    }

    public void CloseCode39FullASCII() {
        BluetoothService bluetoothService = checkBinder();
        if (bluetoothService != null) {
            bluetoothService.CloseCode39FullASCII();
        }
    }

    /*
      Code11
     */
    public void OpenCode11() {
        BluetoothService bluetoothService = checkBinder();
        if (bluetoothService != null) {
            bluetoothService.OpenCode11();
        }
    }

    public void CloseCode11() {
        BluetoothService bluetoothService = checkBinder();
        if (bluetoothService != null) {
            bluetoothService.CloseCode11();
        }
    }

    /*
      Interleaved 2 of 5
     */
    public void OpenInterleaved2of5() {
        // Interleaved 2 of 5 and I2 of 5 Reduced are separate service calls, and Manager applies
        // no dependency between them.
        BluetoothService bluetoothService = checkBinder();
        if (bluetoothService != null) {
            bluetoothService.OpenInterleaved2of5();
        }
    }

    public void CloseInterleaved2of5() {
        BluetoothService bluetoothService = checkBinder();
        if (bluetoothService != null) {
            bluetoothService.CloseInterleaved2of5();
        }
    }

    /*
      I2 of 5 Reduced
     */
    public void OpenI2of5Reduced() {
        BluetoothService bluetoothService = checkBinder();
        if (bluetoothService != null) {
            bluetoothService.OpenI2of5Reduced();
        }
    }

    public void CloseI2of5Reduced() {
        BluetoothService bluetoothService = checkBinder();
        if (bluetoothService != null) {
            bluetoothService.CloseI2of5Reduced();
        }
    }

    /*
      DTF
     */
    public void OpenDTF() {
        BluetoothService bluetoothService = checkBinder();
        if (bluetoothService != null) {
            bluetoothService.OpenDTF();
        }
    }

    public void CloseDTF() {
        BluetoothService bluetoothService = checkBinder();
        if (bluetoothService != null) {
            bluetoothService.CloseDTF();
        }
    }

    /*
      Codabar
     */
    public void OpenCodabar() {
        BluetoothService bluetoothService = checkBinder();
        if (bluetoothService != null) {
            bluetoothService.OpenCodabar();
        }
    }

    public void CloseCodabar() {
        BluetoothService bluetoothService = checkBinder();
        if (bluetoothService != null) {
            bluetoothService.CloseCodabar();
        }
    }

    /*
      CLSI Editing
     */
    public void OpenCLSIEditing() {
        BluetoothService bluetoothService = checkBinder();
        if (bluetoothService != null) {
            bluetoothService.OpenCLSIEditing();
        }
    }

    public void CloseCLSIEditing() {
        BluetoothService bluetoothService = checkBinder();
        if (bluetoothService != null) {
            bluetoothService.CloseCLSIEditing();
        }
    }

    /*
      NOTIS Editing
     */
    public void OpenNOTISEditing() {
        BluetoothService bluetoothService = checkBinder();
        if (bluetoothService != null) {
            bluetoothService.OpenNOTISEditing();
        }
    }

    public void CloseNOTISEditing() {
        BluetoothService bluetoothService = checkBinder();
        if (bluetoothService != null) {
            bluetoothService.CloseNOTISEditing();
        }
    }

    /*
      MSI
     */
    public void OpenMSI() {
        BluetoothService bluetoothService = checkBinder();
        if (bluetoothService != null) {
            bluetoothService.OpenMSI();
        }
    }

    public void CloseMSI() {
        BluetoothService bluetoothService = checkBinder();
        if (bluetoothService != null) {
            bluetoothService.CloseMSI();
        }
    }

    /*
      Chinese 2 of 5
     */
    public void OpenChinese2of5() {
        BluetoothService bluetoothService = checkBinder();
        if (bluetoothService != null) {
            bluetoothService.OpenChinese2of5();
        }
    }

    public void CloseChinese2of5() {
        BluetoothService bluetoothService = checkBinder();
        if (bluetoothService != null) {
            bluetoothService.CloseChinese2of5();
        }
    }

    /*
      Matrix 2 of 5
     */
    public void OpenMatrix2of5() {
        BluetoothService bluetoothService = checkBinder();
        if (bluetoothService != null) {
            bluetoothService.OpenMatrix2of5();
        }
    }

    public void CloseMatrix2of5() {
        BluetoothService bluetoothService = checkBinder();
        if (bluetoothService != null) {
            bluetoothService.CloseMatrix2of5();
        }
    }

    /*
      GS1 DataBar-14
     */
    public void OpenGS1DataBar14() {
        // The three GS1 DataBar variants each have their own pair, and any interaction between
        // them is left to the service.
        BluetoothService bluetoothService = checkBinder();
        if (bluetoothService != null) {
            bluetoothService.OpenGS1DataBar14();
        }
    }

    public void CloseGS1DataBar14() {
        BluetoothService bluetoothService = checkBinder();
        if (bluetoothService != null) {
            bluetoothService.CloseGS1DataBar14();
        }
    }

    /*
      GS1 DataBar Limited
     */
    public void OpenGS1DataBarLimited() {
        BluetoothService bluetoothService = checkBinder();
        if (bluetoothService != null) {
            bluetoothService.OpenGS1DataBarLimited();
        }
    }

    public void CloseGS1DataBarLimited() {
        BluetoothService bluetoothService = checkBinder();
        if (bluetoothService != null) {
            bluetoothService.CloseGS1DataBarLimited();
        }
    }

    /*
      GS1 DataBar Expanded
     */
    public void OpenGS1DataBarExpanded() {
        BluetoothService bluetoothService = checkBinder();
        if (bluetoothService != null) {
            bluetoothService.OpenGS1DataBarExpanded();
        }
    }

    public void CloseGS1DataBarExpanded() {
        BluetoothService bluetoothService = checkBinder();
        if (bluetoothService != null) {
            bluetoothService.CloseGS1DataBarExpanded();
        }
    }

    /*
      CCC
     */
    public void OpenCCC() {
        BluetoothService bluetoothService = checkBinder();
        if (bluetoothService != null) {
            bluetoothService.OpenCCC();
        }
    }

    public void CloseCCC() {
        BluetoothService bluetoothService = checkBinder();
        if (bluetoothService != null) {
            bluetoothService.CloseCCC();
        }
    }

    /*
      CCAB
     */
    public void OpenCCAB() {
        BluetoothService bluetoothService = checkBinder();
        if (bluetoothService != null) {
            bluetoothService.OpenCCAB();
        }
    }

    public void CloseCCAB() {
        BluetoothService bluetoothService = checkBinder();
        if (bluetoothService != null) {
            bluetoothService.CloseCCAB();
        }
    }

    /*
      TLC39
     */
    public void OpenTLC39() {
        BluetoothService bluetoothService = checkBinder();
        if (bluetoothService != null) {
            bluetoothService.OpenTLC39();
        }
    }

    public void CloseTLC39() {
        BluetoothService bluetoothService = checkBinder();
        if (bluetoothService != null) {
            bluetoothService.CloseTLC39();
        }
    }


    /*
    PDF417
   */
    public void OpenPDF47() {
        // The method names are kept exactly as declared and must match the service's OpenPDF47 and
        // ClosePDF47, because the call is forwarded by name.
        BluetoothService bluetoothService = checkBinder();
        if (bluetoothService != null) {
            bluetoothService.OpenPDF47();
        }
    }

    public void ClosePDF47() {
        BluetoothService bluetoothService = checkBinder();
        if (bluetoothService != null) {
            bluetoothService.ClosePDF47();
        }
    }

    /*
      MicroPDF47
     */
    public void OpenMicroPDF47() {
        // Forwards to the service's MicroPDF47 methods, using the same names as declared there.
        BluetoothService bluetoothService = checkBinder();
        if (bluetoothService != null) {
            bluetoothService.OpenMicroPDF47();
        }
    }

    public void CloseMicroPDF47() {
        BluetoothService bluetoothService = checkBinder();
        if (bluetoothService != null) {
            bluetoothService.CloseMicroPDF47();
        }
    }

    /*
      Code128 Emulation
     */
    public void OpenCode128Emulation() {
        BluetoothService bluetoothService = checkBinder();
        if (bluetoothService != null) {
            bluetoothService.OpenCode128Emulation();
        }
    }

    public void CloseCode128Emulation() {
        BluetoothService bluetoothService = checkBinder();
        if (bluetoothService != null) {
            bluetoothService.CloseCode128Emulation();
        }
    }

    /*
      DataMatrix
     */
    public void OpenDataMatrix() {
        BluetoothService bluetoothService = checkBinder();
        if (bluetoothService != null) {
            bluetoothService.OpenDataMatrix();
        }
    }

    public void CloseDataMatrix() {
        BluetoothService bluetoothService = checkBinder();
        if (bluetoothService != null) {
            bluetoothService.CloseDataMatrix();
        }
    }

    /*
      Maxiccode
     */
    public void OpenMaxiccode() {
        BluetoothService bluetoothService = checkBinder();
        if (bluetoothService != null) {
            bluetoothService.OpenMaxiccode();
        }
    }

    public void CloseMaxiccode() {
        BluetoothService bluetoothService = checkBinder();
        if (bluetoothService != null) {
            bluetoothService.CloseMaxiccode();
        }
    }

    /*
      QRcode
     */
    public void OpenQRcode() {
        // QRcode and MicroQR are controlled independently; turning one on or off here sends
        // nothing for the other.
        BluetoothService bluetoothService = checkBinder();
        if (bluetoothService != null) {
            bluetoothService.OpenQRcode();
        }
    }

    public void CloseQRcode() {
        BluetoothService bluetoothService = checkBinder();
        if (bluetoothService != null) {
            bluetoothService.CloseQRcode();
        }
    }

    /*
      MicroQR
     */
    public void OpenMicroQR() {
        BluetoothService bluetoothService = checkBinder();
        if (bluetoothService != null) {
            bluetoothService.OpenMicroQR();
        }
    }

    public void CloseMicroQR() {
        BluetoothService bluetoothService = checkBinder();
        if (bluetoothService != null) {
            bluetoothService.CloseMicroQR();
        }
    }

    /*
      Aztec
     */
    public void OpenAztec() {
        BluetoothService bluetoothService = checkBinder();
        if (bluetoothService != null) {
            bluetoothService.OpenAztec();
        }
    }

    public void CloseAztec() {
        BluetoothService bluetoothService = checkBinder();
        if (bluetoothService != null) {
            bluetoothService.CloseAztec();
        }
    }

    /*
      HanXin
     */
    public void OpenHanXin() {
        BluetoothService bluetoothService = checkBinder();
        if (bluetoothService != null) {
            bluetoothService.OpenHanXin();
        }
    }

    public void CloseHanXin() {
        BluetoothService bluetoothService = checkBinder();
        if (bluetoothService != null) {
            bluetoothService.CloseHanXin();
        }
    }

    /*
      US Postnet
     */
    public void OpenUSPostnet() {
        // The postal symbologies from US Postnet to USPS 4CB each have their own pair and use the
        // same forward-if-bound rule.
        BluetoothService bluetoothService = checkBinder();
        if (bluetoothService != null) {
            bluetoothService.OpenUSPostnet();
        }
    }

    public void CloseUSPostnet() {
        BluetoothService bluetoothService = checkBinder();
        if (bluetoothService != null) {
            bluetoothService.CloseUSPostnet();
        }
    }

    /*
      US Planet
     */
    public void OpenUSPlanet() {
        BluetoothService bluetoothService = checkBinder();
        if (bluetoothService != null) {
            bluetoothService.OpenUSPlanet();
        }
    }

    public void CloseUSPlanet() {
        BluetoothService bluetoothService = checkBinder();
        if (bluetoothService != null) {
            bluetoothService.CloseUSPlanet();
        }
    }

    /*
      UK Postal
     */
    public void OpenUKPostal() {
        BluetoothService bluetoothService = checkBinder();
        if (bluetoothService != null) {
            bluetoothService.OpenUKPostal();
        }
    }

    public void CloseUKPostal() {
        BluetoothService bluetoothService = checkBinder();
        if (bluetoothService != null) {
            bluetoothService.CloseUKPostal();
        }
    }

    /*
      Japan Postal
     */
    public void OpenJapanPostal() {
        BluetoothService bluetoothService = checkBinder();
        if (bluetoothService != null) {
            bluetoothService.OpenJapanPostal();
        }
    }

    public void CloseJapanPostal() {
        BluetoothService bluetoothService = checkBinder();
        if (bluetoothService != null) {
            bluetoothService.CloseJapanPostal();
        }
    }

    /*
      Australia
     */
    public void OpenAustralia() {
        BluetoothService bluetoothService = checkBinder();
        if (bluetoothService != null) {
            bluetoothService.OpenAustralia();
        }
    }

    public void CloseAustralia() {
        BluetoothService bluetoothService = checkBinder();
        if (bluetoothService != null) {
            bluetoothService.CloseAustralia();
        }
    }

    /*
      Kix Code
     */
    public void OpenKixCode() {
        BluetoothService bluetoothService = checkBinder();
        if (bluetoothService != null) {
            bluetoothService.OpenKixCode();
        }
    }

    public void CloseKixCode() {
        BluetoothService bluetoothService = checkBinder();
        if (bluetoothService != null) {
            bluetoothService.CloseKixCode();
        }
    }

    /*
      UPU FICS Postal
     */
    public void OpenUPU_FICSPostal() {
        // The underscore in the name matches the service method it calls, so renaming either side
        // requires changing both.
        BluetoothService bluetoothService = checkBinder();
        if (bluetoothService != null) {
            bluetoothService.OpenUPU_FICSPostal();
        }
    }

    public void CloseUPU_FICSPostal() {
        BluetoothService bluetoothService = checkBinder();
        if (bluetoothService != null) {
            bluetoothService.CloseUPU_FICSPostal();
        }
    }

    /*
      Code93
     */
    public void OpenCode93() {
        BluetoothService bluetoothService = checkBinder();
        if (bluetoothService != null) {
            bluetoothService.OpenCode93();
        }
    }

    public void CloseCode93() {
        BluetoothService bluetoothService = checkBinder();
        if (bluetoothService != null) {
            bluetoothService.CloseCode93();
        }
    }

    /*
      USPS 4CB
     */
    public void OpenUSPS4CB() {
        BluetoothService bluetoothService = checkBinder();
        if (bluetoothService != null) {
            bluetoothService.OpenUSPS4CB();
        }
    }

    public void CloseUSPS4CB() {
        BluetoothService bluetoothService = checkBinder();
        if (bluetoothService != null) {
            bluetoothService.CloseUSPS4CB();
        }
    }

    /*
      Symbol Code ID
     */
    public void OpenSymbolCodeID() {
        // Unlike the neighbouring symbologies, only an Open method forwards to the service here;
        // there is no matching Close method in Manager.
        BluetoothService bluetoothService = checkBinder();
        if (bluetoothService != null) {
            bluetoothService.OpenSymbolCodeID();
        }
    }

    /*
      Code ID
     */
    public void OpenCodeID() {
        // Code ID is switched through its own pair, independent of OpenSymbolCodeID above, so
        // calling one does not change the other at this layer.
        BluetoothService bluetoothService = checkBinder();
        if (bluetoothService != null) {
            bluetoothService.OpenCodeID();
        }
    }

    /**
     * This is the last forwarding method and follows the same rule as every command above: it is
     * dropped when checkBinder returns null.
     */
    public void CloseCodeID() {
        BluetoothService bluetoothService = checkBinder();
        if (bluetoothService != null) {
            bluetoothService.CloseCodeID();
        }
    }


}
