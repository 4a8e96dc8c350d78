/*
 * Shows a confirmation dialog with a live countdown to when an offer runs out. The offer's start
 * time comes from the navigation arguments. onViewCreated wires the buttons and starts a
 * one-second timer that writes the time left into the layout. onDestroyView cancels that timer and
 * drops the binding, so any later tick finds a null binding and does nothing. Yes navigates
 * through the return action, and No dismisses with a click sound.
 */
package com.bridatia.claw.feature.offer.ui

import android.os.Bundle
import android.os.CountDownTimer
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.bridatia.claw.R
import com.bridatia.claw.base.AppViewModel
import com.bridatia.claw.base.BaseDialogFragment
import com.bridatia.claw.databinding.FragmentTimerConfirmBinding
import com.bridatia.claw.utils.ViewUtils
import com.bridatia.claw.utils.navigateSafe

class TimerConfirmDialogFragment : BaseDialogFragment() {
    private val args by navArgs<TimerConfirmDialogFragmentArgs>()
    private var binding: FragmentTimerConfirmBinding? = null
    private var countDownTimer: CountDownTimer? = null

    override val viewModel: AppViewModel? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentTimerConfirmBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding?.let { binding ->
            binding.noButton.setOnClickListener { dismissWithClickSound() }

            binding.yesButton.setOnClickListener {
                soundManager.playClickSound()
                val navController = findNavController()
                navController.navigateSafe(
                    TimerConfirmDialogFragmentDirections.actionReturn()
                )
            }

            // Cancels any timer left from an earlier view, so two timers never write to the same
            // text.
            countDownTimer?.cancel()

            // The offer stays valid for 30 minutes after offerTs
            val offerTimeLeft = 1800000L - (System.currentTimeMillis() - args.offerTs)
            // Example: an offer started 10 minutes ago gives 1800000 - 600000 = 1200000 ms, so
            // ticks begin near 1200 seconds. If the offer has already run out, the length is zero
            // or negative and onFinish runs at once.
            countDownTimer = object : CountDownTimer(offerTimeLeft, 1000) {
                override fun onTick(millisUntilFinished: Long) {
                    // Reads the fragment's nullable binding rather than the one captured above, so
                    // a tick after teardown writes nothing. Milliseconds are cut down to whole
                    // seconds before formatting.
                    this@TimerConfirmDialogFragment.binding?.timerText?.setText(ViewUtils.secondsToTimeString(millisUntilFinished / 1000))
                }

                override fun onFinish() {
                    this@TimerConfirmDialogFragment.binding?.timerText?.setText(getString(R.string.timer_stub))
                }
            }.start()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Stops the ticks before the binding is cleared.
        countDownTimer?.cancel()
        countDownTimer = null
        binding = null
    }
}
