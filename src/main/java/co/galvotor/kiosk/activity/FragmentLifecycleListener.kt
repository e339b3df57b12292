/*
 * Fragment progress callbacks, each with an empty default body.
 */
package co.galvotor.kiosk.activity

interface FragmentLifecycleListener {
    fun onFragmentLoading(message: String? = null) {}

    fun onFragmentReady() {}

    fun onFragmentComplete() {}

    fun onFragmentTimedOut() {}
}
