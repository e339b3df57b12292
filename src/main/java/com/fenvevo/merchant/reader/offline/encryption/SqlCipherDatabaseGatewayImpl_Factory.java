/*
 * Supplies new SqlCipherDatabaseGatewayImpl objects, which need no dependencies; create() hands
 * out one shared factory held in InstanceHolder.
 */
package com.fenvevo.merchant.reader.offline.encryption;

import dagger.internal.Factory;

public final class SqlCipherDatabaseGatewayImpl_Factory implements Factory<SqlCipherDatabaseGatewayImpl> {
  @Override
  public SqlCipherDatabaseGatewayImpl get() {
    return newInstance();
  }

  public static SqlCipherDatabaseGatewayImpl_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static SqlCipherDatabaseGatewayImpl newInstance() {
    return new SqlCipherDatabaseGatewayImpl();
  }

  /**
   * The holder class is initialized on first use of INSTANCE, which the JVM does once and
   * thread-safely.
   */
  public static final class InstanceHolder {
    private static final SqlCipherDatabaseGatewayImpl_Factory INSTANCE = new SqlCipherDatabaseGatewayImpl_Factory();

    private InstanceHolder() {}
  }
}
