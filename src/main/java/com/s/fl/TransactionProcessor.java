/*
 * Answers a data object list (DOL) request. It parses the DOL carried by the incoming message,
 * fetches over the session any terminal data-exchange tags that have no value yet, and replies
 * with each listed tag's value formatted to its declared length. handle stores the message,
 * callbacks and tag store in fields that cancel and findPresent read later, so cancel needs a
 * prior handle call. A TimeoutWorker runs during the fetch loop and is stopped in a finally block.
 * cancel sets a volatile flag that the loop checks, and sends an empty reply itself, so handle
 * then returns without replying.
 */
package com.s.fl;

import com.s.payload.DolPayload;
import com.s.session.Callback2;
import com.s.gv.Session;
import com.s.tlv.TagListRecord;
import com.billing.session.EmvTagTable;
import com.billing.session.ApplicationRecord;
import com.billing.session.EmvTag;
import com.billing.session.MessageFactory;
import com.s.tlv.DataRecord;
import com.billing.session.Constants;
import com.billing.session.DataTagKey;

import java.util.ArrayList;
import java.util.List;

public final class TransactionProcessor implements MessageHandler, com.s.control.Cancellable {
    private Session session;
    /**
     * Written by cancel and read between requests in handle; volatile so a write from another
     * thread is seen by the loop.
     */
    private volatile boolean cancelled;
    /**
     * DOL entries with no non-empty value in any store whose tag is terminal-sourced and in the
     * data-exchange scope; cleared on every handle call so entries from an earlier message never
     * carry over.
     */
    private ArrayList<DataTagKey> matchedKeys = new ArrayList<>();
    private Callback2 sdk;
    private TimeoutWorker worker;
    /**
     * Assigned only when the tag-list record exists, so a value from an earlier call stays if the
     * record is later missing.
     */
    private List<Integer> tagIds;
    private com.s.process.MessageProcess listener;
    private com.s.ho.Token token = com.s.ho.Token.create("ContactlessReaderSdk::core", "You", "3.0.6");
    private com.s.message.Message message;
    private com.s.store.TagStore store;
    private List<DataTagKey> candidates;

    public TransactionProcessor(Session session) {
        this.session = session;
        this.cancelled = false;
    }

    /**
     * Replies with the title, category and origin of the message stored by handle but an empty
     * payload, so it must only run after handle has set that message.
     */
    @Override
    public final void cancel() {
        this.cancelled = true;
        Session session = this.session;
        com.s.messages.MessageBuilder builder = new com.s.messages.MessageBuilder();

        builder.title = this.message.title();
        builder.category = this.message.category();
        builder.origin = this.message.origin();
        builder.payload = new com.s.payload.EmptyPayload();
        session.reply(builder.build());
    }

