/*
 * Draws a drawable resource inside text at a fixed width and height, centred on the middle of the
 * text line instead of sitting on the baseline. getDrawable sizes the drawable once and caches it.
 * getSize reserves the drawable's width, and when the image is taller than the font it widens the
 * line's metrics around the text's centre. draw then translates the canvas to that same centre.
 */
package com.bridatia.claw.utils

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.drawable.Drawable
import android.text.style.ImageSpan
import androidx.annotation.DrawableRes

/**
 * ImageSpan that draws the drawable at the given size, centred vertically on the text line.
 */
class CenteredImageSpan(
    context: Context,
    @DrawableRes res: Int,
    private val width: Int,
    private val height: Int
) : ImageSpan(context, res) {

    /**
     * Set on the first getDrawable call. getSize and draw both read the drawable, so they share
     * the same bounds.
     */
    private var sizedDrawable: Drawable? = null

    override fun getDrawable(): Drawable =
        sizedDrawable ?: super.getDrawable().also {
            it.setBounds(0, 0, width, height)
            sizedDrawable = it
        }

    override fun getSize(
        paint: Paint,
        text: CharSequence?,
        start: Int,
        end: Int,
        fm: Paint.FontMetricsInt?
    ): Int {
        val bounds = drawable.bounds
        if (fm != null) {
            val fontMetrics = paint.fontMetricsInt
            // Grow the line only when the image is taller than the text.
            if (bounds.height() > fontMetrics.descent - fontMetrics.ascent) {
                // Example: ascent -30 and descent 10 give a centerY of -10, so a 60-high image
                // sets ascent to -40 and descent to 20.
                val centerY = (fontMetrics.ascent + fontMetrics.descent) / 2
                fm.ascent = centerY - bounds.height() / 2
                fm.descent = centerY + bounds.height() / 2
                fm.top = fm.ascent
                fm.bottom = fm.descent
            } else {
                fm.ascent = fontMetrics.ascent
                fm.descent = fontMetrics.descent
                fm.top = fontMetrics.top
                fm.bottom = fontMetrics.bottom
            }
        }
        // The bounds start at 0, so right equals the width the span takes up.
        return bounds.right
    }

    override fun draw(
        canvas: Canvas,
        text: CharSequence?,
        start: Int,
        end: Int,
        x: Float,
        top: Int,
        y: Int,
        bottom: Int,
        paint: Paint
    ) {
        val image = drawable
        val fontMetrics = paint.fontMetricsInt
        // y is the baseline; the text centre lies halfway between ascent and descent.
        val transY = y + (fontMetrics.ascent + fontMetrics.descent) / 2 - image.bounds.height() / 2
        canvas.save()
        canvas.translate(x, transY.toFloat())
        image.draw(canvas)
        canvas.restore()
    }
}
