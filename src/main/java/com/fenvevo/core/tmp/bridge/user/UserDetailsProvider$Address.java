/*
 * Empty abstract class with no members; it cannot be instantiated, only subclassed.
 */
package com.fenvevo.core.tmp.bridge.user;

public abstract class UserDetailsProvider$Address {}
