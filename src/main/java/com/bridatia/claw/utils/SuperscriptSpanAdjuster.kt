/*
 * Lifts text above the baseline by a fraction of the font ascent, both when drawing and when
 * measuring.
 */
package com.bridatia.claw.utils

import android.text.TextPaint
import android.text.style.MetricAffectingSpan

class SuperscriptSpanAdjuster(var ratio: Double) : MetricAffectingSpan() {
    override fun updateDrawState(paint: TextPaint) {
        // Ascent is negative, so ratio 0.5 with ascent -20 shifts the baseline up by 10.
        paint.baselineShift += (paint.ascent() * ratio).toInt()
    }

    override fun updateMeasureState(paint: TextPaint) {
        paint.baselineShift += (paint.ascent() * ratio).toInt()
    }
}
