/*
 * Empty interface with no members and no annotations on it.
 */
package com.fenvevo.reader.core.di;

public interface HiltReaderCoreModule {
}
