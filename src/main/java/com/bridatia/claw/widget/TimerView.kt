/*
 * Counts down whole seconds through the view's message queue and shows them as text via ViewUtils.
 * setTime stores the starting value. start copies that value into timeToEnd and posts a Runnable
 * that decrements it once a second. When the count reaches zero, the timer stops and the expired
 * listener fires.
 */
package com.bridatia.claw.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.bridatia.claw.databinding.ViewTimerBinding
import com.bridatia.claw.utils.ViewUtils

class TimerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val binding = ViewTimerBinding.inflate(LayoutInflater.from(context), this, true)

    private var timerTask: Runnable? = null
    private var time = 0L
    private var timeToEnd = 0L

    private var listenerTimeExpired: (() -> Unit)? = null

    fun setTime(time: Long) {
        this.time = time
        binding.timeText.text = ViewUtils.secondsToTimeString(time)
    }

    /**
     * Redraws the stored starting time, not the remaining countdown.
     */
    fun refreshTimer() {
        binding.timeText.text = ViewUtils.secondsToTimeString(time)
    }

    private fun start(delay: Long) {
        timerTask?.let {
            postDelayed(it, delay)
        }
    }

    private fun refresh() {
        if (timeToEnd > 0L) timeToEnd--
        binding.timeText.text = ViewUtils.secondsToTimeString(timeToEnd)
    }

    fun start() {
        // Removing any pending tick first keeps a restart from running two loops at once.
        stopTimer()
        clearTimer()
        // Each tick decrements before drawing, never below zero, so the first tick, posted without
        // delay, already shows time minus one when time is positive.
        timerTask = Runnable {
            refresh()
            if (timeToEnd == 0L) stopTimer()
            notifyListeners()
            // Once stopTimer has cleared timerTask, this posts nothing, which ends the loop at
            // zero.
            start(1000)
        }
        start(0)
    }

    private fun notifyListeners() {
        // This fires only at zero. With a starting time of 0, the first tick already reaches zero
        // and calls the listener.
        if (timeToEnd == 0L) listenerTimeExpired?.invoke()
    }

    fun setTimeExpiredListener(listener: (() -> Unit)?) {
        listenerTimeExpired = listener
    }

    fun stopTimer() {
        removeCallbacks(timerTask)
        timerTask = null
    }

    private fun clearTimer() {
        timeToEnd = time
    }
}
