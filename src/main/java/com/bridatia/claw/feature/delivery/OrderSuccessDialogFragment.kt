/*
 * Shows an order-confirmation dialog whose close and OK buttons both play a click sound and
 * navigate away. The newbieWinFlow argument picks the exit. A true value returns to the rooms
 * screen. A false value first posts a "goodies_result" fragment result with refresh_prizes set to
 * true, then returns to the goodies dialog. The view binding is held only between onCreateView and
 * onDestroyView.
 */
package com.bridatia.claw.feature.delivery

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
     * No view model is handed to the base dialog for this screen.
     */
    override fun getViewModel(): AppViewModel? = null

    private var binding: FragmentOrderSuccessBinding? = null
    private val args by navArgs<OrderSuccessDialogFragmentArgs>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, state: Bundle?): View? {
        binding = FragmentOrderSuccessBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.apply {
            closeButton.setOnClickListener { dismissWithSound() }
            okBtn.setOnClickListener { dismissWithSound() }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the reference lets the destroyed views be released; the binding?. calls then do
        // nothing.
        binding = null
    }

    /**
     * This runs just before navigating back, so a listener registered for "goodies_result"
     * receives refresh_prizes = true.
     */
    private fun setResult() {
        setFragmentResult(
            requestKey = "goodies_result",
            result = bundleOf(
                "refresh_prizes" to true
            )
        )
    }

    private fun dismissWithSound() {
        soundManager.playClickSound()
        // For example, newbieWinFlow = true goes to rooms without posting any result, while false
        // posts the result and goes to the goodies dialog.
        val action = if (args.newbieWinFlow) {
            OrderSuccessDialogFragmentDirections.actionOrderSuccessReturnToRooms()
        } else {
            setResult()
            OrderSuccessDialogFragmentDirections.actionOrderSuccessReturnToGoodiesDialog()
        }
        findNavController().navigate(action)
    }
}
