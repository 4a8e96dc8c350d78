/*
 * Shows the support form as a dialog and binds it to SupportViewModel through data binding. The
 * issue spinner is filled from the view model's issue list, and each selection is pushed back to
 * the view model. The send button disables itself and asks the view model to send. Two observed
 * results then take over: an input error re-enables sending, shows the message and marks the
 * matching field, while a post result either opens the sent dialog or shows a request error. The
 * binding exists only between onCreateView and onDestroyView.
 */
package com.bridatia.claw.feature.support.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import androidx.navigation.fragment.findNavController
import com.bridatia.claw.R
import com.bridatia.claw.base.BaseDialogFragment
import com.bridatia.claw.databinding.FragmentSupportBinding
import com.bridatia.claw.feature.support.vm.SupportViewModel
import com.bridatia.claw.utils.input.InputError
import com.bridatia.claw.utils.navigateSafe
import org.koin.android.viewmodel.ext.android.viewModel

class SupportDialogFragment : BaseDialogFragment() {

    override val viewModel: SupportViewModel by viewModel()

    /**
     * Nullable so it can be released in onDestroyView, which is why every later use goes through
     * safe calls.
     */
    private var binding: FragmentSupportBinding? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        val binding = FragmentSupportBinding.inflate(inflater, container, false)
        // Needed so LiveData expressions in the layout can update the views.
        binding.lifecycleOwner = this
        binding.supportViewModel = viewModel
        this.binding = binding

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val issueAdapter = ArrayAdapter<String>(requireContext(), R.layout.item_spinner_simple)
        binding?.apply {
            closeButton.setOnClickListener {
                dismissWithClickSound()
            }
            issueSpinner.adapter = issueAdapter
            issueSpinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
                override fun onItemSelected(
                    parent: AdapterView<*>?,
                    view: View?,
                    position: Int,
                    id: Long
                ) {
                    val issue = issueAdapter.getItem(position)
                    viewModel.onIssueChanged(issue)
                }

                override fun onNothingSelected(parent: AdapterView<*>?) {
                    // Sends null so the view model knows that no issue is chosen.
                    viewModel.onIssueChanged(null)
                }
            }
            sendButton.setOnClickListener {
                soundManager.playClickSound()
                // Disabled to block repeated sends while a request is pending; both observers
                // below turn it back on.
                sendButton.isEnabled = false
                viewModel.sendMessage(requireContext())
            }

        }
        viewModel.inputError.observe(viewLifecycleOwner) {
            // Re-enabled before the null check, so a cleared error also restores the button.
            binding?.sendButton?.isEnabled = true
            if(it == null) return@observe
            showMessage(it.resId)
            // Only name, email and question have text inputs to mark; any other error field gets
            // the message alone.
            val editText = when(it.errorField) {
                InputError.ErrorField.FIRST_NAME -> binding?.nameInput
                InputError.ErrorField.EMAIL -> binding?.emailInput
                InputError.ErrorField.QUESTION -> binding?.questionInput
                else -> null
            }
            editText?.let { field ->
                field.error = getString(it.resId)
            }
            soundManager.playErrorSound()
        }
        viewModel.postResult.observe(viewLifecycleOwner) {
            binding?.sendButton?.isEnabled = true
            if(it) {
                analytics.sendEvent("Question to Support Sent")
                soundManager.playOpenSound()
                val action = SupportDialogFragmentDirections.actionReplaceWithSupportSentDialog()
                findNavController().navigateSafe(action)
            } else {
                showMessage(R.string.support_error_request)
            }
        }
        issueAdapter.clear()
        issueAdapter.addAll(viewModel.allIssues())
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding so the fragment no longer holds the destroyed view.
        binding = null

    }
}
