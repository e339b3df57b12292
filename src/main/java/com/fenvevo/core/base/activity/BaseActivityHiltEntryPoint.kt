/*
 * Registers an empty Hilt entry point interface on the application-wide singleton component.
 */
package com.fenvevo.core.base.activity

import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@EntryPoint
@InstallIn(SingletonComponent::class)
interface BaseActivityHiltEntryPoint
