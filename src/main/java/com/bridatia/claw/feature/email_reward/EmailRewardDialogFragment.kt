/*
 * Shows a dialog that collects an email address, passes it to the view model and reacts to the two
 * LiveData outputs the view model publishes. onCreate sends the open analytics events.
 * onCreateView inflates the binding and keeps it, onViewCreated wires it and onDestroyView clears
 * it. Pressing add disables the button until either observer fires and enables it again. A true
 * postResult moves on to the rewarded dialog, and a false one shows a failure message.
 */
package com.bridatia.claw.feature.email_reward

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs

import com.bridatia.claw.base.BaseDialogFragment
import com.bridatia.claw.databinding.FragmentEmailRewardBinding
import com.bridatia.claw.utils.navigateSafe

import org.koin.android.viewmodel.ext.android.viewModel

class EmailRewardDialogFragment : BaseDialogFragment() {
    override val viewModel: EmailRewardViewModel by viewModel()
    private val args: EmailRewardDialogFragmentArgs by navArgs()
    private var binding: FragmentEmailRewardBinding? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        analytics.sendEvent("reg free game pop up open")
        // Reading args here needs the fromProfile argument, because fromBundle throws when it is
        // missing; true picks the profile event and false picks the showcase event.
        analytics.sendEvent(if (args.fromProfile) "reg free game pop up added free game profile" else "reg free game pop up added free game showcase")
    }
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = FragmentEmailRewardBinding.inflate(inflater, container, false).apply {
            lifecycleOwner = this@EmailRewardDialogFragment
        }
        this.binding = binding
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)


        binding?.apply {
            closeButton.setOnClickListener { dismissWithClickSound() }
            addButton.setOnClickListener {
                soundManager.playClickSound()
                // Disabling the button blocks repeat submissions, and both observers enable it
                // again; an invalid email sets inputError at once, so the button comes back
                // straight away.
                addButton.isEnabled = false
                viewModel.updateEmail(emailInput.text)
            }
        }

        viewModel.inputError.observe(viewLifecycleOwner) {
            // The button is enabled before the null check so that it is restored even when the
            // error value is null.
            binding?.addButton?.isEnabled = true
            it ?: return@observe
            showMessage(it.resId)
            binding?.emailInput?.error = getString(it.resId)
            soundManager.playErrorSound()
        }
        viewModel.postResult.observe(viewLifecycleOwner) {
            binding?.addButton?.isEnabled = true
            if (it) {
                analytics.sendEvent("reg free game added")
                soundManager.playOpenSound()
                val action = EmailRewardDialogFragmentDirections.replaceWithEmailRewardedDialog()
                findNavController().navigateSafe(action)
            } else {
                showMessage("Email update failed")
            }
        }
    }


    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the reference stops the fragment from holding views after they are destroyed,
        // and the safe calls on binding then do nothing.
        binding = null
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // This event is sent on every dismissal, whatever caused it.
        analytics.sendEvent("reg free game pop up close")
    }
}
