/*
 * Shows a welcome bonus dialog that announces the coin amount from the navigation arguments, with
 * a beam image rotating behind it. Both buttons go through onDismiss, which sends an analytics
 * event with the coin count and then dismisses. The animator starts in onViewCreated and is
 * cancelled in onDestroyView, so it does not keep running against a released view.
 */
package com.bridatia.claw.feature.welcome.ui

import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.LinearInterpolator
import androidx.navigation.fragment.navArgs
import com.bridatia.claw.base.AppViewModel
import com.bridatia.claw.base.BaseDialogFragment
import com.bridatia.claw.databinding.FragmentWelcomeCoinsBinding
import kotlin.collections.mapOf

class WelcomeCoinsFragment : BaseDialogFragment() {

    /**
     * Parsed from the arguments on first access via WelcomeCoinsFragmentArgs.fromBundle, which
     * throws if coins is missing.
     */
    private val args: WelcomeCoinsFragmentArgs by navArgs()
    private var binding: FragmentWelcomeCoinsBinding? = null
    private var beamAnimator: ObjectAnimator? = null

    override val viewModel: AppViewModel? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentWelcomeCoinsBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.apply {
            // For example, 500 coins shows "500 coins!".
            bonusText.text = "${args.coins} coins!"
            goButton.setOnClickListener { onDismiss() }
            closeButton.setOnClickListener { onDismiss() }
            // One full turn every ten seconds at constant speed, repeating until cancelled.
            beamAnimator = ObjectAnimator.ofFloat(beam, "rotation", 0f, 360f).apply {
                duration = 10_000L
                interpolator = LinearInterpolator()
                repeatCount = ValueAnimator.INFINITE
                start()
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        beamAnimator?.cancel()
        beamAnimator = null
        binding = null
    }

    private fun onDismiss() {
        // Both buttons send the same event, so analytics cannot tell which one was tapped.
        analytics.sendEvent("Welcome Bonus", mapOf("coins" to args.coins))
        dismiss()
    }
}
