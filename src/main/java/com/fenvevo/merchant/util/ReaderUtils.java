/*
 * Derives a short category string from the reader type held in CoreState, and a short suffix from
 * a reader serial.
 */
package com.fenvevo.merchant.util;

import com.fenvevo.merchant.CoreState;
import com.fenvevo.readerlib.model.ConnectionMode;

public class ReaderUtils {
    /**
     * Three reader types are handled. PINPLUS_GMX splits on the stored connection mode: CABLE
     * gives "pin_audio" and any other mode gives "pin_bt". Any other type throws
     * IllegalStateException.
     */
    public static String getReaderCategory(){
        switch (CoreState.getReaderType()) {
            case CHIPSIG:
                return "chipsig";
            case PINPLUS_AIR:
                return "air";
            case PINPLUS_GMX:
                ConnectionMode mode = CoreState.Instance().getUserPreferences().getPinPlusGmxConnectionMode();
                if(mode==ConnectionMode.CABLE)
                    return "pin_audio";
                else
                    return "pin_bt";
            default:
                throw new IllegalStateException("Unknown reader type " + CoreState.getReaderType());
        }
    }

    public static String getSerialSuffix(String serial) {
        // Returns the last three characters, e.g. "ABC12345" gives "345". The serial must be
        // non-null and at least three characters long, or substring throws.
        return serial.substring(serial.length() - 3);
    }
}
