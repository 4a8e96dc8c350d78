/*
 * Shows an order-success dialog whose close and OK buttons both play a click sound and then
 * navigate away. The newbiePrizeClaimFlow navigation argument picks the route. When it is true,
 * the dialog goes back to the rooms destination. When it is false, it first posts a fragment
 * result asking the goodies screen to refresh its prizes, then returns to the goodies dialog.
 */
package com.bridatia.claw.feature.delivery.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.bridatia.claw.base.AppViewModel
import com.bridatia.claw.base.BaseDialogFragment
import com.bridatia.claw.databinding.FragmentOrderSuccessBinding

class OrderSuccessDialogFragment : BaseDialogFragment() {

    /**
     * Set only between onCreateView and onDestroyView, and cleared on destroy so the fragment does
     * not keep views past their lifecycle.
     */
    private var binding: FragmentOrderSuccessBinding? = null
    override val viewModel: AppViewModel? get() = null
    private val args: OrderSuccessDialogFragmentArgs by navArgs()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentOrderSuccessBinding.inflate(inflater, container, false)
        return binding?.root!!
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding?.let {
            it.closeButton.setOnClickListener {
                dismissWithSound()
            }

            it.okBtn.setOnClickListener {
                dismissWithSound()
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    private fun setResult() {
        setFragmentResult(
            "goodies_result", bundleOf("refresh_prizes" to true)
        )
    }

    private fun dismissWithSound() {
        soundManager.playClickSound()
        // The result is set before navigate, so the goodies listener finds refresh_prizes on
        // return. The newbie route sends no result at all.
        val action = if (args.newbiePrizeClaimFlow) {
            OrderSuccessDialogFragmentDirections.actionOrderSuccessReturnToRooms()
        } else {
            setResult()
            OrderSuccessDialogFragmentDirections.actionOrderSuccessReturnToGoodiesDialog()
        }
        findNavController().navigate(action)
    }
}
