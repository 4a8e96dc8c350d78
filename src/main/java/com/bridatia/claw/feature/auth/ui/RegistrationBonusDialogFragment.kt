/*
 * Shows the bonus notice after registration. The message is set with its bold part in the
 * extra-bold font, and the email comes from the navigation arguments. A beam view spins without
 * end while the dialog's view exists. The dialog has no view model of its own. The animator and
 * the binding are released in onDestroyView.
 */
package com.bridatia.claw.feature.auth.ui

import android.animation.ObjectAnimator
import android.graphics.Typeface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.LinearInterpolator
import androidx.core.content.res.ResourcesCompat
import androidx.navigation.fragment.navArgs
import com.bridatia.claw.R
import com.bridatia.claw.base.AppViewModel
import com.bridatia.claw.base.BaseDialogFragment
import com.bridatia.claw.databinding.FragmentRegistrationBonusBinding
import com.bridatia.claw.utils.CustomTypefaceSpan
import com.bridatia.claw.utils.setTextWithSpan

class RegistrationBonusDialogFragment : BaseDialogFragment() {
    /**
     * This dialog needs no view model, so the base class gets null.
     */
    override val viewModel: AppViewModel? = null
    private val args: RegistrationBonusDialogFragmentArgs by navArgs()

    private var binding: FragmentRegistrationBonusBinding? = null
    private var beamAnimator: ObjectAnimator? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val binding = FragmentRegistrationBonusBinding.inflate(inflater, container, false).apply {
            this@RegistrationBonusDialogFragment.binding = this
        }

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.apply {
            closeButton.setOnClickListener { dismissWithClickSound() }
            val message = getString(R.string.auth_registered_bonus)
            val spanPart = getString(R.string.auth_registered_bonus_bold)
            // Loads the bundled font and wraps it in a normal-style typeface for the span.
            val myTypeface = Typeface.create(ResourcesCompat.getFont(requireContext(), R.font.geometria_extra_bold), Typeface.NORMAL)
            // Only the part of the message matching the bold string gets the custom typeface.
            text.setTextWithSpan(message, spanPart, CustomTypefaceSpan("", myTypeface))
            successText.text = args.email

            // With a linear interpolator, the beam turns at a constant speed: 360 degrees in 10
            // 000 ms, about 36 degrees per second, repeating indefinitely.
            beamAnimator = ObjectAnimator.ofFloat(beam, "rotation", 0f, 360f).apply {
                duration = 10_000
                interpolator = LinearInterpolator()
                repeatCount = Animation.INFINITE
                start()
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // An infinite animator never ends by itself, so it is cancelled here before the view is
        // gone.
        beamAnimator?.cancel()
        beamAnimator = null
        binding = null
    }
}
