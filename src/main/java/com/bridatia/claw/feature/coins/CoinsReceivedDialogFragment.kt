/*
 * Shows the number of coins received and plays a coin sound when the view appears. When the dialog
 * is dismissed, it decides where navigation goes next. The view binding exists only between
 * onCreateView and onDestroyView. The navigation arguments supply both the amount shown and the
 * dismissal route, which is chosen from the delivery, special-offer and room-list routes, tried in
 * that order. The base dismissal runs only when none of those routes applies.
 */
package com.bridatia.claw.feature.coins

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.bridatia.claw.base.AppViewModel
import com.bridatia.claw.base.BaseDialogFragment
import com.bridatia.claw.databinding.FragmentCoinsReceivedBinding
import com.bridatia.claw.utils.navigateSafe
import org.koin.android.viewmodel.ext.android.viewModel

/**
 * A simple [BaseDialogFragment] that pops up after the user received coins.
 */
class CoinsReceivedDialogFragment : BaseDialogFragment() {

    /**
     * Non-null only between onCreateView and onDestroyView. It is cleared there so the fragment
     * does not keep the destroyed view tree alive.
     */
    private var binding: FragmentCoinsReceivedBinding? = null

    private val coinsViewModel by viewModel<CoinsReceivedViewModel>()

    private val args by navArgs<CoinsReceivedDialogFragmentArgs>()

    override fun getViewModel(): AppViewModel = coinsViewModel

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        binding = FragmentCoinsReceivedBinding.inflate(inflater, container, false)

        // The !! cannot fail because binding was assigned on the line before.
        return binding!!.root
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {

        super.onViewCreated(view, savedInstanceState)

        binding?.also {

            it.closeButton.setOnClickListener { dismissWithClickSound() }

            it.okButton.setOnClickListener { dismissWithClickSound() }

            // Shows the raw Long value with no formatting, so 250 appears as the text 250.
            it.item.coins.text = args.coins.toString()
        }

        soundManager.playCoinsSound()
    }

    override fun onDestroyView() {

        super.onDestroyView()

        binding = null
    }

    /**
     * Takes at most one route. Each navigating branch returns before super.onDismiss, so the base
     * dismissal runs only when no branch matched.
     */
    override fun onDismiss(dialog: DialogInterface) {
        
        val prizeId = args.prizeId

        val newbieEndOfFlow = args.newbieWinFlow

        // Both conditions must hold. A prize id outside the newbie flow falls through to the
        // special-offer and room-list checks.
        if (prizeId != null && newbieEndOfFlow) {

            navigateSafe(
                navController = findNavController(),
                directions = CoinsReceivedDialogFragmentDirections
                    .replaceCoinPurchaseSuccessWithDeliveryDialog(
                        prizeId = prizeId,
                        newbieWinFlow = newbieEndOfFlow
                    )
            )

            return
        }

        if (args.canShowSpecialOffer) {

            // If this returns null, no offer is shown and control falls through to the
            // returnToRooms check, even though the arguments allowed an offer.
            coinsViewModel.getSpecialOfferData()?.also {

                soundManager.playOpenSound()

                navigateSafe(
                    navController = findNavController(),
                    directions = CoinsReceivedDialogFragmentDirections
                        .actionCoinPurchaseSuccessToSpecialOfferDialog(it, false, null, -1, args.returnToRooms)
                )

                return
            }
        }

        if (args.returnToRooms) {
            navigateSafe(
                navController = findNavController(),
                directions = CoinsReceivedDialogFragmentDirections
                    .actionCoinsReturnToRoomList()
            )
            return
        }

        super.onDismiss(dialog)
    }
}
