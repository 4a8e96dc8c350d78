/*
 * Shows a dialog with the tracking state of one order, identified by the id in the navigation
 * args. On view creation it wires the close button and message list, observes the view model's
 * trackingData, and then asks the view model to load data for that id. Each emission hides the
 * spinner, picks a status, and moves the progress slider to that status's dot. It also chooses
 * between the grouped message list and the placeholder texts. The binding exists only from
 * onCreateView until the view or fragment is destroyed, and every later access uses a null-safe
 * call.
 */
package com.bridatia.claw.feature.tracking

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintSet
import androidx.navigation.fragment.navArgs
import com.bridatia.claw.R
import com.bridatia.claw.base.AppViewModel
import com.bridatia.claw.base.BaseDialogFragment
import com.bridatia.claw.databinding.FragmentOrderTrackingBinding
import com.bridatia.remote.api.user.response.ShipmentStatus
import org.koin.android.viewmodel.ext.android.viewModel

class OrderTrackingDialogFragment : BaseDialogFragment() {

    /**
     * The base dialog reaches this same instance through the viewModel override below.
     */
    val orderTrackingViewModel: OrderTrackingViewModel by viewModel()
    private val args: OrderTrackingDialogFragmentArgs by navArgs()
    private var binding: FragmentOrderTrackingBinding? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        analytics.sendEvent("Prize tracking Popup Shown")
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentOrderTrackingBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setUpShopifyTracking()
    }

    /**
     * Hands the base class the same Koin-provided instance that this fragment observes.
     */
    override val viewModel: AppViewModel
        get() = orderTrackingViewModel

    override fun onDestroy() {
        super.onDestroy()
        binding = null
    }

    private fun setUpShopifyTracking() {
        val adapter = TrackingMessagesAdapter()
        binding?.apply {
            orderNumText.text = getString(R.string.track_num, args.shopifyId)
            closeButton.setOnClickListener { dismissWithClickSound() }
            recyclerView.adapter = adapter
        }
        // The observer is tied to viewLifecycleOwner, so it stops receiving updates once the
        // dialog's view is destroyed.
        orderTrackingViewModel.trackingData.observe(viewLifecycleOwner) { trackingData ->
            binding?.progressBar?.visibility = View.GONE
            // When data is null, the dialog falls back to ORDERED, which places the slider at the
            // first dot.
            val shipmentStatus = trackingData?.shipmentStatus ?: ShipmentStatus.ORDERED
            val status = trackingData?.status
            // The groups come back from groupMessages and are reversed before display. A null
            // status gives an empty list.
            val messages = status?.let { orderTrackingViewModel.groupMessages(it).reversed() } ?: listOf()
            // A non-empty list already implies a non-null status, so hasMessages is true only when
            // at least one group exists.
            setShipmentStatus(shipmentStatus, status != null && messages.isNotEmpty())
            adapter.submitList(messages)
        }
        // The fetch starts after the observer is registered, and its result arrives through
        // trackingData.
        orderTrackingViewModel.getTrackingInfo(args.shopifyId)
    }

    override fun onDestroyView() {
        // The adapter is detached while the RecyclerView still exists, before the view is torn
        // down.
        binding?.recyclerView?.adapter = null
        super.onDestroyView()
        binding = null
    }

    private fun setShipmentStatus(shipmentStatus: ShipmentStatus, hasMessages: Boolean) {
        binding?.apply {
            // IN_TRANSIT and DELIVERY share one dot. ORDERED and any status not listed fall to the
            // ordered dot.
            val target = when (shipmentStatus) {
                ShipmentStatus.READY -> R.id.ready_dot
                ShipmentStatus.IN_TRANSIT, ShipmentStatus.DELIVERY -> R.id.transit_dot
                ShipmentStatus.DELIVERED -> R.id.delivered_dot
                else -> R.id.ordered_dot
            }
            // Stretch the progress slider up to the dot of the current status
            val constraintSet = ConstraintSet()
            constraintSet.clone(boardLayout)
            constraintSet.connect(R.id.slider_progress, ConstraintSet.END, target, ConstraintSet.END, 0)
            constraintSet.applyTo(boardLayout)
            // For example, IN_TRANSIT with no messages hides the list and shows commentText.
            // DELIVERED with no messages keeps the empty list visible and shows
            // deliveredCommentText instead.
            val showComments = !hasMessages && shipmentStatus != ShipmentStatus.DELIVERED
            recyclerView.visibility = if (!showComments) View.VISIBLE else View.GONE
            commentText.visibility = if (showComments) View.VISIBLE else View.GONE
            deliveredCommentText.visibility =
                if (shipmentStatus == ShipmentStatus.DELIVERED) View.VISIBLE else View.GONE
        }
    }
}
