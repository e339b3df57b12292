/*
 * Hilt module installed in the activity and view-model components that declares no bindings.
 */
package co.galvotor.kiosk

import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.android.components.ActivityComponent
import dagger.hilt.android.components.ViewModelComponent

@Module @InstallIn(
    ActivityComponent::class,
    ViewModelComponent::class,
) object NonSingletonModule
