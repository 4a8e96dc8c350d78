/*
 * Shows the forgot-password dialog: the email passed in the navigation arguments goes to the view
 * model, and the send button asks the view model to request a confirmation code. The send button
 * shows a progress overlay, and the two LiveData observers take it down again. Input errors show a
 * message and play the error sound. A failed request reveals an error line. A successful request
 * moves on to the change-password dialog with the view model's email. The binding lives only
 * between onCreateView and onDestroyView, so every use goes through a null-safe call.
 */
package com.bridatia.claw.feature.auth.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.bridatia.claw.base.BaseDialogFragment
import com.bridatia.claw.databinding.FragmentForgotPwdBinding
import com.bridatia.claw.feature.auth.vm.ForgotPwdViewModel
import com.bridatia.claw.utils.hideKeyboard
import com.bridatia.claw.utils.navigateSafe
import com.bridatia.claw.utils.input.InputError
import com.bridatia.remote.api.Result
import org.koin.android.viewmodel.ext.android.viewModel

class ForgotPwdDialogFragment : BaseDialogFragment() {
    /**
     * Supplied by Koin and also handed to the layout, so both the binding expressions and the
     * observers here share one instance.
     */
    override val viewModel: ForgotPwdViewModel by viewModel()
    private val args: ForgotPwdDialogFragmentArgs by navArgs()

    private var binding: FragmentForgotPwdBinding? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val binding = FragmentForgotPwdBinding.inflate(inflater, container, false).apply {
            // A lifecycle owner is needed for LiveData used in binding expressions to update the
            // layout.
            lifecycleOwner = this@ForgotPwdDialogFragment
            forgotPwdViewModel = this@ForgotPwdDialogFragment.viewModel
            this@ForgotPwdDialogFragment.binding = this
        }

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.apply {
            closeButton.setOnClickListener { dismissWithClickSound() }
            sendButton.setOnClickListener { requestCode() }
        }

        viewModel.inputError.observe(viewLifecycleOwner) {
            // A null error value carries nothing to show, so it is skipped.
            if (it == null) return@observe
            showMessage(it.resId)
            binding?.apply {
                progressLayout.root.visibility = View.GONE
                val inputField = when (it.errorField) {
                    InputError.ErrorField.CONFIRM_CODE -> emailInput
                    else -> null
                }
                inputField?.error = getString(it.resId)
            }
            soundManager.playErrorSound()
        }

        viewModel.requestResult.observe(viewLifecycleOwner) {
            if (it.status == Result.Status.SUCCESS) {
                openChangePwdDialog()
            } else {
                binding?.apply {
                    progressLayout.root.visibility = View.GONE
                    // Falls back to a fixed English text when the failed result has no message.
                    errorText.text = it.message ?: "Email confirmation error"
                    errorTextL.visibility = View.VISIBLE
                }
                soundManager.playErrorSound()
            }
        }

        // Runs after both observers are registered, so the view model holds the email before the
        // user can press send.
        viewModel.setEmail(args.email)
    }

    private fun requestCode() {
        analytics.sendEvent("Confirmation Code Resend")

        binding?.apply {
            // Clears any earlier error line before a new attempt starts.
            errorTextL.visibility = View.GONE
            progressLayout.root.visibility = View.VISIBLE
        }
        viewModel.requestCode()
        hideKeyboard()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    private fun openChangePwdDialog() {
        // Without an email there is nothing to pass on, so no navigation and no click sound
        // happen.
        val email = viewModel.email.value ?: return
        soundManager.playClickSound()
        val action = ForgotPwdDialogFragmentDirections.actionForgotPwdToChangePwdDialog(email)
        findNavController().navigateSafe(action)
    }
}
