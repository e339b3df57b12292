/*
 * Carries one HeaderSetter plus a list of them, with no cleanup on dispose. Its static nextValue
 * shares a counter and cache across all instances.
 */
package com.s.gk;

import com.s.a.Terminal$$ExternalSyntheticOutline0;
import com.billing.session.HeaderSetter;

import java.util.List;

public final class HeaderListPayload extends AbstractPayload {
    public static int counter;
    public static int cachedValue;

    public List<HeaderSetter> headers;

    public HeaderSetter header;

    public HeaderListPayload(HeaderSetter header, List<HeaderSetter> headers) {
        this.headers = headers;
        this.header = header;
    }

    // Refreshes the cached value only once every 9981770 calls.
    public static int nextValue() {
        // Counter starts at 0, so the first call (i = 0, j = 0) fetches a fresh value, calls with
        // i = 1 to 9981769 return the cache, and i = 9981770 fetches again.
        int i = counter;
        int j = i % 9981770;
        counter = i + 1;
        return j != 0 ?
                cachedValue :
                (cachedValue = Terminal$$ExternalSyntheticOutline0.m());
    }

    @Override
    public final void dispose() {}
}
