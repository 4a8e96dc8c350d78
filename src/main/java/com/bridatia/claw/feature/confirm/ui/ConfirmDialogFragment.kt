/*
 * Shows a yes/no confirmation dialog in which yes posts a fragment result and then dismisses,
 * while no only dismisses. The result is sent under CONFIRM_DIALOG_KEY with CONFIRM_RESULT_KEY set
 * to true before the dialog closes, so a listener on that key hears only confirmations and the no
 * button sends nothing. The view binding is held from onCreateView to onDestroyView.
 */
package com.bridatia.claw.feature.confirm.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import com.bridatia.claw.base.AppViewModel
import com.bridatia.claw.base.BaseDialogFragment
import com.bridatia.claw.databinding.FragmentConfirmBinding

class ConfirmDialogFragment : BaseDialogFragment() {

  /**
   * This is null outside the view's lifetime, which is why every use goes through a safe call.
   */
  private var binding: FragmentConfirmBinding? = null

  override fun onCreateView(
      inflater: LayoutInflater, container: ViewGroup?,
      savedInstanceState: Bundle?
  ): View? {
    binding = FragmentConfirmBinding.inflate(inflater, container, false)
    return binding?.root
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    binding?.apply {
      yesButton.setOnClickListener { closeWithResult() }
      noButton.setOnClickListener { dismissWithClickSound() }
    }
  }

  private fun closeWithResult() {
    setResult()
    dismissWithClickSound()
  }

  override fun onDestroyView() {
    super.onDestroyView()
    binding = null
  }

  private fun setResult() {
    setFragmentResult(
        CONFIRM_DIALOG_KEY,
        bundleOf(CONFIRM_RESULT_KEY to true)
    )
  }

  override val viewModel: AppViewModel? = null

  companion object {
    const val CONFIRM_DIALOG_KEY = "confirm_dialog"
    const val CONFIRM_RESULT_KEY = "confirm_result"
  }
}
