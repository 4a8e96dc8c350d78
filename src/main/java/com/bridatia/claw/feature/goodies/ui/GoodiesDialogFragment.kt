/*
 * Shows the user's won prizes in a dialog list, with active prizes before expired ones and an
 * empty state with a try button when there are none. Each row's buttons call back into this
 * fragment, which picks a delivery, exchange, coins or tracking dialog from the user's VIP status
 * and the prize type. The binding exists only between onCreateView and onDestroyView. A fragment
 * result can trigger a list reload. The newbiePrizeClaimFlow argument is passed on to the delivery
 * dialogs and, when true, blocks the back key.
 */
package com.bridatia.claw.feature.goodies.ui

import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.setFragmentResultListener
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.bridatia.claw.base.BaseDialogFragment
import com.bridatia.claw.databinding.FragmentGoodiesBinding
import com.bridatia.claw.feature.goodies.adapter.GoodiesClickListener
import com.bridatia.claw.feature.goodies.adapter.GoodiesListAdapter
import com.bridatia.claw.feature.goodies.vm.GoodiesViewModel
import com.bridatia.claw.utils.navigateSafe
import com.bridatia.remote.api.user.entity.WonPrize
import com.bridatia.remote.api.user.entity.WonPrizeStatus
import com.bridatia.remote.api.user.entity.WonPrizeType
import org.koin.android.viewmodel.ext.android.viewModel
import timber.log.Timber

class GoodiesDialogFragment : BaseDialogFragment(), GoodiesClickListener {

