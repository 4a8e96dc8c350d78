/*
 * Shows the deposit history in a dialog. onCreateView inflates the binding. onViewCreated wires
 * the close button and a new adapter, then watches the view model's depositHistory and passes each
 * list on, filtered. onDestroyView then lets go of the adapter and the binding.
 */
package com.bridatia.claw.feature.history.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.bridatia.claw.base.BaseDialogFragment
import com.bridatia.claw.databinding.FragmentHistoryBinding
import com.bridatia.claw.feature.history.adapter.HistoryDepositAdapter
import com.bridatia.claw.feature.history.vm.DepositHistoryViewModel
import org.koin.android.viewmodel.ext.android.viewModel

class DepositHistoryDialogFragment : BaseDialogFragment() {

    override val viewModel: DepositHistoryViewModel by viewModel()

    private var binding: FragmentHistoryBinding? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentHistoryBinding.inflate(inflater, container, false)
        // The assertion holds because binding was assigned on the line before.
        return binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val adapter = HistoryDepositAdapter()

        binding?.apply {
            closeButton.setOnClickListener { dismissWithClickSound() }

            recyclerView.adapter = adapter
        }

        // Observing with viewLifecycleOwner ends the updates once the view is destroyed, so
        // submitList never runs against a destroyed view.
        viewModel.depositHistory.observe(viewLifecycleOwner) { list ->
            adapter.submitList(list.filter {
                // Drops only entries whose amount is exactly "0". For example, "0.00" or a null
                // amount is kept.
                it.amount != "0"
            })
        }
    }

    override fun onDestroyView() {
        // Clearing the adapter while the binding is still set detaches it from the RecyclerView
        // before the view goes away.
        binding?.recyclerView?.adapter = null
        super.onDestroyView()
        // Nulled after super, so any later binding?. call does nothing.
        binding = null
    }
}
