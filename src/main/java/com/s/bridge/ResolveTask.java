/*
 * Looks up the processor registered for the request's resolve type and lets it build a request for
 * the reply type. It sends that request through the responder and moves the dispatcher to the
 * post-resolve step. A missing processor leads to a SecurityException, and every throwable leaves
 * execute unchecked through rethrow.
 */
package com.s.bridge;

import com.s.ids.TypeId;
import com.s.message.Message;
import com.s.registry.ProcessorRegistry;
import com.s.resolve.ResolveProcessor;
import com.s.gv.Session;

public final class ResolveTask extends BaseTask {

    public ResolveTask(Session ctx) { super(ctx); }

    @Override
    public final void execute() {
        try {
            TypeId requiredBuild = request.types.resolveType();
            if (ProcessorRegistry.PROCESSORS.containsKey(requiredBuild)) {
                // A registry entry of another class under this key throws ClassCastException. The
                // step change follows the send, so a failed send keeps the current step.
                ResolveProcessor requestProcessor = (ResolveProcessor) (ProcessorRegistry.PROCESSORS.get(requiredBuild));
                Message message = requestProcessor.buildRequest(request.types.replyType());
                responder.send(message);
                dispatcher.moveTo(request.steps.afterResolve());
                return;
            }

            Throwable error;
            try {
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
        throw (T) thrown;
    }
}