    @Override
    public final void handle(com.s.message.Message message, Callback2 callback,
                              com.s.process.MessageProcess callback2) {


        this.sdk             = callback;
        this.message         = message;
        this.listener        = callback2;
        this.store           = (com.s.store.TagStore)this.session.tagStore();
        // The processor is reused across messages, so the previous match list is dropped first.
        this.matchedKeys.clear();

        // These casts and lookups run before the try, so a payload that is not a DolPayload, or a
        // failure building the worker, propagates to the caller instead of reaching listener.fail.
        ApplicationRecord wrapper = ((DolPayload) message.payload()).dol;
        // value of tag 0xDF8127, read as a hex number, is handed to the worker
        DataRecord tv = ((DataRecord) this.store.primary().get(Integer.valueOf(14647591)));

        // Falls back to the factory default when the primary store lacks the value.
        if (tv == null) {
            tv = (DataRecord) MessageFactory.createDefault(14647591);
        }

        // The value's hex text is parsed base 16, e.g. bytes 01 F4 give "01F4", which becomes 500.
        this.worker = new TimeoutWorker(
                (long)Long.parseLong(tv.value().toHex(), 16)
                , this);

        try {
            TagListRecord tagList = (TagListRecord) this.store.primary().get(Integer.valueOf(-16777202));
            if (tagList != null) {
                this.tagIds = tagList.tagIds();
            }

            if (wrapper != null) {

                this.candidates = com.s.dol.DolParser.parse(wrapper.value());
                List<DataTagKey> candidates = this.candidates;

                // collect terminal data-exchange tags that have no value yet
                for (DataTagKey entry : candidates) {
                    com.s.codec.TlvBuffer tagData = entry.tag();

                    // Only tags that findPresent cannot resolve in any of the three stores are
                    // candidates.
                    if (findPresent(tagData) == null) {

                        // The tag's hex text becomes its table key, e.g. "9F37" gives 40759; tags
                        // the table does not know come back null and are skipped.
                        EmvTag tag = EmvTagTable.getTag(Integer.parseInt(tagData.toHex(), 16));
                        if (tag != null && tag.source() == EmvTag.Source.TERMINAL
                                && tag.scopes().contains(EmvTag.TagScope.DATA_EXCHANGE)) {
                            this.matchedKeys.add(entry);
                        }
                    }
                }

                if (!this.matchedKeys.isEmpty()) {
                    // sdk must be a KernelContext; any other type throws ClassCastException, which
                    // the catch below passes to listener.fail.
                    com.s.reader.ReaderContext processor = (KernelContext) this.sdk;
                    com.s.ident.Identifier buildId = processor.config.requestBuilderKey();
                    // A missing builder raises SecurityException before any request is sent; it is
                    // also routed to listener.fail.
                    if (!com.s.builder.BuilderRegistry.BUILDERS.containsKey(buildId)) {
                        throw new SecurityException("Security Incident : Failed to build ProcessMessageBuilder.");
                    }
                    com.s.exchange.DataExchangeBuilder instance = (com.s.exchange.DataExchangeBuilder) com.s.builder.BuilderRegistry.BUILDERS.get(buildId);


                    this.worker.start();
                    try {
                    for (DataTagKey entry : this.matchedKeys) {
                        // Checked before each request, so cancel stops later requests while one
                        // already sent finishes.
                        if (this.cancelled) {
                            break;
                        }
                        com.s.codec.TlvBuffer tagData = entry.tag();

                        List<Integer> ids = this.tagIds;
                        // Only tags whose id is in tagIds are requested; with tagIds null nothing
                        // is fetched and the loop just walks the list.
                        if (ids != null && ids.contains(com.s.codec.TagCodec.tagId(tagData.bytes()))) {
                            com.s.message.Message request = instance.request(processor.config.kernelId(), entry.tag());
                            com.s.codec.TlvBuffer resultTlv = ((com.s.payload.DataPayload) this.session.exchange(request).payload()).data;
                            if (resultTlv == null) {
                                resultTlv = com.s.codec.TlvBuffer.of(((Integer) com.s.codec.TlvBuffer.invoke(Constants.arg(), Constants.arg(), Constants.arg(), new Object[]{entry.tag()}, -324689681, 324689684, Constants.arg())).intValue());
                            }

                            // Storing the result in the primary store lets findPresent return it
                            // when the response is built below.
                            this.store.primary().put(MessageFactory.create(com.s.codec.TagCodec.tagId(entry.tag().bytes()),
                                            resultTlv.bytes()));
                        }
                    }

                    } finally {
                    // Runs even if an exchange throws, so the timer never outlives the loop.
                    TimeoutWorker runningWorker = this.worker;
                    runningWorker.timer.cancel();
                    runningWorker.timer.purge();
                    }
                    // cancel has already replied, so the flag is reset for the next message and no
                    // second reply is sent.
                    if (this.cancelled) {
                        this.cancelled = false;
                        return;
                    }
                }
            }

            if (wrapper != null) {
                wrapper.value().toHex();
            }

            com.s.codec.TlvBuffer response = null;
            if (wrapper != null) {
                // Parsed again so the response follows DOL order and sees the values fetched
                // above.
                List<DataTagKey> entries = com.s.dol.DolParser.parse(wrapper.value());
                response = com.s.codec.TlvBuffer.of(0);

                for (DataTagKey entry : entries) {
                    // Masked to the low 8 bits, so a length read as -128 becomes 128 and every
                    // length lies in 0..255.
                    int length = entry.length() & 255;
                    ApplicationRecord present = this.findPresent(entry.tag());
                    if (present == null) {
                        // A missing tag still takes its place, as a buffer built from the entry
                        // length.
                        response.append(com.s.codec.TlvBuffer.of(length));
                    } else {
                        response.append(com.s.dol.DolFormatter.format(present.value(), length, present.valueFormat()));
                    }
                }

                response.toHex();
            } else {
                response = (com.s.codec.TlvBuffer) com.s.codec.TlvBuffer.invoke(Constants.arg(), Constants.arg(), Constants.arg(), new Object[]{new byte[0]}, -565417756, 565417756, Constants.arg());
            }

            Session replySession = this.session;
            com.s.messages.MessageBuilder replyBuilder = new com.s.messages.MessageBuilder();
            replyBuilder.title = this.message.title();
            replyBuilder.category = this.message.category();
            replyBuilder.origin = this.message.origin();
            replyBuilder.payload = new com.s.payload.DataPayload(response);
            replySession.reply(replyBuilder.build());
        } catch (Exception e) {
            // Any failure inside the try is reported through the listener and no reply is sent.
            this.listener.fail(this.message, e);
        }
    }

    /**
     * Looks in the primary, then secondary, then tertiary store and returns the first record with
     * a non-empty value; a record with an empty value counts as absent, and null means no store
     * has one.
     */
    private ApplicationRecord findPresent(com.s.codec.TlvBuffer tag) {
        if (tag != null) {
            tag.toHex();
        }

        Integer tagIdShort = com.s.codec.TagCodec.tagId(tag.bytes());
        if (this.store.primary().get(tagIdShort) != null && !this.store.primary().get(tagIdShort).value().isEmpty()) {
            return this.store.primary().get(tagIdShort);
        } else if (this.store.secondary().get(tagIdShort) != null && this.store.secondary().get(tagIdShort).value() != null && !this.store.secondary().get(tagIdShort).value().isEmpty()) {
            return this.store.secondary().get(tagIdShort);
        } else {
            return this.store.tertiary().get(tagIdShort) != null && !this.store.tertiary().get(tagIdShort).value().isEmpty() ? this.store.tertiary().get(tagIdShort) : null;
        }
    }
}
