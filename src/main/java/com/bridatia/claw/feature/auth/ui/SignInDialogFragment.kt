/*
 * Shows a data-bound sign-in dialog that sends sign-in requests to its view model and reacts to
 * three LiveData streams: input errors, the sign-in result and the confirmation-code request
 * result. A click on sign-in shows the progress layout and calls the view model; each observer
 * then either hides progress and shows an error, dismisses the dialog, or navigates on. A failed
 * sign-in with status 500 leads to requestCode, and a successful code request opens the
 * email-confirmation dialog. The binding exists only between onCreateView and onDestroyView, so
 * callbacks reach it through safe calls.
 */
package com.bridatia.claw.feature.auth.ui

import android.graphics.Paint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.bridatia.claw.base.BaseDialogFragment
import com.bridatia.claw.databinding.FragmentSignInBinding
import com.bridatia.claw.feature.auth.vm.SignInViewModel
import com.bridatia.claw.utils.hideKeyboard
import com.bridatia.claw.utils.input.InputError
import com.bridatia.claw.utils.navigateSafe
import com.bridatia.remote.api.Result
import org.koin.android.viewmodel.ext.android.viewModel

class SignInDialogFragment : BaseDialogFragment() {
    /**
     * Non-null only between onCreateView and onDestroyView; it is cleared there so the dialog does
     * not keep the destroyed view tree.
     */
    private var binding: FragmentSignInBinding? = null
    override val viewModel: SignInViewModel by viewModel()
    private val args: SignInDialogFragmentArgs by navArgs()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Setting lifecycleOwner lets layout expressions bound to view model LiveData update, and
        // signInViewModel is the variable those expressions read.
        binding = FragmentSignInBinding.inflate(inflater, container, false).apply {
            lifecycleOwner = this@SignInDialogFragment
            signInViewModel = this@SignInDialogFragment.viewModel
        }

        // The !! cannot fail because binding was assigned just above.
        return binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.apply {
            closeButton.setOnClickListener {
                dismissWithClickSound()
            }
            signInButton.setOnClickListener {
                signIn()
            }
            // OR-ing in UNDERLINE_TEXT_FLAG underlines the text and keeps any flags already set.
            registrationButton.paintFlags = registrationButton.paintFlags or Paint.UNDERLINE_TEXT_FLAG
            forgotPasswordButton.paintFlags = forgotPasswordButton.paintFlags or Paint.UNDERLINE_TEXT_FLAG
            registrationButton.setOnClickListener {
                openSignUpDialog()
            }
            forgotPasswordButton.setOnClickListener {
                openForgotPwdDialog()
            }

            // The registration link shows only when the view model reports no authenticated user.
            registrationButton.isVisible = !viewModel.isUserAuthed()
        }

        viewModel.apply {
            // Null values are skipped; each error hides the progress layout and plays the error
            // sound, and an EMAIL or PWD error also sets the same message string on that input
            // field.
            inputError.observe(viewLifecycleOwner) { inputError ->
                inputError?.let {
                    showMessage(inputError.resId)
                    binding?.apply {
                        progressLayout.root.visibility = View.GONE
                        when (inputError.errorField) {
                            InputError.ErrorField.EMAIL -> {
                                emailInput.error = getString(inputError.resId)
                            }
                            InputError.ErrorField.PWD -> {
                                pwdInput.error = getString(inputError.resId)
                            }
                            else -> {
                                // other fields ignored
                            }
                        }
                    }
                    soundManager.playErrorSound()
                }

            }
            // Success dismisses the dialog, status 500 goes on to a code request, and any other
            // failure hides progress and shows the server message or a fallback.
            signInResult.observe(viewLifecycleOwner) {
                if (it.status == Result.Status.SUCCESS) {
                    analytics.sendEvent("Login Success")
                    dismissWithClickSound()
                } else {
                    when (it.statusCode) {
                        // email not confirmed yet: request a confirmation code
                        500 -> {
                            // The progress layout stays visible here; the codeRequestResult
                            // observer hides it or navigates away.
                            requestCode()
                        }
                        else -> {
                            binding?.apply {
                                progressLayout.root.visibility = View.GONE
                                errorText.text = it.message ?: "Sign in error"
                                errorTextL.visibility = View.VISIBLE
                            }
                            soundManager.playErrorSound()
                        }
                    }
                }
            }
            // Success opens the confirmation dialog for the email in signInData; failure hides
            // progress and shows the message or a fallback.
            codeRequestResult.observe(viewLifecycleOwner) {
                if (it.status == Result.Status.SUCCESS) {
                    openConfirmationDialog()
                } else {
                    binding?.apply {
                        progressLayout.root.visibility = View.GONE
                        errorText.text = it.message ?: "Email confirmation error"
                        errorTextL.visibility = View.VISIBLE
                    }
                    soundManager.playErrorSound()
                }
            }
        }

        // Runs after the observers are attached; args.email may be null.
        viewModel.setEmail(args.email)

    }

    private fun openConfirmationDialog() {

        // Returns without a click sound or navigation when there is no email, because the
        // confirm-email action needs a non-null String.
        val email = viewModel.signInData.value?.email ?: return
        soundManager.playClickSound()
        findNavController().navigateSafe(
            SignInDialogFragmentDirections.actionSignInToConfirmEmailDialog(
                email
            )
        )
    }

    private fun signIn() {
        analytics.sendEvent("Pop Up Login Click")
        binding?.apply {
            // Clears the error from an earlier attempt before the new request; the observers hide
            // the progress layout again.
            errorTextL.visibility = View.GONE
            progressLayout.root.visibility = View.VISIBLE
        }
        viewModel.signIn()
        hideKeyboard()
    }

    private fun openForgotPwdDialog() {
        // Falls back to an empty string because the forgot-password action takes a non-null
        // String.
        val email = viewModel.signInData.value?.email ?: ""
        soundManager.playClickSound()
        findNavController().navigateSafe(SignInDialogFragmentDirections.actionSignInToForgotPwdDialog(email))
    }

    private fun openSignUpDialog() {
        analytics.sendEvent("Create Account Click", mapOf(
            "from" to "login"
        ))
        // The sign-up action accepts null, but the same empty-string fallback is used here.
        val email = viewModel.signInData.value?.email ?: ""
        soundManager.playClickSound()
        findNavController().navigateSafe(SignInDialogFragmentDirections.actionSignInToSignUpDialog(email))
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Matches the lifetime rule noted on the binding field.
        binding = null
    }
}
