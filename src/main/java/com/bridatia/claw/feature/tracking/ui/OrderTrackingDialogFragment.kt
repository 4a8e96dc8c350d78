/*
 * Shows a dialog with the tracking state of one order, identified by the shopifyId navigation
 * argument. The fragment watches the view model's trackingData and then asks it to load tracking
 * info for that id. Each result hides the spinner, moves a progress slider to the dot for the
 * current shipment stage, and fills the message list. The binding exists only between onCreateView
 * and onDestroyView, so every use of it goes through a null-safe call.
 */
package com.bridatia.claw.feature.tracking.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintSet
import androidx.navigation.fragment.navArgs
import com.bridatia.claw.R
import com.bridatia.claw.base.BaseDialogFragment
import com.bridatia.claw.databinding.FragmentOrderTrackingBinding
import com.bridatia.claw.feature.tracking.OrderTrackingViewModel
import com.bridatia.claw.feature.tracking.adapter.TrackingMessagesAdapter
import com.bridatia.remote.api.user.response.ShipmentStatus
import org.koin.android.viewmodel.ext.android.viewModel

class OrderTrackingDialogFragment : BaseDialogFragment() {

    /**
     * Provided by Koin, and replaces the view model declared by BaseDialogFragment.
     */
    override val viewModel: OrderTrackingViewModel by viewModel()

    /**
     * Nullable because the view can be destroyed while the fragment lives on; it is cleared in
     * onDestroyView.
     */
    private var binding: FragmentOrderTrackingBinding? = null

    /**
     * Parsed lazily from the fragment arguments on first use, where a missing key throws
     * IllegalArgumentException.
     */
    private val safeArgs: OrderTrackingDialogFragmentArgs by navArgs()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Sent each time the fragment is created, which includes recreation with a saved state.
        analytics.sendEvent("Prize tracking Popup Shown")
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentOrderTrackingBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setUpShopifyTracking()
    }

    override fun onDestroy() {
        super.onDestroy()
        binding = null
    }

    private fun setUpShopifyTracking() {
        val trackingAdapter = TrackingMessagesAdapter()
        binding?.apply {
            orderNumText.text = getString(R.string.track_num, safeArgs.shopifyId)
            closeButton.setOnClickListener { dismissWithClickSound() }
            recyclerView.adapter = trackingAdapter
            // Only fast delivery swaps the comment text; otherwise the text from the layout stays.
            if (safeArgs.fastDelivery) commentText.text = getString(R.string.empty_tracking_info_fast)
        }

        with(viewModel) {
            trackingData.observe(viewLifecycleOwner) { data ->
                binding?.progressBar?.visibility = View.GONE
                // When there is no data, or data without a shipment status, the slider falls back
                // to the first (ordered) stage.
                val shipmentStatus = data?.shipmentStatus ?: ShipmentStatus.ORDERED
                // A null status yields an empty list; otherwise the adapter receives
                // groupMessages' result in reverse order.
                val messages = data?.status?.let { status ->
                    groupMessages(status).reversed()
                } ?: emptyList()
                binding?.setShipmentStatus(
                    shipmentStatus,
                    data?.status != null && messages.isNotEmpty()
                )
                trackingAdapter.submitList(messages)
            }
            // Called after the observer is attached, so the result lands in the observer
            // registered above.
            getTrackingInfo(safeArgs.shopifyId)
        }
    }

    override fun onDestroyView() {
        // Drops the RecyclerView's link to the adapter before the view goes away, then the binding
        // is cleared.
        binding?.recyclerView?.adapter = null
        super.onDestroyView()
        binding = null
    }

    private fun FragmentOrderTrackingBinding.setShipmentStatus(status: ShipmentStatus?, hasMsg: Boolean) {
        // IN_TRANSIT and DELIVERY share the transit dot; ORDERED or a null status fall to the
        // ordered dot.
        val resId = when (status) {
            ShipmentStatus.READY -> R.id.ready_dot
            ShipmentStatus.IN_TRANSIT, ShipmentStatus.DELIVERY -> R.id.transit_dot
            ShipmentStatus.DELIVERED -> R.id.delivered_dot
            else -> R.id.ordered_dot
        }
        // Stretch the progress slider up to the dot of the current stage
        with(boardLayout) {
            ConstraintSet().also {
                // Copying the current constraints first means only the slider's end anchor changes
                // when the set is applied.
                it.clone(this)
                it.connect(R.id.slider_progress, ConstraintSet.END, resId, ConstraintSet.END, 0)
                it.applyTo(this)
            }
        }
        with(recyclerView) {
            // With no messages and status IN_TRANSIT, the list is hidden and the comment is shown;
            // with DELIVERED, the list is shown even when empty, the comment is hidden and the
            // delivered comment appears.
            visibility = if (!hasMsg && status != ShipmentStatus.DELIVERED) View.GONE else View.VISIBLE
        }
        with(commentText) {
            visibility = if (!hasMsg && status != ShipmentStatus.DELIVERED) View.VISIBLE else View.GONE
        }
        with(deliveredCommentText) {
            visibility = if (status == ShipmentStatus.DELIVERED) View.VISIBLE else View.GONE
        }
    }
}
