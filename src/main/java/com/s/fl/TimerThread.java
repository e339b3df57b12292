/*
 * Runs one ScheduledAction once after a delay, using a java.util.Timer. Starting this thread only
 * schedules the action and returns; the Timer's own background thread later calls execute. If
 * scheduling fails with IllegalStateException, run decodes a Throwable method name and calls that
 * method on the exception. Both the decoder and run pass every throwable through rethrow, so
 * checked exceptions leave methods that do not declare them.
 */
package com.s.fl;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ExpandableListView;

import com.sdk.cursors.DecodeCursor;
import com.sdk.reflection.MethodCache;
import com.s.ho.Token;
import com.sdk.tracing.TokenFactory;

import java.lang.reflect.Method;
import java.util.Timer;
import java.util.TimerTask;

public final class TimerThread extends Thread {
    /**
     * new Timer() starts its own worker thread, so the action never runs on this TimerThread.
     */
    Timer executionTimer;
    private final long delayMillis;
    ScheduledAction task;
    private final Token token = TokenFactory.recordMethod(this);

    public TimerThread(long delayMillis, ScheduledAction task) {
        this.delayMillis = delayMillis;
        this.task = task;
        executionTimer = new Timer();
    }

    /**
     * These four static key chars feed the mixing steps of decodeMethodName; each shift key is
     * XORed with a long constant and truncated to 16 bits before use.
     */
    private static char secondShiftKey = '\u6040';
    private static char firstShiftKey = '\u44c0';
    private static char firstMixKey = '\u96d8';
    private static char secondMixKey = '\uccab';

