/*
 * Declares an empty interface with no members, which SqlDelightDatabaseFileContext extends.
 */
package com.stripe.sqldelight

interface SqlDelightDatabaseDirectoryProvider
