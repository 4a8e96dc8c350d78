/*
 * Shows a password-change dialog backed by a view model. The email from the navigation arguments
 * is passed to the view model, the save button starts the change, and two observers react to the
 * outcome. Input errors mark the matching field and hide the progress overlay. A failed request
 * shows an error text instead. Success opens a non-cancelable alert whose button leads to the
 * sign-in dialog with the current email. The binding exists only between onCreateView and
 * onDestroyView, so every later use goes through a null-safe access.
 */
package com.bridatia.claw.feature.auth.ui

import android.app.AlertDialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.bridatia.claw.R
import com.bridatia.claw.base.AppViewModel
import com.bridatia.claw.base.BaseDialogFragment
import com.bridatia.claw.databinding.FragmentChangePwdBinding
import com.bridatia.claw.feature.auth.vm.ChangePwdViewModel
import com.bridatia.claw.utils.hideKeyboard
import com.bridatia.claw.utils.input.InputError
import com.bridatia.claw.utils.navigateSafe
import com.bridatia.remote.api.Result
import org.koin.android.viewmodel.ext.android.viewModel

class ChangePwdDialogFragment : BaseDialogFragment() {

    val changePwdViewModel: ChangePwdViewModel by viewModel()

    /**
     * Nullable so it can be dropped in onDestroyView while the fragment instance lives on.
     */
    private var binding: FragmentChangePwdBinding? = null
    private val args: ChangePwdDialogFragmentArgs by navArgs()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = FragmentChangePwdBinding.inflate(inflater, container, false).apply {
            // Binding expressions observe LiveData against this fragment's lifecycle.
            lifecycleOwner = this@ChangePwdDialogFragment
            changePwdViewModel = this@ChangePwdDialogFragment.changePwdViewModel
        }
        return binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.apply {
            closeButton.setOnClickListener { dismissWithClickSound() }
            saveButton.setOnClickListener { changePwd() }
        }
        changePwdViewModel.setEmail(args.email)
        changePwdViewModel.inputError.observe(viewLifecycleOwner) { error ->
            if (error == null) return@observe
            showMessage(error.resId)
            binding?.apply {
                progressLayout.root.isVisible = false
                when (error.errorField) {
                    InputError.ErrorField.EMAIL -> {
                        emailInput.error = getString(error.resId)
                    }

                    InputError.ErrorField.PWD -> {
                        pwdInput.error = getString(error.resId)
                    }

                    InputError.ErrorField.PWD_CONFIRM -> {
                        pwdConfirmInput.error = getString(error.resId)
                    }

                    else -> {}
                }
            }
            soundManager.playErrorSound()
        }
        changePwdViewModel.changeResult.observe(viewLifecycleOwner) {
            if (it.status == Result.Status.SUCCESS) {
                showPwdChangedAlert()
            } else {
                binding?.apply {
                    progressLayout.root.isVisible = false
                    // Falls back to a fixed text when the failed result carries no message.
                    errorText.text = it.message ?: "Request error"
                    errorTextL.isVisible = true
                }
                soundManager.playErrorSound()
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override val viewModel: AppViewModel get() = changePwdViewModel

    private fun changePwd() {
        binding?.apply {
            // Clears any earlier request error and shows progress before the request; the
            // observers hide progress again on failure.
            errorTextL.isVisible = false
            progressLayout.root.isVisible = true
        }
        changePwdViewModel.changePwd()
        hideKeyboard()
    }

    private fun openSignInDialog() {
        val directions = ChangePwdDialogFragmentDirections.actionChangePwdToSignInDialog(
            changePwdViewModel.changePwdData.value?.email ?: ""
        )
        soundManager.playClickSound()
        findNavController().navigateSafe(directions)
    }

    private fun showPwdChangedAlert() {
        val builder: AlertDialog.Builder = AlertDialog.Builder(requireContext())
        builder.setMessage(getString(R.string.auth_new_pwd_success))
        builder.setPositiveButton(getString(R.string.ok)) { _, _ ->
            openSignInDialog()
        }
        val alertDialog: AlertDialog = builder.create()
        // Outside taps and the back key can't dismiss it, so leaving goes through the button to
        // sign-in.
        alertDialog.setCanceledOnTouchOutside(false)
        alertDialog.setCancelable(false)
        alertDialog.show()
    }
}
