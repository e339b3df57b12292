/*
 * Base for steps that handle an exchange's reply and route it by payload type to abstract hooks
 * that subclasses implement. handle records the exchange and both callbacks and then dispatches: a
 * CardResponse inside SdkSettings goes to the status or record hooks, and a ResultPayload or any
 * other payload goes to onResult. present submits the Exchange from buildFor to the session and
 * reports completion, so handle must run first to set callbackHandler.
 */
package com.s.step;

import com.s.callback.CompletionCallback;
import com.s.card.CardResponse;
import com.s.flow.Callback2;
import com.s.gv.Session;
import com.s.gk.ResultPayload;
import com.s.gk.SdkSettings;
import com.s.response.ResponseOptions;
import com.s.result.Result;
import com.billing.session.ApplicationRecord;
import com.billing.session.HeaderSetter;
import com.s.storage.Store;
import com.s.storage.StoreConfig;
import com.s.storage.StoreContext;
import com.s.ho.Token;
import com.s.util.ByteUtils;

import java.util.List;

public abstract class ResponseStep implements com.s.handler.ExchangeHandler {
    private final RecordParser recordParser;
    /**
     * getClass() gives the runtime subclass, so each concrete step gets a token built from its own
     * simple name.
     */
    public Token token = Token.of("ContactlessReaderSdk::core", getClass().getSimpleName(), "3.0.6");

    public Session config;

    public CardResponse settings;

    public com.s.message.Exchange sourceBuild;

    public CompletionCallback callbackHandler;

    public Callback2 sdkConfig;

    public StoreConfig tertiaryStore;

    public Store readerStore;
    public Store terminalStore;
    public Store cardData;

    /**
     * The session's context must be a StoreContext or the casts throw ClassCastException. The
     * reader and card stores fetched here are the same ones given to the RecordParser.
     */
    public ResponseStep(Session session, ResponseOptions options) {
        this.config = session;
        this.tertiaryStore = ((StoreContext) session.context()).config;
        this.readerStore = ((StoreContext) this.config.context()).readerStore();
        this.terminalStore = ((StoreContext) this.config.context()).terminalStore();
        this.cardData = ((StoreContext) this.config.context()).cardStore();
        this.recordParser = new RecordParser(this.readerStore, this.cardData, options);
    }

    public abstract com.s.message.Exchange buildFor(HeaderSetter header, boolean flag);

    @Override
    public final void handle(com.s.message.Exchange exchange, Callback2 callback, CompletionCallback completionCallback) {
        // These fields are kept so that present and subclass hooks can use them later; present
        // depends on callbackHandler being set here.
        this.callbackHandler = completionCallback;
        this.sourceBuild = exchange;
        this.sdkConfig = callback;
        com.s.message.Payload payload = exchange.payload();
        if (payload instanceof SdkSettings) {
            this.settings = ((SdkSettings) payload).source;
            // A failed response skips record parsing; a null status is reported as 0.
            if (!this.settings.success) {
                // The cast keeps the low 16 bits, so an int of 0x9000 (36864) becomes -28672.
                short status = (this.settings.status != null) ? (short) ByteUtils.toInt(this.settings.status) : 0;
                onStatus(status);
                return;
            }
            List<ApplicationRecord> records;
            try {
                // Any exception thrown while parsing is routed to onError, and then no records are
                // shown.
                records = this.recordParser.parse(this.settings);
            } catch (Exception e) {
                onError();
                return;
            }
            showRecords(records);
            return;
        }
        if (payload instanceof ResultPayload) {
            ResultPayload resultPayload = (ResultPayload) payload;
            onResult(resultPayload.source);
            return;
        }
        // Any payload that is neither SdkSettings nor ResultPayload, including null, is reported
        // as a transmission error.
        onResult(Result.TRANSMISSION_ERROR);
    }

    public abstract void onError();

    public abstract void onResult(Result result);

    public abstract void onStatus(short status);

    public abstract void showRecords(List<ApplicationRecord> records);

    public final void present(HeaderSetter header, boolean flag) {
        // The exchange is submitted before onDone is called; callbackHandler is null until handle
        // has run, so calling present earlier throws NullPointerException.
        this.config.submit(buildFor(header, flag));
        this.callbackHandler.onDone();
    }
}
