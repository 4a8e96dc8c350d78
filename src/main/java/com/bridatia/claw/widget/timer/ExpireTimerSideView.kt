/*
 * Shows how long remains before a won prize expires, together with the prize image. It reports to
 * the caller whether anything was shown.
 */
package com.bridatia.claw.widget.timer

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.bridatia.claw.databinding.ViewExpireTimerSideBinding
import com.bridatia.claw.utils.ViewUtils
import com.bridatia.claw.utils.load
import com.bridatia.remote.api.user.entity.WonPrize

class ExpireTimerSideView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
):
    ConstraintLayout(context, attrs, defStyleAttr) {

    private var binding: ViewExpireTimerSideBinding = ViewExpireTimerSideBinding.inflate(
        LayoutInflater.from(context),
        this,
        true
    )

    /**
     * Returns false when expiresAtTs is not after the current time, and then changes nothing, so
     * the caller decides what to show instead. For example, an expiry 5000 ms in the past gives
     * millis -5000 and returns false.
     */
    fun setTime(prize: WonPrize): Boolean {
        val millis = prize.expiresAtTs - System.currentTimeMillis()
        if (millis <= 0) return false

        // The view is made visible only on this path, so a view hidden in the layout stays hidden
        // for expired prizes.
        binding.root.visibility = View.VISIBLE

        binding.timeText.text = ViewUtils.msToDaysStringFull(millis)
        binding.prizeIcon.load(context, prize.imageUri)

        return true
    }
}
