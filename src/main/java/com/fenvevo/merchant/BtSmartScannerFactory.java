/*
 * Builds a BtSmartScanner for a list of service UUIDs and one reader address, and picks the
 * implementation by what BluetoothUtils reports about the device. The Bluetooth helper arrives
 * through member injection, and only the modern scanner is handed it.
 */
package com.fenvevo.merchant;

import com.fenvevo.merchant.helpers.BluetoothHelper;
import com.fenvevo.merchant.helpers.BtSmartScanner;
import com.fenvevo.merchant.helpers.LenovoA3500BtScanner;
import com.fenvevo.merchant.helpers.ModernBtSmartScanner;
import com.fenvevo.merchant.util.BluetoothUtils;

import java.util.List;
import java.util.UUID;

import javax.inject.Inject;

public class BtSmartScannerFactory {

    /**
     * Filled by the member injector, so it stays null until injection has run; create passes it on
     * unchecked.
     */
    @Inject
    public BluetoothHelper mBluetoothHelper;

    @Inject
    public BtSmartScannerFactory() {
    }

    public BtSmartScanner create(final List<UUID> uuidList, final String btReaderAddress) {
        // When the Bluetooth stack is reported broken, the device-specific scanner is built
        // without the injected helper.
        if (BluetoothUtils.isBTBroken()) {
            return new LenovoA3500BtScanner(uuidList, btReaderAddress);
        } else {
            return new ModernBtSmartScanner(mBluetoothHelper, uuidList, btReaderAddress);
        }
    }
}
