/*
 * Counts down whole seconds by posting a Runnable that reschedules itself on the view. setTime
 * stores the starting value. start resets the remaining count to that value and begins ticking.
 * The listener is called once the count reaches zero. stopTimer removes the pending tick and drops
 * the task.
 */
package com.bridatia.claw.widget.timer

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
): FrameLayout(context, attrs, defStyleAttr) {

    private var binding: ViewTimerBinding = ViewTimerBinding.inflate(
        LayoutInflater.from(context),
        this,
        true
    )

    private var time: Long = 0
    /**
     * Holds the remaining seconds during a run; it is reset to time only by start, through
     * clearTimer.
     */
    private var timeToEnd: Long = time

    private var timerTask: Runnable? = null

    private var listenerTimeExpired: (() -> Unit)? = null

    fun setTime(time: Long) {
        this.time = time
        binding.timeText.setText(ViewUtils.secondsToTimeString(time))
    }

    /**
     * Shows the stored starting value, not the remaining count, so calling it during a run
     * overwrites the live display until the next tick.
     */
    fun refreshTimer() {
        binding.timeText.setText(ViewUtils.secondsToTimeString(time))
    }

    private fun start(delay: Long) {
        timerTask?.let { postDelayed(it, delay) }
    }

    private fun refresh() {
        // Decrements before drawing, and the first tick is posted with delay 0, so starting from
        // 10 shows 9 at once and reaches 0 after nine more seconds.
        timeToEnd -= 1
        binding.timeText.setText(ViewUtils.secondsToTimeString(timeToEnd))
    }

    fun start() {
        stopTimer()
        clearTimer()

        // Ticks once per second; the task is cleared when the countdown reaches zero
        timerTask = Runnable {
            refresh()
            if (timeToEnd <= 0L)
                stopTimer()
            notifyListeners()
            // Once stopTimer has nulled timerTask, this call posts nothing, and that is what ends
            // the loop after the zero tick.
            start(1000)
        }
        start(0)
    }

    private fun notifyListeners() {
        if (timeToEnd <= 0L) {
            listenerTimeExpired?.invoke()
        }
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
