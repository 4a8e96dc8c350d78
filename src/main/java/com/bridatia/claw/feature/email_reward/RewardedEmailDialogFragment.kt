/*
 * Shows a dialog whose only action is an OK button that closes it with a click sound. The view
 * binding is created in onCreateView, read in onViewCreated to wire the button, and cleared in
 * onDestroyView, so it is non-null only while the view exists.
 */
package com.bridatia.claw.feature.email_reward

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.bridatia.claw.base.AppViewModel
import com.bridatia.claw.base.BaseDialogFragment
import com.bridatia.claw.databinding.FragmentRewardedEmailBinding

import org.koin.android.viewmodel.ext.android.viewModel

class RewardedEmailDialogFragment : BaseDialogFragment() {

    private var binding: FragmentRewardedEmailBinding? = null

    val emailRewardViewModel: EmailRewardViewModel by viewModel()

    /**
     * The base class gets null here, not emailRewardViewModel.
     */
    override val viewModel: AppViewModel? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentRewardedEmailBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.apply {
            okButton.setOnClickListener {
                dismissWithClickSound()
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }
}