    /**
     * Set in onCreateView and cleared in onDestroyView, so every use goes through binding? and
     * does nothing once the view is gone.
     */
    private var binding: FragmentGoodiesBinding? = null
    override val viewModel: GoodiesViewModel by viewModel()
    private val args: GoodiesDialogFragmentArgs by navArgs()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered in onCreate, so there is one listener per fragment instance rather than one
        // per view; a bundle without the refresh key reads as false and leaves the list unchanged.
        setFragmentResultListener(GOODIES_RESULT_KEY) { _, bundle ->
            val shouldRefresh = bundle.getBoolean(PRIZES_REFRESH_KEY)
            if (shouldRefresh) {
                viewModel.loadPrizeList()
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentGoodiesBinding.inflate(inflater, container, false)
        return requireNotNull(binding).root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The adapter gets this fragment as its GoodiesClickListener, so row buttons land in the
        // on...Clicked methods below; a new adapter is made for each view.
        val prizeAdapter = GoodiesListAdapter(this)
        binding?.apply {
            closeButton.setOnClickListener { dismissWithClickSound() }
            recyclerView.adapter = prizeAdapter
            tryButton.setOnClickListener {
                returnToMain()
            }
        }

        // This observer only logs and changes no views.
        viewModel.profile.observe(viewLifecycleOwner) {
            Timber.i("GoodiesDialogFragment: Profile fetched")
        }
        viewModel.prizeList.observe(viewLifecycleOwner) { prizeList ->
            binding?.apply {
                // The progress bar is hidden on the first emission whatever the list holds; an
                // empty list shows emptyText and tryButton in place of the recycler.
                progressBar.visibility = View.GONE
                val hasPrizes = prizeList.isNotEmpty()
                recyclerView.visibility = if (hasPrizes) View.VISIBLE else View.GONE
                emptyText.visibility = if (!hasPrizes) View.VISIBLE else View.GONE
                tryButton.visibility = if (!hasPrizes) View.VISIBLE else View.GONE
            }
            // The key is true for active prizes, which have isExpired unset and a status other
            // than EXPIRED. Example: [A expired, B, C] gives {false: [A], true: [B, C]}, displayed
            // as B, C, A, with source order kept inside each group.
            val activePrizes = prizeList
                .groupBy { !(it.isExpired || it.status == WonPrizeStatus.EXPIRED) }
            // Active prizes first, then expired ones.
            val prizesToDisplay = activePrizes.getOrDefault(true, emptyList()) +
                activePrizes.getOrDefault(false, emptyList())
            prizeAdapter.submitList(prizesToDisplay)
        }

        if (args.newbiePrizeClaimFlow) {
            setUpForNewbieWinFlow()
        }
    }

    override fun onDestroyView() {
        // Clearing the adapter before super lets the RecyclerView drop its reference to this
        // view's adapter before the binding is released.
        binding?.recyclerView?.adapter = null
        super.onDestroyView()
        binding = null
    }

    override fun onDeliveryClicked(wonPrize: WonPrize) {
        soundManager.playClickSound()
        analytics.sendEvent("Order Delivery from Profile Click")
        // VIP users go straight to a digital or physical delivery dialog chosen by prizeType.
        // Everyone else gets the options dialog, which also receives expireTime and the isDigital
        // flag.
        val action = if (viewModel.isUserVip()) {
            if (wonPrize.prizeType == WonPrizeType.DIGITAL) {
                GoodiesDialogFragmentDirections.actionGoodiesToDeliveryDigitalDialog(
                    prizeId = wonPrize.id,
                    newbiePrizeClaimFlow = args.newbiePrizeClaimFlow
                )
            } else {
                GoodiesDialogFragmentDirections.actionGoodiesToDeliveryDialog(
                    prizeId = wonPrize.id,
                    imageUrl = wonPrize.imageUri,
                    exchangeValue = wonPrize.exchangePrice,
                    fastDelivery = wonPrize.isFastDelivery,
                    newbiePrizeClaimFlow = args.newbiePrizeClaimFlow
                )
            }
        } else {
            GoodiesDialogFragmentDirections.actionGoodiesToDeliveryOptionsDialog(
                prizeId = wonPrize.id,
                imageUrl = wonPrize.imageUri,
                expireTime = wonPrize.expiresAtTs,
                exchangeValue = wonPrize.exchangePrice,
                fastDelivery = wonPrize.isFastDelivery,
                isDigitalPrize = wonPrize.isDigital,
                newbiePrizeClaimFlow = args.newbiePrizeClaimFlow
            )
        }
        findNavController().navigateSafe(action)
    }

    override fun onExchangeClicked(wonPrize: WonPrize) {
        soundManager.playClickSound()
        analytics.sendEvent("Exchange Prize from Profile Click")
        // Non-VIP users are sent to the coins dialog, with an extra open sound, instead of
        // exchanging.
        val action = if (viewModel.isUserVip()) {
            GoodiesDialogFragmentDirections.actionGoodiesToExchangeDialog(
                prizeId = wonPrize.id,
                imageUrl = wonPrize.imageUri,
                exchangeValue = wonPrize.exchangePrice
            )
        } else {
            soundManager.playOpenSound()
            GoodiesDialogFragmentDirections.actionGoodiesToCoinsDialog(
                from = "profile exchange button",
                isVip = viewModel.isUserVip()
            )
        }
        findNavController().navigateSafe(action)
    }

    override fun onTrackingDetailClicked(wonPrize: WonPrize) {
        soundManager.playOpenSound()
        // Only a DIGITAL prizeType opens digital tracking, which gets just a sent flag; any other
        // or null type opens the regular tracking dialog.
        val action = if (
            wonPrize.prizeType != null && wonPrize.prizeType == WonPrizeType.DIGITAL
        ) {
            // A null status counts as 0, so statusIsSent is false when the status is unknown.
            GoodiesDialogFragmentDirections.actionGoodiesToDigitalTrackingDialog(
                statusIsSent = (wonPrize.status?.value ?: 0) > 3
            )
        } else {
            GoodiesDialogFragmentDirections.actionGoodiesToTrackingDialog(
                fastDelivery = wonPrize.isFastDelivery,
                shopifyId = wonPrize.shopifyOrderId
            )
        }
        findNavController().navigateSafe(action)
    }

    private fun setUpForNewbieWinFlow() {
        binding?.apply {
            // The root has to be focusable in touch mode and focused to receive key events, or the
            // listener below would never be called.
            root.isFocusableInTouchMode = true
            root.requestFocus()

            // Consume the back key so the newbie prize flow can't be left with it.
            root.setOnKeyListener { _, keyCode, event ->
                event.action == KeyEvent.ACTION_DOWN &&
                    keyCode == KeyEvent.KEYCODE_BACK
            }
        }
    }

    /**
     * Reached from the empty-state try button.
     */
    private fun returnToMain() {
        val navAction = GoodiesDialogFragmentDirections.actionReturnToRoomList()
        findNavController().navigateSafe(navAction)
    }

    companion object {
        /**
         * Another fragment triggers a reload by setting a result under GOODIES_RESULT_KEY whose
         * bundle holds true under PRIZES_REFRESH_KEY.
         */
        const val GOODIES_RESULT_KEY = "goodies_result"
        const val PRIZES_REFRESH_KEY = "refresh_prizes"
    }
}
