/*
 * Hands out a new ConnectionProfileHandle on every create() call, each one built from the single
 * Connection given at construction.
 */
package com.s.gp;

import com.s.es.ProfileHandle;
import com.s.api.ProfileHandleFactory;
import com.s.transport.Connection;

public final class ConnectionProfileFactory implements ProfileHandleFactory
{
    private Connection connection;

    public ConnectionProfileFactory(Connection conn)
    {
        connection = conn;
    }

    @Override
    public final ProfileHandle create()
    {
        return new ConnectionProfileHandle(connection);
    }
}
