/*
 * Shows a dialog with only a close button and a message, which is chosen from the statusIsSent
 * navigation argument. The binding exists only between onCreateView and onDestroyView, and the
 * argument is first read when onViewCreated fills the view.
 */
package com.bridatia.claw.feature.tracking.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.navArgs
import com.bridatia.claw.R
import com.bridatia.claw.base.AppViewModel
import com.bridatia.claw.base.BaseDialogFragment
import com.bridatia.claw.databinding.FragmentOrderTrackingDigitalBinding

/**
 * Tracking of a digital prize: there is no shipment, only whether the prize has been sent.
 */
class DigitalOrderTrackingDialogFragment : BaseDialogFragment() {

    override val viewModel: AppViewModel? = null

    private var binding: FragmentOrderTrackingDigitalBinding? = null

    /**
     * navArgs reads the arguments lazily through
     * DigitalOrderTrackingDialogFragmentArgs.fromBundle, so a missing status_is_sent throws at
     * first use, in onViewCreated.
     */
    private val safeArgs: DigitalOrderTrackingDialogFragmentArgs by navArgs()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Sent in onCreate, so the event fires once per fragment instance, not each time the view
        // is re-created.
        analytics.sendEvent("Prize tracking Popup Shown")
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentOrderTrackingDigitalBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The safe call skips the setup if the binding is null.
        binding?.apply {
            closeButton.setOnClickListener { dismissWithClickSound() }
            // Not sent yet: the layout's own text says the code will arrive by e-mail.
            commentText.setText(
                if (safeArgs.statusIsSent) R.string.digital_tracking_sent else R.string.layout_your_code_will_arrive_by_e_mail
            )
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared so that the fragment does not keep holding the destroyed view hierarchy while
        // the fragment itself stays alive.
        binding = null
    }
}
