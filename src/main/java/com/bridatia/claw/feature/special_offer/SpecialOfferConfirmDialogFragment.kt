/*
 * Dialog with yes/no buttons and a countdown to the end of a special offer. onViewCreated wires
 * the buttons, then subscribes to the view model's timestamp LiveData and asks the view model to
 * load it. Each emitted timestamp replaces the running CountDownTimer with one counting down what
 * remains of a 30-minute window that starts at that timestamp. The yes button logs an analytics
 * event chosen by the eventTypeFirst argument and navigates back. onDestroyView cancels the timer
 * and drops the binding, so no tick writes to a destroyed view.
 */
package com.bridatia.claw.feature.special_offer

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
import com.bridatia.claw.databinding.FragmentSpecialOfferConfirmBinding
import com.bridatia.claw.utils.ViewUtils
import com.bridatia.claw.utils.navigateSafe
import org.koin.android.viewmodel.ext.android.viewModel

class SpecialOfferConfirmDialogFragment : BaseDialogFragment() {

    private val specialOfferViewModel: SpecialOfferConfirmViewModel by viewModel()
    private val args: SpecialOfferConfirmDialogFragmentArgs by navArgs()

    /**
     * Set in onCreateView and cleared in onDestroyView, so the timer callbacks reach it only
     * through safe calls.
     */
    internal var binding: FragmentSpecialOfferConfirmBinding? = null
    private var countDownTimer: CountDownTimer? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentSpecialOfferConfirmBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.apply {
            noButton.setOnClickListener { dismissWithClickSound() }
            yesButton.setOnClickListener {
                soundManager.playClickSound()

                if (args.eventTypeFirst)
                    analytics.sendEvent("Special Offer Popup Close 1")
                else
                    analytics.sendEvent("Special Offer Popup Close 2")

                findNavController().navigateSafe(SpecialOfferConfirmDialogFragmentDirections.actionReturn())
            }
        }

        specialOfferViewModel.timestamp.observe(viewLifecycleOwner) { timestamp ->
            countDownTimer?.cancel()

            val passedTime = System.currentTimeMillis() - timestamp
            val actualPeriod = 30L * 60L * 1000L // 30 min
            // Example: a timestamp set 10 minutes ago gives passedTime 600000 and timeLeft 1200000
            // ms (20 min); past 30 minutes timeLeft is zero or negative, and the timer finishes at
            // once and shows the stub text.
            val timeLeft = actualPeriod - passedTime

            countDownTimer = object : CountDownTimer(timeLeft, 1000) {
                override fun onTick(millisUntilFinished: Long) {
                    // Integer division drops the partial second, so 1199500 ms shows as 1199
                    // seconds.
                    binding?.timerText?.text = ViewUtils
                        .secondsToTimeString(millisUntilFinished / 1000)
                }

                override fun onFinish() {
                    binding?.timerText?.text = getString(R.string.timer_stub)
                }
            }.start()
        }

        // The result arrives through the observer registered above.
        specialOfferViewModel.getOfferTimestamp()
    }

    override fun getViewModel(): AppViewModel = specialOfferViewModel

    override fun onDestroyView() {
        super.onDestroyView()
        // Without cancelling, ticks would keep running after the view is gone.
        countDownTimer?.cancel()
        countDownTimer = null
        binding = null
    }
}
