/*
 * Shows a dialog where the user enters an email confirmation code, sends it through
 * ConfirmEmailViewModel and reacts to the outcome. onCreateView inflates the data-bound layout and
 * hands it the view model. onViewCreated wires the buttons, styles the resend prompt and observes
 * three LiveData streams: input errors, the confirm result and the resend result. confirmEmail
 * shows the progress layout before each request, and every failure path hides it again. A
 * successful confirmation navigates to the success dialog, passing on the email from this
 * fragment's nav args.
 */
package com.bridatia.claw.feature.auth.ui

import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.text.style.UnderlineSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.bridatia.claw.R
import com.bridatia.claw.base.BaseDialogFragment
import com.bridatia.claw.databinding.FragmentConfirmEmailBinding
import com.bridatia.claw.feature.auth.vm.ConfirmEmailViewModel
import com.bridatia.claw.utils.hideKeyboard
import com.bridatia.claw.utils.input.InputError
import com.bridatia.claw.utils.navigateSafe
import com.bridatia.remote.api.Result
import org.koin.android.viewmodel.ext.android.viewModel

class ConfirmEmailDialogFragment : BaseDialogFragment() {

    /**
     * Non-null only between onCreateView and onDestroyView, so listeners and observers reach it
     * through safe calls.
     */
    private var binding: FragmentConfirmEmailBinding? = null
    override val viewModel: ConfirmEmailViewModel by viewModel()

    private val args: ConfirmEmailDialogFragmentArgs by navArgs()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentConfirmEmailBinding.inflate(inflater, container, false).apply {
            // Lets LiveData expressions in the layout update themselves while the fragment's
            // lifecycle is active.
            lifecycleOwner = this@ConfirmEmailDialogFragment
            confirmEmailViewModel = viewModel
        }

        // Safe to force here because the binding was assigned just above.
        return binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.apply {
            closeButton.setOnClickListener { dismissWithClickSound() }
            confirmButton.setOnClickListener {
                confirmEmail()
                hideKeyboard()
            }

            // Only failures of the resend are shown, through the resendResult observer below.
            resendText.setOnClickListener {
                analytics.sendEvent("Reset Password")
                viewModel.resendCode()
                hideKeyboard()
            }

            val textString = getString(R.string.auth_resend_code)

            // Underline and tint the "resend" word inside the prompt text
            val text = SpannableString(textString)
            val wordToSpan = getString(R.string.auth_resend)
            // The span runs from the first occurrence of the word to its end, exclusive; for
            // example, a word of length 6 at index 10 covers 10 until 16. The word must occur in
            // the prompt, or indexOf yields -1.
            text.setSpan(
                UnderlineSpan(),
                textString.indexOf(wordToSpan),
                textString.indexOf(wordToSpan) + wordToSpan.length,
                Spannable.SPAN_INCLUSIVE_EXCLUSIVE
            )
            // The colour span uses the same range as the underline, and requireContext needs the
            // fragment to be attached.
            text.setSpan(
                ForegroundColorSpan(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.aqua
                    )
                ),
                textString.indexOf(wordToSpan),
                textString.indexOf(wordToSpan) + wordToSpan.length,
                Spannable.SPAN_INCLUSIVE_EXCLUSIVE
            )
            resendText.text = text
        }

        viewModel.inputError.observe(viewLifecycleOwner) {
            // Null values are skipped, so an emitted null shows nothing.
            it ?: return@observe

            showMessage(it.resId)

            binding?.apply {
                progressLayout.root.visibility = View.GONE
                // Only CONFIRM_CODE maps to an input field. Other fields get only the message and
                // sound.
                val inputLayout = when (it.errorField) {
                    InputError.ErrorField.CONFIRM_CODE -> codeInput
                    else -> null
                }
                inputLayout?.error = getString(it.resId)
            }

            soundManager.playErrorSound()
        }

        viewModel.confirmResult.observe(viewLifecycleOwner) {
            // Any status other than SUCCESS takes the error path, with "Request error" used when
            // the result has no message.
            if (it.status == Result.Status.SUCCESS) {
                analytics.sendEvent("Confirm Account Click", mapOf("result" to "success"))
                openSuccessDialog()
            } else {
                analytics.sendEvent("Confirm Account Click", mapOf("result" to "error"))
                binding?.apply {
                    progressLayout.root.visibility = View.GONE
                    errorText.text = it.message ?: "Request error"
                    errorTextL.visibility = View.VISIBLE
                }
                soundManager.playErrorSound()
            }
        }

        viewModel.resendResult.observe(viewLifecycleOwner) {
            // A successful resend changes nothing on screen here.
            if (it.status != Result.Status.SUCCESS) {
                analytics.sendEvent("Password Was Reset")
                binding?.apply {
                    progressLayout.root.visibility = View.GONE
                    errorText.text = it.message ?: "Request error"
                    errorTextL.visibility = View.VISIBLE
                }
                soundManager.playErrorSound()
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the view binding so nothing holds the destroyed view.
        binding = null
    }

    private fun confirmEmail() {
        binding?.apply {
            // The old error is hidden and progress shown before the request, and it stays visible
            // until an error observer hides it or the success path navigates away.
            errorTextL.visibility = View.GONE
            progressLayout.root.visibility = View.VISIBLE
        }

        viewModel.confirmEmail()
        hideKeyboard()
    }

    private fun openSuccessDialog() {
        analytics.sendEvent("Reward For Account Create Got", mapOf("reward" to 50))
        soundManager.playClickSound()

        // The email comes from this dialog's navigation arguments and is forwarded unchanged.
        findNavController().navigateSafe(
            ConfirmEmailDialogFragmentDirections.actionConfirmEmailToSuccessDialog(args.email))
    }
}
