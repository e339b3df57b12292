package co.galvotor.kiosk.viewmodel

import f.o.w
import f.o.x
import j.a.a
import javax.inject.Inject
import javax.inject.Singleton

/**
 * One shared factory; each create call asks the map's provider for an instance via get.
 */
@Singleton
class ViewModelFactory @Inject constructor(@JvmField val viewModels: Map<Class<out w>, @JvmSuppressWildcards a<w>>) :
    x.b {

    // An unregistered model class fails the cast to the non-null T
    override fun <T : w> create(modelClass: Class<T>): T {
        return viewModels[modelClass]?.get() as T
    }
}
