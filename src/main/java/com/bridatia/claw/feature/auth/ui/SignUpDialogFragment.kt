/*
 * Runs the sign-up dialog: the layout is data-bound to the view model, and the fragment wires up
 * the buttons, builds a title with an inline coins icon, and reacts to two observed streams. The
 * sign-up button hides any earlier error, shows the progress layout and calls the view model.
 * Input errors and failed sign-up results each hide the progress layout again and play an error
 * sound. A successful result opens the email confirmation dialog with the email held in the view
 * model's sign-up data. The binding exists only between onCreateView and onDestroyView, so every
 * use is a null-safe call.
 */
package com.bridatia.claw.feature.auth.ui

import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.Spanned
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatEditText
import androidx.core.view.isVisible
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.bridatia.claw.R
import com.bridatia.claw.base.BaseDialogFragment
import com.bridatia.claw.databinding.FragmentSignUpBinding
import com.bridatia.claw.feature.auth.vm.SignUpViewModel
import com.bridatia.claw.utils.CenteredImageSpan
import com.bridatia.claw.utils.hideKeyboard
import com.bridatia.claw.utils.input.InputError
import com.bridatia.claw.utils.navigateSafe
import com.bridatia.remote.api.Result
import org.koin.android.viewmodel.ext.android.viewModel

class SignUpDialogFragment : BaseDialogFragment() {

    private val args: SignUpDialogFragmentArgs by navArgs()

    /**
     * Held outside the view's lifetime; cleared in onDestroyView so the fragment does not keep the
     * destroyed view hierarchy.
     */
    private var binding: FragmentSignUpBinding? = null

    override val viewModel: SignUpViewModel by viewModel()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        val binding = FragmentSignUpBinding.inflate(inflater, container, false)
        // Lets LiveData expressions in the layout update automatically while this fragment is
        // active.
        binding.lifecycleOwner = this
        binding.signUpViewModel = viewModel
        this.binding = binding
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding?.apply {
            closeButton.setOnClickListener {
                dismissWithClickSound()
            }

            val title = getString(R.string.auth_register_coins)
            val spannableBuilder: Spannable = SpannableString(title)
            val size = resources.getDimension(R.dimen.sign_in_coins_size).toInt()
            val imageSpan = CenteredImageSpan(requireContext(), R.drawable.ic_coins, width = size, height = size)
            // The "@" placeholder in the text is replaced by the coins icon
            val imageStart = spannableBuilder.indexOf("@")
            // The span covers just the placeholder character; for example, with "@" at index 4 the
            // icon replaces the range 4 to 5.
            spannableBuilder.setSpan(
                imageSpan,
                imageStart,
                imageStart + 1,
                Spanned.SPAN_INCLUSIVE_EXCLUSIVE,
            )
            text.text = spannableBuilder

            signUpButton.setOnClickListener {
                signUp()
            }
        }

        viewModel.inputError.observe(viewLifecycleOwner) { error ->
            error ?: return@observe

            showMessage(error.resId)

            binding?.apply {
                // The request stopped at validation, so the progress started in signUp must be
                // hidden here.
                progressLayout.root.isVisible = false
                // The message appears in both places: as a general message and on the matching
                // input; fields outside these three get only the general message.
                val editText: AppCompatEditText? = when (error.errorField) {
                    InputError.ErrorField.EMAIL -> emailInput
                    InputError.ErrorField.PWD -> pwdInput
                    InputError.ErrorField.PWD_CONFIRM -> pwdConfirmInput
                    else -> null
                }
                editText?.error = getString(error.resId)
            }
            soundManager.playErrorSound()
        }

        viewModel.signUpResult.observe(viewLifecycleOwner) {
            // Any status other than SUCCESS is handled as a failure.
            if (it.status == Result.Status.SUCCESS) {
                openConfirmationDialog()
            } else {
                binding?.apply {
                    progressLayout.root.isVisible = false
                    // Falls back to a fixed text when the result carries no message.
                    errorText.text = it.message ?: "Sign up error"
                    errorTextL.isVisible = true
                }
                soundManager.playErrorSound()
            }
        }

        // Runs after both observers are registered, seeding the form with the email from the
        // navigation arguments, which may be null.
        viewModel.setEmail(args.email)
    }

    private fun signUp() {
        binding?.apply {
            // Clears the previous server error and shows progress before the request, so the UI is
            // already in its waiting state when a result arrives.
            errorTextL.isVisible = false
            progressLayout.root.isVisible = true
        }

        viewModel.signUp()

        hideKeyboard()
    }

    private fun openConfirmationDialog() {
        // Navigation is skipped silently if the sign-up data or its email is null.
        val email = viewModel.signUpData.value?.email ?: return
        soundManager.playClickSound()
        findNavController().navigateSafe(
            SignUpDialogFragmentDirections.actionSignUpToConfirmEmailDialog(email),
        )
    }

    override fun onDestroyView() {
        super.onDestroyView()

        // Dropping the reference here means later observer or click callbacks find null and do
        // nothing.
        binding = null
    }
}
