/*
 * Animates a ProgressBar's progress, and optionally its secondary progress, from its current value
 * to a target clamped to the bar's range. The constructor does all the work: it records the start
 * and end, sets a duration proportional to the distance and starts itself. applyTransformation
 * then interpolates each frame along a FastOutSlowIn curve.
 */
package com.bridatia.claw.utils

import android.view.animation.Animation
import android.view.animation.Transformation
import android.widget.ProgressBar
import androidx.interpolator.view.animation.FastOutSlowInInterpolator
import kotlin.math.abs

class ProgressBarAnimation(
    private val progressBar: ProgressBar,
    fullDuration: Long,
    progressTo: Int,
    private val useSecondary: Boolean
) : Animation() {
    /**
     * A fullDuration of 1500 ms over max 100 gives 15 ms per unit. The field is declared before
     * init, so it is set before setProgress reads it.
     */
    private val stepDuration: Long = fullDuration / progressBar.max
    private var from: Int = 0
    private var to: Int = 0

    init {
        setInterpolator(FastOutSlowInInterpolator())
        setProgress(progressTo)
    }

    override fun applyTransformation(interpolatedTime: Float, t: Transformation?) {
        val progressBarProgress = from + (to - from) * interpolatedTime
        progressBar.progress = progressBarProgress.toInt()
        if (useSecondary) {
            progressBar.secondaryProgress = progressBarProgress.toInt()
        }
    }

    private fun setProgress(targetProgress: Int) {
        var targetProgressConverted = targetProgress
        if (targetProgressConverted < 0) {
            targetProgressConverted = 0
        } else if (targetProgressConverted > progressBar.max) {
            targetProgressConverted = progressBar.max
        }

        to = targetProgressConverted
        from = progressBar.progress
        duration = stepDuration * abs(to - from)
        progressBar.startAnimation(this)
    }
}
