/*
 * Exposes one raw, insertion-ordered LinkedHashMap as a public field.
 */
package com.talrolio.mpos.sdk.card.connectors;

import java.util.LinkedHashMap;

public final class ConnectorMap {
    public final LinkedHashMap entries = new LinkedHashMap();
}
