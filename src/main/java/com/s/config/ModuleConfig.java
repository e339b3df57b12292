/*
 * Builds a fixed set of key strings and named modules at construction, each string produced by
 * decodeString from a seed, a state key, an encoded input, and a shift and mask computed from
 * Android platform calls. decodeString runs a per-character generator under DecoderState.lock,
 * because it writes the shared DecoderState.cursor and lastChar, and returns its text through a
 * one-element array. The constructor fills the seven key strings first, then creates each Module
 * from ModuleContext.get() and its decoded name. The getters return the modules and step the
 * static counters businessState and canState, so each getter's outcome depends on the getters
 * called before it.
 */
package com.s.config;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.s.decoder.DecoderState;
import com.s.module.Module;
import com.s.module.ModuleContext;

public final class ModuleConfig {
    // Control-flow counters updated by every accessor
    private static int businessState = 1;
    /**
     * Starts at zero by default, so the first getAtModule or getAccessoriesModule call adds its
     * constant to 0.
     */
    private static int canState;
    // Values mixed into every decoded character
    private static int builtKey;
    private final String dashboardKey;
    private final String buildKey;
    private final String billingKey;
    private final String keyAs;
    private final String connectKey;
    private final String keySaas;
    private final String terminalKey;
    private static char buildingKey;
    /**
     * Only the low 16 bits of this value reach a decoded character, because the result is narrowed
     * to char.
     */
    private static long andKey = 5894745060545289072L;
    private Module youModule;
    private Module billingModule;
    private Module sdkModule;
    private Module accountsModule;
    private Module atModule;
    private Module accessoriesModule;
    private Module stripeModule;

    // Decodes input with the seed and state keys and stores the result in out[0]
    private static void decodeString(String seed, String state, int shift, String input, char mask, Object[] out) {
        // Seed and state must each hold at least four characters, since slots 0 to 3 are read and
        // written. The input length fixes the output length.
        char[] inputChars = input != null ? input.toCharArray() : null;
        char[] stateChars = state != null ? state.toCharArray() : null;
        char[] seedChars = seed != null ? seed.toCharArray() : null;
        String result;
        // The lock serialises calls, because DecoderState.cursor and lastChar are static and would
        // be overwritten by concurrent calls.
        synchronized (DecoderState.lock) {
            // Cloning leaves the caller's arrays untouched, so the same seed and state text can be
            // passed to many calls.
            char[] seedCopy = seedChars.clone();
            char[] stateCopy = stateChars.clone();
            seedCopy[0] = (char) (mask ^ seedCopy[0]);
            // The compound assignment keeps only the low 16 bits of shift; for example, a shift of
            // -266509 adds 61171 modulo 65536.
            stateCopy[2] += (char) shift;
            int length = inputChars.length;
            char[] decoded = new char[length];
            DecoderState.cursor = 0;
            while (true) {
                int index = DecoderState.cursor;
                if (index >= length) {
                    break;
                }
                // For index 0 the step reads seed slot 0 and state slot 2 and writes slot 3; for
                // index 5 it reads seed slot 1 and state slot 3 and writes slot 0, so the four
                // slots rotate.
                int next = (index + 2) % 4;
                int last = (index + 3) % 4;
                // At most 65535 * 32718 + 65535 = 2144239665, which stays below Integer.MAX_VALUE,
                // so the int arithmetic cannot overflow.
                int product = seedCopy[index % 4] * 32718;
                char carry = stateCopy[next];
                // The remainder becomes the new value in 0..65534, and the quotient on the next
                // lines carries into the state slot for later steps.
                char value = (char) ((product + carry) % 65535);
                DecoderState.lastChar = value;
                stateCopy[last] = (char) ((seedCopy[last] * 32718 + carry) / 65535);
                seedCopy[last] = value;
                int position = DecoderState.cursor;
                // andKey is a long, so the XOR is done in 64 bits before the casts cut it back to
                // one character.
                decoded[position] = (char) (int) (value ^ inputChars[position] ^ andKey ^ builtKey ^ buildingKey);
                DecoderState.cursor = position + 1;
            }
            result = new String(decoded);
        }
        // The method is void, so callers read the decoded text from out[0] and cast it to String.
        out[0] = result;
    }

