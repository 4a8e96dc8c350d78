/*
 * Runs on a java.util.Timer thread and switches to the main thread through the fragment's
 * lifecycleScope, where it moves the experience view from the old progress shown at open to
 * args.newProgress. While that runs it scales the view up and back down as a short pulse.
 */
package com.bridatia.claw.feature.win

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.view.animation.AccelerateInterpolator
import android.view.animation.DecelerateInterpolator
import androidx.lifecycle.lifecycleScope
import com.bridatia.claw.databinding.FragmentWinBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.util.TimerTask

internal class ExperienceTask(val fragment: WinDialogFragment, val binding: FragmentWinBinding) : TimerTask() {
    override fun run() {
        // Timer tasks run on the timer's own background thread, so the view work is sent to
        // Dispatchers.Main; the coroutine is tied to the fragment's lifecycle, not the view's.
        fragment.lifecycleScope.launch(Dispatchers.Main) {
            // Unlike the first update in WinDialogFragment, this one animates progress, so the bar
            // moves from oldProgress to newProgress.
            binding.experienceView.update(
                fragment.args.level,
                fragment.args.newProgress,
                fragment.args.progressMin,
                fragment.args.progressMax,
                animateLevel = true,
                animateProgress = true
            )
            val bigExperienceAnim = ObjectAnimator.ofPropertyValuesHolder(
                binding.experienceView,
                PropertyValuesHolder.ofFloat("scaleX", 1.6f),
                PropertyValuesHolder.ofFloat("scaleY", 1.6f)
            ).apply {
                interpolator = DecelerateInterpolator()
                duration = 600
            }

            val smallExperienceAnim = ObjectAnimator.ofPropertyValuesHolder(
                binding.experienceView,
                PropertyValuesHolder.ofFloat("scaleX", 1.0f),
                PropertyValuesHolder.ofFloat("scaleY", 1.0f)
            ).apply {
                interpolator = AccelerateInterpolator()
                duration = 600
                startDelay = 1000
            }

            // The shrink waits 1000 ms after the grow ends, so the pulse takes about 600 + 1000 +
            // 600 = 2200 ms.
            with(AnimatorSet()) {
                playSequentially(bigExperienceAnim, smallExperienceAnim)
                start()
            }
        }
    }
}
