/*
 * Sends APDU commands to a contactless card over the IsoDep channel that the tag listener
 * installs, and times both the connection and the exchanges. The enabled flag gates all of it:
 * execute returns null unless the connector is enabled and has a channel. Disabling closes a
 * connected channel and stops the connection timer. Enabling resets both timers for a new session.
 */
package com.talrolio.mpos.sdk.card.connectors;

import android.nfc.tech.IsoDep;

import com.common.timing.Stopwatch;
import com.talrolio.mpos.sdk.card.apdu.base.ApduRequest;
import com.talrolio.mpos.sdk.card.apdu.base.ApduResponse;
import com.talrolio.mpos.sdk.card.apdu.base.ByteArrayApduResponse;

import java.io.IOException;

public final class NfcCardConnector implements CardConnector {
    /**
     * Read by the tag listener and by execute; both do nothing while it is false.
     */
    public boolean enabled;
    /**
     * Set by the tag listener; disabling closes it but does not clear the field.
     */
    public IsoDep isoDep;
    public final Stopwatch connectionTimer;
    public final Stopwatch executionTimer;
    public CardConnector.OnConnectionEstablishedCallback callback;

    public NfcCardConnector() {
        connectionTimer = new Stopwatch();
        executionTimer = new Stopwatch();
    }

    @Override
    public final ApduResponse execute(ApduRequest apduRequest) {
        try {
            IsoDep isoDep;
            if ((isoDep = this.isoDep) != null && enabled) {
                Stopwatch executionTimer = this.executionTimer;
                // The timer runs around the transceive call only, so it covers the card round
                // trip.
                executionTimer.start();
                ByteArrayApduResponse result = new ByteArrayApduResponse(this.isoDep.transceive(apduRequest.toByteArray()), null);
                executionTimer.stop();
                // The response is dropped if the connector was disabled during the exchange.
                if (enabled) return result;
            }
            return null;
        } catch (IOException e) {
            throw sneakyThrow(e);
        }
    }

    @Override
    public final long getConnectionTime() {
        return connectionTimer.getElapsedMillis();
    }

    @Override
    public final boolean getEnabled() {
        return enabled;
    }

    @Override
    public final long getExecutionTime() {
        return executionTimer.getElapsedMillis();
    }

    @Override
    public final void setEnabled(boolean value) {
        try {
            enabled = value;
            if (value) {
                // The connection timer starts again only when the listener connects a new tag.
                connectionTimer.reset();
                executionTimer.reset();
                return;
            }
            // Only a connected channel is closed, but the timer is stopped even when no tag was
            // ever seen.
            if (isoDep != null && isoDep.isConnected()) isoDep.close();
            connectionTimer.stop();
        } catch (IOException e) {
            throw sneakyThrow(e);
        }
    }

    @Override
    public final void setOnConnectionEstablishedCallback(CardConnector.OnConnectionEstablishedCallback callback) {
        this.callback = callback;
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
