/*
 * Shows an update prompt whose only output is an Update tap, reported through the
 * DialogDismissListener given to newInstance. The force flag is stored in the arguments and
 * survives recreation, but the listener is held only in a field. In forced mode the Not now button
 * is hidden and the back key is consumed. Tapping Update reports true and leaves the dialog open,
 * so the user cannot go on without updating. In optional mode either button closes the dialog, and
 * only Update notifies the listener.
 */
package com.bridatia.claw.feature.update.ui

import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.bridatia.claw.base.AppViewModel
import com.bridatia.claw.base.BaseDialogFragment
import com.bridatia.claw.databinding.FragmentUpdateAppBinding
import com.bridatia.claw.utils.DialogDismissListener

class UpdateAppDialogFragment : BaseDialogFragment() {

    /**
     * Read from the arguments on each access and false when no arguments are set.
     */
    private val forceUpdate: Boolean
        get() = arguments?.getBoolean(FORCE_UPDATE) ?: false
    /**
     * Set only between onCreateView and onDestroyView.
     */
    private var binding: FragmentUpdateAppBinding? = null
    private var dismissListener: DialogDismissListener? = null

    override val viewModel: AppViewModel? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The listener isn't kept when the framework recreates the dialog, so Update would do
        // nothing. The recreated splash shows a required update again in a new dialog with its
        // listener; an optional one counts as asked already.
        if (dismissListener == null) dismiss()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentUpdateAppBinding.inflate(inflater, container, false)
        return binding!!.root.apply {
            if (forceUpdate) {
                // The view must hold focus for its key listener to receive the back key. The
                // listener then returns true only for the back key's down event; other keys pass
                // through.
                isFocusableInTouchMode = true
                requestFocus()
                // Swallow the back key so a forced update can't be skipped
                setOnKeyListener { _, keyCode, event ->
                    event.action == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_BACK
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.apply {
            if (forceUpdate) notNowButton.visibility = View.GONE
            // Not now closes the dialog without telling the listener.
            notNowButton.setOnClickListener { dismissWithClickSound() }
            updateButton.setOnClickListener {
                // In forced mode the dialog is not dismissed, so repeated taps report true again.
                dismissListener?.onChildDialogDismiss(true)
                if (!forceUpdate) dismissWithClickSound()
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Released so the fragment does not hold a destroyed view hierarchy.
        binding = null
    }

    companion object {
        private const val FORCE_UPDATE = "force_update"

        fun newInstance(forceUpdate: Boolean, dismissListener: DialogDismissListener): UpdateAppDialogFragment =
            UpdateAppDialogFragment().apply {
                // The flag goes in the arguments so the framework restores it, while the listener
                // stays a plain field.
                arguments = Bundle().apply { putBoolean(FORCE_UPDATE, forceUpdate) }
                this.dismissListener = dismissListener
            }
    }
}
