/*
 * Supplies a TaskScheduler backed by its own scheduled executor.
 */
package com.fenvevo.identity.auth.implementation.di

import com.fenvevo.identity.auth.implementation.helper.TaskScheduler
import java.util.concurrent.Executors
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Lambda
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object TaskSchedulerFactoryLambda : Lambda<TaskScheduler>(2), Function2<Scope, ParametersHolder, TaskScheduler> {
    /**
     * Each call starts a new single-thread scheduled executor, so work submitted to that executor
     * runs one task at a time on one thread.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): TaskScheduler =
        TaskScheduler(Executors.newSingleThreadScheduledExecutor())
}
