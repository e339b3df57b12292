/*
 * Prepares a reader session for the init step and then hands off to the init processor. It resets
 * the shared command builder, then fills the request and config tag stores with decoded strings, a
 * formatted date, header and body values from card tags, and an empty placeholder for each
 * requested tag id. It also adds the reader's challenge bytes and PIN limits, sends the init
 * processor's request, and moves the dispatcher to the post-init step. Static counters stateC and
 * stateD stay in 0..127 and change as execute runs; the parity of their sums picks between paired
 * branches.
 */
package com.s.bridge;

import android.graphics.Color;
import android.media.AudioTrack;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewConfiguration;

import com.s.cipher.CipherState;
import com.s.context.CommandBuilder;
import com.s.context.ReaderContext;
import com.s.context.TagStore;
import com.s.device.ReaderConnection;
import com.s.ids.TypeId;
import com.s.init.InitProcessor;
import com.s.message.Message;
import com.s.process.ProcessRequest;
import com.s.reflect.MethodCache;
import com.s.registry.Processor;
import com.s.registry.ProcessorRegistry;
import com.s.gv.Session;
import com.billing.session.ApplicationRecord;
import com.billing.session.Constants;
import com.billing.session.MessageFactory;
import com.billing.session.PinSettings;
import com.s.tags.StatusRecord;
import com.s.value.TagValue;

import java.lang.reflect.Method;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;

public final class InitTask extends BaseTask {
    private static int stateA;
    private static int stateB = 1;
    /**
     * Only execute uses the connection, to read the challenge stored as tag 40759.
     */
    private final ReaderConnection connection;
    /**
     * xorKey is XORed with a fixed constant before CipherState.expand, and is passed unchanged to
     * the per-char method.
     */
    private static long xorKey = -4380727408405568287L;

    /**
     * stateC and stateD are each set to a sum modulo 128, so they stay in 0..127 across all
     * instances.
     */
    private static int stateC = 1;
    private static int stateD;

    public InitTask(Session ctx, ReaderConnection connection) {
        super(ctx);
        this.connection = connection;
    }

