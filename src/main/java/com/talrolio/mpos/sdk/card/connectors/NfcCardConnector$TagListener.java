/*
 * Handles NFC tags found by Android reader mode. When the owning connector is enabled, it opens an
 * IsoDep channel on the tag and stores it on the connector for later execute calls. It then starts
 * the connection timer and tells the registered callback, if there is one, that the connection is
 * set. I/O failures while connecting are rethrown unchecked.
 */
package com.talrolio.mpos.sdk.card.connectors;

import android.nfc.NfcAdapter;
import android.nfc.Tag;
import android.nfc.tech.IsoDep;

import java.io.IOException;

public final class NfcCardConnector$TagListener implements NfcAdapter.ReaderCallback {
    public final NfcCardConnector connector;

    public NfcCardConnector$TagListener(NfcCardConnector connector) {
        this.connector = connector;
    }

    @Override
    public final void onTagDiscovered(Tag tag) {
        try {
            // Tags seen while the connector is disabled are ignored, so the channel and timer stay
            // unchanged.
            if (connector.enabled && tag != null) {
                IsoDep discovered = IsoDep.get(tag);
                // A tag without ISO-DEP support leaves the previous channel in place.
                if (discovered == null) {
                    return;
                }
                connector.isoDep = discovered;
                connector.isoDep.connect();
                IsoDep isoDep = connector.isoDep;
                isoDep.isConnected();
                // Reached only after connect succeeds, so a failed connect never starts the timer.
                connector.connectionTimer.start();
                CardConnector.OnConnectionEstablishedCallback onConnectionEstablishedCallback;
                if ((onConnectionEstablishedCallback = connector.callback) != null) {
                    onConnectionEstablishedCallback.onConnectionSet();
                }
            }
        } catch (IOException e) {
            throw sneakyThrow(e);
        }
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
