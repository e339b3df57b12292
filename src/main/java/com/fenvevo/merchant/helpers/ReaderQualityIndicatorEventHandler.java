/*
 * Records reader quality indicators between a start call and a finish call and uploads them as one
 * batch. start sets the started flag and passes the handler to the shared bus through k, after
 * which onReaderQualityEvent appends each event's indicator. finishAndSend passes the handler to
 * the bus through o, clears the flag and posts the batch through rpcManager under a prefixed
 * identifier. start and finishAndSend are synchronized on the handler, but addEvent is not.
 */
package com.fenvevo.merchant.helpers;

import com.fenvevo.android.logging.Log;
import com.fenvevo.merchant.CoreState;
import com.fenvevo.merchant.Network.json.JsonParsingException;
import com.fenvevo.merchant.Network.rpcActions.rpcActionLogQualityIndicators;
import com.fenvevo.merchant.Network.rpcManager;
import com.fenvevo.readerlib.pinplus.ReaderQualityIndicator;
import com.fenvevo.readerlib.pinplus.ReaderQualityIndicatorEvent;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import n.b.a.m_2;

import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;

public class ReaderQualityIndicatorEventHandler {

    /**
     * finishAndSend prepends IDENTIFIER_PREFIX to whatever identifier it gets; for example,
     * IDENTIFIER_PIN_PLUS_SETUP + IDENTIFIER_SUCCESS would be sent as
     * "quality_indicator#pinplus#setup#success".
     */
    public final static String IDENTIFIER_PREFIX = "quality_indicator#";
    public final static String IDENTIFIER_PIN_PLUS_SETUP = "pinplus#setup#";
    public final static String IDENTIFIER_PIN_PLUS_CHECKOUT = "pinplus#checkout#";
    public final static String IDENTIFIER_PIN_PLUS_FWUPDATE = "pinplus#firmware_update#";
    public final static String IDENTIFIER_FAILURE = "failure";
    public final static String IDENTIFIER_SUCCESS = "success";

    /**
     * Null until the first indicator arrives after start; start resets it to null, while
     * finishAndSend leaves it in place after sending.
     */
    public List<ReaderQualityIndicator> mReaderQualityIndicators;
    public boolean mIsStarted;

    @Inject
    public ReaderQualityIndicatorEventHandler() {
        super();
    }

    private void addEvent(ReaderQualityIndicator event) {
        if (mReaderQualityIndicators == null) {
            mReaderQualityIndicators = new ArrayList<>();
        }
        mReaderQualityIndicators.add(event);
    }

    private void sendData(List<ReaderQualityIndicator> readerQualityIndicators, String identifier) {

        try {
            rpcManager.Instance().postAction(new rpcActionLogQualityIndicators(readerQualityIndicators, identifier));
        } catch (JsonParsingException je) {
            Log.e("Failed to send quality indicator event", je);
        } catch (JSONException je) {
            Log.e("Failed to send quality indicator event", je);
        }
    }

    public synchronized void finishAndSend(String identifier) {
        if (!mIsStarted) {
            Log.w("Tried to finish recording but was not started before");
            return;
        }

        CoreState.getBus().o(ReaderQualityIndicatorEventHandler.this);
        mIsStarted = false;
        // Nothing is sent when no indicator arrived, whether the list is still null or is empty.
        if (mReaderQualityIndicators != null && !mReaderQualityIndicators.isEmpty()) {
            sendData(mReaderQualityIndicators, IDENTIFIER_PREFIX + identifier);
        }
    }

    @m_2(threadMode = ThreadMode.MAIN)
    public void onReaderQualityEvent(ReaderQualityIndicatorEvent readerQualityIndicatorEvent) {
        addEvent(readerQualityIndicatorEvent.getReaderQualityIndicator());
    }

    public synchronized void start() {
        // The reset happens before the started check, so calling start twice without finishing
        // drops the indicators gathered so far while recording goes on.
        mReaderQualityIndicators = null;

        if (mIsStarted) {
            Log.w("Tried to start event, but last event was not finished");
            return;
        }

        mIsStarted = true;
        CoreState.getBus().k(ReaderQualityIndicatorEventHandler.this);
    }
}
