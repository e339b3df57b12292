package co.galvotor.kiosk.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import javax.inject.Inject
import javax.inject.Provider
import javax.inject.Singleton

/**
 * One shared factory; each create call asks the map's provider for an instance via get.
 */
@Singleton
class ViewModelFactory @Inject constructor(@JvmField val viewModels: Map<Class<out ViewModel>, @JvmSuppressWildcards Provider<ViewModel>>) :
    ViewModelProvider.Factory {

    // An unregistered model class fails the cast to the non-null T
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return viewModels[modelClass]?.get() as T
    }
}
