/*
 * Shows a dialog with the number of coins received and plays the coin sound once the view exists.
 * When it closes, it either returns to the room list or dismisses normally. Its values come from
 * navArgs, which reads the fragment's arguments through
 * CoinsReceivedDialogFragmentArgs.fromBundle. The binding exists only between onCreateView and
 * onDestroyView.
 */
package com.bridatia.claw.feature.coins.ui

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.bridatia.claw.base.AppViewModel
import com.bridatia.claw.base.BaseDialogFragment
import com.bridatia.claw.databinding.FragmentCoinsReceivedBinding
import com.bridatia.claw.utils.navigateSafe

class CoinsReceivedDialogFragment : BaseDialogFragment() {
  private val args: CoinsReceivedDialogFragmentArgs by navArgs()

  private var binding: FragmentCoinsReceivedBinding? = null

  /**
   * This dialog supplies no view model.
   */
  override val viewModel: AppViewModel?
    get() = null

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View {
    binding = FragmentCoinsReceivedBinding.inflate(inflater, container, false)
    // binding was assigned on the line above, so the non-null assertion holds here.
    return binding!!.root
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)

    binding?.apply {
      closeButton.setOnClickListener { dismissWithClickSound() }
      okButton.setOnClickListener { dismissWithClickSound() }
      // The count is shown as the plain digits of the Long, so 1500 displays as "1500" with no
      // grouping.
      item.coins.text = args.coins.toString()
    }
    soundManager.playCoinsSound()
  }

  override fun onDestroyView() {
    super.onDestroyView()
    // Clearing the binding drops the references to the destroyed views. Any later binding?.apply
    // then does nothing.
    binding = null
  }

  override fun onDismiss(dialog: DialogInterface) {
    // When returnToRooms is true, super.onDismiss is not called, and navigating to the room list
    // takes its place.
    if (args.returnToRooms) {
      val directions = CoinsReceivedDialogFragmentDirections.actionCoinsReturnToRoomList()
      findNavController().navigateSafe(directions)
    } else {
      super.onDismiss(dialog)
    }
  }
}
