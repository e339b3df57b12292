/*
 * Passes a payload to the wrapped processor for configuration and then triggers its submission;
 * configure is expected to run before submit.
 */
package com.pos.profile;

import com.pos.api.Payload;
import com.s.es.ProfileHandle;
import com.pos.error.ProfileException;
import com.pos.processing.ProfileProcessor;
import com.billing.session.HeaderSetter;

/**
 * Hands a configured payload to the wrapped {@link ProfileProcessor} and submits it.
 */
public final class SessionProfileHandle implements ProfileHandle {

    private ProfileProcessor processor;

    public SessionProfileHandle(ProfileProcessor processor) {
        this.processor = processor;
    }

    @Override
    public final void configure(Payload payload) throws ProfileException {
        // The payload must also be a HeaderSetter, or this cast throws ClassCastException before
        // the processor is reached.
        processor.configure((HeaderSetter) payload);
    }

    @Override
    public final void submit() throws ProfileException {
        processor.submit();
    }

}
