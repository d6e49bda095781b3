/*
 * Checks, over an open link, how scanner text reaches the app and the exact bytes that the light,
 * buzzer and symbology calls write.
 */
package com.velberio.bluetooth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import org.junit.Before;
import org.junit.Test;

import java.util.Arrays;
import java.util.Locale;

public class ScannerDataTest extends BoundServiceBase {

    @Before
    public void link() {
        connect();
    }

    @Test
    public void scansArriveWithoutTheirWrapperAndOtherTextAsSent() throws Exception {
        // The scan arrives without its "{G201x/" wrapper, and plain text arrives unchanged.
        scanner.scan("ABC123");
        await(() -> data.size() == 1);
        scanner.send("plain text");
        await(() -> data.size() == 2);
        assertEquals(Arrays.asList("ABC123", "plain text"), data);
    }

    @Test
    public void lightAndBuzzerCommandIsPaddedAndClamped() throws Exception {
        manager.controllerLightAndBuzzer(1, 5, 1200);
        // 5 is padded to "005" and 1200 is clamped to 999.
        assertEquals("{BL/1:005:999}", scanner.readCommand());
        // A first argument of 2 throws IllegalArgumentException.
        assertThrows(IllegalArgumentException.class, () -> manager.controllerLightAndBuzzer(2, 5, 5));
    }

    @Test
    public void lightAndBuzzerCommandKeepsAsciiDigitsInAnyLocale() throws Exception {
        Locale given = Locale.getDefault();
        // A locale whose default digits are not ASCII; the command must still contain "020" and
        // "100" in ASCII digits.
        Locale.setDefault(Locale.forLanguageTag("ar-EG"));
        try {
            manager.controllerLightAndBuzzer(0, 20, 100);
        } finally {
            Locale.setDefault(given);
        }
        assertEquals("{BL/0:020:100}", scanner.readCommand());
    }

    @Test
    public void symbologySwitchesReachTheScanner() throws Exception {
        manager.OpenCode128();
        assertEquals("{Code128/1}", scanner.readCommand());
        manager.CloseCode128();
        assertEquals("{Code128/0}", scanner.readCommand());
        // Opening the Code ID sends "{Code ID/2}", index 96.
        manager.OpenSymbolCodeID();
        assertEquals("{Code ID/2}", scanner.readCommand());
    }
}
