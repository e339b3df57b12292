package com.fenvevo.base.common.util;

import javax.inject.Inject;

/**
 * Has no state; exists so it can be injected.
 */
public class LocaleUtils {

    @Inject
    public LocaleUtils() { }

}
