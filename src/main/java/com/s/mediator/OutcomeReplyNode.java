/*
 * Builds reply messages sent from this node's own address to a target address. The four reply
 * methods differ only in the outcome code they take from the OutcomeCodes given at construction
 * and in the payload: a HeaderPayload, or for failures a ReflectiveExceptionRethrower wrapping the
 * exception.
 */
package com.s.mediator;

import com.billing.session.HeaderSetter;
import com.s.messaging.Message;
import com.s.messages.MessageBuilder;
import com.s.messages.ReflectiveExceptionRethrower;
import com.s.nodes.MessageNode;
import com.s.payloads.HeaderPayload;
import com.s.replies.ReplyFactory;
import com.s.routing.Address;
import com.s.routing.OutcomeCodes;

public final class OutcomeReplyNode extends MessageNode implements ReplyFactory {

    /**
     * Supplies the next-step, pending, success and failure codes; it is set once in the
     * constructor.
     */
    private OutcomeCodes codes;

    @Override
    public final Message nextStep(Address target, HeaderSetter headerSetter) {
        // A fresh builder per call, so no message state carries over between replies.
        MessageBuilder builder = new MessageBuilder();
        builder.code = codes.nextStepOutcome;
        builder.payload = new HeaderPayload(headerSetter);
        builder.sender = this.address;
        builder.receiver = target;
        return builder.build();
    }

    @Override
    public final Message completeWithSession(Address target, HeaderSetter headerSetter) {
        MessageBuilder builder = new MessageBuilder();
        // Uses the pending code, not the success code, even though the method name says complete.
        builder.code = codes.pendingOutcome;
        builder.payload = new HeaderPayload(headerSetter);
        builder.sender = this.address;
        builder.receiver = target;
        return builder.build();
    }

    @Override
    public final Message successWithSession(Address target, HeaderSetter headerSetter) {
        MessageBuilder builder = new MessageBuilder();
        builder.code = codes.successOutcome;
        builder.payload = new HeaderPayload(headerSetter);
        builder.sender = this.address;
        builder.receiver = target;
        return builder.build();
    }

    @Override
    public final Message failureWith(Address target, Exception e) {
        MessageBuilder builder = new MessageBuilder();
        builder.code = codes.failureOutcome;
        // The exception itself travels as the payload instead of header data.
        builder.payload = new ReflectiveExceptionRethrower(e);
        builder.sender = this.address;
        builder.receiver = target;
        return builder.build();
    }

    public OutcomeReplyNode(OutcomeCodes billing, Address outLoops) {
        // The address passed here becomes the sender of every reply.
        super(outLoops);
        this.codes = billing;
    }
}
