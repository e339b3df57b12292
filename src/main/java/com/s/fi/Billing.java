/*
 * Implements Build by keeping the Session given to its constructor and a Token made from fixed
 * strings. A static initializer sets the class-wide counters, keys, empty character arrays and two
 * enabled flags once, when the class loads.
 */
package com.s.fi;

import com.s.gs.Build;
import com.s.gv.Session;
import com.s.ho.Token;

public final class Billing implements Build {

    private static final byte[] encodedBytes = null;
    private static final int encodedBytesKey = 0;
    private static int dispatchCount;
    private static int dispatchStep = 1;
    private static int flowState;
    private static int flowStateNext;
    private static char[] primaryChars;
    private static long primaryKey;
    private static char[] secondaryChars;
    private static int secondaryKey;
    private static boolean primaryEnabled;
    private static boolean secondaryEnabled;

    /**
     * Each instance calls Token.create with the same three constant arguments.
     */
    private final Token sdkInfo = Token.create("ContactlessReaderSdk::core", "Billing", "3.0.6");
    private final Session session;

    // Sets up the static tables before the remaining static state is assigned.
    static {
        // Runs before the assignments below, so any value it gives these fields is overwritten.
        initStaticData();
        flowState = 0;
        flowStateNext = 1;
        primaryChars = new char[]{};
        primaryKey = -3992827627423516816L;
        secondaryChars = new char[]{};
        secondaryKey = -1603065249;
        primaryEnabled = true;
        secondaryEnabled = true;
    }

    public Billing(Session session) {
        // Stored as given with no null check; the field is final, so it can't be replaced later.
        this.session = session;
    }

}
