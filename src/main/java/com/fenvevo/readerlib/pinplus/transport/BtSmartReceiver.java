/*
 * Receives Android GATT callbacks, wraps each one and its arguments in a small message object, and
 * re-posts it to a dedicated HandlerThread. There, Receiver unpacks the message and calls the
 * matching Callback method. Callback code therefore runs one event at a time on that single
 * thread, in posting order, instead of on the thread that delivered the GATT callback.
 * Characteristic and descriptor values are read when the callback fires and travel inside the
 * message. Connection changes are also logged as BtCycle events, and cleanup stops the thread and
 * suppresses later disconnect notifications.
 */
package com.fenvevo.readerlib.pinplus.transport;

import android.annotation.TargetApi;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothProfile;
import android.os.Build;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;

import com.fenvevo.readerlib.CardReaderManager;
import com.fenvevo.readerlib.model.PythiaReaderLibLogEvent;
import com.fenvevo.readerlib.pinplus.util.BluetoothUtils;

import java.util.HashMap;

@TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR2)
public class BtSmartReceiver extends BluetoothGattCallback {

    /**
     * Every method is invoked on mReceiverThread with the status and value captured when the event
     * was posted.
     */
    public interface Callback {

        public void onConnectionStateChange(BluetoothGatt gatt, int status, int newState);

        public void onServicesDiscovered(BluetoothGatt gatt, int status);

        public void onCharacteristicRead(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, int status, byte[] value);

        public void onCharacteristicWrite(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, int status, byte[] value);

        public void onCharacteristicChanged(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, byte[] value);

        public void onDescriptorRead(BluetoothGatt gatt, BluetoothGattDescriptor descriptor, int status, byte[] value);

        public void onDescriptorWrite(BluetoothGatt gatt, BluetoothGattDescriptor descriptor, int status, byte[] value);

        public void onReliableWriteCompleted(BluetoothGatt gatt, int status);

    }

    /**
     * Codes for msg.what. Each needs a case in Receiver.handleMessage, which throws
     * IllegalArgumentException on any code it does not handle.
     */
    public static final int MSG_CONNECTION_STATE_CHANGE = 0x01;
    public static final int MSG_SERVICES_DISCOVERED = 0x02;
    public static final int MSG_CHARACTERISTIC_READ = 0x03;
    public static final int MSG_CHARACTERISTIC_WRITE = 0x04;
    public static final int MSG_CHARACTERISTIC_CHANGED = 0x05;
    public static final int MSG_DESCRIPTOR_READ = 0x06;
    public static final int MSG_DESCRIPTOR_WRITE = 0x07;
    public static final int MSG_RELIABLE_WRITE_COMPLETED = 0x08;

    /**
     * Single looper thread on which all Callback methods run. It is started in the constructor and
     * quit only by cleanup.
     */
    public final HandlerThread mReceiverThread;
    public final Handler mHandler;
    public final Callback mCallback;
    /**
     * Set by cleanup. After that, onConnectionStateChange still logs a disconnect but no longer
     * forwards it.
     */
    public boolean mIsFinished;

    public BtSmartReceiver(final Callback callback) {

        // getLooper returns null for a thread that has not been started, so start must come before
        // the Handler is built.
        mReceiverThread = new HandlerThread("BtSmart-Receiver");
        mReceiverThread.start();
        mHandler = new Handler(mReceiverThread.getLooper(), new Receiver());
        mCallback = callback;

    }

    public void cleanup() {
        // Pending messages are discarded first, so events already queued but not yet handled never
        // reach the callback. After quit, later posts to the handler are not delivered.
        mHandler.removeCallbacksAndMessages(null);
        mReceiverThread.quit();
        mIsFinished = true;
    }

    @Override
    public void onCharacteristicChanged(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic) {
        // Change notifications have no status, so null is stored. Receiver never reads the status
        // for this message type, so it is never unboxed.
        mHandler.obtainMessage(MSG_CHARACTERISTIC_CHANGED, new GattCharateristicMessage(gatt, characteristic, null, characteristic.getValue())).sendToTarget();
    }

    @Override
    public void onCharacteristicRead(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, int status) {
        // The value is read here, when the callback fires, not later when the handler thread
        // processes the message.
        mHandler.obtainMessage(MSG_CHARACTERISTIC_READ, new GattCharateristicMessage(gatt, characteristic, status, characteristic.getValue())).sendToTarget();
    }

