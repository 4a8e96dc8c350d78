/*
 * Shows a prize exchange dialog filled from its navigation arguments, and asks the view model to
 * exchange the prize when the user confirms. A click runs through onExchangeClicked to
 * exchangePrizeViewModel.onExchange. The answer comes back through the exchanged observer, which
 * either shows a failure message or, on success, leaves the dialog. On success in the newbie win
 * flow it navigates back to the rooms screen. Otherwise it posts a refresh result under
 * goodies_result and dismisses.
 */
package com.bridatia.claw.feature.exchange

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs

import com.bridatia.claw.R
import com.bridatia.claw.base.AppViewModel
import com.bridatia.claw.base.BaseDialogFragment
import com.bridatia.claw.databinding.FragmentExchangePrizeBinding
import com.bridatia.claw.utils.load
import com.bridatia.claw.utils.navigateSafe

import org.koin.android.viewmodel.ext.android.viewModel

open class ExchangePrizeDialogFragment : BaseDialogFragment() {

    private var binding: FragmentExchangePrizeBinding? = null

    val exchangePrizeViewModel: ExchangePrizeViewModel by viewModel()

    /**
     * Exposes the exchange view model to the base class as its AppViewModel.
     */
    override val viewModel: AppViewModel
        get() = exchangePrizeViewModel

    private val args: ExchangePrizeDialogFragmentArgs by navArgs()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentExchangePrizeBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.apply {
            exchangeButton.setOnClickListener {
                soundManager.playClickSound()
                onExchangeClicked()
            }
            closeButton.setOnClickListener {
                dismissWithClickSound()
            }
            exchangeValue.text = args.exchangeValue.toString()
            imagePrize.load(requireContext(), args.imageUrl)
        }

        // The observer is tied to viewLifecycleOwner, so the callback stops when the view is
        // destroyed. A false value means the exchange failed, and the dialog stays open so the
        // user can retry or close it.
        exchangePrizeViewModel.exchanged.observe(viewLifecycleOwner) {
            if (!it) {
                showMessage(R.string.exchange_failure)
            } else {
                analytics.sendEvent("Order Exchange from Profile Success")
                if (args.newbieWinFlow) {
                    findNavController().navigateSafe(
                        ExchangePrizeDialogFragmentDirections.actionExchangeReturnToRooms()
                    )
                } else {
                    // The result is set before dismissing, so a listener registered for
                    // goodies_result receives the refresh request.
                    setResult()
                    dismissWithClickSound()
                }
            }
        }
    }

    private fun onExchangeClicked() {
        analytics.sendEvent("Exchange PopUp Click")
        exchangePrizeViewModel.onExchange(args.prizeId)
    }

    override fun onDismiss(dialog: DialogInterface) {
        analytics.sendEvent("Exchange Popup Close")

        super.onDismiss(dialog)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    /**
     * Sends refresh_prizes = true under the key goodies_result. Only a fragment listening on that
     * key receives it.
     */
    private fun setResult() {
        setFragmentResult(
            "goodies_result",
            bundleOf("refresh_prizes" to true)
        )
    }
}
