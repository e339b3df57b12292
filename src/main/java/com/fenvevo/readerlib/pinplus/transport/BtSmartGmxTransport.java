/*
 * Specializes the Bluetooth Smart transport for one reader family. Outgoing bytes are encoded and
 * incoming bytes decoded through BtSmartGmxEncodeUtil. The class names the six GATT services it
 * accepts, and onPinPlusServiceFound picks the data, power-state and wake characteristics for
 * whichever of them it receives. The new-EOM flag, set at construction or through
 * setNewEOMSupported, decides what encodeData asks the encoder for. prepare installs an input
 * cache manager bound to this transport.
 */
package com.fenvevo.readerlib.pinplus.transport;

import android.annotation.TargetApi;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattService;
import android.content.Context;
import android.os.Build;

import com.fenvevo.readerlib.model.ReaderParameters;
import com.fenvevo.readerlib.pinplus.GmxInputCacheManager;
import com.fenvevo.readerlib.pinplus.util.BtSmartGmxEncodeUtil;
import com.fenvevo.readerlib.utils.CRC16;

import java.util.Arrays;
import java.util.List;
import java.util.UUID;

@TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR2)
public class BtSmartGmxTransport extends BtSmartTransport {

    public static final UUID GMX_SERVICE_UUID = UUID.fromString("BC2F4CC6-AAEF-4351-9034-D66268E328F0");
    public static final UUID GMX_WUBLE_SERVICE_UUID = UUID.fromString("BC2F4CC6-AAEF-4351-9034-D66268E328F1");
    public static final UUID GMX_PINCSR_SERVICE_UUID = UUID.fromString("E3BBC0AC-6AB5-4D40-A86C-F6AB146C9B4B");
    public static final UUID GMX_PINCSR_WAKE_FIX_SERVICE_UUID = UUID.fromString("E3BBC0AC-6AB5-4D40-A86C-F6AB146C9B4C");
    public static final UUID GMX_PIN_LITE_SERVICE_UUID = UUID.fromString("11A7A236-D841-42D1-A99C-061C6E909BF9");
    public static final UUID GMX_PIN_LITE_V2_SERVICE_UUID = UUID.fromString("11A7A236-D841-42D1-A99C-061C6E909BFA");

    /**
     * Returned as-is by getPinPlusServiceUUUIDs. In onPinPlusServiceFound the last four entries
     * get the state-and-wake layout, and any other service gets the single data characteristic.
     */
    public static final List<UUID> PINPLUS_GMX_SERVICE_UUIDS = Arrays.asList(GMX_SERVICE_UUID,
            GMX_WUBLE_SERVICE_UUID,
            GMX_PINCSR_SERVICE_UUID,
            GMX_PINCSR_WAKE_FIX_SERVICE_UUID,
            GMX_PIN_LITE_SERVICE_UUID,
            GMX_PIN_LITE_V2_SERVICE_UUID);

    /**
     * Read/write characteristic for services outside the PinCSR and PinLite group; these also get
     * notifications on it.
     */
    public static final UUID DATA_CHARACTERISTIC = UUID.fromString("06D1E5E7-79AD-4A71-8FAA-373789F7D93C");

    /**
     * Looked up only for the PinCSR and PinLite services, together with
     * PINCSR_DATA_CHARACTERISTIC.
     */
    public static final UUID PINCSR_STATE_CHARACTERISTIC = UUID.fromString("D329A8CB-B872-4C13-971B-72BCA85EF0CD");
    public static final UUID PINCSR_WAKE_CHARACTERISTIC = UUID.fromString("4E6EFAB4-7028-49D4-8458-95E69A93607D");
    public static final UUID PINCSR_DATA_CHARACTERISTIC = UUID.fromString("D1F4C2D0-F8C2-4565-9349-E0312EFFD1EE");

    /**
     * Passed to the encoder for every outgoing message. Nothing in this class resets it to false,
     * so once set it holds for every later encodeData call.
     */
    public boolean mIsNewEOMSupported;

    public BtSmartGmxTransport(final Context context,
                               final TransportListener listener,
                               final ReaderParameters parameters) {
        super(context, listener, parameters);
        if (mReaderParameters.isPinLite() || mReaderParameters.isPinCSR()) {
            // Always true for PinLite and CSR
            this.setNewEOMSupported();
        }
    }

    @Override
    public byte[] decode(byte[] data) {
        // Unlike encodeData, decoding does not depend on the EOM flag.
        return BtSmartGmxEncodeUtil.decode(data);
    }

    @Override
    public byte[] encodeData(byte[] data) {
        return BtSmartGmxEncodeUtil.encode(data, mIsNewEOMSupported);
    }

    @Override
    public List<UUID> getPinPlusServiceUUUIDs() {
        return PINPLUS_GMX_SERVICE_UUIDS;
    }

    @Override
    public byte[] getWakeUpMessage() {
        // The wake message is just a CRC16 over the reader's Bluetooth name, converted to bytes
        // with the platform default charset. For an empty name the CRC covers zero bytes.
        byte[] data = mReaderParameters.getBluetoothName().getBytes();
        CRC16 crc16 = new CRC16();
        crc16.update(data, 0, data.length);
        return crc16.toInvertedByteArray();
    }

    @Override
    public void onPinPlusServiceFound(BluetoothGattService service) {
        if (service.getUuid().equals(GMX_PINCSR_SERVICE_UUID) ||
                service.getUuid().equals(GMX_PINCSR_WAKE_FIX_SERVICE_UUID) ||
                service.getUuid().equals(GMX_PIN_LITE_SERVICE_UUID) ||
                service.getUuid().equals(GMX_PIN_LITE_V2_SERVICE_UUID)) {

            // The PinCSR and PinLite services use one data characteristic for both reading and
            // writing. Here notifications are enabled only on the power-state characteristic, not
            // on the data one.
            mReadCharacteristic = mWriteCharacteristic = service.getCharacteristic(PINCSR_DATA_CHARACTERISTIC);

            mPowerStateCharacteristic = service.getCharacteristic(PINCSR_STATE_CHARACTERISTIC);
            mWakeCharacteristic = service.getCharacteristic(PINCSR_WAKE_CHARACTERISTIC);
            setCharacteristicNotification(mPowerStateCharacteristic, true);
        } else {
            // Any other service reaching this method uses the shared data characteristic for both
            // directions and gets notifications on it.
            mReadCharacteristic = mWriteCharacteristic = service.getCharacteristic(DATA_CHARACTERISTIC);
            setCharacteristicNotification(mWriteCharacteristic, true);
        }
    }

    @Override
    public void onTransportReady() {
        // Non-Wuble readers call sendTransportReady right away. The Wuble branch first waits
        // two seconds on a background thread.
        if (mReaderParameters.isWubleReader()) {
            new Thread(new Runnable() {
                @Override
                public void run() {
                    try {
                        // An interrupt cuts the two-second wait short; the stack trace is printed
                        // and sendTransportReady still runs.
                        Thread.sleep(2000);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                    sendTransportReady();
                }
            }).start();
        } else {
            sendTransportReady();
        }
    }

    @Override
    public void prepare() {
        // Each call installs a fresh manager bound to this transport, replacing whatever this
        // field held before.
        mCacheManager = new GmxInputCacheManager(this);
    }

    /**
     * Call before encoding; every encodeData call after it passes true to the encoder.
     */
    public void setNewEOMSupported() {
        mIsNewEOMSupported = true;
    }

}
