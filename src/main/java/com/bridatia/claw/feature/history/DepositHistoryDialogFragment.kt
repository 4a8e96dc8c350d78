/*
 * Shows the deposit history in a dialog. The layout is inflated into a binding, a
 * HistoryDepositAdapter is attached to its recycler view, and each list from the view model's
 * depositHistory is submitted to that adapter while the view exists. The close button dismisses
 * the dialog with a click sound.
 */
package com.bridatia.claw.feature.history

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.bridatia.claw.base.BaseDialogFragment
import com.bridatia.claw.databinding.FragmentHistoryBinding
import org.koin.android.viewmodel.ext.android.viewModel

class DepositHistoryDialogFragment : BaseDialogFragment() {

    private var binding: FragmentHistoryBinding? = null
    override val viewModel: DepositHistoryViewModel by viewModel()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        binding = FragmentHistoryBinding.inflate(inflater, container, false)

        // The non-null assertion holds because binding was assigned on the line above.
        return binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val adapter = HistoryDepositAdapter()

        binding?.apply {
            closeButton.setOnClickListener {
                dismissWithClickSound()
            }

            recyclerView.adapter = adapter
        }

        // Observing with viewLifecycleOwner stops list updates once the view is destroyed, so the
        // adapter is never fed after onDestroyView.
        viewModel.depositHistory.observe(viewLifecycleOwner) {
            adapter.submitList(it)
        }
    }

    override fun onDestroyView() {
        // The adapter is detached and the binding cleared so the fragment keeps no reference to
        // destroyed views.
        binding?.recyclerView?.adapter = null
        super.onDestroyView()
        binding = null
    }
}
