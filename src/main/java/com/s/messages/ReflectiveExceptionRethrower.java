/*
 * Action that reflectively calls a no-argument Throwable method on the exception it was given. The
 * method name comes from decodeString, which feeds each character through a transform step and an
 * advance step. Both steps are Method objects that MethodLookup finds by numeric id or resolves
 * when it has none. The two steps share one CipherState whose index both decoding loops walk. Each
 * instance also registers itself with TokenRegistry.
 */
package com.s.messages;

import android.graphics.Color;
import android.graphics.PointF;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import android.text.TextUtils;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.s.cipher.CipherState;
import com.s.reflect.MethodLookup;
import com.s.registry.TokenRegistry;
import com.s.ho.Token;

import lombok.SneakyThrows;

import java.lang.reflect.Method;

public final class ReflectiveExceptionRethrower implements MessageAction {
    public Exception exception;
    private Token token;
    /**
     * Static mask shared by all instances. It is XORed with a fixed constant before being applied
     * to each transformed character.
     */
    private static long key = 5938340216244155707L;

    public ReflectiveExceptionRethrower(Exception exception) {
        this.token = TokenRegistry.register(this);
        this.exception = exception;
    }

    // Calls a Throwable method, named by a decoded string, on the stored exception
    @Override
    @SneakyThrows
    public final void execute() {
        Exception target = this.exception;
        try {
            // The seed is a constant minus a value computed by a platform call, and it becomes the
            // cipher state's key.
            int seed = 57139 - ExpandableListView.getPackedPositionType(0L);
            Object[] decoded = new Object[1];
            decodeString(seed, "", decoded);
            // A null parameter-type array selects the overload with no parameters, and null
            // arguments call it on target. A missing method or a null name fails into the catch
            // below.
            Throwable.class.getMethod((String) decoded[0], null).invoke(target, null);
        } catch (Throwable failure) {
            // Invoked methods wrap their exceptions in InvocationTargetException, so the cause is
            // rethrown to surface what the call itself raised. Throwables without a cause
            // propagate unchanged.
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        }
    }

    // Decodes an encoded string through reflectively resolved cipher steps into result[0]
    @SneakyThrows
    private static void decodeString(int seed, String encoded, Object[] result) {
        char[] chars = encoded != null ? encoded.toCharArray() : null;
        CipherState state = new CipherState();
        state.key = seed;
        int length = chars.length;
        // One long per input character is filled in the first pass and narrowed to chars in the
        // second pass.
        long[] decoded = new long[length];
        // The loop condition reads only state.index and no line here increments it, so the
        // reflected advance step must move it forward.
        state.index = 0;

        try {
            while (state.index < chars.length) {
                int position = state.index;
                char c = chars[position];
                Object[] stepArgs = new Object[3];
                // The transform receives the character code followed by the state twice, which
                // matches the (int, Object, Object) signature used to resolve it.
                stepArgs[2] = state;
                stepArgs[1] = state;
                stepArgs[0] = (int) c;
                // The cached method is looked up by id first and is resolved only when that lookup
                // returns null.
                Object transform = MethodLookup.find(240154447);
                if (transform == null) {
                    long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                    float pointLength = PointF.length(0.0F, 0.0F);
                    // Resolution arguments combine constants with the signs of platform call
                    // results. The parameter types passed must match how the transform is invoked
                    // below.
                    transform = MethodLookup.resolve((globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1) + 4364, (char) (pointLength > 0.0F ? 1 : pointLength == 0.0F ? 0 : -1), 44 - Color.alpha(0), 882114602, false, "", new Class[]{int.class, Object.class, Object.class});
                }

                // The transform returns a boxed Long that is unboxed here, so a null return would
                // throw.
                long transformed = (Long) ((Method) transform).invoke(null, stepArgs);
                // Each transformed value is XORed with key masked by a fixed constant before it is
                // stored.
                decoded[position] = transformed ^ (key ^ 0x835b96e326afa65fL);

                Object[] advanceArgs = new Object[2];
                advanceArgs[1] = state;
                advanceArgs[0] = state;
                // The advance step takes the state twice and is what moves state.index between
                // iterations.
                Object advance = MethodLookup.find(1130939535);
                if (advance == null) {
                    double decDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                    int advanceId = (decDegrees > 0.0 ? 1 : decDegrees == 0.0 ? 0 : -1) + 72489;
                    char advanceFlag = (char) (TextUtils.indexOf("", '0', 0) + 1);
                    float minVolume = AudioTrack.getMinVolume();
                    advance = MethodLookup.resolve(advanceId, advanceFlag, (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 24, 2041361386, false, "", new Class[]{Object.class, Object.class});
                }

                ((Method) advance).invoke(null, advanceArgs);
            }

            char[] output = new char[length];
            // The index is reset so the second pass walks the same positions again through the
            // advance step.
            state.index = 0;

            while (state.index < chars.length) {
                int position = state.index;
                // Narrowing keeps only the low 16 bits of each decoded long as the output char.
                output[position] = (char) (int) decoded[position];
                Object[] advanceArgs = new Object[2];
                advanceArgs[1] = state;
                advanceArgs[0] = state;
                Object advance = MethodLookup.find(1130939535);
                if (advance == null) {
                    long uptimeMillis = SystemClock.uptimeMillis();
                    float pointLength = PointF.length(0.0F, 0.0F);
                    advance = MethodLookup.resolve(72490 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1), (char) (pointLength > 0.0F ? 1 : pointLength == 0.0F ? 0 : -1), 24 - TextUtils.indexOf("", "", 0, 0), 2041361386, false, "", new Class[]{Object.class, Object.class});
                }

                ((Method) advance).invoke(null, advanceArgs);
            }

            // The method is void, so the decoded string is handed back through the caller's
            // one-element array.
            result[0] = new String(output);
        } catch (Throwable failure) {
            // Reflection wrappers are unwrapped here the same way as in execute.
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        }
    }
}
