/*
 * Process-wide holder for the BaseCommonComponent; it must be assigned before its first read, or
 * lateinit throws.
 */
package com.fenvevo.base.common.di

import com.fenvevo.base.common.di.dagger.BaseCommonComponent

object BaseCommonInjectionManager {
    lateinit var baseCommonComponent: BaseCommonComponent
}
