package com.fenvevo.readerlib.pinplus;

import android.os.Handler;
import android.os.Looper;

import com.fenvevo.readerlib.pinplus.model.BaseMessage;
import com.fenvevo.readerlib.pinplus.util.Utils;
import com.fenvevo.readerlib.utils.HexUtils;

import java.util.Date;

import n.b.a.c_2;

/**
 * Records one quality indicator per command: start at send, finish on response, then post it to
 * the bus.
 */
public class ReaderQualityIndicatorCollector {

    /**
     * Builder currently being filled with data from the current transaction
     */
    public ReaderQualityIndicator.Builder mCurrentEventBuilder;

    /**
     * Flag is set to true if the current message in flight is a protected message
     */
    public boolean mIsProtectedMessage;

    /**
     * c_2 to which ReaderQualityIndicatorEvents are posted
     */
    public c_2 mBus;

    public ReaderQualityIndicatorCollector(c_2 bus) {
        mBus = bus;
    }

    /**
     * Completes the current {@link ReaderQualityIndicator.Builder} with the data of the received message
     * and builds the {@link ReaderQualityIndicator}.
     *
     * @return completed
     */
    public ReaderQualityIndicator finishRecordingEvents(byte[] receivedMessage) {

        // if we have data, build it up
        if (receivedMessage != null) {

            // the response length is counted without the frame
            byte[] messageWoFrame = Utils.removeFrame(receivedMessage);
            mCurrentEventBuilder.setRspLength(messageWoFrame.length);

            if (mIsProtectedMessage) {
                // Byte 4 of the framed response holds the reader's random value for protected
                // messages.
                int randomPedValue = Utils.unsignedByte(receivedMessage[4]);
                mCurrentEventBuilder.setRandomPEDValue(HexUtils.intToHexString(randomPedValue));
            }
        }

        return mCurrentEventBuilder.setDuration().create();
    }

    /**
     * @return current {@link ReaderQualityIndicator.Builder} that is currently being used
     */
    public ReaderQualityIndicator.Builder getCurrentEventBuilder() {
        return mCurrentEventBuilder;
    }

    /**
     * @param finishEvent event that is to be sent
     * @param responseMessage the reader response attached to the event
     */
    public void sendEvent(final ReaderQualityIndicator finishEvent, final byte[] responseMessage) {
        // Posted to the main looper, so subscribers receive the event on the UI thread no matter
        // which thread calls this.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                // Checked when the post runs; if the bus is null, the event is dropped.
                if (mBus != null) {
                    ReaderQualityIndicatorEvent readerQualityIndicatorEvent = new ReaderQualityIndicatorEvent(finishEvent, responseMessage);
                    mBus.f(readerQualityIndicatorEvent);
                }
            }
        });
    }

    /**
     * Starts recording reader events for the given {@link BaseMessage}.
     */
    public void startRecordingEvent(BaseMessage cmd) {

        new StringBuilder("startRecordingEvent(): ").append(cmd);

        // Replaces any unfinished builder, so only one command is tracked at a time.
        mCurrentEventBuilder = new ReaderQualityIndicator.Builder().
        setCmdLength(cmd.getLengthWithoutFrame()).
                setSeqNo(HexUtils.intToHexString(cmd.getSequenceNumber())).
                setTimeStamp(new Date());

        mIsProtectedMessage = cmd.isProtectedMessage();
        if (mIsProtectedMessage) {
            mCurrentEventBuilder.setRandomServerValue(HexUtils.intToHexString(cmd.getRandomServerNumber()));
            // the random PED value is taken from the response message in finishRecordingEvents
        } else {
            // Command and module ids are recorded only for unprotected messages.
            mCurrentEventBuilder.setCommandId(HexUtils.intToHexString(cmd.getCommandId()));
            mCurrentEventBuilder.setModuleId(HexUtils.intToHexString(cmd.getModuleId()));
        }
    }
}
