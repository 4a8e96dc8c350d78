/*
 * Shows the user's won prizes in a list and sends each row action on to the next dialog.
 * GoodiesListAdapter reports taps back through GoodiesClickListener. Each handler picks a
 * destination from the prize type and from whether GoodiesViewModel reports the user as VIP. The
 * prize list LiveData sets which of the list, progress bar and empty state are visible. A fragment
 * result can ask for the list to be reloaded, and the newbieWinFlow argument locks the dialog open
 * and is passed on to the next dialog on some paths.
 */
package com.bridatia.claw.feature.goodies

import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.fragment.app.setFragmentResultListener
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.bridatia.claw.base.BaseDialogFragment
import com.bridatia.claw.databinding.FragmentGoodiesBinding
import com.bridatia.claw.utils.navigateSafe
import com.bridatia.remote.api.user.entity.WonPrize
import com.bridatia.remote.api.user.entity.WonPrizeType
import org.koin.android.viewmodel.ext.android.viewModel
import timber.log.Timber

class GoodiesDialogFragment : BaseDialogFragment(), GoodiesClickListener {
    override val viewModel: GoodiesViewModel by viewModel()
    private val args: GoodiesDialogFragmentArgs by navArgs()

    /**
     * Non-null only between onCreateView and onDestroyView, so callbacks use ?. and do nothing
     * outside that window.
     */
    private var binding: FragmentGoodiesBinding? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered in onCreate rather than onViewCreated, so it is set once per fragment
        // instance. A result under GOODIES_RESULT_KEY reloads the list only when
        // PRIZES_REFRESH_KEY is true, and a missing key reads as false.
        setFragmentResultListener(GOODIES_RESULT_KEY) { _, bundle ->
            if (bundle.getBoolean(PRIZES_REFRESH_KEY)) {
                viewModel.getPrizeList()
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = FragmentGoodiesBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val listAdapter = GoodiesListAdapter(this)

        binding?.apply {
            closeButton.setOnClickListener {
                dismissWithClickSound()
            }
            recyclerView.adapter = listAdapter
            tryButton.setOnClickListener { returnToMain() }
        }

        viewModel.profile.observe(viewLifecycleOwner) {
            Timber.i("GoodiesDialogFragment: Profile fetched")
        }

        viewModel.prizeList.observe(viewLifecycleOwner) {
            binding?.apply {
                // A null or empty list counts as no prizes: the list hides and the empty text and
                // try button show. The progress bar hides on the first emission either way.
                val hasPrizes = !it.isNullOrEmpty()
                progressBar.isVisible = false
                recyclerView.isVisible = hasPrizes
                emptyText.isVisible = !hasPrizes
                tryButton.isVisible = !hasPrizes
            }
            listAdapter.submitList(it)
        }

        if (args.newbieWinFlow) {
            setUpForNewbieWinFlow()
        }
    }

    override fun onDestroyView() {
        // Detaching the adapter before the view is destroyed, and dropping the binding after it,
        // means neither keeps a hold on destroyed views.
        binding?.apply {
            recyclerView.adapter = null
        }
        super.onDestroyView()
        binding = null
    }

    override fun onDeliveryClicked(wonPrize: WonPrize) {
        soundManager.playClickSound()
        analytics.sendEvent("Order Delivery from Profile Click")

        // VIP users go straight to a delivery dialog chosen by prize type, with false as its
        // second argument. Others go to the delivery options dialog, which gets the newbieWinFlow
        // argument.
        val navDirections = if (viewModel.isUserVip()) {
            if (wonPrize.prizeType == WonPrizeType.DIGITAL) {
                GoodiesDialogFragmentDirections.actionGoodiesToDeliveryDigitalDialog(
                    wonPrize.id,
                    false
                )
            } else {
                GoodiesDialogFragmentDirections.actionGoodiesToDeliveryDialog(
                    wonPrize.id,
                    false
                )
            }
        } else {
            GoodiesDialogFragmentDirections.actionGoodiesToDeliveryOptionsDialog(
                wonPrize.id,
                args.newbieWinFlow
            )
        }

        findNavController().navigateSafe(navDirections)
    }

    override fun onExchangeClicked(wonPrize: WonPrize) {
        soundManager.playClickSound()
        analytics.sendEvent("Exchange Prize from Profile Click")

        // Only VIP users reach the exchange dialog with the prize's image and exchange price.
        // Others are sent to the coins dialog with no prize id and position -1.
        val navDirections = if (viewModel.isUserVip()) {
            GoodiesDialogFragmentDirections.actionGoodiesToExchangeDialog(
                wonPrize.id,
                wonPrize.imageUri,
                wonPrize.exchangePrice,
                args.newbieWinFlow
            )
        } else {
            soundManager.playOpenSound()
            GoodiesDialogFragmentDirections.actionGoodiesToCoinsDialog(
                prizeId = null,
                prizePosition = -1,
                from = "profile exchange button",
                newbieWinFlow = args.newbieWinFlow
            )
        }

        findNavController().navigateSafe(navDirections)
    }

    override fun onTrackingDetailClicked(wonPrize: WonPrize) {
        soundManager.playOpenSound()

        // Digital prizes open the digital tracking dialog with a flag that is true only when the
        // status value is above 3: for example, 5 gives true, and a null status counts as 0 and
        // gives false. Any other type, or a null type, opens order tracking by shopifyOrderId.
        val navDirections =
            if (wonPrize.prizeType != null && wonPrize.prizeType == WonPrizeType.DIGITAL) {
                GoodiesDialogFragmentDirections.actionGoodiesToDigitalTrackingDialog(
                    (wonPrize.status?.value ?: 0) > 3
                )
            } else {
                GoodiesDialogFragmentDirections.actionGoodiesToTrackingDialog(wonPrize.shopifyOrderId)
            }

        findNavController().navigateSafe(navDirections)
    }

    private fun setUpForNewbieWinFlow() {
        binding?.apply {
            // Hiding the close button and taking focus in touch mode lets the root view receive
            // key events, so the listener below sees the back key.
            closeButton.isGone = true
            root.isFocusableInTouchMode = true
            root.requestFocus()
            // Swallow the back key so the newbie flow can't be dismissed
            root.setOnKeyListener { _, keyCode, event ->
                event.action == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_BACK
            }
        }
    }

    private fun returnToMain() {
        // Reached from the try button, which shows only when the prize list is empty.
        val action = GoodiesDialogFragmentDirections.actionReturnToRoomList()
        findNavController().navigateSafe(action)
    }

    companion object {
        const val GOODIES_RESULT_KEY = "goodies_result"
        const val PRIZES_REFRESH_KEY = "refresh_prizes"
    }
}
