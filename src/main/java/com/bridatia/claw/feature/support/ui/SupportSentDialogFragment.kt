/*
 * Shows a confirmation dialog after a support message is sent; its close and OK buttons both
 * dismiss it with a click sound.
 */
package com.bridatia.claw.feature.support.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.bridatia.claw.base.AppViewModel
import com.bridatia.claw.base.BaseDialogFragment
import com.bridatia.claw.databinding.FragmentSupportSentBinding

class SupportSentDialogFragment() : BaseDialogFragment() {

    /**
     * Set in onCreateView and cleared in onDestroyView, so the dialog keeps no reference to views
     * after they are destroyed.
     */
    private var binding: FragmentSupportSentBinding? = null

    /**
     * No view model backs this dialog.
     */
    override val viewModel: AppViewModel? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentSupportSentBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.let {
            it.closeButton.setOnClickListener { dismissWithClickSound() }
            it.okButton.setOnClickListener { dismissWithClickSound() }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

}
