/*
 * Empty injectable class with no state and no members.
 */
package com.fenvevo.base.common.util

import javax.inject.Inject

public class TimestampProvider @Inject constructor()
