/*
 * Abstract class that declares no fields or methods of its own.
 */
package com.fenvevo.reader.core.pinplus;

public abstract class LiveCartRow {
}