    @Override
    public final void execute() {
        try {
            // Reset runs before the header and body are written below, so it cannot undo those
            // writes.
            context.commandBuilder.reset();

            TagStore requestTags = context.requestTags();

            Object[] decrypted = new Object[1];
            // The first argument is 1 plus getScrollBarSize() >> 8 and becomes the third argument
            // of CipherState.expand; intern makes equal results share one String instance.
            decryptString(1 + (ViewConfiguration.getScrollBarSize() >> 8), "", decrypted);
            String message = ((String) decrypted[0]).intern();
            TagValue buffer = TagValue.ofString(message);
            ApplicationRecord messageE = MessageFactory.fromValue(40830, buffer);
            requestTags.put(messageE);

            context.configTags().load(request.cardData);
            // When config lacks tag 154, today's date is added. With stateC at 1, next is 114 and
            // stateD becomes 114; an even sum like this stores the date under tag 154, while an
            // odd sum stores it under tag 23559.
            if (context.configTags().find(154) == null) {
                int next = stateC + 113;
                stateD = next % 128;
                if (next % 2 != 0) {
                    String str = LocalDate.now().format(DateTimeFormatter.ofPattern(""));
                    ApplicationRecord message1 = MessageFactory.fromValue(23559, TagValue.ofString(str));
                    context.configTags().put(message1);
                }
                else {
                    String str = LocalDate.now().format(DateTimeFormatter.ofPattern(""));
                    ApplicationRecord message1 = MessageFactory.fromValue(154, TagValue.ofString(str));
                    context.configTags().put(message1);
                }
            }

            ApplicationRecord tempMessage = context.configTags().find(40830);
            // Only a present, non-empty tag 40830 is replaced. From stateD 114 the sum is 219,
            // which is odd, so the else branch passes 1 minus the sign of getMinVolume(); that
            // gives 1 when the volume is 0.0F. An even sum passes the sign itself.
            if (tempMessage != null && tempMessage.getValue() != null && !tempMessage.getValue().isEmpty()) {
                int next = stateD + 105;
                stateC = next % 128;
                TagStore configTags;
                Object ch;
                if (next % 2 == 0) {
                    configTags = context.configTags();
                    float minVolume = AudioTrack.getMinVolume();
                    int la = minVolume > 0.0F ? 1 : (minVolume == 0.0F ? 0 : -1);
                    Object[] l = new Object[1];
                    decryptString(la, "", l);
                    ch = l[0];
                }
                else {
                    configTags = context.configTags();
                    float minVolume = AudioTrack.getMinVolume();
                    int la = 1 - (minVolume > 0.0F ? 1 : (minVolume == 0.0F ? 0 : -1));
                    Object[] l = new Object[1];
                    decryptString(la, "", l);
                    ch = l[0];
                }
                configTags.update(MessageFactory.fromValue(40830, TagValue.ofString(((String) ch).intern())));
            }

            ApplicationRecord productMessage = context.cardTags().find(24365);
            if (productMessage != null) {
                CommandBuilder builder = context.commandBuilder;
                // When card tag 24365 is present, it supplies the command header value.
                builder.header.set(productMessage.getValue());
            }

            ApplicationRecord terminalMessage = context.cardTags().find(40797);
            StatusRecord terminal;
            if (terminalMessage != null) {
                // Tag 40797 is cast to StatusRecord, so a record of another class under that id
                // throws ClassCastException, which rethrow passes on.
                terminal = (StatusRecord) terminalMessage;
            } else {
                terminal = null;
            }
            if (terminal != null && terminal.isEnabled()) {
                ReaderContext d = context;
                CommandBuilder builder = d.commandBuilder;
                // When the terminal record is enabled, config must hold tag 14647600, because a
                // null result from find throws NullPointerException here. Only element 0 of its
                // value goes into the body.
                TagValue t1 = d.configTags().find(14647600).getValue();
                builder.body.setValue(t1.read(0));
            }

            ProcessRequest current = request;
            TagStore repository = context.requestTags();
            int[] fields = current.tags;
            int length = fields.length;
            int index = 0;
            // Each id in request.tags gets an empty record in the request store, and the step
            // depends on the parity of stateD + 27. From stateD 0 the sum is 27, which is odd, so
            // index advances by 1, stateC becomes 27 and stateD becomes (27 + 99) % 128 = 126. An
            // even sum advances by 126 instead.
            while (index < length) {
                int next = stateD + 27;
                stateC = next % 128;
                if (next % 2 == 0) {
                    repository.put(MessageFactory.empty(fields[index]));
                    index += 126;
                }
                else {
                    repository.put(MessageFactory.empty(fields[index]));
                    index++;
                }
                stateD = (stateC + 99) % 128;
            }

            // The challenge is read, wrapped as tag 40759 and passed to TagValue.dispatch before
            // it is stored. Any Exception in this block is dropped, which leaves the tag out of
            // the request store; Errors still reach the outer catch.
            try {
                Object[] args = new Object[1];
                byte[] challenge = connection.readChallenge();
                args[0] = challenge;
                ApplicationRecord deviceTag = MessageFactory.fromBytes(40759, challenge);
                ((TagValue) TagValue.dispatch(Constants.value(), Constants.value(), Constants.value(), args, -565417756, 565417756, Constants.value())).process();

                context.requestTags().put(deviceTag);
            }
            catch (Exception e) {
            }

            TagStore settingsTags = context.configTags();
            // The PIN record is created empty for id 40755 and cast to PinSettings. Its max comes
            // from config tag 14647583 and its flag from tag 14647575, each from element 0 and
            // only when present; the record is stored even if neither is.
            PinSettings pinMessage = (PinSettings) MessageFactory.empty(40755);

            ApplicationRecord hsm = settingsTags.find(14647575);
            ApplicationRecord max = settingsTags.find(14647583);

            if (max != null) {
                pinMessage.setMax(max.getValue().read(0));
            }

            if (hsm != null) {
                pinMessage.setFlag0(hsm.getValue().read(0));
            }

            context.requestTags().put(pinMessage);

            TypeId requiredBuild = request.types.initType();
            // The registered init processor builds the request for the reply type. Send comes
            // before the step change, so a failing send leaves the dispatcher where it was.
            if (ProcessorRegistry.PROCESSORS.containsKey(requiredBuild)) {
                Processor requestProcessor = ProcessorRegistry.PROCESSORS.get(requiredBuild);
                stateC = (stateD + 13) % 128;
                Message message1 = ((InitProcessor) requestProcessor).buildRequest(request.types.replyType());
                responder.send(message1);
                dispatcher.moveTo(request.steps.afterInit());
                return;
            }

            Throwable error;
            try {
                // With no init processor registered, a SecurityException is built by reflection
                // and thrown. If building it fails, that failure's cause is thrown, or the failure
                // itself.
                error = SecurityException.class.getDeclaredConstructor(String.class).newInstance("");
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

    // Decodes an obfuscated string; the result is stored in out[0].
    private static void decryptString(int i, String s, Object[] out) {
        try {
            stateB = (stateA + 21) % 128;
            char[] charArray;
            if (s != null) {
                charArray = s.toCharArray();
                stateB = (stateA + 9) % 128;
            } else {
                charArray = null;
            }

            // CipherState carries index and offset through the loop, and the second reflected
            // method receives the state object itself.
            CipherState hijf = new CipherState();
            // expand takes xorKey XORed with a fixed constant, the input chars (null when s is
            // null) and i.
            char[] decrypted = CipherState.expand(
                    xorKey ^ 0x5fbcc10d5a9d2b86L,
                    charArray,
                    i
            );

            // The first four expanded chars act as a repeating key: position 9 is XORed with
            // position 1, since 9 % 4 = 1. The offset counts from 0 at position 4.
            hijf.index = 4;
            while (hijf.index < decrypted.length) {
                int i4 = hijf.index;
                int offset = hijf.offset = i4 - 4;
                long value = decrypted[i4] ^ decrypted[i4 % 4];

                char decoded;
                try {
                    Object[] args = new Object[]{value, (long) offset, xorKey};
                    // The method is fetched from MethodCache by id and resolved only on a miss. It
                    // is then invoked with a null receiver, so it must be static and return a
                    // Character.
                    Object method = MethodCache.lookup(-118489622);
                    if (method == null) {
                        method = MethodCache.resolve(46563 - (ViewConfiguration.getJumpTapTimeout() >> 16),
                                (char) ((ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 24400),
                                42 - View.resolveSizeAndState(0, 0, 0), -1037333873, false, "",
                                new Class[]{long.class, long.class, long.class});
                    }
                    decoded = (Character) ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    // An InvocationTargetException is replaced by its cause, so the invoked
                    // method's own exception surfaces.
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                decrypted[i4] = decoded;

                // Advances the cipher state to the next position.
                try {
                    // Inside the loop, hijf.index changes only through this call, so the loop ends
                    // only if this method moves the index forward.
                    Object[] args = new Object[]{hijf, hijf};
                    Object method = MethodCache.lookup(-1165997974);
                    if (method == null) {
                        method = MethodCache.resolve(53643 - Color.red(0), (char) View.resolveSizeAndState(0, 0, 0),
                                32 - TextUtils.indexOf("", "", 0, 0), -2143011057, false, "",
                                new Class[]{Object.class, Object.class});
                    }
                    ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                stateB = (stateA + 7) % 128;
            }

            // The result drops the four key chars, so an expanded array of 10 chars yields a
            // 6-char string.
            out[0] = new String(decrypted, 4, decrypted.length - 4);
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // T is inferred as RuntimeException at each call, letting checked exceptions escape
        // execute and decryptString undeclared.
        throw (T) thrown;
    }
}