    public final Module getYouModule() {
        // With businessState at its initial 1, the sum is 44, which is even, so canState becomes
        // 44 and the module is returned. An odd sum throws NullPointerException, because throw
        // null does that.
        int state = businessState + 43;
        canState = state % 128;
        if (state % 2 != 0) {
            throw null;
        }
        return youModule;
    }

    public final Module getStripeModule() {
        // Unlike getYouModule, this also advances businessState. Starting from 1, canState becomes
        // 72 and businessState becomes (72 + 119) % 128 = 63.
        int state = businessState + 71;
        int nextState = state % 128;
        canState = nextState;
        if (state % 2 != 0) {
            throw null;
        }
        Module module = stripeModule;
        nextState += 119;
        businessState = nextState % 128;
        return module;
    }

    public final Module getBillingModule() {
        int state = businessState + 27;
        canState = state % 128;
        if (state % 2 != 0) {
            throw null;
        }
        return billingModule;
    }

    public final Module getSdkModule() {
        // The field is read before the parity check, but the result is the same, since nothing
        // here changes it.
        int business = ModuleConfig.businessState;
        Module module = sdkModule;
        int state = business + 119;
        canState = state % 128;
        if (state % 2 != 0) {
            throw null;
        }
        return module;
    }

    public final Module getAccountsModule() {
        int state = businessState + 105;
        canState = state % 128;
        if (state % 2 != 0) {
            throw null;
        }
        return accountsModule;
    }

    public final Module getAtModule() {
        // This getter reads canState and returns on an odd sum. From the default 0, the sum is 27,
        // so businessState becomes 27 and atModule is returned.
        int state = canState + 27;
        businessState = state % 128;
        if (state % 2 == 0) {
            throw null;
        }
        return atModule;
    }

    public final Module getAccessoriesModule() {
        // From canState 0, the sum is 113, which is odd, so businessState becomes 113, then
        // canState becomes (113 + 23) % 128 = 8.
        int state = canState + 113;
        int nextState = state % 128;
        businessState = nextState;
        if (state % 2 == 0) {
            throw null;
        }
        Module module = this.accessoriesModule;
        nextState += 23;
        canState = nextState % 128;
        return module;
    }

