package com.fenvevo.readerlib.pinplus.transport;

import android.annotation.TargetApi;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.os.Handler;
import android.os.Message;

import com.fenvevo.android.logging.Log;

/**
 * This class holds all the messages that need to be dispatched to a {@link BluetoothGatt} in order
 * to execute any action on the bluetooth interface.
 *
 * For each action we have a specific message type and the object it holds is needed for
 * the action.
 */
@TargetApi(18)
public class BtSmartDispatcher implements Handler.Callback {


    /**
     * Message used to launch a nested service / characteristics discovery upon connection with a GATT server
     */
    public static final int MSG_DISCOVER_SERVICES              = 10;

    /**
     * Message used to request a read operation on a characteritic
     */
    public static final int MSG_READ_CHARACTERISTIC            = 20;

    /**
     * Message used to issue a write operation on a characteristic
     */
    public static final int MSG_WRITE_CHARACTERISTIC           = 30;

    /**
     * Message used to request a read operation on a descriptor
     */
    public static final int MSG_READ_DESCRIPTOR                = 40;

    /**
     * Message used to issue a write operation on a descriptor
     */
    public static final int MSG_WRITE_DESCRIPTOR               = 50;

    /**
     * Message used to enable notifications on a characteristic
     */
    public static final int MSG_ENABLE_NOTIFICATIONS           = 60;

    public final BluetoothGatt mBluetoothGatt;
    public final Callback mCallback;

    public BtSmartDispatcher(BluetoothGatt bluetoothGatt, Callback callback) {
        mBluetoothGatt = bluetoothGatt;
        mCallback = callback;
    }


    @Override
    public boolean handleMessage(Message msg) {
        // An unknown what value throws instead of returning false, so callers must post only the
        // constants above.
        switch (msg.what) {
            case MSG_DISCOVER_SERVICES:
                discoverServices();
                break;
            case MSG_READ_DESCRIPTOR:
                readDescriptor((BluetoothGattDescriptor) msg.obj);
                break;
            case MSG_READ_CHARACTERISTIC:
                readCharacteristic((BluetoothGattCharacteristic) msg.obj);
                break;
            case MSG_WRITE_CHARACTERISTIC:
                writeCharacteristic((CharacteristicWithValue) msg.obj);
                break;
            case MSG_WRITE_DESCRIPTOR:
                writeDescriptor((BluetoothGattDescriptor) msg.obj);
                break;
            case MSG_ENABLE_NOTIFICATIONS:
                enableNotifications((BluetoothGattCharacteristic) msg.obj);
                break;
            default:
                throw new IllegalArgumentException("Unkown message type");
        }

        // Returns true because every known message is handled here and none fall through to the
        // Handler.
        return true;
    }


    /**
     * Issue a discover services action on bluetooth GATT interface
     */
    private void discoverServices() {
        // These GATT calls return false when the request cannot be queued, for example while
        // another operation is still pending. Each such failure is reported as fatal rather than
        // retried.
        if (!mBluetoothGatt.discoverServices()) {
            Log.e("Error discovering services");
            mCallback.onFatalError();
        }
    }

    /**
     * Issue a read descriptor action on bluetooth GATT interface
     *
     * @param readDescriptor Descriptor to read
     */
    private void readDescriptor(BluetoothGattDescriptor readDescriptor) {
        if (!mBluetoothGatt.readDescriptor(readDescriptor)) {
            Log.e("Error reading descriptor " + readDescriptor.getUuid());
            mCallback.onFatalError();
        }
    }

    /**
     * Issue a read on the bluetooth gatt interface to retrieve the provided the characteristic
     *
     * @param readCharacteristic Characteristic to read
     */
    private void readCharacteristic(BluetoothGattCharacteristic readCharacteristic) {
        if (!mBluetoothGatt.readCharacteristic(readCharacteristic)) {
            Log.e("Error reading characteristic " + readCharacteristic.getUuid());
            mCallback.onFatalError();
        }
    }

    /**
     * Issue a write on the bluetooth gatt interface to send the provided data
     * to the card reader
     *
     * @param characteristicWithValue The characteristic to write to along with the value to write into it
     */
    private void writeCharacteristic(CharacteristicWithValue characteristicWithValue) {
        // The value is set on the shared characteristic object just before the write. Any other
        // setValue between posting and handling this message would otherwise send the wrong bytes.
        BluetoothGattCharacteristic writeCharacteristic = characteristicWithValue.getCharacteristic();
        byte[] data = characteristicWithValue.getValue();
        writeCharacteristic.setValue(data);
        if (!mBluetoothGatt.writeCharacteristic(writeCharacteristic)) {
            Log.e("Error writing characteristic " + writeCharacteristic.getUuid());
            mCallback.onFatalError();
        }
    }

    /**
     * Issue a write of descriptor on bluetooth gatt interface to the descriptor passed
     * @param writeDescriptor The descriptor to write
     */
    private void writeDescriptor(BluetoothGattDescriptor writeDescriptor) {
        if (!mBluetoothGatt.writeDescriptor(writeDescriptor)) {
            Log.e("Error writing descriptor " + writeDescriptor.getUuid());
            mCallback.onFatalError();
        }
    }

    /**
     * Enable notifications on the bluetooth gatt interface for the provided characteristic
     *
     * @param characteristic The characteristic to receive notifications from
     */
    private void enableNotifications(BluetoothGattCharacteristic characteristic) {
        // Only enables local notification delivery; it does not write the descriptor on the remote
        // side, which goes through MSG_WRITE_DESCRIPTOR.
        if (!mBluetoothGatt.setCharacteristicNotification(characteristic, true)) {
            Log.e("Error enabling notifications for " + characteristic.getUuid());
            mCallback.onFatalError();
        }
    }


    /**
     * Receives terminal GATT failures; after onFatalError the connection should not be used
     * further.
     */
    public interface Callback {
        /**
         * Called when a critical error occurs in the operation on the GATT interface
         * such as i.e. characteristics cannot be discovered. PinPlus cannot continue its operation
         * with that error and this can be considered terminal.
         */
        void onFatalError();
    }

    /**
     * Holds a characteristic and a value needed for a write operation on a bluetooth gatt interface
     */
    public static class CharacteristicWithValue {
        /**
         * Pairs a characteristic with its value so the value is applied only when the write is
         * handled.
         */
        public final BluetoothGattCharacteristic mCharacteristic;
        public final byte[] mValue;

        public CharacteristicWithValue(BluetoothGattCharacteristic characteristic, byte[] value) {
            mCharacteristic = characteristic;
            mValue = value;
        }

        public BluetoothGattCharacteristic getCharacteristic() {
            return mCharacteristic;
        }

        public byte[] getValue() {
            return mValue;
        }
    }

}
