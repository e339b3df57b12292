package com.fenvevo.core.datetime.utils

import javax.inject.Inject

/**
 * Open with an empty injectable constructor, so Dagger can supply it and tests can subclass it.
 */
open class LocaleUtils @Inject constructor()