    @Override
    public void onCharacteristicWrite(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, int status) {
        mHandler.obtainMessage(MSG_CHARACTERISTIC_WRITE, new GattCharateristicMessage(gatt, characteristic, status, characteristic.getValue())).sendToTarget();
    }

    @Override
    public void onConnectionStateChange(BluetoothGatt gatt, int status, int newState) {
        // Only a disconnect arriving after cleanup is held back; every other state change is
        // forwarded. For example, STATE_CONNECTED after cleanup still reaches the callback.
        if (!mIsFinished || newState != BluetoothProfile.STATE_DISCONNECTED) {
            mHandler.obtainMessage(MSG_CONNECTION_STATE_CHANGE, new GattConnectionStateChange(gatt, status, newState)).sendToTarget();
            // Log to Pythia
            HashMap<String, String> eventParams = new HashMap<String, String>();
            // bt_cycle holds the state name from BluetoothUtils, and bt_status holds the raw
            // status as decimal text; for example, status 0 becomes "0".
            eventParams.put("bt_cycle", BluetoothUtils.getBluetoothGattStateString(newState));
            eventParams.put("bt_status", String.valueOf(status));
            eventParams.put("success", "true");
            CardReaderManager.getInstance().logToPythia(new PythiaReaderLibLogEvent("BtCycle", eventParams));
        } else {
            // Logged exactly as in the forwarding branch, so the log alone does not show whether
            // this disconnect reached the callback.
            HashMap<String, String> eventParams = new HashMap<String, String>();
            eventParams.put("bt_cycle", BluetoothUtils.getBluetoothGattStateString(newState));
            eventParams.put("bt_status", String.valueOf(status));
            eventParams.put("success", "true");
            CardReaderManager.getInstance().logToPythia(new PythiaReaderLibLogEvent("BtCycle", eventParams));
            return;
        }
    }

    @Override
    public void onDescriptorRead(BluetoothGatt gatt, BluetoothGattDescriptor descriptor, int status) {
        // Descriptor values are captured at callback time, the same way as characteristic values.
        mHandler.obtainMessage(MSG_DESCRIPTOR_READ, new GattDescriptorMessage(gatt, descriptor, status, descriptor.getValue())).sendToTarget();
    }

    @Override
    public void onDescriptorWrite(BluetoothGatt gatt, BluetoothGattDescriptor descriptor, int status) {
        mHandler.obtainMessage(MSG_DESCRIPTOR_WRITE, new GattDescriptorMessage(gatt, descriptor, status, descriptor.getValue())).sendToTarget();
    }

    @Override
    public void onReliableWriteCompleted(BluetoothGatt gatt, int status) {
        // Events whose only payload is a status use the plain GattMessage.
        mHandler.obtainMessage(MSG_RELIABLE_WRITE_COMPLETED, new GattMessage(gatt, status)).sendToTarget();
    }

    @Override
    public void onServicesDiscovered(BluetoothGatt gatt, int status) {
        mHandler.obtainMessage(MSG_SERVICES_DISCOVERED, new GattMessage(gatt, status)).sendToTarget();
    }

    /**
     * Runs on mReceiverThread. Its private constructor means only the enclosing BtSmartReceiver
     * creates it.
     */
    public class Receiver implements Handler.Callback {

        private Receiver() {
        }

