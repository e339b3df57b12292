/*
 * Holds one public map that keeps entries in insertion order.
 */
package com.talrolio.mpos.sdk.card.connectors;

import java.util.LinkedHashMap;

public final class EntryStore {
    public final LinkedHashMap entries = new LinkedHashMap();
}