    public ModuleConfig() {
        // Every key follows one recipe: a shift and a mask from a platform call folded into a
        // constant, one decodeString call, then intern so that equal results share one String
        // instance.
        long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
        // The nested conditional gives the sign of the elapsed time as -1, 0 or 1, which shifts
        // the constant by at most one.
        int dashboardShift = -664587216 - (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1);
        long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
        char dashboardMask = (char) ((packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1) + 23361);
        Object[] dashboardOut = new Object[1];
        decodeString("", "", dashboardShift,
                "",
                dashboardMask, dashboardOut);
        this.dashboardKey = ((String) dashboardOut[0]).intern();

        int buildShift = -951951051 - TextUtils.lastIndexOf("", '0', 0, 0);
        char buildMask = (char) (64478 - ImageFormat.getBitsPerPixel(0));
        Object[] buildOut = new Object[1];
        decodeString("", "", buildShift,
                "", buildMask, buildOut);
        this.buildKey = ((String) buildOut[0]).intern();

        int makeMeasureSpec = View.MeasureSpec.makeMeasureSpec(0, 0);
        char billingMask = (char) (AndroidCharacter.getMirror('0') + 12915);
        Object[] billingOut = new Object[1];
        decodeString("", "", makeMeasureSpec,
                "",
                billingMask, billingOut);
        this.billingKey = ((String) billingOut[0]).intern();

        // Color.argb(0, 0, 0, 0) packs to 0, so asShift equals -1864744394.
        int asShift = Color.argb(0, 0, 0, 0) - 1864744394;
        long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
        char asMask = (char) ((globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1) + 35077);
        Object[] asOut = new Object[1];
        decodeString("", "", asShift,
                "",
                asMask, asOut);
        this.keyAs = ((String) asOut[0]).intern();

        int connectShift = (ViewConfiguration.getTouchSlop() >> 8) - 266509;
        char connectMask = (char) (-1 - android.os.Process.getGidForName(""));
        Object[] connectOut = new Object[1];
        decodeString("", "", connectShift,
                "",
                connectMask, connectOut);
        this.connectKey = ((String) connectOut[0]).intern();

        long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
        int saasShift = (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1) + 1757261878;
        char saasMask = (char) ((android.os.Process.getThreadPriority(0) + 20 >> 6) + 48364);
        Object[] saasOut = new Object[1];
        decodeString("", "", saasShift,
                "", saasMask, saasOut);
        this.keySaas = ((String) saasOut[0]).intern();

        int terminalShift = (ViewConfiguration.getEdgeSlop() >> 16) - 1769302960;
        long terminalThreadTimeMillis = SystemClock.currentThreadTimeMillis();
        char terminalMask = (char) ((terminalThreadTimeMillis < -1L ? -1 : terminalThreadTimeMillis == -1L ? 0 : 1) + 33890);
        Object[] terminalOut = new Object[1];
        decodeString("", "", terminalShift,
                "",
                terminalMask, terminalOut);
        this.terminalKey = ((String) terminalOut[0]).intern();

        int sdkShift = -664587217 - View.resolveSizeAndState(0, 0, 0);
        char sdkMask = (char) (23360 - (KeyEvent.getMaxKeyCode() >> 16));
        Object[] sdkOut = new Object[1];
        decodeString("", "", sdkShift,
                "",
                sdkMask, sdkOut);
        String sdkName = ((String) sdkOut[0]).intern();
        // Module construction follows the seven key strings, and each module receives
        // ModuleContext.get() together with its decoded name.
        this.sdkModule = new Module(ModuleContext.get(), sdkName);

        int youShift = (ViewConfiguration.getTapTimeout() >> 16) - 951951050;
        char youMask = (char) (64479 - (ViewConfiguration.getKeyRepeatDelay() >> 16));
        Object[] youOut = new Object[1];
        decodeString("", "", youShift,
                "", youMask, youOut);
        String youName = ((String) youOut[0]).intern();
        this.youModule = new Module(ModuleContext.get(), youName);

        int argb = Color.argb(0, 0, 0, 0);
        float maxVolume = AudioTrack.getMaxVolume();
        char stripeMask = (char) ((maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 12962);
        Object[] stripeOut = new Object[1];
        // The zero from Color.argb is passed directly as the shift, so decodeString leaves the
        // third state character unchanged for this name.
        decodeString("", "", argb,
                "",
                stripeMask, stripeOut);
        String stripeName = ((String) stripeOut[0]).intern();
        this.stripeModule = new Module(ModuleContext.get(), stripeName);

        int billingModuleShift = -1864744394 - ExpandableListView.getPackedPositionType(0L);
        char billingModuleMask = (char) (TextUtils.indexOf("", '0', 0) + 35079);
        Object[] billingModuleOut = new Object[1];
        decodeString("", "", billingModuleShift,
                "",
                billingModuleMask, billingModuleOut);
        String billingName = ((String) billingModuleOut[0]).intern();
        this.billingModule = new Module(ModuleContext.get(), billingName);

        // Subtracting the zero colour leaves -266509, which decodeString narrows to 61171 before
        // adding it to the third state character.
        int accountsShift = -266509 - Color.argb(0, 0, 0, 0);
        char accountsMask = (char) KeyEvent.keyCodeFromString("");
        Object[] accountsOut = new Object[1];
        decodeString("", "", accountsShift,
                "",
                accountsMask, accountsOut);
        String accountsName = ((String) accountsOut[0]).intern();
        this.accountsModule = new Module(ModuleContext.get(), accountsName);

        // The thread-priority term is added to the shift for the keySaas string but subtracted
        // here.
        int atShift = 1757261879 - (android.os.Process.getThreadPriority(0) + 20 >> 6);
        char atMask = (char) (ImageFormat.getBitsPerPixel(0) + 48365);
        Object[] atOut = new Object[1];
        decodeString("", "", atShift,
                "", atMask, atOut);
        String atName = ((String) atOut[0]).intern();
        this.atModule = new Module(ModuleContext.get(), atName);

        int accessoriesShift = -1769302960 - (android.os.Process.getThreadPriority(0) + 20 >> 6);
        char accessoriesMask = (char) (33891 - KeyEvent.normalizeMetaState(0));
        Object[] accessoriesOut = new Object[1];
        decodeString("", "", accessoriesShift,
                "",
                accessoriesMask, accessoriesOut);
        String accessoriesName = ((String) accessoriesOut[0]).intern();
        this.accessoriesModule = new Module(ModuleContext.get(), accessoriesName);
    }
}
