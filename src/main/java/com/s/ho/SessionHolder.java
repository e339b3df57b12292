/*
 * Holds one static DefaultSession; setSession empties its entries before attaching the new
 * session, and getState returns that same object.
 */
package com.s.ho;

public class SessionHolder {
    private static DefaultSession state = new DefaultSession();

    public static void setSession(Session connect) {
        state.entries.clear();
        state.session = connect;
    }

    public static Session getState() {
        return state;
    }
}
