/*
 * Sends a message to a registered processor when the request's choice type has one, then moves the
 * dispatcher to the step after a choice. The message carries the request's reply type, the
 * processor's target and selection title, and empty content. If no processor is registered,
 * execute throws a SecurityException, and every throwable leaves execute unchecked through
 * rethrow.
 */
package com.s.bridge;

import com.s.choice.ChoiceSelector;
import com.s.ids.TypeId;
import com.s.message.EmptyContent;
import com.s.message.Message;
import com.s.messages.MessageBuilder;
import com.s.registry.ProcessorRegistry;
import com.s.gv.Session;

public final class BuildTask extends BaseTask {

    public BuildTask(Session ctx) { super(ctx); }

    @Override
    public final void execute() {
        try {
            TypeId requiredBuild = request.types.choiceType();
            // The registry entry is cast to ChoiceSelector, so an entry of another class under
            // this key throws ClassCastException.
            if (ProcessorRegistry.PROCESSORS.containsKey(requiredBuild)) {
                ChoiceSelector requestProcessor = (ChoiceSelector) (ProcessorRegistry.PROCESSORS.get(requiredBuild));
                TypeId buildType = request.types.replyType();
                MessageBuilder processMessageBuilderParams = new MessageBuilder();
                processMessageBuilderParams.type = buildType;
                processMessageBuilderParams.target = requestProcessor.target;

                processMessageBuilderParams.title = requestProcessor.titles.selection();
                processMessageBuilderParams.content = new EmptyContent();
                Message message = processMessageBuilderParams.build();
                responder.send(message);
                // The step change comes after send, so if send throws, the dispatcher stays on its
                // current step.
                dispatcher.moveTo(request.steps.afterChoice());
                return;
            }

            Throwable error;
            try {
                // The exception is built by reflection; if building it fails, the failure's cause
                // is thrown instead, or the failure itself when it has no cause.
                error = SecurityException.class.getDeclaredConstructor(String.class)
                        .newInstance("Security Incident : Failed to build ProcessMessageBuilder.");
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            throw error;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // T is inferred as RuntimeException at the call site, so checked exceptions pass with no
        // throws clause; the return type only lets callers write throw rethrow(...).
        throw (T) thrown;
    }

}
