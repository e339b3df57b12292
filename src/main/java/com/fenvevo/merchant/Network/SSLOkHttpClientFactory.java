/*
 * Builds a client that is held to TLS 1.2 in three ways: a connection spec limited to that
 * version, a socket factory wrapper that enables only TLSv1.2 on each socket, and trust anchors
 * from the platform default store. It also adds a handshake interceptor to the builder's
 * interceptor list. The context parameter is not read.
 */
package com.fenvevo.merchant.Network;

import android.content.Context;

import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.util.Collections;

import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

import l.g0;
import l.h0.c_2;
import l.h0.i.f_2;
import l.i_2;
import l.v;

public class SSLOkHttpClientFactory {

    public static v get(Context context) throws KeyStoreException, NoSuchAlgorithmException {
        // set ssl configurations
        i_2.a builder = new i_2.a(i_2.g);
        builder.e(g0.TLS_1_2);
        i_2 cs = new i_2(builder);

        TrustManagerFactory factory =
                TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
        // Passing null to init makes the factory use the platform default trust store's
        // certificates as trust anchors.
        factory.init((KeyStore) null);

        v.b clientBuilder = new v.b();

        // The underlying SSL socket factory is taken from a freshly built default client and then
        // wrapped, so the wrapper only narrows the protocols.
        SSLSocketFactory socketFactory = new v(new v.b()).r;
        TLSSocketFactory tlsSocketFactory = new TLSSocketFactory(socketFactory);
        X509TrustManager trustManager = (X509TrustManager) factory.getTrustManagers()[0];

        if (trustManager == null) {
            throw new NullPointerException("trustManager == null");
        }
        clientBuilder.m = tlsSocketFactory;
        clientBuilder.n = f_2.a_4.c(trustManager);
        // The connection spec list holds only the TLS 1.2 spec built above, so no other spec is
        // offered.
        clientBuilder.d = c_2.p(Collections.singletonList(cs));

        SSLHandShakeInterceptor mHandShakeInterceptor = new SSLHandShakeInterceptor();
        clientBuilder.e.add(mHandShakeInterceptor);
        clientBuilder.u = false;

        return new v(clientBuilder);
    }
}
