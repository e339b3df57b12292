/*
 * Bluetooth Smart transport for the PIN+ Air readers: it defines the GATT service and
 * characteristic UUIDs and binds the characteristics once a service is found. prepare installs an
 * AirInputCacheManager that uses this transport as its listener. getPinPlusServiceUUUIDs supplies
 * the five known service UUIDs. onPinPlusServiceFound looks up the write, read, power-state and
 * wake characteristics. If any is missing, it throws in internal builds and reports a
 * communication failure in other builds; when all are present, it enables power-state
 * notifications. The wake-up message is the reader's Bluetooth name as bytes.
 */
package com.fenvevo.readerlib.pinplus.transport;

import android.annotation.TargetApi;
import android.bluetooth.BluetoothGattService;
import android.content.Context;

import com.fenvevo.android.logging.Log;
import com.fenvevo.readerlib.CardReaderManager;
import com.fenvevo.readerlib.model.ReaderParameters;
import com.fenvevo.readerlib.pinplus.AirInputCacheManager;
import com.fenvevo.readerlib.pinplus.CacheManager;

import java.util.Arrays;
import java.util.List;
import java.util.UUID;

/**
 * Transport class that manages a BT Smart connection with the PinPlus card reader Implements methods that let
 * interaction with the PinPlus card reader over bluetooth Smart
 */
@TargetApi(18)
public class BtSmartAirTransport extends BtSmartTransport implements AirInputCacheManager.MessageListener, CacheManager.MessageCompleteListener {

    /**
     * T-MSG Push characteristic
     */
    public static final UUID WRITE_TO_PERIPHERAL_CHARACTERISTIC =
            UUID.fromString("B378DB85-4EC3-4DAA-828E-1B99607BD6A0");
    /**
     * R-MSG read characteristic
     */
    public static final UUID READ_FROM_PERIPHERAL_CHARACTERISTIC =
            UUID.fromString("1F6B14C9-97FA-4F1E-AAA6-7E152FDD04F4");
    /**
     * Power state characteristic
     */
    public static final UUID POWER_STATE_CHARACTERISTIC =
            UUID.fromString("22FFC547-1BEF-48E2-AA87-B87E23AC0BBD");
    /**
     * Connect characteristic
     */
    public static final UUID CONNECT_CHARATERISTIC = UUID
            .fromString("F953144B-E33A-4079-B202-E3D7C1F3DBB0");

    /**
     * The service UUIDs differ only in their final digit, 5 through 9.
     */
    public static final UUID BP_55_PIN_SERVICE_UUID =
            UUID.fromString("D839FC3C-84DD-4C36-9126-187B07255125");

    public static final UUID AIR_LITE_SERVICE_UUID = UUID.fromString("D839FC3C-84DD-4C36-9126-187B07255126");

    public static final UUID AIR_LITE_V2_SERVICE_UUID = UUID.fromString("D839FC3C-84DD-4C36-9126-187B07255128");

    public static final UUID AIR_PIN_SERVICE_UUID = UUID.fromString("D839FC3C-84DD-4C36-9126-187B07255127");

    public static final UUID AIR_V3_SERVICE_UUID = UUID.fromString("D839FC3C-84DD-4C36-9126-187B07255129");

    /**
     * List of known PinPlus Air service uuids
     */
    public static final List<UUID> PINPLUS_AIR_SERVICE_UUIDS = Arrays.asList(AIR_LITE_SERVICE_UUID, AIR_LITE_V2_SERVICE_UUID,
                                                                             AIR_PIN_SERVICE_UUID, AIR_V3_SERVICE_UUID, BP_55_PIN_SERVICE_UUID);


    public BtSmartAirTransport(Context context, TransportListener listener, ReaderParameters readerParameters) {
        super(context, listener, readerParameters);
    }

    @Override
    public void prepare() {
        // Each call replaces mCacheManager. The new AirInputCacheManager receives this transport,
        // which implements its MessageListener interface.
        mCacheManager = new AirInputCacheManager(this);
    }

    /**
     * @return True if some of the characteristics are missing, false otherwise
     */
    private boolean isMissingCharacteristics() {
        // All four characteristics are required; BluetoothGattService.getCharacteristic returns
        // null when the service lacks that UUID.
        return mWriteCharacteristic == null || mReadCharacteristic == null ||
               mPowerStateCharacteristic == null ||
               mWakeCharacteristic == null;
    }

    private void throwMissingCharacteristicsException() {
        // Every characteristic is printed, null or not, so the exception message shows which
        // lookups failed.
        StringBuilder characteristicsAdv = new StringBuilder();
        characteristicsAdv.append("Characteristics cannot be null:\n");
        characteristicsAdv.append("write characteristic = " + mWriteCharacteristic + "\n");
        characteristicsAdv.append("read characteristic = " + mReadCharacteristic + "\n");
        characteristicsAdv.append("power characteristic = " + mPowerStateCharacteristic + "\n");
        characteristicsAdv.append("wake characteristic = " + mWakeCharacteristic + "\n");

        throw new IllegalStateException(characteristicsAdv.toString());
    }

    @Override
    public List<UUID> getPinPlusServiceUUUIDs() {
        return PINPLUS_AIR_SERVICE_UUIDS;
    }

    @Override
    public byte[] getWakeUpMessage() {
        // getBytes() with no argument encodes the name using the platform default charset.
        return mReaderParameters.getBluetoothName().getBytes();
    }

    @Override
    public void onPinPlusServiceFound(BluetoothGattService pinPlusService) {
        mWriteCharacteristic =
                pinPlusService.getCharacteristic(WRITE_TO_PERIPHERAL_CHARACTERISTIC);
        mReadCharacteristic =
                pinPlusService.getCharacteristic(READ_FROM_PERIPHERAL_CHARACTERISTIC);
        mPowerStateCharacteristic =
                pinPlusService.getCharacteristic(POWER_STATE_CHARACTERISTIC);
        mWakeCharacteristic =
                pinPlusService.getCharacteristic(CONNECT_CHARATERISTIC);

        // Internal builds fail loudly with an IllegalStateException, while other builds report the
        // failure through onCommunicationFailed.
        if (isMissingCharacteristics()) {
            Log.w("One or more characteristics are missing");
            if (CardReaderManager.getInstance().isInternalBuild()) {
                throwMissingCharacteristicsException();
            } else {
                onCommunicationFailed();
            }
            // Returning here skips the notification request, which would otherwise run on a
            // power-state characteristic that may be null.
            return;
        }

        /* Enable notifications for power state characteristic */
        setCharacteristicNotification(mPowerStateCharacteristic, true);
    }

}