    // Decodes character pairs with 16 cipher rounds whose mixing steps are resolved reflectively
    private static void decodeMethodName(int length, String string, Object[] objs) {
        try {
            char[] value = string != null ? string.toCharArray() : null;
            DecodeCursor cursor = new DecodeCursor();
            // The output has one char per input char, and each pair is written back to the
            // positions it was read from, so the input must have an even length.
            char[] chars_int = new char[value.length];
            cursor.position = 0;
            char[] chars = new char[2];
            while (cursor.position < value.length) {
                chars[0] = value[cursor.position];
                chars[1] = value[cursor.position + 1];
                // sum starts at 58224 and drops by 40503 each round: round 0 uses 58224, round 1
                // uses 17721 and round 2 uses -22782.
                int sum = 58224;
                for (int round = 0; round < 16; round++) {
                    char right = chars[1];
                    char left = chars[0];
                    // The right half is updated from the left half's mixed value and its 5-bit
                    // right shift; Java precedence makes this (left + sum) ^ ((left << 4) + key).
                    int mixed = left + sum ^ (left << 4) + (char) (int) (firstShiftKey ^ 0x30ecff47937be69dL);
                    int shifted = left >>> 5;
                    char mixKey = firstMixKey;
                    char newRight;
                    try {
                        Object[] args = new Object[]{(int) right, mixed, shifted, (int) mixKey};
                        // Resolved methods are cached by id, so the reflective lookup runs only
                        // when the cache holds nothing under that id.
                        Object method = MethodCache.get(1161211452);
                        if (method == null) {
                            int methodOffset = TextUtils.getOffsetBefore("", 0) + 43519;
                            char methodKey = (char) (KeyEvent.keyCodeFromString("") + 38055);
                            int methodLength = MotionEvent.axisFromString("") + 24;
                            method = MethodCache.resolve(methodOffset, methodKey, methodLength, 2146621785, false, "",
                                    new Class[]{int.class, int.class, int.class, int.class});
                        }
                        // The null receiver requires the resolved method to be static, and its
                        // result must be a Character.
                        newRight = (Character) ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        // invoke wraps errors thrown by the target in an
                        // InvocationTargetException; rethrowing the cause surfaces the target's
                        // own exception.
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    chars[1] = newRight;
                    char oldLeft = chars[0];
                    // The second half-step mirrors the first: it mixes the new right half into the
                    // old left half using the second key pair.
                    int mixed2 = newRight + sum ^ (newRight << 4) + (char) (int) (secondShiftKey ^ 0x30ecff47937be69dL);
                    int shifted2 = newRight >>> 5;
                    char mixKey2 = secondMixKey;
                    char newLeft;
                    try {
                        Object[] args = new Object[]{(int) oldLeft, mixed2, shifted2, (int) mixKey2};
                        Object method = MethodCache.get(1161211452);
                        if (method == null) {
                            int methodOffset = ExpandableListView.getPackedPositionType(0L) + 43519;
                            char methodKey = (char) (Color.green(0) + 38055);
                            long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                            // The sign of getElapsedCpuTime feeds the length: 23 for positive CPU
                            // time and 24 for zero.
                            int methodLength = 24 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1);
                            method = MethodCache.resolve(methodOffset, methodKey, methodLength, 2146621785, false, "",
                                    new Class[]{int.class, int.class, int.class, int.class});
                        }
                        newLeft = (Character) ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    chars[0] = newLeft;
                    sum -= 40503;
                }
                // The decoded pair goes back into the same two positions it was read from.
                int position = cursor.position;
                chars_int[position] = chars[0];
                chars_int[position + 1] = chars[1];
                try {
                    // Nothing else in the loop changes cursor.position, so this reflective call on
                    // the cursor is what moves decoding on to the next pair.
                    Object[] args = new Object[]{cursor, cursor};
                    Object method = MethodCache.get(1447424190);
                    if (method == null) {
                        method = MethodCache.resolve(-16743362 - Color.rgb(0, 0, 0),
                                (char) (ExpandableListView.getPackedPositionChild(0L) + 51625),
                                25 - View.MeasureSpec.makeMeasureSpec(0, 0), 1820428251, false, "",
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
            }
            // Only the first length chars form the result.
            objs[0] = new String(chars_int, 0, length);
        } catch (Throwable undeclared) {
            // Any throwable, checked or not, leaves through rethrow unchanged.
            throw rethrow(undeclared);
        }
    }

    @Override
    public final void run() {
        try {
            try {
                TimerThread tempExecution = this;
                // The anonymous task captures this instance and reads its task field only when it
                // fires, so if task is replaced before the delay ends, the replacement is the one
                // that runs.
                executionTimer.schedule(new TimerTask() {
                    public static int cachedCpuTime;
                    public static int callCount;

                    // Returns the cached CPU time, except when the call count is a multiple of
                    // 6155792 (including the first call, at count 0); then it samples a fresh
                    // value and caches it.
                    public static int sampleCpuTime() {
                        int count = callCount;
                        int remainder = count % 6155792;
                        callCount = count + 1;
                        if (remainder != 0) {
                            return cachedCpuTime;
                        }
                        return cachedCpuTime = (int) android.os.Process.getElapsedCpuTime();
                    }

                    @Override
                    public final void run() {
                        tempExecution.task.execute();
                    }
                }, delayMillis);
                // On success run returns at once and this thread ends, while the Timer thread
                // holds the pending task.
                return;
            } catch (IllegalStateException e) {
                // The timer was already cancelled: call the decoded Throwable method on the exception
                try {
                    int length = 9 - TextUtils.lastIndexOf("", '0', 0, 0);
                    Object[] methodName = new Object[1];
                    decodeMethodName(length, "", methodName);
                    // getMethod with null parameter types finds a public method that takes no
                    // arguments, and invoke runs it on the caught exception.
                    Throwable.class.getMethod((String) methodName[0], (Class<?>[]) null).invoke(e, (Object[]) null);
                    return;
                } catch (Throwable e1) {
                    Throwable cause = e1.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e1;
                }
            }
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so the original throwable is thrown as it is; the
        // RuntimeException return type only lets callers write throw rethrow(...).
        throw (T) thrown;
    }
}
