/*
 * Picks the reader from a server-supplied allowed list that matches both the activation name and
 * the Android version. When CoreState reports PIN Plus as selected, that choice short-circuits the
 * search.
 */
package com.fenvevo.merchant.util;

import com.fenvevo.merchant.CoreState;
import com.fenvevo.merchant.serverdriven.model.Reader;

import java.util.List;

public class ReaderAllowedUtils {

    public static boolean isReaderNameSupported(String activationName, Reader reader, boolean isProductionEnvironment){
        if (reader.getDescription().equals(activationName))
            return true;

        //Allow PIN READER TEST in sandbox
        return !isProductionEnvironment &&
                (reader.getDescription() + "(TEST)").equals(activationName);
    }

    public static Reader findAllowedReader(List<Reader> allowedReaders, String activationName, String androidVersion) {
        // In that case the list, the name and the version are all ignored.
        if (CoreState.isPinPlusSelected())
            return Reader.PIN_PLUS_READER;

        boolean isProductionEnvironment = CoreState.Instance().isProductionEnvironment();

        // The first reader in list order whose name matches and whose version list holds the exact
        // androidVersion string wins; null means none matched. Versions compare as plain strings,
        // so "9" does not match "9.0".
        for (Reader reader : allowedReaders) {

            if (!isReaderNameSupported(activationName,reader,isProductionEnvironment)) continue;

            for (String versionAndroid : reader.getVersionAndroid()) {
                if (versionAndroid.equals(androidVersion)) {
                    return reader;
                }
            }
        }

        return null;
    }
}
