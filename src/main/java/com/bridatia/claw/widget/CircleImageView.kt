/*
 * An image view cropped to its circular background's outline, with its content scaled to fill with
 * center crop.
 */
package com.bridatia.claw.widget

import android.content.Context
import android.util.AttributeSet
import android.view.ViewOutlineProvider
import androidx.appcompat.widget.AppCompatImageView
import com.bridatia.claw.R

class CircleImageView : AppCompatImageView {
    constructor(context: Context) : super(context) {
        // Taking the outline from the background and clipping to it crops the image to the
        // bg_circle shape. Each constructor repeats these steps, so they apply whether the view is
        // built in code or inflated from XML.
        outlineProvider = ViewOutlineProvider.BACKGROUND
        clipToOutline = true
        setBackgroundResource(R.drawable.bg_circle)
        scaleType = ScaleType.CENTER_CROP
    }
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        outlineProvider = ViewOutlineProvider.BACKGROUND
        clipToOutline = true
        setBackgroundResource(R.drawable.bg_circle)
        scaleType = ScaleType.CENTER_CROP
    }
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        outlineProvider = ViewOutlineProvider.BACKGROUND
        clipToOutline = true
        setBackgroundResource(R.drawable.bg_circle)
        scaleType = ScaleType.CENTER_CROP
    }
}
