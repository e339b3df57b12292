package co.galvotor.kiosk.activity.login

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import co.galvotor.kiosk.databinding.LoadingIndicatorBinding

/**
 * Shown while the login flow waits for the account or the terminal.
 */
class LoadingFragment : Fragment() {
    /**
     * Inflated with attachToParent false. The fragment manager adds the returned root to the
     * container itself.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        LoadingIndicatorBinding.inflate(inflater, container, false).root
}
