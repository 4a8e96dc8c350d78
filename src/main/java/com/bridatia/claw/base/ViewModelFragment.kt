/*
 * Fragment base that inflates the given layout and calls init on its view model, if one is set,
 * each time it attaches.
 */
package com.bridatia.claw.base

import android.content.Context
import androidx.annotation.LayoutRes
import androidx.fragment.app.Fragment

abstract class ViewModelFragment(@LayoutRes contentLayoutId: Int) : Fragment(contentLayoutId) {
    abstract val viewModel: AppViewModel?

    override fun onAttach(context: Context) {
        super.onAttach(context)

        // Runs after super.onAttach; a null view model skips init.
        viewModel?.init()
    }
}
