package com.stripe.crpcclient

import java.io.IOException
import java.net.Proxy
import java.net.ProxySelector
import java.net.SocketAddress
import java.net.URI

object TestEnvironmentProxySelector : ProxySelector() {
    override fun connectFailed(uri: URI?, sa: SocketAddress?, ioe: IOException?) {
        getDefault().connectFailed(uri, sa, ioe)
    }

    /**
     * Hosts that look like dotted IPv4 addresses, or end in the local endpoint suffix, connect
     * directly; all others use the default selector.
     */
    override fun select(uri: URI?): MutableList<Proxy> {
        val host = uri?.host
        // The pattern only checks four dot-separated digit runs, so out-of-range numbers like 999
        // also match.
        return if (host?.matches(Regex("[0-9]+\\.[0-9]+\\.[0-9]+\\.[0-9]+")) == true ||
            host?.endsWith(".lan-endpoint.example") == true
        ) {
            mutableListOf(Proxy.NO_PROXY)
        } else {
            getDefault().select(uri)
        }
    }
}