        @Override
        public boolean handleMessage(Message msg) {
            // Each case casts msg.obj to the wrapper type its posting method used. Posting a code
            // with a different wrapper would throw ClassCastException here.
            switch (msg.what) {
                case MSG_CHARACTERISTIC_CHANGED:
                    GattCharateristicMessage changedMsg = (GattCharateristicMessage) msg.obj;
                    mCallback.onCharacteristicChanged(changedMsg.getBluetoothGatt(), changedMsg.getCharacteristic(), changedMsg.getValue());
                    break;
                case MSG_CHARACTERISTIC_READ:
                    GattCharateristicMessage readMsg = (GattCharateristicMessage) msg.obj;
                    // getStatus is unboxed to int here. That works because read, write and
                    // descriptor messages always carry the status boxed from the GATT callback.
                    mCallback.onCharacteristicRead(readMsg.getBluetoothGatt(), readMsg.getCharacteristic(), readMsg.getStatus(), readMsg.getValue());
                    break;
                case MSG_CHARACTERISTIC_WRITE:
                    GattCharateristicMessage writeMsg = (GattCharateristicMessage) msg.obj;
                    mCallback.onCharacteristicWrite(writeMsg.getBluetoothGatt(), writeMsg.getCharacteristic(), writeMsg.getStatus(), writeMsg.getValue());
                    break;
                case MSG_CONNECTION_STATE_CHANGE:
                    GattConnectionStateChange stateChangeMsg = (GattConnectionStateChange) msg.obj;
                    mCallback.onConnectionStateChange(stateChangeMsg.getBluetoothGatt(), stateChangeMsg.getStatus(), stateChangeMsg.getNewState());
                    break;
                case MSG_DESCRIPTOR_READ:
                    GattDescriptorMessage descriptorReadMsg = (GattDescriptorMessage) msg.obj;
                    mCallback.onDescriptorRead(descriptorReadMsg.getBluetoothGatt(), descriptorReadMsg.getDescriptor(), descriptorReadMsg.getStatus(), descriptorReadMsg.getValue());
                    break;
                case MSG_DESCRIPTOR_WRITE:
                    GattDescriptorMessage descriptorWriteMsg = (GattDescriptorMessage) msg.obj;
                    mCallback.onDescriptorWrite(descriptorWriteMsg.getBluetoothGatt(), descriptorWriteMsg.getDescriptor(), descriptorWriteMsg.getStatus(), descriptorWriteMsg.getValue());
                    break;
                case MSG_RELIABLE_WRITE_COMPLETED:
                    GattMessage reliableWriteMsg = (GattMessage) msg.obj;
                    mCallback.onReliableWriteCompleted(reliableWriteMsg.getBluetoothGatt(), reliableWriteMsg.getStatus());
                    break;
                case MSG_SERVICES_DISCOVERED:
                    GattMessage servicesMsg = (GattMessage) msg.obj;
                    mCallback.onServicesDiscovered(servicesMsg.getBluetoothGatt(), servicesMsg.getStatus());
                    break;
                default:
                    throw new IllegalArgumentException("Unkown message type");
            }
            // Returning true marks the message as handled, so the Handler's own handleMessage is
            // not called.
            return true;
        }

    }

    /**
     * Base wrapper for a posted GATT event. The status is an Integer so that characteristic-change
     * messages can leave it null.
     */
    public class GattMessage {

        public BluetoothGatt mBluetoothGatt;
        public Integer mStatus;

        public GattMessage(BluetoothGatt gatt, Integer status) {
            super();
            mBluetoothGatt = gatt;
            mStatus = status;
        }

        public BluetoothGatt getBluetoothGatt() {
            return mBluetoothGatt;
        }

        public Integer getStatus() {
            return mStatus;
        }

    }

    /**
     * Adds the characteristic and the value read when the event fired. The array reference is
     * stored as given.
     */
    public class GattCharateristicMessage extends GattMessage {

        public BluetoothGattCharacteristic mCharacteristic;
        public final byte[] mValue;

        public GattCharateristicMessage(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, Integer status, byte[] value) {
            super(gatt, status);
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

    /**
     * Connection wrapper; newState holds the BluetoothProfile state passed to
     * onConnectionStateChange, such as STATE_DISCONNECTED.
     */
    public class GattConnectionStateChange extends GattMessage {

        public int mNewState;

        public GattConnectionStateChange(BluetoothGatt gatt, Integer status, int newState) {
            super(gatt, status);
            mNewState = newState;
        }

        public int getNewState() {
            return mNewState;
        }

    }

    /**
     * Descriptor counterpart of GattCharateristicMessage; it also keeps the value array reference
     * as given.
     */
    public class GattDescriptorMessage extends GattMessage {

        public BluetoothGattDescriptor mDescriptor;
        public final byte[] mValue;

        public GattDescriptorMessage(BluetoothGatt gatt, BluetoothGattDescriptor descriptor, Integer status, byte[] value) {
            super(gatt, status);
            mDescriptor = descriptor;
            mValue = value;
        }

        public BluetoothGattDescriptor getDescriptor() {
            return mDescriptor;
        }

        public byte[] getValue() {
            return mValue;
        }

    }

}
