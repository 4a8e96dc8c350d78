/*
 * Base dialog fragment that initializes the view model a subclass supplies once the fragment
 * attaches.
 */
package com.bridatia.claw.base

import android.content.Context
import androidx.fragment.app.DialogFragment

abstract class ViewModelDialogFragment : DialogFragment() {
    abstract val viewModel: AppViewModel?

    override fun onAttach(context: Context) {
        super.onAttach(context)

        // A null view model skips initialization.
        viewModel?.init()
    }
}
