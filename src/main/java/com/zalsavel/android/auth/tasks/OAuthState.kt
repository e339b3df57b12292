/*
 * Holds what identifies a pending OAuth flow: the task id, the task class and the calling activity
 * class.
 */
package com.zalsavel.android.auth.tasks

import android.app.Activity

import androidx.annotation.Keep

import authtask.AuthTask

import serialization.StateField
import serialization.StateParam

import kotlin.reflect.KClass

/**
 * Each state key is a literal string, so renaming a property leaves its stored key unchanged.
 */
@Keep
internal class OAuthState(
        @field:StateField("taskId")
        @param:StateParam("taskId")
        val taskId: String,
        @field:StateField("taskType")
        @param:StateParam("taskType")
        val taskType: KClass<out AuthTask<*>>,
        @field:StateField("callingActivityClass")
        @param:StateParam("callingActivityClass")
        val callingActivityClass: KClass<out Activity>,
)
