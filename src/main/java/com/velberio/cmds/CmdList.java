/*
 * Lists every command the scanner accepts, in the order Manager and SendList refer to them by
 * index. Each of the 48 symbology names has an enable entry ("/1") at an even index and the
 * matching disable entry ("/0") at the next odd index: Code128 at 0 and 1, Code39 at 2 and 3. The
 * three Code ID settings follow at 96 to 98. MyCMDOperate recognizes replies against the same
 * table.
 */
package com.velberio.cmds;

/**
 * Every command that the scanner is configured with, in the order that BluetoothService's
 * symbology and Code ID methods send them. sendCmd(i) sends the i-th.
 */
public class CmdList {

    /**
     * Indexes are fixed by position, so inserting an entry moves every later command that sendCmd
     * or the symbology methods send; the last index is CMDS.length - 1, which is "{Code ID/0}".
     */
    public static final String[] CMDS = {
            "{Code128/1}", "{Code128/0}",
            "{Code39/1}", "{Code39/0}",
            "{UPCA/1}", "{UPCA/0}",
            "{UPCE/1}", "{UPCE/0}",
            "{UPCE1/1}", "{UPCE1/0}",
            "{EAN8/1}", "{EAN8/0}",
            "{EAN13/1}", "{EAN13/0}",
            "{BooklandEAN/1}", "{BooklandEAN/0}",
            "{IssnEAN/1}", "{IssnEAN/0}",
            "{GS1128/1}", "{GS1128/0}",
            "{ISBT128/1}", "{ISBT128/0}",
            "{TriopticCode39/1}", "{TriopticCode39/0}",
            "{Code39Prefix/1}", "{Code39Prefix/0}",
            "{Code39FullASCII/1}", "{Code39FullASCII/0}",
            "{Code11/1}", "{Code11/0}",
            "{Interleaved2of5/1}", "{Interleaved2of5/0}",
            "{I2of5Reduced/1}", "{I2of5Reduced/0}",
            "{DTF/1}", "{DTF/0}",
            "{Codabar/1}", "{Codabar/0}",
            "{CLSIEditing/1}", "{CLSIEditing/0}",
            "{NOTISEditing/1}", "{NOTISEditing/0}",
            "{MSI/1}", "{MSI/0}",
            "{Chinese2of5/1}", "{Chinese2of5/0}",
            "{Matrix2of5/1}", "{Matrix2of5/0}",
            "{GS1DataBar14/1}", "{GS1DataBar14/0}",
            "{GS1DataBarLimited/1}", "{GS1DataBarLimited/0}",
            "{GS1DataBarExpanded/1}", "{GS1DataBarExpanded/0}",
            "{CC-C/1}", "{CC-C/0}",
            "{CC-AB/1}", "{CC-AB/0}",
            "{TLC39/1}", "{TLC39/0}",
            "{PDF47/1}", "{PDF47/0}",
            "{MicroPDF47/1}", "{MicroPDF47/0}",
            "{Code128Emulation/1}", "{Code128Emulation/0}",
            "{DataMatrix/1}", "{DataMatrix/0}",
            "{Maxiccode/1}", "{Maxiccode/0}",
            "{QRcode/1}", "{QRcode/0}",
            "{MicroQR/1}", "{MicroQR/0}",
            "{Aztec/1}", "{Aztec/0}",
            "{HanXin/1}", "{HanXin/0}",
            "{USPostnet/1}", "{USPostnet/0}",
            "{USPlanet/1}", "{USPlanet/0}",
            "{UKPostal/1}", "{UKPostal/0}",
            "{JapanPostal/1}", "{JapanPostal/0}",
            "{Australia/1}", "{Australia/0}",
            "{KixCode/1}", "{KixCode/0}",
            "{UPU_FICSPostal/1}", "{UPU_FICSPostal/0}",
            "{Code93/1}", "{Code93/0}",
            "{USPS4CB/1}", "{USPS4CB/0}",
            "{Code ID/2}", "{Code ID/1}", "{Code ID/0}"
    };
}
