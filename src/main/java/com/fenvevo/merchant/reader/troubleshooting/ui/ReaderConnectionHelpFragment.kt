/*
 * Fragment that shows the reader connection help layout, with its Hilt injection coming from the
 * generated base class. newInstance stores the troubleshooted reader as a Serializable argument
 * under "TROUBLESHOOTED_READER_ARG", so any code reading it back must use that same key.
 */
package com.fenvevo.merchant.reader.troubleshooting.ui

import android.os.Bundle
import com.fenvevo.merchant.reader.R
import com.fenvevo.merchant.reader.troubleshooting.model.TroubleshootedReader
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class ReaderConnectionHelpFragment :
    Hilt_ReaderConnectionHelpFragment(R.layout.sumup_fragment_reader_connection_help) {

    companion object {
        fun newInstance(
            troubleshootedReader: TroubleshootedReader
        ): ReaderConnectionHelpFragment {
            return ReaderConnectionHelpFragment().apply {
                arguments = Bundle().apply {
                    putSerializable(
                        "TROUBLESHOOTED_READER_ARG",
                        troubleshootedReader
                    )
                }
            }
        }
    }
}
